/*
 * Checks that language and map choices reach the screens that show them. Each test puts an
 * LCCMainActivity in controller, picks a list preference through choose, and waits on the main
 * looper for the recreated screen. choose acts out both sides of the settings request: it builds
 * SettingsActivity from the intent the main screen started, clicks a list entry, finishes, and
 * hands the result back. leave destroys whichever main screen the controller holds at the end.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.elevator.ui.MapFragment;

/**
 * Settings as the screens take them: a language picked on the log-in screen, and a language or map
 * picked in the settings that the main screen opens, show on the recreated screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChosenSettingsTest {
    /**
     * Set by each test; after a recreation it holds the new screen, so leave destroys that one.
     */
    private ActivityController<LCCMainActivity> controller;

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    @Test
    public void deutschOnTheLogInScreenAndChineseInTheSettingsShowOnTheirScreens() {
        // Grants the permissions LoginActivity asks for at start, so log-in can go ahead.
        LoginJobsTest.grantStartPermissions();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().<Spinner>findViewById(R.id.spinner_language).setSelection(2); // Deutsch
        shadowOf(Looper.getMainLooper()).idle();
        // The checkbox label is already German right after the pick, before any log-in.
        assertEquals("Automatisch anmelden", text(login.get(), R.id.cb_auto_login));

        // The log-in keeps the language picked on its screen; screens it finished are gone.
        LoginJobsTest.logIn(login.get(), "engineer", "Lift#2024");
        // Builds the dashboard from the intent the log-in screen started, then destroys the log-in
        // screen so only the next screen is left alive.
        ActivityController<SystemDashboardActivity> dashboard = Robolectric.buildActivity(SystemDashboardActivity.class,
                LoginJobsTest.nextStarted(login.get())).setup();
        login.pause().stop().destroy();
        dashboard.get().findViewById(R.id.card_predictive_maintenance_system).performClick();
        // Clicking the predictive-maintenance card starts the main screen; it is built from that
        // started intent.
        controller = Robolectric.buildActivity(LCCMainActivity.class, LoginJobsTest.nextStarted(dashboard.get())).setup();
        dashboard.pause().stop().destroy();
        assertEquals("Einstellungen", text(controller.get(), R.id.setting_layout));

        choose("Sprache", 3); // 中文
        // The recreated screen shows the new language only after the main looper runs, so the test
        // waits on it.
        waitOnMain(() -> "设置".equals(text(controller.get(), R.id.setting_layout)));
        // Retries until selectPageById(4) returns true on the recreated screen, then reads that
        // page's title.
        waitOnMain(() -> controller.get().selectPageById(4));
        assertEquals("地图", text(controller.get(), R.id.title));
    }

    @Test
    public void theStandardMapOpensTheMainScreenWithItsMapPage() {
        controller = Robolectric.buildActivity(LCCMainActivity.class, ElevatorListJobsTest.logInAndPickPredictiveMaintenance()).setup();
        LCCMainActivity before = controller.get();
        choose("Map type", 1); // Standard map

        // The main screen is recreated once the settings are saved.
        waitOnMain(() -> controller.get() != before && controller.get().selectPageById(4));
        LCCMainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Asks the adapter for the item at the current position to get the fragment the pager
        // shows.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(shown instanceof MapFragment);
        // The map page holds a SupportMapFragment in its R.id.map container.
        assertTrue(shown.getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertFalse(main.isFinishing());
    }

    /** Opens settings from the main screen, picks an entry of a list setting, and goes back. */
    private void choose(String title, int entry) {
        LCCMainActivity main = controller.get();
        main.findViewById(R.id.setting_layout).performClick();
        // Keeps the request intent; receiveResult later matches the result to it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = settings.get().getSupportFragmentManager().findFragmentById(R.id.settings);
        // Finds the preference by its title on the settings page and clicks it, which opens its
        // list dialog.
        SettingsActivityTest.find(((PreferenceFragmentCompat) page).getPreferenceScreen(), title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
        // The entry index is passed as both position and id.
        choices.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
        // Finishes as a back press would; the result code and intent set by then go to the main
        // screen as its activity result.
        settings.get().finish();
        shadowOf(main).receiveResult(intent, shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        settings.pause().stop().destroy();
        // Lets the main screen act on the result, such as recreating itself, before the test
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView's text from any screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
