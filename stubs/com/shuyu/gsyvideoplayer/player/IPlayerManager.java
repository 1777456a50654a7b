// Stand-in for GSYVideoPlayer (CarGuo), interface com.shuyu.gsyvideoplayer.player.IPlayerManager: not
// served by any registry. Written from the app's callers.
package com.shuyu.gsyvideoplayer.player;

/**
 * The media engine a manager plays through.
 */
public interface IPlayerManager {
    /** A short name of the engine, for what the stand-in reports. */
    String getName();
}
