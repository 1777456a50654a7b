// Stand-in for GSYVideoPlayer (CarGuo), interface com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener:
// not served by any registry. Written from the app's callers; only the members they use.
package com.shuyu.gsyvideoplayer.listener;

/**
 * What a manager tells the player it drives.
 */
public interface GSYMediaPlayerListener {
    void onCompletion();

    void onVideoPause();

    void onBackFullscreen();
}
