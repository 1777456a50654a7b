/*
 * Runs the log-in screens under Robolectric against the test server held in
 * StandInApplication.server, whose data JSON is read directly to see users, SMS codes and logs.
 * Each test types into fields and clicks. It then waits with waitOnMain for a started activity, a
 * toast or a record on the server, and checks the saved user, preferences and ServerConfig. SMS
 * codes are never read from the screen but from the server's smsCodes record, keyed by the full
 * number, so requestCode and smsCode must build the same "+44 " form. The static helpers are
 * shared with LoginRulesTest, which imports them.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.solvebex.common.bean.LoginUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.ServerConfig;
import app.util.AppSettings;
import app.util.UserManager;
import environment.ServerEnvironment;

/**
 * Log-in from the launcher, against the stand-in server: log in with account and password, with
 * phone and SMS code, first log-in phone verification, reset a forgotten password, choose the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The permissions LoginActivity asks for before it logs in by itself; a user grants them. */
    @Before
    public void grantPermissions() {
        // Delegates to the static method so LoginRulesTest grants exactly the same set.
        grantStartPermissions();
    }

    static void grantStartPermissions() {
        // Granted on the application's shadow, so the permission checks pass without any prompt
        // being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    @Test
    public void accountLoginOpensTheDashboardWithTheUserSaved() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "engineer", "Lift#2024");

        // nextStarted waits for the start, since the log-in reply arrives asynchronously.
        assertEquals(SystemDashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        LoginUser user = UserManager.getInstance(login).getUser();
        assertEquals("u-1001", user.getId());
        // The account has three function systems in the server's user data.
        assertEquals(3, user.getFunctionSystems().size());
        assertEquals("1.19.0", user.getNewAppVersion().getVersionName());
        // The account name is kept in lcc_first under FirstAppA.
        assertEquals("engineer", login.getSharedPreferences("lcc_first", 0).getString("FirstAppA", null));
        // the controller code tables the server lists were fetched and kept
        assertEquals(3, login.getSharedPreferences("controller_properties", 0).getLong("mcu_mode_token", 0));
        // the user's settings came down into the preferences, and the log-in was logged
        assertEquals("1800000", AppSettings.getPrefs().getString("meteor_reboot_interval", null));
        // The log-in log reaches the server after the screen has moved on, so it is waited for,
        // not asserted at once.
        waitOnMain(() -> server.data.getAsJsonArray("logs").size() == 1);
        assertEquals("login", server.data.getAsJsonArray("logs").get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void phoneLoginWithTheSmsCodeTheServerSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_layout_login_type)).getTabAt(1).select();
        // Purpose 2 makes requestCode wait for a code recorded for log-in, not one left over from
        // another purpose for the same number.
        String code = requestCode(login, R.id.et_phone, R.id.btn_login, "7400123456", 2); // "send code"
        // The toast shows that the app got the server's reply to the send request.
        waitOnMain(() -> "The verification code was sent".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_verification_code, code);
        // On the phone tab this same button submits the phone log-in.
        login.findViewById(R.id.btn_send_verification_code).performClick(); // "log in"

        assertEquals(SystemDashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("u-1001", UserManager.getInstance(login).getUser().getId());
        SharedPreferences first = login.getSharedPreferences("lcc_first", 0);
        // A phone log-in stores the number and sets login_with_account to false.
        assertEquals("7400123456", first.getString("phone_number", null));
        assertFalse(first.getBoolean("login_with_account", true));
    }

    @Test
    public void firstLoginBindsAPhoneAfterWhichTheAccountLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This account is sent to FirstLoginActivity instead of the dashboard, with the account
        // name passed on in the intent.
        logIn(login, "newcomer", "Start#2024");
        Intent intent = nextStarted(login);
        assertEquals(FirstLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("newcomer", intent.getStringExtra("account"));

        // Built from the captured intent so the screen gets the account extra.
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class, intent).setup().get();
        String code = requestCode(first, R.id.input_text, R.id.btn_next, "7400123457", 0);
        // The code field sits in layout_bottom, which appears only after the send succeeds, so
        // typing before then would fill a hidden field.
        waitOnMain(() -> first.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        type(first, R.id.otp_input, code);
        first.findViewById(R.id.btn_back).performClick(); // "submit"
        // Finishing shows the server accepted the code and bound the phone.
        waitOnMain(first::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same credentials now lead to the dashboard, so the binding was stored on the server.
        logIn(again, "newcomer", "Start#2024");
        assertEquals(SystemDashboardActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        String code = requestCode(forgot, R.id.input_text, R.id.btn_next, "7400123456", 1);
        // layout_top appears once the reset code has been sent, and the code and both password
        // fields are in it.
        waitOnMain(() -> forgot.findViewById(R.id.layout_top).getVisibility() == View.VISIBLE);
        type(forgot, R.id.otp_input, code);
        type(forgot, R.id.input_two, "Up#2025lift");
        type(forgot, R.id.input_one, "Up#2025lift");
        forgot.findViewById(R.id.back_button).performClick(); // "submit"
        waitOnMain(forgot::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "engineer", "Lift#2024");
        // The old password is refused, so the reset changed it on the server.
        waitOnMain(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "engineer", "Up#2025lift");
        assertEquals(SystemDashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void serverSelectorAndCustomServerDialogWriteTheSettings() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner servers = login.findViewById(R.id.spinner_server);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_server).getVisibility());
        // Runs pending main-looper work from setup before the test makes its own selections.
        idle();

        // Position 2 in the spinner is the "test" server.
        servers.setSelection(2);
        idle();
        assertEquals("test", AppSettings.getServer());
        assertEquals(ServerEnvironment.TEST, ServerConfig.environment);

        // Position 4 opens the custom server dialog instead of choosing a fixed server.
        servers.setSelection(4);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // server.url() ends in "/". The field gets it without the slash, and the api_host assert
        // below shows the slash is stored again.
        String api = server.url().substring(0, server.url().length() - 1); // the dialog adds the "/"
        hostField(dialog, R.id.input_api_host).setText(api);
        hostField(dialog, R.id.input_meteor_host).setText(server.meteorUrl());
        // All three fields must hold a well-formed address or the dialog refuses, as
        // LoginRulesTest shows; this one is only filled so the form passes.
        hostField(dialog, R.id.input_rabbit_mq_host).setText("amqp://127.0.0.1:9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The latest toast is the failure message, so a refusal's text shows up if the server was
        // not set.
        assertEquals(ShadowToast.getTextOfLatestToast(), "custom", AppSettings.getServer());
        assertEquals(server.url(), AppSettings.getPrefs().getString("api_host", null));
        assertEquals(ServerEnvironment.CUSTOM, ServerConfig.environment);
        // The API base is the stored host plus "lcwe/v1/app/".
        assertEquals(server.url() + "lcwe/v1/app/", ServerConfig.getApiBaseUrl());
        // The websocket address is the meteor host plus "/websocket".
        assertEquals(server.meteorUrl() + "/websocket", ServerConfig.getWebSocketUrl());
    }

    /**
     * Does not wait for any result; callers wait on a started activity or a toast. On the account
     * tab btn_send_verification_code is the log-in button.
     */
    static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_send_verification_code).performClick(); // "log in"
    }

    /**
     * setText fires the field's text watchers, which is how the screens' buttons get enabled.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The wait only peeks, which leaves the intent queued. getNextStartedActivity then takes it,
     * so a second call waits for a new start.
     */
    static Intent nextStarted(Activity activity) {
        waitOnMain(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asks the screen to send a code to the UK number; returns the code the server "sent". */
    static String requestCode(Activity screen, int phoneField, int sendButton, String phone, int type) {
        ((CountryCodePicker) screen.findViewById(R.id.country_code_picker)).setCountryForPhoneCode(44);
        type(screen, phoneField, phone);
        screen.findViewById(sendButton).performClick();
        return smsCode("+44 " + phone, type);
    }

    /** The code the stand-in server "sent" to the number for the purpose (0 first log-in, 1 reset, 2 log-in). */
    static String smsCode(String phone, int type) {
        // smsCodes holds one object per number, so both the presence of the number and a matching
        // type are checked. Otherwise an older code for another purpose would be returned.
        waitOnMain(() -> server.data.getAsJsonObject("smsCodes").has(phone)
                && server.data.getAsJsonObject("smsCodes").getAsJsonObject(phone).get("type").getAsInt() == type);
        return server.data.getAsJsonObject("smsCodes").getAsJsonObject(phone).get("code").getAsString();
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static EditText hostField(AlertDialog dialog, int id) {
        // Each dialog field is a TextInputLayout, and getEditText gives the EditText inside it.
        return ((TextInputLayout) dialog.findViewById(id)).getEditText();
    }
}
