// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.common.log.Logger:
// no registry serves it. Written from the app's callers; only the members they use.
package com.lorreno.common.log;

/**
 * The SDK's log switch and level, as LCOpenSDK_Utils sets them.
 */
public class Logger {
    public static final int logLevelFatal = 1;

    public static boolean enabled;
    public static int level = logLevelFatal;
}
