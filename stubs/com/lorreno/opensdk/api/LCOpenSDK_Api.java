// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.opensdk.api.LCOpenSDK_Api:
// no registry serves it. The SDK's own calls to the vendor cloud cannot be made here: it logs the
// request and answers that the cloud is unavailable (HTTP 503).
package com.lorreno.opensdk.api;

import android.util.Log;

import com.lorreno.opensdk.media.DeviceInfo;

public class LCOpenSDK_Api {

    public static Object request(DeviceInfo request, int timeout) throws Exception {
        Log.i("LCOpenSDK_Api", "device info of " + request.data.deviceId + " (timeout " + timeout + " ms)");
        return new DeviceInfo.Response(503, "the camera cloud is not reachable", null, null);
    }
}
