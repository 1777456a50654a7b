/*
 * Reads app settings from the default SharedPreferences through static getters, each turning one
 * stored key into a typed value and using a built-in fallback when the key is absent. init must
 * run before any getter, because prefs stays null until then and every getter reads through it.
 * getOverallOrder parses a space-separated ordering and then completes it with required statuses.
 * getThemes joins the stored theme index with color resources to build a selectable list, and
 * isShowSpeed falls back to the current screen orientation.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.solvebex.common.R;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppSettings {
    /**
     * Set only by init; every getter reads it and getPrefs returns it.
     */
    protected static SharedPreferences prefs;

    /**
     * The accepted codes for the "language" key; getLocale maps "auto" to null.
     */
    public static final String[] languageOptions = new String[]{"auto", "en", "de", "zh"};

    /**
     * Returns a fixed language-country Locale for "de", "en" or "zh". "auto" and any unrecognized
     * code fall through to null, so callers must handle null.
     */
    public static Locale getLocale() {
        String lang = prefs.getString("language", "auto");
        switch (lang) {
            case "de":
                return new Locale("de", "de");
            case "en":
                return new Locale("en", "us");
            case "zh":
                return new Locale("zh", "cn");
        }
        return null;
    }

    /**
     * The interval is stored as a string of milliseconds. A value that fails to parse is printed
     * and the one-hour default of 3600000 is kept: "600000" gives 600000, but "abc" gives 3600000.
     */
    public static long getRebootIntervalMs() {
        long interval = 3600000L;
        try {
            String intervalStr = prefs.getString("meteor_reboot_interval", "3600000");
            interval = Long.parseLong(intervalStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interval;
    }

    public static List<ElevatorType> getOverallOrder() {
        String order = prefs.getString("overall_order", "normal maintenance out_of_order malfunction inactive offline");
        List<ElevatorType> list = new ArrayList<>();
        // Tokens must match exactly. Unknown tokens are skipped and repeated tokens are added
        // again, so an empty stored string yields an empty list before the additions below.
        for (String s : order.split(" ")) {
            switch (s) {
                case "maintenance":
                    list.add(ElevatorType.MAINTENANCE);
                    break;
                case "out_of_order":
                    list.add(ElevatorType.FAULT);
                    break;
                case "malfunction":
                    list.add(ElevatorType.MALFUNCTION);
                    break;
                case "inactive":
                    list.add(ElevatorType.INACTIVE);
                    break;
                case "offline":
                    list.add(ElevatorType.OFFLINE);
                    break;
                case "normal":
                    list.add(ElevatorType.NORMAL);
                    break;
            }
        }

        // MAINTENANCE, INACTIVE and MALFUNCTION are forced into the list, each right after its
        // partner type, or at the end if the partner is missing. For the stored value "normal
        // offline", [NORMAL, OFFLINE] becomes [NORMAL, MAINTENANCE, OFFLINE] and then [NORMAL,
        // MAINTENANCE, OFFLINE, INACTIVE]; with no FAULT, MALFUNCTION is appended last. NORMAL,
        // FAULT and OFFLINE are never added.
        if (!list.contains(ElevatorType.MAINTENANCE)) {
            int idx = list.indexOf(ElevatorType.NORMAL);
            list.add(idx == -1 ? list.size() : idx + 1, ElevatorType.MAINTENANCE);
        }

        if (!list.contains(ElevatorType.INACTIVE)) {
            int idx = list.indexOf(ElevatorType.OFFLINE);
            list.add(idx == -1 ? list.size() : idx + 1, ElevatorType.INACTIVE);
        }

        if (!list.contains(ElevatorType.MALFUNCTION)) {
            int idx = list.indexOf(ElevatorType.FAULT);
            list.add(idx == -1 ? list.size() : idx + 1, ElevatorType.MALFUNCTION);
        }
        return list;
    }

    /**
     * Index into the list built by getThemes; the default 0 selects its first entry.
     */
    public static int getTheme() {
        return prefs.getInt("theme", 0);
    }

    public static String getServer() {
        return prefs.getString("server", "release");
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Must be called before any other method here; calling it again replaces the shared instance.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isAlertC6Enabled() {
        return prefs.getBoolean("alert_c6", true);
    }

    public static boolean isAlertC6NotificationEnabled() {
        return prefs.getBoolean("alert_c6_notification", true);
    }

    public static boolean isAlertPassengerEnabled() {
        return prefs.getBoolean("alert_passenger", true);
    }

    public static boolean isAlertPassengerNotificationEnabled() {
        return prefs.getBoolean("alert_passenger_notification", true);
    }

    public static boolean isAutoLoginEnabled() {
        return prefs.getBoolean("auto_login", true);
    }

    public static boolean isAutoStartEnabled() {
        return prefs.getBoolean("auto_start", false);
    }

    public static boolean isFirstElevatorPage() {
        return prefs.getBoolean("first_elevator_page", false);
    }

    public static boolean isOverallAutoScroll() {
        return prefs.getBoolean("overall_auto_scroll", true);
    }

    /**
     * A null context counts as landscape. A square screen counts as portrait because the
     * comparison is inclusive.
     */
    public static boolean isPortrait(Context context) {
        if (context == null) {
            return false;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels <= metrics.heightPixels;
    }

    /**
     * Until "show_speed" has been stored, the result follows the current orientation and can
     * change after rotation.
     */
    public static boolean isShowSpeed(Context context) {
        return prefs.getBoolean("show_speed", isPortrait(context));
    }

    /**
     * Builds five themes in a fixed order, and the stored index refers to that order. Reordering
     * or inserting entries changes which theme a saved index selects.
     */
    public static List<Theme> getThemes(Context context) {
        int selectedIndex = getTheme();
        List<Theme> themes = new ArrayList<>();

        themes.add(new Theme(R.style.Theme_Black,
                ContextCompat.getColor(context, R.color.colorThemePrimaryBlack),
                ContextCompat.getColor(context, R.color.colorThemePrimaryVariantBlack),
                ContextCompat.getColor(context, R.color.colorThemeOnPrimaryBlack),
                ContextCompat.getColor(context, R.color.colorThemeAccentBlack),
                ContextCompat.getColor(context, R.color.colorThemeOnAccentBlack),
                ContextCompat.getColor(context, R.color.colorThemeAccentVariantBlack)));

        themes.add(new Theme(R.style.Theme_BlackOrange,
                ContextCompat.getColor(context, R.color.colorThemePrimaryBlackOrange),
                ContextCompat.getColor(context, R.color.colorThemePrimaryVariantBlackOrange),
                ContextCompat.getColor(context, R.color.colorThemeOnPrimaryBlackOrange),
                ContextCompat.getColor(context, R.color.colorThemeAccentBlackOrange),
                ContextCompat.getColor(context, R.color.colorThemeOnAccentBlackOrange),
                ContextCompat.getColor(context, R.color.colorThemeAccentVariantBlackOrange)));

        themes.add(new Theme(R.style.Theme_Orange,
                ContextCompat.getColor(context, R.color.colorThemePrimaryOrange),
                ContextCompat.getColor(context, R.color.colorThemePrimaryVariantOrange),
                ContextCompat.getColor(context, R.color.colorThemeOnPrimaryOrange),
                ContextCompat.getColor(context, R.color.colorThemeAccentOrange),
                ContextCompat.getColor(context, R.color.colorThemeOnAccentOrange),
                ContextCompat.getColor(context, R.color.colorThemeAccentVariantOrange)));

        themes.add(new Theme(R.style.Theme_Blue,
                ContextCompat.getColor(context, R.color.colorThemePrimaryBlue),
                ContextCompat.getColor(context, R.color.colorThemePrimaryVariantBlue),
                ContextCompat.getColor(context, R.color.colorThemeOnPrimaryBlue),
                ContextCompat.getColor(context, R.color.colorThemeAccentBlue),
                ContextCompat.getColor(context, R.color.colorThemeOnAccentBlue),
                ContextCompat.getColor(context, R.color.colorThemeAccentVariantBlue)));

        themes.add(new Theme(R.style.Theme_Green,
                ContextCompat.getColor(context, R.color.colorThemePrimaryGreen),
                ContextCompat.getColor(context, R.color.colorThemePrimaryVariantGreen),
                ContextCompat.getColor(context, R.color.colorThemeOnPrimaryGreen),
                ContextCompat.getColor(context, R.color.colorThemeAccentGreen),
                ContextCompat.getColor(context, R.color.colorThemeOnAccentGreen),
                ContextCompat.getColor(context, R.color.colorThemeAccentVariantGreen)));

        // An index of 5 or more leaves every theme unselected.
        if (selectedIndex < themes.size()) {
            themes.get(selectedIndex).setSelected(true);
        }

        return themes;
    }
}
