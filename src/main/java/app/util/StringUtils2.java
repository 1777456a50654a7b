/*
 * Blank checks that treat null and whitespace-only text alike, plus a fallback helper for values
 * that may be blank.
 */
package app.util;

import android.text.TextUtils;

public class StringUtils2 {
    public static boolean isNotBlank(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean isNotBlankText(CharSequence textView) {
        return textView != null && !TextUtils.isEmpty(textView.toString().trim());
    }

    /**
     * Works on any object through toString: " " is blank, while the Integer 0 becomes "0" and is
     * not.
     */
    public static boolean isBlank(Object object) {
        if (object == null) {
            return true;
        }

        String string = object.toString();
        return string == null || string.trim().length() == 0;
    }

    /**
     * Example: stringOrDefault("  ", "-") returns "-", while stringOrDefault(42, "-") returns
     * "42".
     */
    public static String stringOrDefault(Object object, String defaultValue) {
        if (!isBlank(object)) {
            return object.toString();
        }

        return defaultValue;
    }
}
