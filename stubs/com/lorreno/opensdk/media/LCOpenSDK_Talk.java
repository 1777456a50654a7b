// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.LCOpenSDK_Talk: no registry serves it. Talking to a camera is a call
// with the device; this stand-in carries no sound. It logs what it is asked and tells the
// listener that the talk opened (result "4"), on the main thread.
package com.lorreno.opensdk.media;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener;

public class LCOpenSDK_Talk {
    private static final String TAG = "LCOpenSDK_Talk";
    private static LCOpenSDK_TalkerListener listener;

    public static void setListener(LCOpenSDK_TalkerListener talkerListener) {
        listener = talkerListener;
    }

    public static void playTalk(LCOpenSDK_ParamTalk param) {
        Log.i(TAG, "talk with " + param.getDeviceID() + " channel " + param.getChannelId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTalkResult("4", 1);
        });
    }

    public static void stopTalk() {
        Log.i(TAG, "stop talk");
    }
}
