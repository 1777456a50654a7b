// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord: no registry serves it. What a recording on
// a device is played with: its time range in milliseconds and the seconds to skip.
package com.lorreno.opensdk.media;

public class LCOpenSDK_ParamDeviceRecord {
    public final String deviceId;
    public final String recordId;
    public final long startTime;
    public final long endTime;
    public final int offsetTime;

    public LCOpenSDK_ParamDeviceRecord(String accessToken, String deviceId, int channelId, String psk, String playToken,
                                       String recordId, long startTime, long endTime, int offsetTime, int definition,
                                       boolean isOpt, String productId, boolean useTls) {
        this.deviceId = deviceId;
        this.recordId = recordId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offsetTime = offsetTime;
    }
}
