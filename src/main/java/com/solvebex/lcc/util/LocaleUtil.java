/*
 * Maps the default locale's language to a numeric code: 2 for Chinese, 3 for German and 1 for any
 * other.
 */
package com.solvebex.lcc.util;

import java.util.Locale;

public class LocaleUtil {
    public static int getLanguageCode() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
            return 2;
        } else if (Locale.getDefault().getLanguage().equalsIgnoreCase("de")) {
            return 3;
        } else {
            return 1;
        }
    }
}
