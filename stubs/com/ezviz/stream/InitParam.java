// Stand-in for the EZVIZ SDK internals shipped with EZOpenSDK, class com.ezviz.stream.InitParam:
// what a LAN stream is opened with.
package com.ezviz.stream;

public class InitParam {
    public int iNetSDKUserId;
    public int iNetSDKChannelNumber;
    public int iStreamType;
    public int iStreamTimeOut;
    /** 2: a recording from szStartTime to szStopTime; else the live stream. */
    public int iStreamSource;
    public String szStartTime;
    public String szStopTime;
}
