// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.openapi.EZPlayer:
// no registry serves it. The real player decodes a device's stream natively; this one decodes
// nothing. It logs what it is asked, answers each start and stop with the message the real
// player sends its handler, and keeps the playback clock (getOSDTime) of a recording it plays,
// which stops at the recording's end. A player made for a LAN device (userId, channel, stream)
// drives a PelviLorPlayer and reports what that player tells it.
package com.videogo.openapi;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ezviz.player.PelviLorPlayer;
import com.ezviz.stream.InitParam;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EZPlayer implements PelviLorPlayer.Listener {
    private static final String TAG = "EZPlayer";

    private final String source;
    private Handler handler;
    private PelviLorPlayer mLanPlayer;
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private SurfaceHolder mSurfaceHolder;
    private SurfaceTexture mSurfaceTexture;
    private Calendar playbackStart;
    private Calendar playbackEnd;
    private long playedMillis;
    private long resumedAt;

    /** A player of a cloud device's camera (EZOpenSDK.createPlayer). */
    EZPlayer(String deviceSerial, int cameraNo) {
        source = deviceSerial + "/" + cameraNo;
    }

    /** A player of a LAN device that EZHCNetDeviceSDK logged in to. */
    public EZPlayer(int userId, int channelNo, int streamType) {
        source = "lan user " + userId + " channel " + channelNo;
        InitParam param = new InitParam();
        param.iNetSDKUserId = userId;
        param.iNetSDKChannelNumber = channelNo;
        param.iStreamType = streamType;
        mLanPlayer = new LanStreamPlayer(this, param);
    }

    private static final class LanStreamPlayer extends PelviLorPlayer {
        LanStreamPlayer(Listener listener, InitParam param) {
            super(listener, param);
        }
    }

    private boolean ask(String what, int answer) {
        Log.i(TAG, source + ": " + what);
        cachedThreadPool.submit(() -> sendMessage(answer, 0, null));
        return true;
    }

    protected void sendMessage(int what, int validParams, Object objParams) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(what, validParams, 0, objParams).sendToTarget();
        }
    }

    public boolean setHandler(Handler h) {
        handler = h;
        return true;
    }

    public boolean setSurfaceEx(SurfaceTexture st) {
        mSurfaceTexture = st;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        Log.i(TAG, source + ": verify code set");
    }

    public boolean startRealPlay() {
        playbackStart = null;
        return ask("start real play", EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS);
    }

    public boolean stopRealPlay() {
        return ask("stop real play", EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS);
    }

    public boolean startPlayback(EZDeviceRecordFile recordFile) {
        return startPlayback(recordFile.getStartTime(), recordFile.getStopTime());
    }

    public boolean startPlayback(EZCloudRecordFile recordFile) {
        return startPlayback(recordFile.getStartTime(), recordFile.getStopTime());
    }

    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        playbackStart = (Calendar) startTime.clone();
        playbackEnd = (Calendar) stopTime.clone();
        playedMillis = 0;
        resumedAt = System.currentTimeMillis();
        return ask("start playback " + startTime.getTime() + " - " + stopTime.getTime(),
                EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCESS);
    }

    public boolean stopPlayback() {
        playbackStart = null;
        return ask("stop playback", EZRealPlayConstants.MSG_REMOTEPLAYBACK_STOP_SUCCESS);
    }

    public boolean pausePlayback() {
        Log.i(TAG, source + ": pause playback");
        if (resumedAt > 0) playedMillis += System.currentTimeMillis() - resumedAt;
        resumedAt = 0;
        return true;
    }

    public boolean resumePlayback() {
        Log.i(TAG, source + ": resume playback");
        if (resumedAt == 0) resumedAt = System.currentTimeMillis();
        return true;
    }

    /** The time of the recording being played, which stops at its end; null while none plays. */
    public Calendar getOSDTime() {
        if (playbackStart == null) return null;
        long played = playedMillis + (resumedAt > 0 ? System.currentTimeMillis() - resumedAt : 0);
        Calendar osd = Calendar.getInstance();
        osd.setTimeInMillis(Math.min(playbackStart.getTimeInMillis() + played, playbackEnd.getTimeInMillis()));
        return osd;
    }

    public boolean startVoiceTalk() {
        return ask("start voice talk", EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS);
    }

    public boolean stopVoiceTalk() {
        return ask("stop voice talk", EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP);
    }

    public void setVoiceTalkStatus(boolean pressed) {
        Log.i(TAG, source + ": voice talk " + (pressed ? "speaking" : "listening"));
    }

    public void release() {
        Log.i(TAG, source + ": release");
        playbackStart = null;
        if (mLanPlayer != null) mLanPlayer.stop();
    }

    @Override
    public boolean onInfo(PelviLorPlayer player, PelviLorPlayer.MediaInfo mediaInfo) {
        if (mediaInfo == PelviLorPlayer.MediaInfo.MEDIA_INFO_START_PLAYING) {
            sendMessage(EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS, 0, null);
        }
        return true;
    }

    @Override
    public void onCompletion(PelviLorPlayer player) {
        sendMessage(EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FINISH, 0, null);
    }
}
