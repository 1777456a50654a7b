/*
 * Base activity that applies the user's chosen locale and theme before the activity is built and
 * recreates itself when a settings-change broadcast arrives. attachBaseContext swaps in a context
 * configured with the AppSettings locale, or the system locale when none is set. onCreate sets the
 * selected theme ahead of super.onCreate and registers the receiver, which onDestroy unregisters;
 * onStop closes the database each time. shouldRecreateTheme and applyLegacyLocale let subclasses
 * check the theme and apply the locale on platforms older than API 17.
 */
package com.solvebex.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.storage.DatabaseManager;
import app.util.AppSettings;

import com.solvebex.common.bean.Theme;

import java.util.Locale;

public class SettingsSupportActivity extends AppCompatActivity {

    private BroadcastReceiver settingsReceiver;

    private void registerSettingsReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.solvebex.lcc.change_app_settings");
        // Any broadcast with this action recreates the activity, which runs attachBaseContext and
        // onCreate again so the new locale and theme take effect.
        settingsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                recreate();
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, settingsReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterSettingsReceiver() {
        // Guards the case where onDestroy runs without the receiver ever having been registered.
        if (settingsReceiver != null) {
            unregisterReceiver(settingsReceiver);
        }
    }

    private void applySelectedTheme() {
        int currentTheme;
        try {
            // Reads the theme declared in the manifest for this activity, not the theme currently
            // applied; if the lookup fails the default theme stays.
            currentTheme = getPackageManager().getActivityInfo(getComponentName(), 0).theme;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        for (Theme theme : AppSettings.getThemes(this)) {
            // Applies the first selected theme whose id differs from the manifest theme and stops
            // there.
            if (theme.isSelected() && currentTheme != theme.getThemeId()) {
                setTheme(theme.getThemeId());
                break;
            }
        }
    }

    private boolean isThemeChanged() {
        boolean changed = false;
        int currentTheme;
        try {
            currentTheme = getPackageManager().getActivityInfo(getComponentName(), 0).theme;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Only the first selected theme is checked: true if it differs from the manifest theme,
        // and false when none is selected.
        for (Theme theme : AppSettings.getThemes(this)) {
            if (theme.isSelected()) {
                if (currentTheme != theme.getThemeId()) {
                    changed = true;
                }
                break;
            }
        }
        return changed;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = AppSettings.getLocale();
            // A null locale means follow the system; from API 24 onward the first entry of the
            // system locale list is used.
            if (locale == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                } else {
                    locale = Resources.getSystem().getConfiguration().locale;
                }
            }
            if (configuration.locale != locale) {
                Locale.setDefault(locale);
                configuration.setLocale(locale);
                // The base context is replaced by one carrying the chosen locale, so resources
                // load in that language.
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                return;
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that views inflated during creation use
        // it.
        applySelectedTheme();
        super.onCreate(savedInstanceState);
        registerSettingsReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSettingsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DatabaseManager.close2();
    }

    protected boolean shouldRecreateTheme() {
        return isThemeChanged();
    }

    protected boolean applyLegacyLocale() {
        // Acts only below API 17; returns false only when the locale already matched there, and
        // true otherwise, including on all newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            Locale locale = AppSettings.getLocale();
            if (locale == null) {
                locale = Resources.getSystem().getConfiguration().locale;
            }
            if (config.locale != locale) {
                Locale.setDefault(locale);
                config.locale = locale;
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            } else {
                return false;
            }
        }
        return true;
    }
}
