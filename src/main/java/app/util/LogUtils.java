/*
 * Writes an error-level log line under a fixed tag, but only while ToastUtils.logEnabled is true;
 * a null message prints as "null".
 */
package app.util;

import android.util.Log;

public class LogUtils {
    public static void logError(String message) {
        if (ToastUtils.logEnabled) {
            Log.e("LCC-U", message + "");
        }
    }
}
