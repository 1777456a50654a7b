/*
 * Hosts the settings preference screens and reports back to its caller what the user changed.
 * Settings fragments record changes through the setters, and finish packs the flags into a
 * RESULT_OK result intent. The flags and the display type survive recreation through the
 * saved-state bundle. Nested preference screens open in the same container through
 * onPreferenceStartFragment and stack on the back stack.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.elevator.ui.SettingsFragment;

public class SettingsActivity extends AppSettingsSupportActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private boolean changeLanguage;
    private boolean changeTheme;
    private boolean restoreData;
    private boolean needStart;
    /**
     * Read from "system_display_type" in the launch intent or saved state, defaulting to 0, and
     * passed to the root SettingsFragment.
     */
    private int displayType;

    public void setChangeLanguage(boolean changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    public void setChangeTheme(boolean changeTheme) {
        this.changeTheme = changeTheme;
    }

    /**
     * Sticky: once true it stays true, so calling with true and then false still reports true,
     * while the other setters simply overwrite.
     */
    public void setNeedStart(boolean needStart) {
        this.needStart = this.needStart || needStart;
    }

    public void setRestoreData(boolean restoreData) {
        this.restoreData = restoreData;
    }

    /**
     * Reports RESULT_OK even when no flag was set; the display type is not included in the result.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("change_language", changeLanguage);
        intent.putExtra("change_theme", changeTheme);
        intent.putExtra("restore_data", restoreData);
        intent.putExtra("need_start", needStart);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Bundle args = pref.getExtras();
        // Builds the screen from the preference's fragment class name; the target fragment lets
        // the new screen reach the one that opened it, and the back stack entry lets back return
        // to it.
        Fragment fragment = Fragment.instantiate(this, pref.getFragment());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Intent intent = getIntent();
        // Saved state wins over the launch intent; with neither present the display type stays 0.
        if (savedInstanceState != null) {
            this.changeLanguage = savedInstanceState.getBoolean("change_language");
            this.changeTheme = savedInstanceState.getBoolean("change_theme");
            this.restoreData = savedInstanceState.getBoolean("restore_data");
            this.needStart = savedInstanceState.getBoolean("need_start");
            this.displayType = savedInstanceState.getInt("system_display_type", 0);
        } else if (intent != null) {
            this.displayType = intent.getIntExtra("system_display_type", 0);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Adds the root screen only on a fresh start, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.settings, SettingsFragment.newInstance(displayType))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back, popping a nested screen or finishing, which then reports
        // the flags.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("change_language", changeLanguage);
        outState.putBoolean("change_theme", changeTheme);
        outState.putBoolean("restore_data", restoreData);
        outState.putBoolean("need_start", needStart);
        // Keys match the ones read back in onCreate.
        outState.putInt("system_display_type", displayType);
    }
}
