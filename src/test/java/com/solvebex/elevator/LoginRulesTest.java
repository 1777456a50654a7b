/*
 * Checks the refusals and side paths of log-in with LoginJobsTest's helpers and the same test
 * server: rejected credentials, wrong SMS codes, password rules, auto-login, the remembered
 * password, the server selector in the release setting, and the MeteorManager live data client.
 * The negative cases assert the visible message. They also assert that nothing changed where it
 * would: no session tokens, no started activity, the SMS code still unused, the password
 * unchanged. The last test reaches the live client through MeteorManager.getInstance without any
 * activity, waits for its login and local state, makes one server call and disconnects.
 */
package com.solvebex.elevator;

import static com.solvebex.elevator.LoginJobsTest.idle;
import static com.solvebex.elevator.LoginJobsTest.logIn;
import static com.solvebex.elevator.LoginJobsTest.nextStarted;
import static com.solvebex.elevator.LoginJobsTest.requestCode;
import static com.solvebex.elevator.LoginJobsTest.smsCode;
import static com.solvebex.elevator.LoginJobsTest.type;
import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.meteor.MeteorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.util.AppSettings;

/**
 * The rules and error paths of log-in and start: server refusals, the screens' own checks,
 * auto-login, the hidden server selector, and the live data client the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Before
    public void grantPermissions() {
        // Grants the same set as LoginJobsTest, so LoginActivity does not stop to ask for
        // permissions.
        LoginJobsTest.grantStartPermissions();
    }

    @Test
    public void refusedOrEmptyLoginKeepsTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On the account tab this is the log-in button.
        View loginButton = login.findViewById(R.id.btn_send_verification_code);

        // an empty password: the button is off and a click sends nothing
        type(login, R.id.et_account, "engineer");
        // The enabled state follows the fields' text, and the password field is still empty here.
        assertFalse(loginButton.isEnabled());
        // Clicked anyway, so the token check at the end also covers this attempt.
        loginButton.performClick();
        // a wrong password and an unknown account: the server's refusal is shown
        logIn(login, "engineer", "lift#2024");
        waitOnMain(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the latest toast so the next wait cannot pass on the message of the previous
        // attempt.
        ShadowToast.reset();
        logIn(login, "nobody", "Lift#2024");
        waitOnMain(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));

        // None of the attempts got a session token.
        assertEquals(0, server.data.getAsJsonObject("tokens").size());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void storedUserLogsInByItselfUnlessTheLauncherSaysNot() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) first.findViewById(R.id.cb_auto_login)).setChecked(true);
        // With auto-login checked, the successful log-in stores the credentials for later starts.
        logIn(first, "engineer", "Lift#2024");
        // Takes the dashboard start off the queue so it cannot be mistaken for a start by later
        // screens.
        nextStarted(first);

        // The extra a logged-out launch carries to stop the automatic log-in.
        Intent loggedOut = new Intent().putExtra("disable_auto_login", true);
        LoginActivity afterLogout = Robolectric.buildActivity(LoginActivity.class, loggedOut).setup().get();
        // Gives any automatic log-in time to start an activity before asserting that none did.
        idle();
        assertNull(shadowOf(afterLogout).getNextStartedActivity());
        // Auto-login is off, yet the stored password is still filled in.
        assertEquals("Lift#2024", ((EditText) afterLogout.findViewById(R.id.et_password)).getText().toString());

        // Without the extra, the stored user goes straight to the dashboard.
        LoginActivity restart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SystemDashboardActivity.class.getName(), nextStarted(restart).getComponent().getClassName());
        // the stored user went on without a new session; both log-ins were logged
        assertEquals(1, server.data.getAsJsonObject("tokens").size());
        // Two logs: the manual log-in and the automatic one at restart.
        waitOnMain(() -> server.data.getAsJsonArray("logs").size() == 2);
    }

    @Test
    public void rememberedPasswordIsStoredEncryptedAndStillPrefilled() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) first.findViewById(R.id.cb_auto_login)).setChecked(true);
        logIn(first, "engineer", "Lift#2024");
        nextStarted(first);
        // The default equals the plain password, so a missing FirstAppP key fails this assert just
        // as a plain-text value would.
        assertNotEquals("Lift#2024", first.getSharedPreferences("lcc_first", 0).getString("FirstAppP", "Lift#2024"));

        Intent loggedOut = new Intent().putExtra("disable_auto_login", true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, loggedOut).setup().get();
        // The stored value is turned back into the plain password when the field is filled in.
        assertEquals("Lift#2024", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void smsCodeMustBeTheOneSentAndPasswordRulesAreCheckedFirst() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_layout_login_type)).getTabAt(1).select();
        String code = requestCode(login, R.id.et_phone, R.id.btn_login, "7400123456", 2);
        // Picks a six-digit code that cannot match: 111111 if the sent code is 000000, otherwise
        // 000000.
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_send_verification_code).performClick();
        waitOnMain(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        String resetCode = requestCode(forgot, R.id.input_text, R.id.btn_next, "7400123456", 1);
        waitOnMain(() -> forgot.findViewById(R.id.layout_top).getVisibility() == View.VISIBLE);
        type(forgot, R.id.otp_input, resetCode);
        type(forgot, R.id.input_two, "abc12345"); // no symbol
        type(forgot, R.id.input_one, "abc12345");
        forgot.findViewById(R.id.back_button).performClick();
        // Asserted without waiting, so the rule is checked on the screen before any request is
        // sent.
        assertEquals("8 to 16 characters with a digit, a letter and a symbol", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.input_two, "abc#12345");
        // The two entries differ only in their last digit.
        type(forgot, R.id.input_one, "abc#12346");
        forgot.findViewById(R.id.back_button).performClick();
        assertEquals("The two passwords differ", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the code is still unused, the password unchanged
        assertEquals(resetCode, smsCode("+44 7400123456", 1));
        // The first user record keeps the password engineer logs in with.
        assertEquals("Lift#2024", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void serverSelectorIsHiddenInReleaseAndTheDialogRefusesWrongSchemes() {
        // Written before the activity is built, so the screen starts in the release setting.
        AppSettings.getPrefs().edit().putString("server", "release").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View selector = login.findViewById(R.id.layout_server);
        assertEquals(View.GONE, selector.getVisibility());
        // Nineteen taps on the version name leave the selector hidden, and the twentieth shows it.
        for (int i = 0; i < 19; i++) login.findViewById(R.id.tv_version_name).performClick();
        assertEquals(View.GONE, selector.getVisibility());
        login.findViewById(R.id.tv_version_name).performClick();
        assertEquals(View.VISIBLE, selector.getVisibility());

        // Lets pending work after the selector appears settle before the spinner is changed.
        idle();
        ((android.widget.Spinner) login.findViewById(R.id.spinner_server)).setSelection(4);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.input_api_host)).getEditText().setText("ftp://files.example.com");
        ((TextInputLayout) dialog.findViewById(R.id.input_meteor_host)).getEditText().setText(server.meteorUrl());
        ((TextInputLayout) dialog.findViewById(R.id.input_rabbit_mq_host)).getEditText().setText("amqp://127.0.0.1:9");
        // The API address has a scheme the dialog refuses, while the other two are valid.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Please fill in all three addresses correctly", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the chosen server at "release".
        assertEquals("release", AppSettings.getServer());
        // api_host keeps the value it held before the dialog opened.
        assertEquals(server.url(), AppSettings.getPrefs().getString("api_host", null));
    }

    @Test
    public void liveDataClientStartedByTheAppLogsInAndGetsTheSubscribedElevator() {
        // Only the elevator id is set; that is all the client needs to subscribe here.
        AppInfo elevator = new AppInfo();
        elevator.setEle_id("E1001");
        // Connects the singleton client and subscribes it to the listed elevator.
        MeteorManager.getInstance().connect(Collections.singletonList(elevator));
        // readLocalState is null until data for E1001 arrives, and its floor stays null until a
        // floor value comes.
        waitOnMain(() -> {
            TypeListBean state = MeteorManager.getInstance().readLocalState("E1001");
            return state != null && state.getFlr() != null;
        });
        // The first floor the server sends for E1001 is "2".
        assertEquals("2", MeteorManager.getInstance().readLocalState("E1001").getFlr().getFlr_n());

        // Waits for the client's own login so callWarden does not run before a session exists.
        waitOnMain(() -> MeteorManager.getInstance().getMeteor().isLoggedIn());
        MeteorManager.getInstance().callWarden("E1001", null);
        // The server records each DDP method call under ddp.calls.
        JsonArray calls = server.data.getAsJsonObject("ddp").getAsJsonArray("calls");
        waitOnMain(() -> calls.size() == 1);
        // The call carries the user id ddp-lcc, so it ran in the session the client logged in
        // with.
        assertEquals("ddp-lcc", calls.get(0).getAsJsonObject().get("userId").getAsString());
        // The client is a singleton, so it is disconnected to keep its connection out of later
        // tests.
        MeteorManager.getInstance().disconnect();
    }
}
