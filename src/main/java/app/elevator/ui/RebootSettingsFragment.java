/*
 * Builds, in code, a one-category settings screen holding a list choice of the interval passed to
 * LccApplication.scheduleTimer. onCreatePreferences creates the screen, addCategory adds the
 * category, and addRebootIntervalPreference fills it. Changing the choice reschedules the timer
 * right away and rewrites the summary.
 */
package app.elevator.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.AppSettings;
import app.util.ThemeAttrs;

import com.solvebex.lcc.application.LccApplication;
import com.solvebex.elevator.R;

public class RebootSettingsFragment extends PreferenceFragmentCompat {
    private void addCategory(Context context, PreferenceScreen screen) {
        PreferenceCategory category = new PreferenceCategory(context);
        category.setTitle(R.string.category_meteor);
        screen.addPreference(category);
        addRebootIntervalPreference(context, category);
    }

    private void addRebootIntervalPreference(Context context, PreferenceGroup category) {
        Drawable rebootIcon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_timer, context.getTheme());
        if (rebootIcon != null)
            DrawableCompat.setTint(rebootIcon, ThemeAttrs.resolveColorAttr(context, R.attr.colorItemSelected, 0xFF000000));

        // The display labels come from a resource array and pair by index with the values set
        // below, so both must hold the same count in the same order.
        String[] entries = getResources().getStringArray(R.array.meteor_reconnect_interval_entries);
        ListPreference rebootDelay = new ListPreference(context);
        rebootDelay.setKey("meteor_reboot_interval");
        rebootDelay.setTitle(R.string.meteor_reconnect_interval);
        rebootDelay.setIcon(rebootIcon);
        rebootDelay.setEntries(entries); //用于显示
        // Stored values are milliseconds, from 600000 (10 minutes) up to 86400000 (24 hours);
        // 3600000 is one hour.
        rebootDelay.setEntryValues(new String[]{"600000", "1200000", "1800000", "3600000", "7200000", "10800000", "14400000", "21600000", "43200000", "86400000"}); //用于实际存储
        // Preselects the interval AppSettings reports; if that number is not one of the values
        // above, getEntry returns null and the summary is formatted with null.
        rebootDelay.setValue("" + AppSettings.getRebootIntervalMs()); //加载存储的值
        rebootDelay.setSummary(getString(R.string.summary_meteor_reconnect_interval, rebootDelay.getEntry()));
        rebootDelay.setOnPreferenceChangeListener((preference, newValue) -> onRebootIntervalChanged(rebootDelay, preference, newValue));
        category.addPreference(rebootDelay);
    }

    /**
     * Reschedules through the application instance, when there is one, using the parsed
     * milliseconds; a parse or scheduling exception is only printed. The summary is then set from
     * the matching entry, and returning true lets the preference store newValue either way.
     */
    private boolean onRebootIntervalChanged(ListPreference rebootPreference, Preference preference, Object newValue) {
        try {
            LccApplication application = LccApplication.getInstance();
            if (application != null) {
                String val = newValue.toString();
                application.scheduleTimer(Long.parseLong(val));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int entryIndex = rebootPreference.findIndexOfValue(newValue.toString());
        if (entryIndex >= 0) {
            rebootPreference.setSummary(getString(R.string.summary_meteor_reconnect_interval, rebootPreference.getEntries()[entryIndex]));
        }
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        if (context == null) return;

        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(context);
        addCategory(context, preferenceScreen);
        setPreferenceScreen(preferenceScreen);
    }
}
