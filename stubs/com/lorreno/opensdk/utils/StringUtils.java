// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.opensdk.utils.StringUtils:
// no registry serves it. Only the member the app calls.
package com.lorreno.opensdk.utils;

public class StringUtils {

    /** The last four characters, or the whole text when it is shorter. */
    public static String getLastFourStr(String text) {
        return text.length() <= 4 ? text : text.substring(text.length() - 4);
    }
}
