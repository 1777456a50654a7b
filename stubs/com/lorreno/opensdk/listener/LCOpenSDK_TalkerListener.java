// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener: no registry serves it. What a talk session
// reports; every callback does nothing unless overridden.
package com.lorreno.opensdk.listener;

public class LCOpenSDK_TalkerListener {
    public void onTalkResult(String error, int type) {
    }

    public void onTalkPlayReady() {
    }

    public void onAudioRecord(byte[] data, int length, int format, int sampleRate, int sampleDepth) {
    }

    public void onAudioReceive(byte[] data, int length, int format, int sampleRate, int sampleDepth) {
    }

    public void onDataLength(int length) {
    }
}
