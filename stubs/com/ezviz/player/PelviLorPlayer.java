// Stand-in for the EZVIZ SDK internals shipped with EZOpenSDK, class com.ezviz.player.PelviLorPlayer:
// the LAN stream player, which decodes natively in the real SDK. This one decodes nothing: it
// keeps its data source and display, logs what it is asked and tells its listener that playing
// started when started with a source.
package com.ezviz.player;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ezviz.stream.InitParam;

public class PelviLorPlayer {
    private static final String TAG = "PelviLorPlayer";

    public enum MediaInfo {
        MEDIA_INFO_START_PLAYING, MEDIA_INFO_VIDEO_SIZE_CHANGED
    }

    /** Hears what the player reports. */
    public interface Listener {
        boolean onInfo(PelviLorPlayer player, MediaInfo mediaInfo);

        void onCompletion(PelviLorPlayer player);
    }

    private final Listener listener;
    private InitParam source;

    protected PelviLorPlayer(Listener listener, InitParam source) {
        this.listener = listener;
        this.source = source;
    }

    private void setDataSource(InitParam param) {
        source = param;
    }

    public void setDisplay(SurfaceHolder holder) {
        Log.i(TAG, "display " + holder);
    }

    public void setDisplayEx(SurfaceTexture texture) {
        Log.i(TAG, "display " + texture);
    }

    public void start() {
        Log.i(TAG, "start user " + source.iNetSDKUserId + " channel " + source.iNetSDKChannelNumber
                + (source.iStreamSource == 2 ? " playback " + source.szStartTime + " - " + source.szStopTime : " real play"));
        listener.onInfo(this, MediaInfo.MEDIA_INFO_START_PLAYING);
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void pausePlayback() {
        Log.i(TAG, "pause");
    }

    public void resumePlayback() {
        Log.i(TAG, "resume");
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
