// Stand-in for the Hikvision HCNetSDK (a vendor jar), class com.hikvision.netsdk.NET_DVR_FILECOND:
// what a recording search asks for.
package com.hikvision.netsdk;

public class NET_DVR_FILECOND {
    public int lChannel;
    public int dwFileType;
    public int dwIsLocked;
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
}
