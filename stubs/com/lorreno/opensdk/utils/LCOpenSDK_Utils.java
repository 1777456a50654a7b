// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.utils.LCOpenSDK_Utils: no registry serves it. A plain stand-in written from
// the app's callers, only the members they use: it keeps the log settings it is given, and
// decrypts no play token (the vendor's key scheme is not here).
package com.lorreno.opensdk.utils;

import com.lorreno.common.log.Logger;

public class LCOpenSDK_Utils {

    public static void enableLogPrint(boolean enable) {
        Logger.enabled = enable;
    }

    public static void setLogLevel(int level) {
        Logger.level = level;
    }

    /** Decrypts a play token into buffer; this stand-in cannot, and hands back an empty result. */
    public static int decryptPlayToken(String playToken, int tokenLength, String appId, int appIdLength,
                                       String appSecret, int appSecretLength, byte[] buffer, int[] bufferSize) {
        bufferSize[0] = 0;
        return -1;
    }
}
