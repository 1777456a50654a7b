// Stand-in for GSYVideoPlayer (CarGuo), class com.shuyu.gsyvideoplayer.player.IjkPlayerManager: the
// ijkplayer engine is native code that does not run here. Written from the app's callers.
package com.shuyu.gsyvideoplayer.player;

/**
 * The ijkplayer engine; the stand-in decodes nothing.
 */
public class IjkPlayerManager implements IPlayerManager {
    @Override
    public String getName() {
        return "ijk";
    }
}
