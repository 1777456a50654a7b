// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.openapi.EZOpenSDK:
// no registry serves it. A plain stand-in written from the app's callers, only the members they
// use: it keeps and logs what it is asked (the app key, the access token), makes players (EZPlayer)
// and asks no cloud: a device's recordings and details are unknown to it.
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        Log.i(TAG, "createPlayer " + deviceSerial + "/" + cameraNo);
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        Log.i(TAG, "setVideoLevel " + deviceSerial + "/" + cameraNo + " " + videoLevel);
        return true;
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
                                                               Calendar endTime) throws BaseException {
        Log.i(TAG, "searchRecordFileFromDevice " + deviceSerial + "/" + cameraNo + " " + startTime.getTime() + " - " + endTime.getTime());
        return new ArrayList<>();
    }

    /** The cloud's details of a device; null, as no cloud is asked. */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        Log.i(TAG, "getDeviceInfo " + deviceSerial);
        return null;
    }
}
