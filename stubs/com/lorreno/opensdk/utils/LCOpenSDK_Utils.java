// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.utils.LCOpenSDK_Utils: no registry serves it. A plain stand-in written from
// the app's callers, only the members they use: it keeps the log settings it is given.
package com.lorreno.opensdk.utils;

import com.lorreno.common.log.Logger;

public class LCOpenSDK_Utils {

    public static void enableLogPrint(boolean enable) {
        Logger.enabled = enable;
    }

    public static void setLogLevel(int level) {
        Logger.level = level;
    }
}
