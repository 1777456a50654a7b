// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class
// com.videogo.openapi.EZHCNetDeviceSDK: no registry serves it. Logging in to a LAN camera is a
// device conversation; this stand-in talks to no device. It logs what it is asked and answers a
// login with a login id and one analog channel, as a one-channel camera does.
package com.videogo.openapi;

import android.util.Log;

import com.ezviz.hcnetsdk.EZLoginDeviceInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class EZHCNetDeviceSDK {
    private static final String TAG = "EZHCNetDeviceSDK";
    private static final EZHCNetDeviceSDK INSTANCE = new EZHCNetDeviceSDK();
    private final AtomicInteger nextLoginId = new AtomicInteger();

    public static EZHCNetDeviceSDK getInstance() {
        return INSTANCE;
    }

    public EZLoginDeviceInfo loginDeviceWithUerName(String userName, String password, String ip, int port) {
        int loginId = nextLoginId.getAndIncrement();
        Log.i(TAG, "login " + userName + "@" + ip + ":" + port + " -> " + loginId);
        return new EZLoginDeviceInfo(loginId, 1, 1, 0, 33);
    }

    public boolean logoutDeviceWithUserId(int loginId) {
        Log.i(TAG, "logout " + loginId);
        return true;
    }
}
