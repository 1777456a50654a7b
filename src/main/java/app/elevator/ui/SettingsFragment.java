/*
 * Builds the settings screen entirely in code. onCreatePreferences reads a display type from the
 * fragment arguments, opens the default SharedPreferences and adds between three and six
 * categories in a fixed order. Each category is filled by helper methods that create icons tinted
 * with the theme's colorOnSurface and the preferences themselves, then set hidden divider flags by
 * reflection. Display type 3 drops the elevator, alert and notification categories, the map choice
 * and the first-page switch, while type 1 adds the second alert switches. The language, map and
 * show-speed listeners compare new values with values captured while the screen was built and
 * report the result to SettingsActivity, and onStart refreshes the two summaries derived from the
 * overall order.
 */
package app.elevator.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.AppSettings;
import app.util.ThemeAttrs;

import com.solvebex.common.bean.ElevatorType;
import com.solvebex.elevator.R;
import com.solvebex.elevator.SettingsActivity;
import com.solvebex.lcc.util.MapSettings;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Default SharedPreferences, assigned in onCreatePreferences before any category is built;
     * addLanguagePreference reads the stored language from it, so it must not be moved after that
     * call.
     */
    private SharedPreferences prefs;

    /**
     * Kept as fields so the change listeners can compare an incoming value with the value
     * currently shown. mapPref stays null when display type 3 skips the map choice, but its
     * listener is then never attached either.
     */
    private ListPreference languagePref, mapPref;
    private SwitchPreference autoScrollPref;
    private Preference elevatorInfoPref;
    /**
     * Values captured once, while the screen is built, so the listeners can tell whether the
     * user's current choice differs from the starting one rather than only from the previous
     * click.
     */
    private String initialLanguage, initialMap;
    private boolean initialShowSpeed;

    /**
     * Writes Preference's declared field "mAllowDividerBelow" by reflection. If the library has no field by that
     * exact name, or access is refused, the stack trace is printed and the preference is left as
     * it was; nothing is thrown to the caller.
     */
    private void setAllowDividerBelow(Preference preference, boolean flag) {
        // Use reflection to set the hidden allow-divider-below flag on preference
        try {
            Field field = Preference.class.getDeclaredField("mAllowDividerBelow");
            // The looked-up field is not public, so without this call field.set would throw
            // IllegalAccessException; the catch below would absorb it and the flag would stay
            // unchanged.
            field.setAccessible(true);
            field.set(preference, flag);
        } catch (NoSuchFieldException |IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Added last by onCreatePreferences, so it is the bottom of the screen; unlike every other
     * category, even its tail entry gets no divider below.
     */
    private void addSystemCategory(Context ctx, PreferenceScreen preferenceScreen) {
        // System category
        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_system);
        // The category header itself gets the divider-above flag, which separates it from the
        // category before it.
        setAllowDividerAbove(preferenceCategory, true);
        preferenceScreen.addPreference(preferenceCategory);

        addGeneralEntry(ctx, preferenceCategory);

        // Clear the divider-below flag for all preferences in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = false;
            setAllowDividerBelow(pref, istail);
        }
    }

    private void addGeneralEntry(Context ctx, PreferenceGroup preferenceGroup) {
        // VectorDrawableCompat.create can return null, in which case the null check skips tinting
        // and the entry is shown with no icon.
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
                R.drawable.system_icon,
                ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        Preference prefSystem = new Preference(ctx);
        prefSystem.setWidgetLayoutResource(R.layout.simple_preference);
        prefSystem.setTitle(R.string.preference_item_header_system);
        prefSystem.setIcon(icon);
        // Clicking the entry passes this class name to the preference library's fragment-start
        // handling, which opens RebootSettingsFragment; getCanonicalName is used as the fully
        // qualified name.
        prefSystem.setFragment(RebootSettingsFragment.class.getCanonicalName());
        preferenceGroup.addPreference(prefSystem);
    }

    private void addAutoStartSwitch(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.launch_icon,
            ctx.getTheme());
        if (icon != null ){
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        // Stored under "auto_start"; the default of false applies only while no value has been
        // saved under that key.
        Preference switchAutoStart = new SwitchPreference(ctx);
        switchAutoStart.setTitle(R.string.preference_item_header_elevator_alerts_auto_start);
        switchAutoStart.setIcon(icon);
        switchAutoStart.setSummary(R.string.preference_item_summary_auto_start);
        switchAutoStart.setKey("auto_start");
        switchAutoStart.setDefaultValue(false);
        preferenceGroup.addPreference(switchAutoStart);
    }

    private void addSecondaryEntry(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.backup_icon,
            ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        // Same pattern as addGeneralEntry, but the entry opens BackupFragment and sits in the
        // category titled as the theme category.
        Preference prefSystem = new Preference(ctx);
        prefSystem.setWidgetLayoutResource(R.layout.simple_preference);
        prefSystem.setTitle(R.string.preference_item_header_backup);
        prefSystem.setIcon(icon);
        prefSystem.setFragment(BackupFragment.class.getCanonicalName());
        preferenceGroup.addPreference(prefSystem);
    }

    /**
     * Holds a single entry, so the loop below marks that one entry (index 0 of a count of 1) as
     * the tail that gets a divider below.
     */
    private void addSecondaryCategory(Context ctx, PreferenceScreen preferenceScreen) {
        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_theme);
        setAllowDividerAbove(preferenceCategory, true);
        preferenceScreen.addPreference(preferenceCategory);

        addSecondaryEntry(ctx, preferenceCategory);

        // Set the divider-below flag only on the last preference in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = (i == categorycount - 1);
            setAllowDividerBelow(pref, istail);
        }
    }

    /**
     * Fills the category with three entries in order: overall-order info, auto-scroll switch and
     * show-speed switch, so the show-speed switch is the tail that gets the divider below.
     */
    private void addElevatorCategory(Context ctx, PreferenceScreen preferenceScreen) {
        // Not shown for display type 3
        if (displayType == 3) return;
        
        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_elevator);

        setAllowDividerAbove(preferenceCategory, true);
        preferenceScreen.addPreference(preferenceCategory);

        addElevatorInfoEntry(ctx, preferenceCategory);
        addOverallAutoScrollPreference(ctx, preferenceCategory);
        addShowSpeedPreference(ctx, preferenceCategory);

        // Set the divider-below flag only on the last preference in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        // With a count of 3, only i == 2 gets true; on an empty category the loop does nothing.
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = (i == categorycount - 1);
            setAllowDividerBelow(pref, istail);
        }
    }

    /**
     * Stored under "first_elevator_page" with default false; because it is added last in the
     * general category, it is that category's tail whenever display type is not 3.
     */
    private void addFirstPageSwitch(Context ctx, PreferenceGroup preferenceGroup) {
        if (displayType == 3) return;

        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.start_page_elevator_icon,
            ctx.getTheme());
        if (icon != null ){
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        Preference switchFirstPage = new SwitchPreference(ctx);
        switchFirstPage.setTitle(R.string.preference_item_header_elevator_first_page);
        switchFirstPage.setIcon(icon);
        switchFirstPage.setSummary(R.string.preference_item_summary_elevator_first_page);
        switchFirstPage.setKey("first_elevator_page");
        switchFirstPage.setDefaultValue(false);
        preferenceGroup.addPreference(switchFirstPage);
    }

    /**
     * Order matters for dividers: language, theme entry, map, auto-start, first page. With display
     * type 3, map and first page are skipped, so the tail becomes the auto-start switch.
     */
    private void addGeneralCategory(Context ctx, PreferenceScreen preferenceScreen) {
        // General category
        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_general);

        // This is the only category that does not get the reflected divider-above flag.
        preferenceScreen.addPreference(preferenceCategory);

        addLanguagePreference(ctx, preferenceCategory);
        addAboutEntry(ctx, preferenceCategory);
        addMapPreference(ctx, preferenceCategory);

        addAutoStartSwitch(ctx, preferenceCategory);
        addFirstPageSwitch(ctx, preferenceCategory);

        // Set the divider-below flag only on the last preference in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        // The count is taken after all helpers have run, so entries skipped for the current
        // display type do not affect which preference counts as the tail.
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = (i == categorycount - 1);
            setAllowDividerBelow(pref, istail);
        }
    }

    private void addLanguagePreference(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.preference_icon_language,
            ctx.getTheme());
        if (icon != null ){
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        // The labels from getLanguageLabels and AppSettings.languageOptions are paired by index,
        // so both arrays must keep the same order and length.
        languagePref = new ListPreference(ctx);
        languagePref.setTitle(R.string.preference_item_header_language);
        languagePref.setKey("language");
        languagePref.setDialogTitle(R.string.preference_item_summary_language);
        languagePref.setIcon(icon);
        languagePref.setEntries(getLanguageLabels());
        languagePref.setEntryValues(AppSettings.languageOptions);
        // A missing stored language falls back to "auto", which getLanguageLabel maps to the
        // localized automatic label.
        languagePref.setValue(prefs.getString("language", "auto"));

        // Set initial summary
        languagePref.setSummary(getLanguageLabel(languagePref.getValue()));

        languagePref.setOnPreferenceChangeListener(this::onLanguageChanged);
        preferenceGroup.addPreference(languagePref);
        // Captured after setValue, so this is the value shown when the screen was built, not
        // anything chosen later.
        initialLanguage = languagePref.getValue();
    }

    private void addMapPreference(Context ctx, PreferenceGroup preferenceGroup) {

        if (displayType == 3) return;

        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.choose_station_list_icon,
            ctx.getTheme());
        if (icon != null ){
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }


        // Entries from getMapLabels and values from MapSettings.mapOptions are paired by index, as
        // for the language list.
        mapPref = new ListPreference(ctx);
        mapPref.setTitle(R.string.preference_item_header_elevator_map_view);
        mapPref.setKey("map");
        mapPref.setDialogTitle(R.string.preference_item_summary_map);
        mapPref.setIcon(icon);
        mapPref.setEntries(getMapLabels());
        mapPref.setEntryValues(MapSettings.mapOptions);

        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // With no stored map the value is "1", which getMapLabel turns into the
        // preference_item_summary_map_dll string.
        mapPref.setValue(defaultPref.getString("map", "1"));

        // Set initial summary
        mapPref.setSummary(getMapLabel(mapPref.getValue()));

        mapPref.setOnPreferenceChangeListener(this::onMapChanged);
        preferenceGroup.addPreference(mapPref);
        initialMap = mapPref.getValue();
    }

    private void addOverallAutoScrollPreference(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.multi_order_icon,
            ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        // Requires the overall order to hold at least one entry; get(0) on an empty list throws
        // IndexOutOfBoundsException. The summary names only this first type.
        ElevatorType primaryOrderType = AppSettings.getOverallOrder().get(0);
        String currentOrderKey;
        switch (primaryOrderType) {
            case NORMAL:
                currentOrderKey = getString(R.string.type_NORMAL);
                break;
            case MAINTENANCE:
                currentOrderKey = getString(R.string.type_MAINTENANCE);
                break;
            case FAULT:
                currentOrderKey = getString(R.string.type_FAULT);
                break;
            case MALFUNCTION:
                currentOrderKey = getString(R.string.type_MALFUNCTION);
                break;
            case OFFLINE:
                currentOrderKey = getString(R.string.type_OFFLINE);
                break;
            case INACTIVE:
                currentOrderKey = getString(R.string.type_INACTIVE);
                break;
            default:
                // Any type outside the six cases gives an empty string, which is still passed into
                // the summary format below.
                currentOrderKey = "";
                break;
        }

        autoScrollPref = new SwitchPreference(ctx);
        autoScrollPref.setTitle(getString(R.string.preference_item_header_elevator_homepage_auto_scroll));
        // The label is inserted as the format argument of the summary string; onStart repeats this
        // so the summary follows later changes to the order.
        autoScrollPref.setSummary(getString(R.string.preference_item_summary_elevator_homepage_auto_scroll, currentOrderKey));
        autoScrollPref.setIcon(icon);
        autoScrollPref.setKey("overall_auto_scroll");
        autoScrollPref.setDefaultValue(true);
        preferenceGroup.addPreference(autoScrollPref);
    }

    private void addElevatorInfoEntry(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
                R.drawable.elevator_route_icon,
                ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }

        elevatorInfoPref = new Preference(ctx);
        elevatorInfoPref.setWidgetLayoutResource(R.layout.simple_preference);
        elevatorInfoPref.setTitle(R.string.preference_item_header_elevator_order);
        elevatorInfoPref.setIcon(icon);
        // Built once here from the current overall order; onStart rebuilds it after
        // OverallOrderFragment may have changed that order.
        elevatorInfoPref.setSummary(buildElevatorStatusSummary());
        elevatorInfoPref.setFragment(OverallOrderFragment.class.getCanonicalName());
        preferenceGroup.addPreference(elevatorInfoPref);
    }

    private void addShowSpeedPreference(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
                R.drawable.speed_icon,
                ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }
        Preference switchShowSpeed = new SwitchPreference(ctx);
        switchShowSpeed.setTitle(R.string.preference_item_header_elevator_show_speed);
        switchShowSpeed.setSummary(R.string.preference_item_summary_elevator_show_speed);
        switchShowSpeed.setIcon(icon);
        switchShowSpeed.setKey("show_speed");
        // The default follows orientation at build time: on, for example, a 1080x1920 screen
        // isPortrait gives true, on 1920x1080 false. It applies only while "show_speed" has no
        // stored value.
        switchShowSpeed.setDefaultValue(isPortrait(ctx));
        switchShowSpeed.setOnPreferenceChangeListener(this::onShowSpeedChanged);
        preferenceGroup.addPreference(switchShowSpeed);
        // The baseline comes from AppSettings.isShowSpeed, not from this switch's own stored
        // value, and onShowSpeedChanged compares against it.
        initialShowSpeed = AppSettings.isShowSpeed(ctx);
    }

    /**
     * Despite the method name, the entry is titled as the theme header and opens ThemeFragment; it
     * is the second entry of the general category.
     */
    private void addAboutEntry(Context ctx, PreferenceGroup preferenceGroup) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(ctx.getResources(),
            R.drawable.about_icon,
            ctx.getTheme());
        if (icon != null) {
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(ctx, R.attr.colorOnSurface, Color.BLACK));
        }
        Preference prefTheme = new Preference(ctx);
        prefTheme.setWidgetLayoutResource(R.layout.simple_preference);
        prefTheme.setTitle(R.string.preference_item_header_theme);
        prefTheme.setIcon(icon);
        prefTheme.setFragment(ThemeFragment.class.getCanonicalName());
        preferenceGroup.addPreference(prefTheme);
    }

    private void addAlertCategory(Context ctx, PreferenceScreen preferenceScreen) {
        // Not shown for display type 3
        if (displayType == 3) return;

        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_alerts);
        setAllowDividerAbove(preferenceCategory, true);
        preferenceScreen.addPreference(preferenceCategory);

        addPassengerAlerts(ctx, preferenceCategory);

        // Set the divider-below flag only on the last preference in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = (i == categorycount - 1);
            setAllowDividerBelow(pref, istail);
        }

    }

    private void addPassengerAlerts(Context ctx, PreferenceGroup preferenceGroup) {
        // Stored under "alert_passenger" with default true; a separate key,
        // "alert_passenger_notification", is used by the notification category's switch of the
        // same title.
        Preference prefPassenger = new SwitchPreference(ctx);
        prefPassenger.setTitle(R.string.preference_item_header_alert_passenger);
        prefPassenger.setSummary(R.string.preference_item_summary_alert_passenger);
        prefPassenger.setKey("alert_passenger");
        prefPassenger.setDefaultValue(true);
        preferenceGroup.addPreference(prefPassenger);

        // This switch is built in every case, but for any display type other than 1 it is not
        // attached, leaving the passenger switch as the only entry and so the category's tail.
        Preference prefPrimary = new SwitchPreference(ctx);
        prefPrimary.setTitle(R.string.preference_item_header_alert_c6_eta);
        prefPrimary.setSummary(R.string.preference_item_summary_alert_c6_eta);
        prefPrimary.setKey("alert_c6");
        prefPrimary.setDefaultValue(true);
        // C6 alert only for display type 1
        if (displayType == 1) {
            preferenceGroup.addPreference(prefPrimary);
        }
    }

    private void addNotificationCategory(Context ctx, PreferenceScreen preferenceScreen) {
        // Not shown for display type 3
        if (displayType == 3) return;

        PreferenceCategory preferenceCategory = new PreferenceCategory(ctx);
        preferenceCategory.setTitle(R.string.preference_category_notifications);
        setAllowDividerAbove(preferenceCategory, true);
        preferenceScreen.addPreference(preferenceCategory);

        addNotificationAlerts(ctx, preferenceCategory);

        // Set the divider-below flag only on the last preference in the category
        int categorycount = preferenceCategory.getPreferenceCount();
        for (int i = 0; i < categorycount; i++) {
            Preference pref = preferenceCategory.getPreference(i);
            boolean istail = (i == categorycount - 1);
            setAllowDividerBelow(pref, istail);
        }
    }

    /**
     * Mirrors addPassengerAlerts with "_notification" keys, and adds listeners that may prompt for
     * system notification permission when a switch is turned on.
     */
    private void addNotificationAlerts(Context ctx, PreferenceGroup preferenceGroup) {
        Preference prefPassenger = new SwitchPreference(ctx);
        prefPassenger.setTitle(R.string.preference_item_header_alert_passenger);
        prefPassenger.setSummary(R.string.preference_item_summary_alert_passenger);
        prefPassenger.setKey("alert_passenger_notification");
        prefPassenger.setDefaultValue(true);
        // The lambda captures the ctx given at build time and passes it on, because the dialog and
        // the settings intent both need a Context.
        prefPassenger.setOnPreferenceChangeListener((preference, newValue) -> onPassengerAlertChanged(ctx, preference, newValue));
        preferenceGroup.addPreference(prefPassenger);

        Preference prefC6 = new SwitchPreference(ctx);
        prefC6.setTitle(R.string.preference_item_header_alert_c6_eta);
        prefC6.setSummary(R.string.preference_item_summary_alert_c6_eta);
        prefC6.setKey("alert_c6_notification");
        prefC6.setDefaultValue(true);
        prefC6.setOnPreferenceChangeListener((preference, newValue) -> onC6AlertChanged(ctx, preference, newValue));
        // C6 alert only for display type 1
        if (displayType == 1) {
            preferenceGroup.addPreference(prefC6);
        }
    }

    private void promptNotificationSettings(Context ctx) {
        // On releases before Android 8.0 (API 26) no dialog is shown;
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS, used by openNotificationSettings, exists only
        // from that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Relies on notificationManager having been assigned in onCreatePreferences; the dialog
        // appears only while notifications for this app are disabled.
        if (!notificationManager.areNotificationsEnabled()) {
            new AlertDialog.Builder(ctx)
                .setTitle(R.string.alert_response_no_notification_permission_title)
                .setMessage(R.string.alert_response_no_notification_permission)
                .setPositiveButton(R.string.ok_button, (dialogInterface, i) -> openNotificationSettings(ctx, dialogInterface, i))
                .setNegativeButton(R.string.cancel_button, SettingsFragment::cancelDialog)
                .show();
        }
    }

    /**
     * Turns a stored language id into a display label. "auto" becomes a localized string; any
     * other id is shown in its own language, for example "fr" gives "français" and "de" gives
     * "Deutsch".
     */
    private String getLanguageLabel(String id) {
        String language;
        if (id.equals("auto")) {
            language = getString(R.string.preference_item_summary_language_auto);
        } else {
            try {
                Locale locale = new Locale(id);
                language = locale.getDisplayName(new Locale(id));
            } catch (Exception e) {
                e.printStackTrace();
                language = null;
            }
        }
        return language;
    }

    private String[] getLanguageLabels() {
        // Built in the same index order as AppSettings.languageOptions, so entry i labels value i.
        String[] ids = new String[AppSettings.languageOptions.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = getLanguageLabel(AppSettings.languageOptions[i]);
        }
        return ids;
    }

    /**
     * Only "0" and "1" have labels; any other id yields an empty string rather than null, so the
     * summary is blank.
     */
    private String getMapLabel(String id) {
        String map = "";
        if (id.equals("0")) {
            map = getString(R.string.preference_item_summary_map_boxbox);
        } else if (id.equals("1")) {
            map = getString(R.string.preference_item_summary_map_dll);
        }
        return map;
    }

    private String[] getMapLabels() {
        String[] map = new String[MapSettings.mapOptions.length];
        for (int i = 0; i < map.length; i++) {
            map[i] = getMapLabel(MapSettings.mapOptions[i]);
        }
        return map;
    }
    
    /**
     * Joins the labels of the overall order with " -> ", for example [NORMAL, FAULT] gives the
     * NORMAL label, then " -> ", then the FAULT label. An empty order gives "".
     */
    private String buildElevatorStatusSummary() {

        StringBuilder elevatorSummary = new StringBuilder();
        List<ElevatorType> order = AppSettings.getOverallOrder();

        for (int i = 0; i < order.size(); i++) {
            ElevatorType type = order.get(i);

            switch (type) {
                case NORMAL:
                    elevatorSummary.append(getString(R.string.type_NORMAL));
                    break;
                case MAINTENANCE:
                    elevatorSummary.append(getString(R.string.type_MAINTENANCE));
                    break;
                case FAULT:
                    elevatorSummary.append(getString(R.string.type_FAULT));
                    break;
                case MALFUNCTION:
                    elevatorSummary.append(getString(R.string.type_MALFUNCTION));
                    break;
                case OFFLINE:
                    elevatorSummary.append(getString(R.string.type_OFFLINE));
                    break;
                case INACTIVE:
                    elevatorSummary.append(getString(R.string.type_INACTIVE));
                    break;
            }

            // The separator goes between entries only, so none follows the last one. A type with
            // no case above still gets a separator after it, even though it adds no text.
            if (i != order.size() - 1) {
                elevatorSummary.append(" -> ");
            }
        }

        return elevatorSummary.toString();
    }

    /**
     * A square display counts as portrait because the test is x <= y, and when no WindowManager is
     * available the method also answers portrait.
     */
    private boolean isPortrait(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point size = new Point();
            Display display = wm.getDefaultDisplay();
            display.getSize(size);
            return size.x <= size.y;
        } else {
            return true;
        }
    }

    private boolean onLanguageChanged(Preference preference, Object newValue) {
        // Returning false when the value is unchanged tells the preference library not to save it,
        // and it also skips the activity rebuild.
        if (newValue.equals(languagePref.getValue())) return false;
        
        String label = getLanguageLabel(newValue.toString());
        preference.setSummary(label);
        // The flag passed on is true only when the new value differs from the language captured at
        // build time, so choosing the starting language again sends false.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).setChangeLanguage(!initialLanguage.equals((newValue)));
        }
        if (getActivity() != null) {
            // Rebuilds the activity, and with it this fragment, so the screen is created again
            // from the stored values.
            getActivity().recreate();
        }
        return true;
    }

    private boolean onMapChanged(Preference preference, Object newValue) {
        // Same shape as onLanguageChanged: an unchanged value is rejected and nothing else
        // happens.
        if (newValue.equals((mapPref.getValue()))) return false;

        String label = getMapLabel(newValue.toString());
        preference.setSummary(label);
        // setNeedStart receives true only when the new map differs from the value the screen
        // started with.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).setNeedStart((!initialMap.equals(newValue)));
        }
        if (getActivity() != null) {
            getActivity().recreate();
        }
        return true;
    }

    /**
     * The new value is always accepted and, unlike language and map, the activity is not
     * recreated; only SettingsActivity is told whether the value differs from the baseline.
     */
    private boolean onShowSpeedChanged(Preference preference, Object newValue) {
        // SwitchPreference passes a Boolean, so the cast unboxes it; the result is true exactly
        // when the new state differs from initialShowSpeed.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).setNeedStart((initialShowSpeed != (boolean) newValue));
        }
        return true;
    }

    private boolean onPassengerAlertChanged(Context ctx, Preference preference, Object newValue) {
        // The prompt runs only when the switch is turned on. The change is accepted in every case,
        // so the switch stays on even while system notifications are disabled.
        if ((boolean) newValue) {
            promptNotificationSettings(ctx);
        }
        return true;
    }

    private boolean onC6AlertChanged(Context ctx, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            promptNotificationSettings(ctx);
        }
        return true;
    }

    private static void openNotificationSettings(Context ctx, DialogInterface dialogInterface, int i) {
        // Opens the system notification settings for this app's own package, found through
        // ctx.getPackageName.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.getPackageName());
        ctx.startActivity(intent);
    }

    /**
     * Used as the dialog's negative button; cancelling closes the dialog and leaves the preference
     * as the user set it.
     */
    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * Same reflective write as setAllowDividerBelow, but to the separate field "mAllowDividerAbove". The lookup is
     * case-sensitive. A missing field is only printed, so the category is still added without the
     * flag.
     */
    private void setAllowDividerAbove(Preference preference, boolean flag) {
        // Use reflection to set the hidden allow-divider-above flag on preference
        try {
            Field field = Preference.class.getDeclaredField("mAllowDividerAbove");
            field.setAccessible(true);
            field.set(preference, flag);
        } catch (NoSuchFieldException |IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Instance values
    private NotificationManager notificationManager;

    /**
     * Read from the "system_display_type" argument. It defaults to 0 when the fragment has no
     * arguments or no such key, and it is consulted while the categories are built.
     */
    private int displayType;

    /**
     * The only place shown that writes "system_display_type"; a fragment created without this
     * method keeps display type 0.
     */
    public static SettingsFragment newInstance(int displayType) {
        SettingsFragment f = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt("system_display_type", displayType);
        f.setArguments(args);
        return f;
    }


    /**
     * The steps must keep this order: the notification manager, the display type and prefs must be
     * ready before the add methods run, because those methods and their listeners read all three.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preference manager's context is used for every created preference so they share the
        // theme that the icon tinting resolves against.
        Context ctx = getPreferenceManager().getContext();

        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Extract arguments to get the display type
        Bundle bundle = getArguments();
        if (bundle != null) {
            displayType = bundle.getInt("system_display_type", 0);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        // The screen is filled completely and only then installed with setPreferenceScreen at the
        // end.
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(ctx);

        // General preferences:
        addGeneralCategory(ctx, preferenceScreen);

        addElevatorCategory(ctx, preferenceScreen);

        // Alert preferences
        addAlertCategory(ctx, preferenceScreen);

        // Notification preferences
        addNotificationCategory(ctx, preferenceScreen);

        addSecondaryCategory(ctx, preferenceScreen);

        addSystemCategory(ctx, preferenceScreen);

        setPreferenceScreen(preferenceScreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Converts 8 dp to pixels by multiplying by the display density, then truncates; at
        // density 2.0 this gives 16 px, at 2.625 it gives 21 px.
        setDividerHeight(((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8.0f,
            metrics)));
    }

    /**
     * Runs again each time the fragment becomes visible, for example on returning from
     * OverallOrderFragment, so the summaries follow the stored order.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Update overall order preference summary when changes are made to overall order
        if (elevatorInfoPref != null) {
            elevatorInfoPref.setSummary(buildElevatorStatusSummary());
        }

        if (autoScrollPref != null) {
            // Like addOverallAutoScrollPreference, this needs a non-empty overall order, because
            // only its first element is read.
            ElevatorType primaryOrderType = AppSettings.getOverallOrder().get(0);

            String currentOrderKey;
            switch (primaryOrderType) {
                case NORMAL:
                    currentOrderKey = getString(R.string.type_NORMAL);
                    break;
                case MAINTENANCE:
                    currentOrderKey = getString(R.string.type_MAINTENANCE);
                    break;
                case FAULT:
                    currentOrderKey = getString(R.string.type_FAULT);
                    break;
                case MALFUNCTION:
                    currentOrderKey = getString(R.string.type_MALFUNCTION);
                    break;
                case OFFLINE:
                    currentOrderKey = getString(R.string.type_OFFLINE);
                    break;
                case INACTIVE:
                    currentOrderKey = getString(R.string.type_INACTIVE);
                    break;
                default:
                    currentOrderKey = "";
                    break;
            }

            autoScrollPref.setTitle(getString(R.string.preference_item_header_elevator_homepage_auto_scroll));
            autoScrollPref.setSummary(getString(R.string.preference_item_summary_elevator_homepage_auto_scroll, currentOrderKey));
        }
    }
}
