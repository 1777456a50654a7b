// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.openapi.EZOpenSDK:
// no registry serves it. A plain stand-in written from the app's callers, only the members they
// use: it keeps and logs what it is asked (the app key, the access token).
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.videogo.openapi.bean.EZDeviceInfo;

public class EZOpenSDK {
    private static final String TAG = "EZOpenSDK";
    private static EZOpenSDK instance;
    private static boolean showLog;
    private final String appKey;
    private String accessToken;

    private EZOpenSDK(String appKey) {
        this.appKey = appKey;
    }

    public static boolean initLib(Application application, String appKey) {
        instance = new EZOpenSDK(appKey);
        Log.i(TAG, "initLib appKey=" + appKey);
        return true;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    /** The SDK that initLib set up; null before. */
    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        if (showLog) Log.i(TAG, "setAccessToken for " + appKey + ": " + accessToken);
    }

    /**
     * The cloud's record of a device. The stand-in has no cloud: it logs the request and answers a
     * device without talk.
     */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) {
        Log.i(TAG, "getDeviceInfo " + deviceSerial);
        return new EZDeviceInfo(EZConstants.EZTalkbackCapability.EZTalkbackNoSupport);
    }
}
