// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.LCOpenSDK_ParamTalk: no registry serves it. What a talk session is
// opened with.
package com.lorreno.opensdk.media;

public class LCOpenSDK_ParamTalk {
    private final String deviceId;
    private final int channelId;
    private final boolean isOpt;
    private final String talkType;
    private final String productId;
    private final boolean tlsEnable;

    public LCOpenSDK_ParamTalk(String accessToken, String deviceId, int channelId, String psk, String playToken,
                               boolean isOpt, String talkType, String productId, boolean tlsEnable) {
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.isOpt = isOpt;
        this.talkType = talkType;
        this.productId = productId;
        this.tlsEnable = tlsEnable;
    }

    public String getDeviceID() {
        return deviceId;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public String getTalkType() {
        return talkType;
    }

    public String getProductId() {
        return productId;
    }

    public boolean getTlsEnable() {
        return tlsEnable;
    }
}
