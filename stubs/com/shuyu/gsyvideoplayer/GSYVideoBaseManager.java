// Stand-in for GSYVideoPlayer (CarGuo), class com.shuyu.gsyvideoplayer.GSYVideoBaseManager: not served by
// any registry; the real one drives a native media engine. Written from the app's callers; only the
// members they use.
package com.shuyu.gsyvideoplayer;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Owns one media engine and tells the player that uses it (the listener) when playback pauses or
 * ends. The player registers itself when it starts; the previous one stays as the last listener.
 */
public abstract class GSYVideoBaseManager {
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private IPlayerManager playerManager;

    protected abstract IPlayerManager getPlayManager();

    protected void init() {
        playerManager = getPlayManager();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        if (this.listener != listener) {
            lastListener = this.listener;
        }
        this.listener = listener;
    }

    public void pause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /**
     * Frees the engine; the next start makes a new one.
     */
    public void releaseMediaPlayer() {
        Log.i("GSYVideoBaseManager", "release " + (playerManager == null ? "-" : playerManager.getName()));
        playerManager = null;
        listener = null;
    }

    /** The engine in use, null after release. */
    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    /** Makes the engine again after a release. */
    public void prepare() {
        if (playerManager == null) {
            init();
        }
    }
}
