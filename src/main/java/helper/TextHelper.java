package helper;

import android.text.TextUtils;

public class TextHelper {

    /**
     * The value's text (an I18nString in the current language), or defaultText when it is null or
     * empty.
     */
    public static String orDefault(Object value, String defaultText) {
        String text = value == null ? null : value.toString();
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
