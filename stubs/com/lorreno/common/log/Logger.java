// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.common.log.Logger:
// no registry serves it. Written from the app's callers; only the members they use.
package com.lorreno.common.log;

import android.util.Log;

/**
 * The SDK's log switch and level, as LCOpenSDK_Utils sets them, and its log calls, which write to
 * the Android log while the switch is on.
 */
public class Logger {
    public static final int logLevelFatal = 1;

    public static boolean enabled;
    public static int level = logLevelFatal;

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        if (enabled) Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, message);
    }
}
