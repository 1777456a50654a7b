// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener: no registry serves it. What
// a recording play window reports; every callback does nothing unless overridden.
package com.lorreno.opensdk.media.cloud.listener;

public class LCOpenSDK_PlayBackListener {
    public void onPlayBegin(int winId, String context) {
    }

    public void onPlayFail(int winId, String error, int type) {
    }

    public void onPlayLoading(int winId) {
    }

    public void onPlayFinished(int winId, String context) {
    }

    /** The time played, in seconds since 1970. */
    public void onPlayTime(int winId, String context, long time) {
    }

    public void onResolutionChanged(int winId, int width, int height) {
    }

    public void onProgressStatus(int winId, String requestId, String status) {
    }

    public void onReceiveData(int winId, String requestId, int length) {
    }

    public void onStreamLogInfo(int winId, String requestId, String message) {
    }

    public void onConnectInfoConfig(int winId, String requestId, String ip, String connectType, int port, int type) {
    }

    public void onStreamCallback(int winId, String requestId, byte[] data, int length) {
    }

    public void onRecordStop(int winId, String requestId, int error) {
    }
}
