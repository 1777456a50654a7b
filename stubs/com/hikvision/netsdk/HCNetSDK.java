// Stand-in for the Hikvision HCNetSDK (network SDK of LAN cameras, a vendor jar), class
// com.hikvision.netsdk.HCNetSDK: no registry serves it. Finding a device's recordings is a device
// conversation; this stand-in talks to no device. It logs the searches it is asked for and finds
// no files in them.
package com.hikvision.netsdk;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class HCNetSDK {
    private static final String TAG = "HCNetSDK";
    /** NET_DVR_FindNextFile_V30: no file in the time range searched. */
    private static final int NET_DVR_FILE_NOFIND = 1001;
    private static final HCNetSDK INSTANCE = new HCNetSDK();
    private final AtomicInteger nextHandle = new AtomicInteger();

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND cond) {
        int handle = nextHandle.getAndIncrement();
        Log.i(TAG, "find files of user " + userId + " channel " + cond.lChannel + " from "
                + cond.struStartTime + " to " + cond.struStopTime + " -> " + handle);
        return handle;
    }

    public int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 findData) {
        return NET_DVR_FILE_NOFIND;
    }

    public boolean NET_DVR_FindClose_V30(int findHandle) {
        Log.i(TAG, "close search " + findHandle);
        return true;
    }

    public int NET_DVR_GetLastError() {
        return 0;
    }

    public String NET_DVR_GetErrorMsg(INT_PTR errorCode) {
        return "HCNetSDK error " + errorCode.iValue;
    }
}
