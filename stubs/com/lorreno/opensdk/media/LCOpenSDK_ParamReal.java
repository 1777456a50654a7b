// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.LCOpenSDK_ParamReal: no registry serves it. What a live stream is
// opened with.
package com.lorreno.opensdk.media;

public class LCOpenSDK_ParamReal {
    public final String deviceId;
    public final int channelId;

    public LCOpenSDK_ParamReal(String accessToken, String deviceId, int channelId, String psk, String playToken,
                               int definition, boolean isOpt, boolean useTls, int imageSize, String productId) {
        this.deviceId = deviceId;
        this.channelId = channelId;
    }
}
