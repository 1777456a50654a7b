/*
 * Runs the login screen: users sign in either with an account and password or with a phone number
 * and a security code sent to it, and can also pick the UI language and the backend server. A
 * login builds an RxJava chain that authenticates on an IO thread and then, in order, attaches the
 * user's function systems, their settings (re-uploading local settings when the language differs),
 * the latest app version and the controller error-code data, before returning to the main thread.
 * On success, credentials and server settings are written to SharedPreferences and the dashboard
 * is started. The fields loginWithAccount, user and countdownSeconds tie together the tabs,
 * auto-login and the send-code button. Server choice takes effect globally through
 * applyServerEnvironment, which is called at setup, from ServerSelectionListener and after a
 * custom server is saved.
 */
package com.solvebex.elevator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.al.http.bean.ApiResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.ErrorCodeTokens;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.NewAppVersion;
import com.solvebex.common.bean.UserSetting;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.rabbitmq.RabbitMqManager;
import com.solvebex.lcc.util.ControllerProperties;
import com.solvebex.lcc.util.LogUploader;
import com.solvebex.lcc.util.MapSettings;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import app.storage.DatabaseManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import app.util.AppSettings;
import app.util.NetworkUtils;
import app.util.PermissionUtils;
import app.util.SimpleTextWatcher;
import app.util.StatusBarUtils;
import app.util.UserManager;

import app.config.ServerConfig;
import environment.ServerEnvironment;

import app.loading.CircleLoadingDialog;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import http.HttpClientProvider;
import http.HttpConfigurator;

import api.ApiException;
import json.JsonUtils;

import app.binding.FormScreenBinding;
import app.binding.TextInputFormBinding;

public class LoginActivity extends AppSettingsSupportActivity {
    /**
     * Holds every login and send-code subscription so onDestroy can dispose them together; once
     * disposed, the composite also disposes anything added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FormScreenBinding binding;
    /**
     * True while the account tab is active; switchLoginMode sets it, and login, updateLoginButton
     * and onLoginSuccess read it to choose between the account fields and the phone fields.
     */
    private boolean loginWithAccount = true;
    /**
     * Last logged-in user, restored from the "user" preference in setupViews; both auto-login
     * paths proceed only when it is non-null with a non-empty id.
     */
    private LoginUser user;
    /**
     * The "lcc_first" preferences that hold saved credentials, login mode, country code and phone
     * number, separate from the app settings reached through AppSettings.getPrefs().
     */
    private SharedPreferences prefs;
    /**
     * Seconds left before another code may be requested. startCountdown sets it to 60 and
     * CountdownHandler decrements it once a second; at 0 or below, the phone watcher drives the
     * send button again.
     */
    private int countdownSeconds;
    private CountdownHandler handler;
    /**
     * Time of the previous tap on the version text, 0 before the first tap; used with clickCount
     * by onVersionTapped.
     */
    private long lastClickTime;
    private int clickCount;

    /**
     * Wraps the blocking settings request in a Single subscribed on the IO scheduler, so the
     * request runs only on subscription; an IOException or Gson exception thrown inside create is
     * delivered as onError.
     */
    private Single<UserSetting> fetchUserSettingsObservable(String userId) {
        return Single.<UserSetting>create(callback -> {
            fetchUserSettings(userId, callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Places the database at LCC/database/lcc_database under the app's external files directory.
     * When external storage is unavailable, getExternalFilesDir returns null and DatabaseManager
     * is left uninitialised.
     */
    private void initDatabase() {
        File directory = getExternalFilesDir(null);
        if (directory == null) {
            return;
        }
        File databaseFile = new File(directory, "LCC/database" + File.separator + "lcc_database");
        DatabaseManager.init(this, databaseFile.getPath());
    }

    /**
     * Builds every widget from saved state: the language and server spinners, the saved account or
     * phone, the login tab, the auto-login box, the buttons and the agreement text. It must run
     * after binding and prefs are assigned in onCreate, because the listeners and restores below
     * read both.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        StatusBarUtils.fitStatusBar(LoginActivity.this, binding.leftIcon);

        // Labels are built in the same order as AppSettings.languageOptions, so a spinner position
        // indexes straight back to its language tag in onItemSelected.
        List<String> languages = Arrays.stream(AppSettings.languageOptions)
                .map(languageTag -> displayNameFor(languageTag))
                .collect(Collectors.toList());
        // Raw ArrayAdapter whose getView only recolours the collapsed spinner's text white;
        // dropdown rows keep the layout's own style.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(LoginActivity.this, R.layout.item_spinner_selected, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.WHITE);
                return view;
            }
        };
        binding.spinner.setAdapter(spinnerAdapter);
        // Preselects the stored tag, which defaults to "auto". A stored tag not found in
        // languageOptions leaves the spinner on its first item.
        final String currentLanguage = AppSettings.getPrefs().getString("language", "auto");
        for (int i = 0; i < AppSettings.languageOptions.length; i++) {
            if (Objects.equals(currentLanguage, AppSettings.languageOptions[i])) {
                binding.spinner.setSelection(i);
                break;
            }
        }
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares against the stored tag rather than a field, so the selection callback
                // that the spinner delivers for the item already chosen above finds the same tag
                // and returns without recreating.
                String selectedLanguage = AppSettings.getPrefs().getString("language", "auto");
                String newLanguage = AppSettings.languageOptions[position];
                if (Objects.equals(selectedLanguage, newLanguage)) {
                    return;
                }
                // The new tag is stored before recreate(), so setupViews in the recreated activity
                // reads it and preselects the new language.
                AppSettings.getPrefs().edit().putString("language", newLanguage).apply();
                LoginActivity.this.recreate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Server names come from R.array.servers; ServerSelectionListener treats the final entry
        // as the custom server.
        ArrayAdapter serverAdapter = new ArrayAdapter(LoginActivity.this, R.layout.item_spinner_selected, getResources().getStringArray(R.array.servers)) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, view, parent);
                textView.setTextColor(Color.WHITE);
                return textView;
            }
        };
        binding.secondSpinner.setAdapter(serverAdapter);
        int serverPosition;
        // Maps the stored server key to a spinner position: release 0, pre_release 1, test 2, dev
        // 3, custom 4, and any other key 0. These positions must stay in step with
        // R.array.servers, applyServerEnvironment and ServerSelectionListener.
        switch (AppSettings.getServer()) {
            case "pre_release":
                serverPosition = 1;
                break;
            case "test":
                serverPosition = 2;
                break;
            case "dev":
                serverPosition = 3;
                break;
            case "custom":
                serverPosition = 4;
                break;
            case "release":
            default:
                serverPosition = 0;
                break;
        }
        // Selected without animation while no item listener is attached, so this restore does not
        // write the server preference.
        binding.secondSpinner.setSelection(serverPosition, false);
        // Configures ServerConfig and the HTTP, Meteor and RabbitMQ clients for the restored
        // server now, before any login can run.
        applyServerEnvironment(serverPosition);
        // The listener is attached in a posted runnable, so it is installed only after setupViews
        // returns and after the restore selection above.
        binding.secondSpinner.post(() -> {
            setServerSelectionListener(serverPosition, serverAdapter);
        });

        // The server area stays hidden while the stored server is release; onVersionTapped can
        // reveal it.
        binding.bottomLayout.setVisibility("release".equals(AppSettings.getServer()) ? View.GONE : View.VISIBLE);

        // A saved user exists only if the auto-login box was ticked at the last manual login,
        // because onLoginSuccess removes the key otherwise.
        String userJson = prefs.getString("user", null);
        if (userJson != null) {
            user = JsonUtils.getGson().fromJson(userJson, LoginUser.class);
        }

        // FirstAppA holds the account name from the last account-mode login.
        binding.emailInput.setText(prefs.getString("FirstAppA", null));
        binding.emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }
        });

        // nameInput holds the account password. decryptPassword gives null for a missing or
        // unreadable value, and setText(null) leaves the field empty.
        binding.nameInput.setText(decryptPassword(prefs.getString("FirstAppP", null)));
        binding.nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }
        });
        // IME Done on the password field goes through the login button's click handler, so login
        // still performs its own input checks.
        binding.nameInput.setOnEditorActionListener((v, actionId, event) -> onAccountEditorAction(v, actionId, event));

        // 0 marks "no saved code", so the picker keeps its own default country.
        int code = prefs.getInt("country_code", 0);
        if (code != 0) {
            binding.countryPicker.setCountryForPhoneCode(code);
        }
        TextView countryText = binding.countryPicker.getTextView_selectedCountry();
        countryText.setTypeface(countryText.getTypeface(), Typeface.BOLD);

        String phone = prefs.getString("phone_number", null);
        binding.phoneInput.setText(phone);
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
                // While a countdown is running, updateCountdownText keeps the send button
                // disabled; only at 0 does typing re-evaluate it from the phone text.
                if (countdownSeconds <= 0) {
                    updateSendCodeButton();
                }
            }
        });

        binding.passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }
        });
        // In phone mode, passwordInput holds the security code; Done triggers login the same way
        // as on the account password field.
        binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(v, actionId, event));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the account tab; any other position selects phone mode.
                switchLoginMode(tab.getPosition() == 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect also calls switchLoginMode, so programmatically selecting the already
                // selected tab still sets loginWithAccount and the field visibility.
                switchLoginMode(tab.getPosition() == 0);
            }
        });
        // Restores the tab from the saved login mode, defaulting to the account tab on first run.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(prefs.getBoolean("login_with_account", true) ? 0 : 1);
        binding.tabLayout.selectTab(tab);
        // to let loginWithAccount be updated
        binding.button.setOnClickListener(this::onSendCodeClick);
        // Sets the initial send-code state from the restored phone number and country.
        updateSendCodeButton();

        // The checkbox decides in onLoginSuccess whether the password and user are kept for
        // auto-login.
        binding.checkBox.setChecked(AppSettings.isAutoLoginEnabled());

        binding.materialButton.setOnClickListener(this::onLoginClick);
        updateLoginButton();

        binding.titleText.setOnClickListener(this::onForgotPasswordClick);
        // Parses the agreement HTML into a Spannable so that extra spans can be added over its
        // links.
        Spannable agreementText = (Spannable) Html.fromHtml(getString(R.string.license_agreements));
        // Over each link's range, adds an UnderlineSpan whose updateDrawState clears underlining.
        for (URLSpan span : agreementText.getSpans(0, agreementText.length(), URLSpan.class)) {
            agreementText.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                }
            }, agreementText.getSpanStart(span), agreementText.getSpanEnd(span), 0);
        }
        binding.labelText.setText(agreementText);
        // LinkMovementMethod makes the URLSpans respond to taps.
        binding.labelText.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows the same version name that fetchAppVersion sends to the server.
        binding.hintText.setText(getString(R.string.version, "1.18.1"));
        binding.hintText.setOnClickListener(this::onVersionTapped);
    }

    /**
     * Blocking GET that must run off the main thread; fetchErrorCodeObservable subscribes it on
     * IO. Each failure ends the emitter with an error: a non-2xx status (the response is closed
     * first), a missing body, a null parse result, or an ApiResult that reports failure, which
     * becomes an ApiException carrying the server code. On success, body.string() reads and closes
     * the body.
     */
    private void fetchErrorCodeTokens(SingleEmitter callback) throws IOException {
        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "lcwe/v3/app/geterrorcode")
                .get()
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        // The type token keeps the generic ApiResult<ErrorCodeTokens> type for Gson; a plain class
        // literal would lose the type argument.
        ApiResult<ErrorCodeTokens> result = JsonUtils.getGson().fromJson(json, new ErrorCodeTypeToken(this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        callback.onSuccess(result.getData());
    }


    /**
     * Same request and error pattern as fetchErrorCodeTokens. The user id is appended to the path
     * as given, and the data is the list of function systems.
     */
    private void fetchUserFunctions(String userId, SingleEmitter callback) throws IOException {
        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "lcwe/v3/app/getuserfunctions/" + userId)
                .get()
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<List<FunctionSystem>> result = JsonUtils.getGson().fromJson(json, new FunctionSystemsTypeToken(this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        callback.onSuccess(result.getData());
    }

    /**
     * Sends the app's versionCode and versionName as query parameters. If the base URL is
     * malformed, HttpUrl.parse returns null and requireNonNull throws, which Single.create turns
     * into onError.
     */
    private void fetchAppVersion(SingleEmitter callback) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(ServerConfig.getServerUrl() + "lcwe/v3/app/getversion");
        Objects.requireNonNull(httpUrl);
        httpUrl = httpUrl.newBuilder()
                .addQueryParameter("versionCode", Integer.toString(101801000))
                .addQueryParameter("versionName", "1.18.1")
                .build();

        Request request = new Request.Builder()
                .url(httpUrl)
                .get()
                .build();

        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<NewAppVersion> result = JsonUtils.getGson().fromJson(json, new AppVersionTypeToken(this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        callback.onSuccess(result.getData());
    }

    /**
     * Same status and body checks as the other fetches, except that the data is taken as a raw
     * JsonObject and only its userSettings member is mapped to UserSetting.
     */
    private void fetchUserSettings(String userId, SingleEmitter callback) throws IOException {
        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "lcwe/v3/app/getusersetting/" + userId)
                .get()
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<JsonObject> result = JsonUtils.getGson().fromJson(json, new UserSettingsTypeToken(LoginActivity.this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        JsonElement jsonElement = result.getData().get("userSettings");
        UserSetting setting = JsonUtils.getGson().fromJson(jsonElement, UserSetting.class);
        callback.onSuccess(setting);
    }

    /**
     * For "auto" returns the string resource; for any other tag returns the language's name
     * written in that language, for example de gives Deutsch. Returns null if building the name
     * throws.
     */
    String displayNameFor(String languageTag) {
        if (languageTag.equals("auto")) {
            return getString(R.string.automatic);
        }
        String name = null;
        try {
            name = new Locale(languageTag).getDisplayName(new Locale(languageTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * previous is the position in effect when the listener is installed; it is passed on so that
     * cancelling the custom-server dialog can restore that position.
     */
    private void setServerSelectionListener(int previous, ArrayAdapter<String> adapter) {
        binding.secondSpinner.setOnItemSelectedListener(new ServerSelectionListener(this, previous, adapter));
    }

    /**
     * Pressing Done clicks the login button and consumes the event; any other action is left to
     * the default handling.
     */
    private boolean onAccountEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.materialButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Identical to onAccountEditorAction, but attached to the security-code field.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.materialButton.performClick();
            return true;
        }
        return false;
    }

    private void onSendCodeClick(View v) {
        sendSecurityCode();
    }

    private void onLoginClick(View v) {
        login(false);
    }

    private void onForgotPasswordClick(View v) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Counts taps on the version text and restarts the count whenever more than one second passes
     * between two taps. The first tap never resets, because lastClickTime is still 0. For example,
     * taps 0.5 s apart keep counting, while a 1.2 s gap restarts the count at 1. From the
     * twentieth tap of an unbroken run, every further tap also shows bottomLayout.
     */
    private void onVersionTapped(View v) {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime > 1000) {
            clickCount = 0;
        }
        ++clickCount;
        if (clickCount >= 20) {
            // Reveal the hidden bottom layout
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        lastClickTime = now;
    }

    /**
     * Mutates the given user and returns the same instance, so the login chain passes one
     * LoginUser object through every step.
     */
    private static LoginUser withFunctionSystems(LoginUser user, List<FunctionSystem> functionSystems) {
        user.setFunctionSystems(functionSystems);
        return user;
    }

    /**
     * No error handler is attached here, so a failed function-system fetch fails the whole login.
     */
    private SingleSource<LoginUser> attachFunctionSystems(LoginUser user) {
        return fetchFunctionSystemsObservable(user.getId())
                .map(functionSystems -> withFunctionSystems(user, functionSystems));
    }

    /**
     * Settings are required: a failed fetch or re-upload fails the login. The setting is stored on
     * the user only after applyLanguageSetting has emitted it.
     */
    private SingleSource<LoginUser> attachSettings(LoginUser user) {
        return fetchUserSettingsObservable(user.getId())
                .flatMap(setting -> applyLanguageSetting(user, setting)) // re-upload language if changed
                .map(setting -> withSetting(user, setting));
    }

    /**
     * Maps the local language tag to the server code: auto 0, zh 1, en 2, de 3, anything else -1.
     * When the local code is known, the server value is non-null and the two differ, the setting's
     * language is changed and all local settings are uploaded. For example, local en (2) against a
     * server value of 1 uploads and then emits the setting with 2. Otherwise the server setting
     * passes through unchanged.
     */
    private SingleSource<UserSetting> applyLanguageSetting(LoginUser user, UserSetting setting) {
        String currentLanguage = AppSettings.getPrefs().getString("language", "auto");
        int currentTag;
        if (currentLanguage != null) {
            switch (currentLanguage.toLowerCase()) {
                case "zh":
                    currentTag = 1;
                    break;
                case "en":
                    currentTag = 2;
                    break;
                case "de":
                    currentTag = 3;
                    break;
                case "auto":
                    currentTag = 0;
                    break;
                default:
                    currentTag = -1;
                    break;
            }
        } else {
            currentTag = -1;
        }
        Integer savedTag = setting.getLanguage();
        if (currentTag != -1 && savedTag != null && currentTag != savedTag) {
            setting.setLanguage(currentTag);
            // toSingleDefault emits the modified setting once the upload completes; an upload
            // error is passed through instead.
            return uploadSettingsObservable(user.getId())
                    .toSingleDefault(setting);
        } else {
            return Single.just(setting);
        }
    }

    private static LoginUser withSetting(LoginUser user, UserSetting setting) {
        user.setSetting(setting);
        return user;
    }

    /**
     * Mutates and returns the same user, like withFunctionSystems.
     */
    private static LoginUser withAppVersion(LoginUser user, NewAppVersion appVersion) {
        user.setNewAppVersion(appVersion);
        return user;
    }

    /**
     * The version lookup is optional: any failure is logged and replaced by an empty
     * NewAppVersion, so the login continues.
     */
    private SingleSource<LoginUser> attachAppVersion(LoginUser user) {
        return fetchAppVersionObservable()
                .doOnError(Throwable::printStackTrace)
                .onErrorReturnItem(new NewAppVersion())
                .map(appVersion -> withAppVersion(user, appVersion));
    }

    /**
     * Refreshes the controller properties with the fetched tokens. A failure is logged and turned
     * into completion, so the user is emitted whether the refresh succeeds or fails.
     */
    private SingleSource<LoginUser> applyErrorCodeTokens(LoginUser user, ErrorCodeTokens tokens) {
        return checkControllerObservable(tokens)
                .doOnError(Throwable::printStackTrace)
                .onErrorComplete()
                .toSingleDefault(user);
    }

    /**
     * If the error-code fetch or the controller refresh fails, the login continues with the user
     * unchanged.
     */
    private SingleSource<LoginUser> attachErrorCodeTokens(LoginUser user) {
        return fetchErrorCodeObservable()
                .flatMap(errorCodeTokens -> applyErrorCodeTokens(user, errorCodeTokens))
                .doOnError(Throwable::printStackTrace)
                .onErrorReturnItem(user);
    }

    /**
     * Runs from doFinally on the main thread after success, error or disposal, so the loading
     * dialog never outlives the request.
     */
    private void onLoginFinished(CircleLoadingDialog dialog) {
        dialog.dismiss();
        binding.materialButton.setText(R.string.log_in);
    }

    /** The password encrypted with the Android Keystore key "FirstAppP", IV first, in Base64; null below API 23 or on failure. */
    private static String encryptPassword(String password) {
        // Keystore-backed AES/GCM needs API 23. Below that, null is returned, and putting null
        // into the editor removes any stored password.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with no stream, before aliases or keys can be
            // read.
            keyStore.load(null);
            // The key is created once and reused; decryptPassword reads the same alias, so
            // deleting the key makes every stored password unreadable.
            if (!keyStore.containsAlias("FirstAppP")) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder("FirstAppP", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied; the keystore generates a random one for each encryption, and
            // getIV reads it back for storage.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("FirstAppP", null));
            byte[] iv = cipher.getIV();
            // doFinal appends the 16-byte tag to the ciphertext. With the 12-byte IV, an
            // 8-character ASCII password gives 12 + 8 + 16 = 36 bytes, or 48 Base64 characters.
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] stored = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            Log.w("LoginActivity", "无法加密保存密码", e);
            return null;
        }
    }

    /** The password encryptPassword stored, or null if there is none or it does not decrypt. */
    private static String decryptPassword(String stored) {
        if (stored == null)
            return null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is why that
            // exception is caught below.
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Reads the IV from the first 12 bytes and expects a 128-bit tag, matching the layout
            // encryptPassword writes. Data shorter than 12 bytes throws IllegalArgumentException,
            // which is caught.
            cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("FirstAppP", null), new GCMParameterSpec(128, bytes, 0, 12));
            // Decrypts the bytes after the IV. A wrong or missing key, or altered data, fails tag
            // verification or key init with a GeneralSecurityException, so null is returned.
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            Log.w("LoginActivity", "无法读取保存的密码", e);
            return null;
        }
    }

    /**
     * Manual logins save the login mode and either the account or the country code and phone
     * number. With the auto-login box ticked, they also keep the encrypted password (account mode
     * only) and the user JSON; otherwise both are removed. Auto logins skip all of this. Every
     * login then copies the server settings into app preferences, hands the user to UserManager,
     * schedules the application timer, starts a log upload and opens the dashboard.
     */
    private void onLoginSuccess(boolean autoLogin, String email, int countryCode, String phone, String password, LoginUser loginUser) {
        if (!autoLogin) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("login_with_account", loginWithAccount);
            if (loginWithAccount) {
                editor.putString("FirstAppA", email);
            } else {
                editor.putInt("country_code", countryCode)
                        .putString("phone_number", phone);
            }
            if (binding.checkBox.isChecked()) {
                // In phone mode the saved account password is left as it is.
                if (loginWithAccount)
                    editor.putString("FirstAppP", encryptPassword(password));
                editor.putString("user", JsonUtils.getGson().toJson(loginUser));
            } else {
                editor.remove("user")
                        .remove("FirstAppP");
            }
            editor.apply();
            // The auto-login flag goes to the app settings store, not to lcc_first.
            AppSettings.getPrefs().edit()
                    .putBoolean("auto_login", binding.checkBox.isChecked())
                    .apply();
        }
        // The setting may be null; saveSettingsToPrefs then writes defaults for every key.
        UserSetting setting = loginUser.getSetting();
        saveSettingsToPrefs(setting);
        UserManager.getInstance(this).saveUser(loginUser);

        LccApplication app = LccApplication.getInstance();
        if (app != null)
            app.scheduleTimer(AppSettings.getRebootIntervalMs());
        LogUploader.uploadLog(this.getApplicationContext(), "", "login");
        Intent intent = new Intent(this, SystemDashboardActivity.class);
        Intent launchIntent = getIntent();
        // Passes on default_elevator_id from whatever launched this screen; it is null when absent
        // or when there is no intent.
        intent.putExtra("default_elevator_id", launchIntent != null ? launchIntent.getStringExtra("default_elevator_id") : null);
        startActivity(intent);
        // Finishing removes the login screen, so Back from the dashboard does not return here.
        finish();
    }

    /**
     * An ApiException with code 604 opens FirstLoginActivity with the entered email, which is null
     * for phone and auto logins. Other API codes show the exception's message, and any other error
     * shows a generic message. The button label is reset here as well as in onLoginFinished.
     */
    private void onLoginError(String email, Throwable e) {
        e.printStackTrace();
        binding.materialButton.setText(R.string.log_in);

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getCode() == 604) {
                Intent intent = new Intent(this, FirstLoginActivity.class);
                intent.putExtra("account", email);
                startActivity(intent);
            } else {
                Toast.makeText(this, apiException.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.other_login_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the account and password as JSON with the header UserType 2 to the app URL, not to the
     * server URL used by the lcwe endpoints. Failure handling matches the other fetches.
     */
    private void fetchLoginByPassword(String account, String password, SingleEmitter callback) throws IOException {
        JsonObject postData = new JsonObject();
        postData.addProperty("account", account);
        postData.addProperty("password", password);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(postData));
        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getAppUrl() + "ls/v1/user/login")
                .post(requestBody)
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<LoginUser> result = JsonUtils.getGson().fromJson(json, new LoginUserTypeToken(this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        callback.onSuccess(result.getData());
    }

    /**
     * countryCodeWithPlus carries the leading plus, for example "+49" for country code 49; failure
     * handling matches fetchLoginByPassword.
     */
    private void fetchLoginByPhone(String countryCodeWithPlus, String phone, String securityCode, SingleEmitter callback) throws IOException {
        JsonObject postData = new JsonObject();
        postData.addProperty("countryCode", countryCodeWithPlus);
        postData.addProperty("phone", phone);
        postData.addProperty("securityCode", securityCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(postData));
        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getAppUrl() + "ls/v1/user/loginPhone")
                .post(requestBody)
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<LoginUser> result = JsonUtils.getGson().fromJson(json, new PhoneLoginTypeToken(this).getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        callback.onSuccess(result.getData());
    }

    /**
     * Starts the 60-second countdown. Removing any pending tick first keeps a repeat send from
     * running two chains that would count down twice per second. The first tick is scheduled one
     * second out, while 60 is shown and the button disabled at once.
     */
    private void startCountdown() {
        countdownSeconds = 60;
        handler.removeMessages(CountdownHandler.MSG_COUNTDOWN);
        handler.sendEmptyMessageDelayed(CountdownHandler.MSG_COUNTDOWN, 1000);
        updateCountdownText(countdownSeconds);

        Toast.makeText(this, R.string.security_code_is_sent, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the API message when it is non-empty and a generic message otherwise; no countdown
     * starts, so the button stays usable.
     */
    private void onSendCodeError(Throwable e) {
        e.printStackTrace();

        String msg = null;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            msg = apiException.getMsg();
        }
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.other_error);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server to send a code, with type 2 in the body and the UserType header. It
     * completes with no data, and failures are reported like the login fetches.
     */
    private void requestSecurityCode(String countryCodeWithPlus, String phone, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws IOException {
        JsonObject postData = new JsonObject();
        postData.addProperty("countryCode", countryCodeWithPlus);
        postData.addProperty("phone", phone);
        postData.addProperty("type", 2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(postData));
        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getAppUrl() + "ls/v1/user/sendSecurityCode")
                .post(requestBody)
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            String msg = response.code() + " " + response.message();
            response.close();
            emitter.onError(new IllegalStateException("Network request failed. " + msg));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        String json = body.string();
        ApiResult<Object> result = JsonUtils.getGson().fromJson(json, new SecurityCodeTypeToken(this).getType());
        if (result == null) {
            emitter.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            emitter.onError(new ApiException(result.getCode(), LoginActivity.this));
            return;
        }
        emitter.onComplete();
    }

    /**
     * The OK and Cancel handlers are attached directly to the buttons after the dialog is shown,
     * replacing the dialog's own dismiss-on-click handling, so OK can leave the dialog open when
     * the input is invalid.
     */
    private void bindServerDialogButtons(EditText inputApiHost, EditText inputMeteorHost, EditText inputRabbitMqHost, int serverPosition, DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            saveCustomServer(inputApiHost, inputMeteorHost, inputRabbitMqHost, dialog, v);
        });
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            onServerDialogCancel(serverPosition, dialog, v);
        });
    }

    /**
     * Rejects the entry if any field is empty or still shows the format error set by the watchers
     * in showServerDialog. The API host gains a trailing slash when it lacks one, while all
     * trailing slashes are stripped from the Meteor and RabbitMQ hosts, so a value ending in "//"
     * loses both.
     */
    private void saveCustomServer(EditText inputApiHost, EditText inputMeteorHost, EditText inputRabbitMqHost, DialogInterface dialog, View v) {
        String apiHost = inputApiHost.getText().toString().trim();
        String meteorHost = inputMeteorHost.getText().toString().trim();
        String rabbitMqHost = inputRabbitMqHost.getText().toString().trim();
        if (apiHost.length() == 0 || !TextUtils.isEmpty(inputApiHost.getError())
                || meteorHost.length() == 0 || !TextUtils.isEmpty(inputMeteorHost.getError())
                || rabbitMqHost.length() == 0 || !TextUtils.isEmpty(inputRabbitMqHost.getError())
        ) {
            Toast.makeText(this, R.string.invalid_entry, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!apiHost.endsWith("/")) {
            apiHost = apiHost + "/";
        }
        meteorHost = meteorHost.replaceAll("/+$", "");
        rabbitMqHost = rabbitMqHost.replaceAll("/+$", "");
        Log.i("LoginActivity", "使用自定义服务器 apiHost=" + apiHost + " meteorHost=" + meteorHost + " rabbitMqHost=" + rabbitMqHost);
        AppSettings.getPrefs().edit()
                .putString("server", "custom")
                .putString("api_host", apiHost)
                .putString("meteor_host", meteorHost)
                .putString("rabbit_mq_host", rabbitMqHost)
                .apply();
        // Applies the final spinner position, which is the custom entry (4 in setupViews'
        // mapping), so the stored hosts take effect immediately.
        applyServerEnvironment(binding.secondSpinner.getCount() - 1);

        dialog.dismiss();
    }

    /**
     * Moves the spinner back to the position in effect before the dialog, which makes
     * ServerSelectionListener store and apply that server again. If custom was already in effect,
     * the spinner and the stored custom hosts stay unchanged.
     */
    private void onServerDialogCancel(int serverPosition, DialogInterface dialog, View v) {
        if (serverPosition != binding.secondSpinner.getCount() - 1) {
            binding.secondSpinner.setSelection(serverPosition);
        }
        dialog.dismiss();
    }

    /**
     * Fails at once when the application or its controller properties are missing; otherwise
     * completion waits for refreshFromServer's success or failure callback.
     */
    private void checkControllerProperties(ErrorCodeTokens tokens, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        LccApplication application = LccApplication.getInstance();
        if (application == null) {
            emitter.onError(new NullPointerException("application == null"));
            return;
        }
        ControllerProperties controllerProperties = application.getControllerProperties();
        if (controllerProperties == null) {
            emitter.onError(new NullPointerException("controllerProperties == null"));
            return;
        }
        controllerProperties.refreshFromServer(LoginActivity.this, tokens,
                () -> emitter.onComplete(), e -> emitter.onError(e));
    }

    /**
     * Builds a full UserSetting from local settings and posts it. Unlike the fetches, this throws
     * on failure, and Completable.create turns the exception into onError. Language: null locale
     * 0, zh 1, de 3, anything else 2.
     */
    private void uploadUserSettings(String userId, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws IOException, ApiException {
        UserSetting settings = new UserSetting();
        Locale locale = AppSettings.getLocale();
        int settingsLocale;
        if (locale == null) {
            settingsLocale = 0;
        } else if (locale.getLanguage().equals("de")) {
            settingsLocale = 3;
        } else if (locale.getLanguage().equals("zh")) {
            settingsLocale = 1;
        } else {
            settingsLocale = 2;
        }
        settings.setLanguage(settingsLocale);

        // Order codes: NORMAL 1, FAULT 2, OFFLINE 3, INACTIVE 4, MAINTENANCE 5, MALFUNCTION 6. Any
        // other type leaves 0 at its index.
        List<ElevatorType> types = AppSettings.getOverallOrder();
        int[] overallOrder = new int[types.size()];
        for (int i = 0; i < types.size(); i++) {
            switch (types.get(i)) {
                case NORMAL:
                    overallOrder[i] = 1;
                    break;
                case FAULT:
                    overallOrder[i] = 2;
                    break;
                case OFFLINE:
                    overallOrder[i] = 3;
                    break;
                case INACTIVE:
                    overallOrder[i] = 4;
                    break;
                case MAINTENANCE:
                    overallOrder[i] = 5;
                    break;
                case MALFUNCTION:
                    overallOrder[i] = 6;
                    break;
                default:
                    break;
            }
        }
        settings.setOverallOrder(overallOrder);

        // The server theme is one-based and the local index zero-based; saveSettingsToPrefs
        // subtracts one again.
        settings.setTheme(AppSettings.getTheme() + 1);

        // Local map type 2 is sent as provider 1, and every other type as 2.
        settings.setMapProvider(MapSettings.getMapType() == 2 ? 1 : 2);

        settings.setShowOverallSpeed(AppSettings.isShowSpeed(this));

        settings.setShowC6WarningDialog(AppSettings.isAlertC6Enabled());

        settings.setShowPassengerWarningDialog(AppSettings.isAlertPassengerEnabled());

        settings.setShowC6Notification(AppSettings.isAlertC6NotificationEnabled());

        settings.setShowPassengerNotification(AppSettings.isAlertPassengerNotificationEnabled());

        settings.setAutoScrollElevator(AppSettings.isOverallAutoScroll());

        settings.setStartOnBoot(AppSettings.isAutoStartEnabled());

        // Milliseconds are sent as whole seconds, so 3600000 ms becomes 3600.
        settings.setMeteorReconnectInterval((int) (AppSettings.getRebootIntervalMs() / 1000));

        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "lcwe/v3/app/userssettingupdate/" + userId)
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.getGson().toJson(settings)))
                .build();
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IllegalStateException(response.code() + " " + request.url());
        }
        // A missing body throws NullPointerException here, which also reaches the emitter as
        // onError.
        String json = Objects.requireNonNull(response.body()).string();
        ApiResult<Object> result = JsonUtils.getGson().fromJson(json, new SettingUpdateTypeToken(this).getType());
        if (!result.isSuccessful()) {
            throw new ApiException(result.getCode(), LoginActivity.this);
        }
        emitter.onComplete();
    }

    /**
     * Reads the inputs of the active mode and returns silently when a required value is blank or
     * the country code is 0. A toast is shown only when offline. Auto login replays the saved user
     * without calling a login endpoint. The chain then runs the attach steps in order, each
     * handing the same mutated LoginUser on.
     */
    private void login(boolean auto) {
        String email = null;
        String password = null;
        String phone = null;
        int countryCode = 0;

        Single<LoginUser> request;
        if (auto) {
            if (user == null || TextUtils.isEmpty(user.getId())) {
                return;
            }
            request = Single.just(user);
        } else if (!loginWithAccount) {
            Editable phoneEditable = binding.phoneInput.getText();
            Editable securityCodeEditable = binding.passwordInput.getText();
            // The picker reports 0 when no country is selected, which blocks the login below.
            countryCode = binding.countryPicker.getSelectedCountryCodeAsInt();
            if (phoneEditable == null || TextUtils.isEmpty(phoneEditable.toString().trim())
                    || securityCodeEditable == null || TextUtils.isEmpty(securityCodeEditable.toString().trim())
                    || countryCode == 0
            ) {
                return;
            }
            phone = phoneEditable.toString().trim();
            String securityCode = securityCodeEditable.toString().trim();
            // The numeric code gets a plus prefix, for example 49 becomes "+49".
            request = phoneLoginObservable("+" + countryCode, phone, securityCode);
        } else {
            Editable emailEditable = binding.emailInput.getText();
            Editable passwordEditable = binding.nameInput.getText();
            if (emailEditable == null || TextUtils.isEmpty(emailEditable.toString().trim())
                    || passwordEditable == null || TextUtils.isEmpty(passwordEditable.toString().trim())
            ) {
                return;
            }
            email = emailEditable.toString().trim();
            // The password is trimmed, so leading and trailing spaces are neither sent nor saved.
            password = passwordEditable.toString().trim();
            request = accountLoginObservable(email, password);
        }

        // Checked after validation, so a blank form never shows the offline toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.check_your_network_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        // The non-cancelable dialog blocks further taps until onLoginFinished dismisses it.
        final CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.setCancelable(false);
        dialog.show();
        binding.materialButton.setText(R.string.logging_in);

        // Final copies for the lambdas. Email and password are null in phone and auto modes, and
        // phone is null outside phone mode.
        final String loginEmail = email;
        final int loginCountryCode = countryCode;
        final String loginPhone = phone;
        final String loginPassword = password;
        // Each attach step subscribes its own request on IO; observeOn moves the final result and
        // any error to the main thread for the UI callbacks.
        Disposable disposable = request
                .flatMap(this::attachFunctionSystems)
                .flatMap(this::attachSettings)
                .flatMap(this::attachAppVersion)
                .flatMap(this::attachErrorCodeTokens)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onLoginFinished(dialog))
                .subscribe(
                        user -> onLoginSuccess(auto, loginEmail, loginCountryCode, loginPhone, loginPassword, user),
                        e -> onLoginError(loginEmail, e));
        disposables.add(disposable);
    }

    private Single<LoginUser> accountLoginObservable(String account, String password) {
        return Single.<LoginUser>create(callback -> {
            fetchLoginByPassword(account, password, callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private Single<LoginUser> phoneLoginObservable(String countryCodeWithPlus, String phone, String securityCode) {
        return Single.<LoginUser>create(callback -> {
            fetchLoginByPhone(countryCodeWithPlus, phone, securityCode, callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void switchLoginMode(boolean withAccount) {
        loginWithAccount = withAccount;
        // Ending any running transition first keeps fast tab switches from leaving views
        // half-faded; Fade(3) fades both in and out.
        androidx.transition.TransitionManager.endTransitions(binding.cardView);
        androidx.transition.TransitionManager.beginDelayedTransition(binding.cardView, new androidx.transition.Fade(3));
        if (withAccount) {
            binding.emailInput.setVisibility(View.VISIBLE);
            binding.nameInput.setVisibility(View.VISIBLE);
            binding.countryPicker.setVisibility(View.GONE);
            binding.phoneInput.setVisibility(View.GONE);
            binding.passwordInput.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
        } else {
            binding.emailInput.setVisibility(View.GONE);
            binding.nameInput.setVisibility(View.GONE);
            binding.countryPicker.setVisibility(View.VISIBLE);
            binding.phoneInput.setVisibility(View.VISIBLE);
            binding.passwordInput.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.VISIBLE);
        }
        updateLoginButton();
    }


    /**
     * Applies the same guards as updateSendCodeButton. The dialog is dismissed on success or
     * error, and on success startCountdown runs on the main thread.
     */
    private void sendSecurityCode() {
        Editable phoneEditable = binding.phoneInput.getText();
        if (phoneEditable == null || TextUtils.isEmpty(phoneEditable.toString().trim())) {
            return;
        }
        String countryCodeWithPlus = binding.countryPicker.getSelectedCountryCodeWithPlus();
        if (TextUtils.isEmpty(countryCodeWithPlus)) {
            return;
        }
        final CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.setCancelable(false);
        dialog.show();

        Disposable disposable = requestSecurityCodeObservable(countryCodeWithPlus, phoneEditable.toString().trim())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(dialog::dismiss)
                .subscribe(this::startCountdown, this::onSendCodeError);
        disposables.add(disposable);
    }

    private io.reactivex.rxjava3.core.Completable requestSecurityCodeObservable(String countryCodeWithPlus, String phone) {
        return io.reactivex.rxjava3.core.Completable.create(emitter -> requestSecurityCode(countryCodeWithPlus, phone, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Opens the custom-server form prefilled with the stored hosts. Each watcher flags non-empty
     * text that does not match its scheme: http or https for the API, ws or wss for Meteor, amqp
     * for RabbitMQ. The pattern also requires a dotted host ending in a label of 1 to 6
     * characters. saveCustomServer reads these errors.
     */
    final void showServerDialog(int serverPosition) {
        TextInputFormBinding formBinding = TextInputFormBinding.inflate(getLayoutInflater());

        //apiHost - api地址
        EditText inputApiHost = formBinding.emailDoctor.getEditText();
        Objects.requireNonNull(inputApiHost);
        inputApiHost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() > 0 && !text.matches("^https?://(?:www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b[-a-zA-Z0-9()@:%_+.~#?&/=]*$")) {
                    inputApiHost.setError(getString(R.string.invalid_format));
                } else {
                    inputApiHost.setError(null);
                }
            }
        });
        // The text is set after the watcher is added, so a stored value that does not match is
        // flagged as soon as the dialog opens.
        inputApiHost.setText(AppSettings.getPrefs().getString("api_host", null));

        //meteor的服务地址
        EditText inputMeteorHost = formBinding.nameDoctor.getEditText();
        Objects.requireNonNull(inputMeteorHost);
        inputMeteorHost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() > 0 && !text.matches("^wss?://(?:www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b[-a-zA-Z0-9()@:%_+.~#?&/=]*$")) {
                    inputMeteorHost.setError(getString(R.string.invalid_format));
                } else {
                    inputMeteorHost.setError(null);
                }
            }
        });
        inputMeteorHost.setText(AppSettings.getPrefs().getString("meteor_host", null));

        //rabbitmq 服务地址
        EditText inputRabbitMqHost = formBinding.phoneDoctor.getEditText();
        Objects.requireNonNull(inputRabbitMqHost);
        inputRabbitMqHost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() > 0 && !text.matches("^amqp://(?:www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b[-a-zA-Z0-9()@:%_+.~#?&/=]*$")) {
                    inputRabbitMqHost.setError(getString(R.string.invalid_format));
                } else {
                    inputRabbitMqHost.setError(null);
                }
            }
        });
        inputRabbitMqHost.setText(AppSettings.getPrefs().getString("rabbit_mq_host", null));

        // Null button listeners here; the real handlers are attached in bindServerDialogButtons
        // once the dialog is shown.
        Dialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(R.string.server)
                .setView(formBinding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // getButton returns null until the dialog is shown, so the buttons are bound from the show
        // listener.
        dialog.setOnShowListener(di -> bindServerDialogButtons(inputApiHost, inputMeteorHost, inputRabbitMqHost, serverPosition, di));
        // Back and outside taps are disabled, so the dialog closes only through OK or Cancel, and
        // Cancel restores the previous spinner position.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private io.reactivex.rxjava3.core.Completable checkControllerObservable(ErrorCodeTokens tokens) {
        return io.reactivex.rxjava3.core.Completable.create(emitter -> {
            checkControllerProperties(tokens, emitter);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Positions 0 to 4 map to RELEASE, PRE_RELEASE, TEST, DEVELOP and CUSTOM; any other position
     * falls back to RELEASE. Every call sets the global environment, enables HTTP debug mode for
     * all environments except release and pre-release, sets the HTTP base URL, and calls
     * MeteorManager init and RabbitMqManager start.
     */
    final void applyServerEnvironment(int position) {
        ServerEnvironment environmentType;
        if (position == 0) {
            environmentType = ServerEnvironment.RELEASE;
        } else if (position == 1) {
            environmentType = ServerEnvironment.PRE_RELEASE;
        } else if (position == 2) {
            environmentType = ServerEnvironment.TEST;
        } else if (position == 3) {
            environmentType = ServerEnvironment.DEVELOP;
        } else if (position == 4) {
            environmentType = ServerEnvironment.CUSTOM;
        } else {
            environmentType = ServerEnvironment.RELEASE;
        }
        ServerConfig.environment = environmentType;
        boolean developer = environmentType != ServerEnvironment.RELEASE
                && ServerConfig.environment != ServerEnvironment.PRE_RELEASE;
        HttpClientProvider.getInstance().setDebugMode(developer);
        HttpConfigurator.getInstance().setBaseUrl(ServerConfig.getApiBaseUrl());
        MeteorManager.getInstance().init();
        RabbitMqManager.getInstance().start();
    }

    private void saveSettingsToPrefs(UserSetting setting) {
        // Used when the setting is null or its order is null or empty.
        final String defaultOrder = "normal maintenance out_of_order malfunction inactive offline";
        String overallOrderString = defaultOrder;
        if (setting != null && setting.getOverallOrder() != null && setting.getOverallOrder().length != 0) {
            StringBuilder valueStringBuilder = new StringBuilder();
            // Decodes order codes: 1 normal, 2 out_of_order, 3 offline, 4 inactive, 5 maintenance,
            // 6 malfunction. For example, [1, 5, 2] becomes "normal maintenance out_of_order " and
            // is trimmed when stored. An unknown code adds an empty word.
            for (int i : setting.getOverallOrder()) {
                String valueString = "";
                if (i == 1) {
                    valueString = "normal";
                } else if (i == 2) {
                    valueString = "out_of_order";
                } else if (i == 3) {
                    valueString = "offline";
                } else if (i == 4) {
                    valueString = "inactive";
                } else if (i == 5) {
                    valueString = "maintenance";
                } else if (i == 6) {
                    valueString = "malfunction";
                }
                valueStringBuilder.append(valueString).append(" ");
            }
            overallOrderString = valueStringBuilder.toString();
        }
        // Language code 1, 2 and 3 select languageOptions[3], [1] and [2], and anything else
        // "auto". The theme is decremented, with a floor of 0. Map provider 2 is stored as "0",
        // anything else or a null provider as "1". Missing values default to portrait mode for
        // show_speed, true for the alerts and auto scroll, false for auto_start, and "3600000" for
        // the interval. The interval is stored in milliseconds as a string, so 1800 gives
        // "1800000", and 0 also gives the default.
        AppSettings.getPrefs().edit()
                .putString("language", setting != null && setting.getLanguage() != null
                        ? setting.getLanguage() == 1
                        ? AppSettings.languageOptions[3]
                        : setting.getLanguage() == 2
                        ? AppSettings.languageOptions[1]
                        : setting.getLanguage() == 3
                        ? AppSettings.languageOptions[2]
                        : "auto"
                        : "auto")
                .putInt("theme", setting != null && setting.getTheme() != null && setting.getTheme() >= 1
                        ? setting.getTheme() - 1
                        : 0)
                .putString("map", setting != null && setting.getMapProvider() != null
                        ? setting.getMapProvider() == 2
                        ? "0"
                        : "1"
                        : "1")
                .putString("overall_order", overallOrderString.trim())
                .putBoolean("show_speed", setting != null && setting.getShowOverallSpeed() != null
                        ? setting.getShowOverallSpeed()
                        : AppSettings.isPortrait(this))
                .putBoolean("alert_passenger", setting != null && setting.getShowPassengerWarningDialog() != null
                        ? setting.getShowPassengerWarningDialog()
                        : true)
                .putBoolean("alert_c6", setting != null && setting.getShowC6WarningDialog() != null
                        ? setting.getShowC6WarningDialog()
                        : true)
                .putBoolean("alert_passenger_notification", setting != null && setting.getShowPassengerNotification() != null
                        ? setting.getShowPassengerNotification()
                        : true)
                .putBoolean("alert_c6_notification", setting != null && setting.getShowC6Notification() != null
                        ? setting.getShowC6Notification()
                        : true)
                .putBoolean("overall_auto_scroll", setting != null && setting.getAutoScrollElevator() != null
                        ? setting.getAutoScrollElevator()
                        : true)
                .putBoolean("auto_start", setting != null && setting.getStartOnBoot() != null
                        ? setting.getStartOnBoot()
                        : false)
                .putString("meteor_reboot_interval", setting != null && setting.getMeteorReconnectInterval() != null
                        && setting.getMeteorReconnectInterval() != 0
                        ? "" + setting.getMeteorReconnectInterval() * 1000
                        : "3600000")
                .apply();
    }

    /**
     * Runs only when the launch intent does not set disable_auto_login, auto-login is enabled, a
     * saved user with an id exists and the network is up; otherwise the form is simply left for
     * manual entry.
     */
    private void autoLoginIfPossible() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("disable_auto_login", false)) {
            return;
        }
        if (!AppSettings.isAutoLoginEnabled()) {
            return;
        }
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
            return;
        }
        login(true);
    }

    /**
     * A positive count shows the remaining seconds and disables the button; 0 restores the send
     * label and enables it regardless of the phone field.
     */
    private void updateCountdownText(int countdown) {
        if (countdown > 0) {
            binding.button.setText(getResources().getString(R.string.counting_down, Integer.toString(countdown)));
            binding.button.setEnabled(false);
        } else {
            binding.button.setText(R.string.log_in_send_verification_code);
            binding.button.setEnabled(true);
        }
    }

    /**
     * Results are delivered on the main thread, so withSetting runs there before attachAppVersion
     * switches back to IO.
     */
    private io.reactivex.rxjava3.core.Completable uploadSettingsObservable(String userId) {
        return io.reactivex.rxjava3.core.Completable.create(emitter -> uploadUserSettings(userId, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Enables login only when both fields of the active mode are non-blank after trimming. The
     * country code is checked only in login itself.
     */
    private void updateLoginButton() {
        if (loginWithAccount) {
            Editable emailEditable = binding.emailInput.getText();
            Editable passwordEditable = binding.nameInput.getText();
            if (emailEditable == null
                    || TextUtils.isEmpty(emailEditable.toString().trim())
                    || passwordEditable == null
                    || TextUtils.isEmpty(passwordEditable.toString().trim())
            ) {
                binding.materialButton.setEnabled(false);
                return;
            }
        } else {
            Editable phoneEditable = binding.phoneInput.getText();
            Editable securityCodeEditable = binding.passwordInput.getText();
            if (phoneEditable == null
                    || TextUtils.isEmpty(phoneEditable.toString().trim())
                    || securityCodeEditable == null
                    || TextUtils.isEmpty(securityCodeEditable.toString().trim())
            ) {
                binding.materialButton.setEnabled(false);
                return;
            }
        }
        binding.materialButton.setEnabled(true);
    }

    /**
     * Enables sending only when the phone is non-blank and the picker reports a country code.
     */
    private void updateSendCodeButton() {
        Editable phoneEditable = binding.phoneInput.getText();
        if (phoneEditable == null || TextUtils.isEmpty(phoneEditable.toString().trim())) {
            binding.button.setEnabled(false);
            return;
        }
        String countryCodeWithPlus = binding.countryPicker.getSelectedCountryCodeWithPlus();
        if (TextUtils.isEmpty(countryCodeWithPlus)) {
            binding.button.setEnabled(false);
            return;
        }
        binding.button.setEnabled(true);
    }

    private Single<ErrorCodeTokens> fetchErrorCodeObservable() {
        return Single.<ErrorCodeTokens>create(callback -> {
            fetchErrorCodeTokens(callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private Single<List<FunctionSystem>> fetchFunctionSystemsObservable(String userId) {
        return Single.<List<FunctionSystem>>create(callback -> {
            fetchUserFunctions(userId, callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private Single<NewAppVersion> fetchAppVersionObservable() {
        return Single.<NewAppVersion>create(callback -> {
            fetchAppVersion(callback);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * binding, prefs and handler must exist before setupViews uses them. Database setup and
     * auto-login run now only if all three permissions are held; otherwise they wait for
     * onRequestPermissionsResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = getSharedPreferences("lcc_first", MODE_PRIVATE);
        handler = new CountdownHandler(Looper.getMainLooper(), this);
        setupViews();
        if (PermissionUtils.hasPermissions(this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO")) {
            initDatabase();
            autoLoginIfPossible();
        } else {
            PermissionUtils.requestPermissions(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running login or send-code request. The countdown handler is not cleared
        // here; its weak reference stops ticks only once the activity is collected.
        disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 1 and checks only the first grant result before setting up
        // the database and trying auto-login.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initDatabase();
            autoLoginIfPossible();
        }
    }

    /**
     * Counts down on the main looper, one message per second. The weak reference keeps pending
     * messages from holding a destroyed activity.
     */
    private static class CountdownHandler extends Handler {
        private static final int MSG_COUNTDOWN = 1;

        private final WeakReference<LoginActivity> activityRef;

        public CountdownHandler(Looper looper, LoginActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_COUNTDOWN) {
                // Decrements with a floor at 0 and reschedules only while time remains. From 60,
                // the sixtieth tick shows 0, enables the button and ends the chain.
                activity.countdownSeconds--;
                activity.countdownSeconds = Math.max(activity.countdownSeconds, 0);
                activity.updateCountdownText(activity.countdownSeconds);
                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 1_000);
                }
            }
        }
    }
}
