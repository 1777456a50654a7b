/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, falling back to yyyy-MM-dd HH:mm:ss
 * when the pattern is null or empty.
 */
package com.solvebex.lcc.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String formatTime(long timestamp, String dateFormat) {
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }

        // A new formatter is built on each call, using the default locale and time zone.
        return new SimpleDateFormat(dateFormat).format(new Date(timestamp));
    }
}
