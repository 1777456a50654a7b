// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.realtime.LCOpenSDK_PlayRealWindow: no registry serves it. A live play
// window that shows no picture: it logs the stream it is asked to open and reports, on the main
// thread, that the stream loads and begins.
package com.lorreno.opensdk.media.realtime;

import com.lorreno.opensdk.media.LCOpenSDK_ParamReal;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener;

public class LCOpenSDK_PlayRealWindow extends LCOpenSDK_PlayWindow {
    private LCOpenSDK_PlayRealListener listener;

    public void setPlayRealListener(LCOpenSDK_PlayRealListener playRealListener) {
        listener = playRealListener;
    }

    public void playRtspReal(LCOpenSDK_ParamReal param) {
        log("play live " + param.deviceId + " channel " + param.channelId);
        main.post(() -> {
            if (listener == null) return;
            listener.onPlayLoading(0);
            listener.onPlayBegin(0, "");
        });
    }

    public void stopRtspReal(boolean isKeepLastFrame) {
        log("stop live");
        main.removeCallbacksAndMessages(null);
    }
}
