package com.solvebex.elevator;

import static com.solvebex.elevator.LoginJobsTest.logIn;
import static com.solvebex.elevator.LoginJobsTest.nextStarted;
import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.util.AppSettings;
import com.solvebex.lcc.application.StandInApplication;
import com.solvebex.lcc.util.ServerTime;

/**
 * The dashboard after a log-in against the stand-in server: pick a function system, install the
 * app update, log out, start on boot; the EZVIZ token the app fetched at start and its clock.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    private SystemDashboardActivity dashboard;

    @Before
    public void logInAsEngineer() {
        LoginJobsTest.grantStartPermissions();
        // The log-in screen is set up only after the start permissions are granted, and the
        // dashboard gets the very intent the log-in started, so it carries whatever extras a real
        // log-in hands over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "engineer", "Lift#2024");
        dashboard = Robolectric.buildActivity(SystemDashboardActivity.class, nextStarted(login)).setup().get();
    }

    @Test
    public void dashboardShowsACardPerFunctionSystemAndOpensTheChosenOne() {
        assertEquals("Welcome, Alex Berger", text(R.id.tv_welcome));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.card_passenger_system).getVisibility()); // AS1000
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.card_predictive_maintenance_system).getVisibility()); // AS1002
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.card_rescue_system).getVisibility()); // AS1002
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.card_commissioning_system).getVisibility()); // AS1003
        assertEquals(View.GONE, dashboard.findViewById(R.id.card_building_manager_system).getVisibility()); // no AS1006
        assertEquals(View.GONE, dashboard.findViewById(R.id.card_post_production_system).getVisibility()); // no AS1001
        assertEquals("Custom server", text(R.id.tv_server));

        // The passenger card must start LCCMainActivity with system_display_type 3; the default 0
        // in the read means a missing extra fails the check rather than passing.
        dashboard.findViewById(R.id.card_passenger_system).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LCCMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("system_display_type", 0));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The update dialog is taken as the first fragment on the dashboard, so this check relies
        // on it being added before any other fragment.
        DialogFragment dialog = (DialogFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        View panel = dialog.requireView();
        assertEquals("1.19.0", ((TextView) panel.findViewById(R.id.tv_new_version_name)).getText().toString());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_cancel).getVisibility()); // not a forced update

        panel.findViewById(R.id.btn_download).performClick();

        Intent install = nextStarted(dashboard);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        File apk = new File(dashboard.getExternalCacheDir(), "app_update/LCC_1.19.0_101900000.apk");
        assertEquals("stand-in update package LCC_1.19.0.apk", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void logoutReturnsToTheLoginScreenWithoutAutoLogin() {
        dashboard.findViewById(R.id.iv_back).performClick();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default false makes a missing extra fail; the clear-task bit is tested alone,
        // whatever other flags are set.
        assertTrue(next.getBooleanExtra("disable_auto_login", false));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void bootStartsTheLoginScreenWhenTheUserChoseAutoStart() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() rather than apply() so the setting is written before the broadcast is sent.
        AppSettings.getPrefs().edit().putBoolean("auto_start", true).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity below
        // still takes it; the wait covers a start that happens after sendBroadcast returns.
        waitOnMain(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ezvizTokenFetchedAtStartIsTheOneTheTokenServiceIssued() {
        Context app = RuntimeEnvironment.getApplication();
        // First wait for the server to record the token it issued, then wait until the app stored
        // that same token; the null default means no stored token never matches.
        waitOnMain(() -> server.data.getAsJsonObject("ezviz").has("issued"));
        String issued = server.data.getAsJsonObject("ezviz").get("issued").getAsString();
        waitOnMain(() -> issued.equals(app.getSharedPreferences("ez_media_setting", 0).getString("key_access_token", null)));
    }

    /** The app started again after a run that stored an EZVIZ token whose expiry time has passed since. */
    public static class StartWithExpiredEzvizToken extends StandInApplication {
        @Override
        public void onCreate() {
            // commit() before super.onCreate() so the app's start already sees a token that
            // expired one hour (3600 * 1000 ms) before now.
            getSharedPreferences("ez_media_setting", 0).edit()
                    .putString("key_access_token", "at.expired")
                    .putLong("key_access_token_expire", System.currentTimeMillis() - 3600 * 1000)
                    .commit();
            super.onCreate();
        }
    }

    /**
     * Runs with the subclass above as the application; it passes only once the stored "at.expired"
     * has been replaced by the token the server issued.
     */
    @Test
    @Config(application = StartWithExpiredEzvizToken.class)
    public void anExpiredStoredEzvizTokenIsReplacedAtStart() {
        Context app = RuntimeEnvironment.getApplication();
        waitOnMain(() -> server.data.getAsJsonObject("ezviz").has("issued"));
        String issued = server.data.getAsJsonObject("ezviz").get("issued").getAsString();
        waitOnMain(() -> issued.equals(app.getSharedPreferences("ez_media_setting", 0).getString("key_access_token", null)));
    }

    @Test
    public void clockIsSetFromTheTimeServiceAtStart() {
        // Synced: the offset comes from the stand-in server's time answer (time_host).
        waitOnMain(() -> ServerTime.getInstance().getCurrentTime().second);
    }

    /**
     * Casts the found view to TextView, so the id must name a text view or the cast fails.
     */
    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }
}
