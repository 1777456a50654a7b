// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.playback.LCOpenSDK_PlayBackWindow: no registry serves it. A recording
// play window that shows no picture: it logs the recording it is asked to play, reports that it
// begins, then the time played once a second (in seconds, from the record's start plus the
// offset) until the record's end, and that it finished; all on the main thread.
package com.lorreno.opensdk.media.playback;

import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener;

public class LCOpenSDK_PlayBackWindow extends LCOpenSDK_PlayWindow {
    private LCOpenSDK_PlayBackListener listener;

    public void setPlayBackListener(LCOpenSDK_PlayBackListener playBackListener) {
        listener = playBackListener;
    }

    public void playRecordStream(LCOpenSDK_ParamDeviceRecord param) {
        log("play record " + param.recordId + " of " + param.deviceId + " from +" + param.offsetTime + " s");
        main.removeCallbacksAndMessages(null);
        main.post(() -> {
            if (listener == null) return;
            listener.onPlayLoading(0);
            listener.onPlayBegin(0, "");
            tick(param, param.startTime / 1000 + param.offsetTime);
        });
    }

    private void tick(LCOpenSDK_ParamDeviceRecord param, long second) {
        if (listener == null) return;
        if (second > param.endTime / 1000) {
            listener.onPlayFinished(0, "");
            return;
        }
        listener.onPlayTime(0, "", second);
        main.postDelayed(() -> tick(param, second + 1), 1000);
    }

    public void pauseAsync() {
        log("pause");
        main.removeCallbacksAndMessages(null);
    }
}
