package utils;

import java.util.Locale;

import app.util.AppSettings;

/**
 * The language the app shows, as an Accept-Language value for the server's messages.
 */
public class LanguageUtils {

    /**
     * The language chosen in the settings, or the system's when it is "auto"; e.g. "zh-CN".
     */
    public static String getAcceptLanguage() {
        Locale locale = AppSettings.getLocale();
        return (locale != null ? locale : Locale.getDefault()).toLanguageTag();
    }
}
