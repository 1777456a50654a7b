/*
 * Runs a two-step first-login screen: the user picks a country and types a phone number, the
 * activity asks the server to send a security code, then switches to a code-entry step and submits
 * the account, country and phone together with that code. Each server call is wrapped in a
 * Completable that subscribes on the io scheduler and is observed on the main thread. While the
 * call runs, a non-cancelable loading dialog is shown and then dismissed in doFinally. Every
 * subscription is collected and disposed in onDestroy. The countdownSeconds field is shared by the
 * countdown handler, the resend check and the send-success path.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.io.IOException;
import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.transition.TransitionManager;
import androidx.transition.Fade;

import app.util.StatusBarUtils;
import app.util.SimpleTextWatcher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import http.HttpClientProvider;

import app.binding.OtpVerificationBinding;
import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;
import in.aabhasjindal.otptextview.OTPListener;
import api.ApiException;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import json.JsonUtils;

public class FirstLoginActivity extends AppSettingsSupportActivity {

    // Ticks the resend countdown once per second while the activity is alive.
    private static class CountdownHandler extends Handler {

        /**
         * The activity is held only weakly, so a queued delayed tick does not keep a destroyed
         * activity reachable; once it has been collected, handleMessage just returns.
         */
        private final WeakReference<FirstLoginActivity> activityRef;

        public CountdownHandler(Looper looper, FirstLoginActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FirstLoginActivity activity = activityRef.get();
            if (activity == null) return;

            // Each tick decrements, clamps at zero, refreshes the label and reschedules only while
            // time remains. Starting from 60, the label reads 59 after one second, and after sixty
            // ticks it reaches 0, is hidden, and the chain stops.
            if (msg.what == 1) {
                activity.countdownSeconds--;
                activity.countdownSeconds = Math.max(activity.countdownSeconds, 0);
                activity.updateCountdownText(activity.countdownSeconds);

                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }

    /**
     * Holds the subscription of every request started here; disposing it in onDestroy stops
     * success or error callbacks from reaching views after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private OtpVerificationBinding binding;
    private CountdownHandler countdownHandler;
    private String account;
    /**
     * Starts at 0, so the resend link works until a code is first sent; while it is above 0,
     * resendIfAllowed does nothing.
     */
    private int countdownSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OtpVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bound to the main looper, so handleMessage runs on the UI thread and may touch the
        // binding's views directly.
        countdownHandler = new CountdownHandler(getMainLooper(), this);

        readAccountExtra();
        setupViews();
        // The screen always opens on the phone step; the code step is shown only from
        // onSendCodeSuccess.
        showPhoneStep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readAccountExtra() {
        Intent intent = getIntent();
        // The account comes only from the "account" string extra and is later sent with the
        // first-login request; without it the screen logs an error and finishes.
        if (intent != null) account = intent.getStringExtra("account");
        if (account == null) {
            Log.e("FirstLoginActivity", "Miss account");
            finish();
        }
    }

    private void setupViews() {
        StatusBarUtils.applyStatusBarColor(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Links the picker to the phone field, so the picker's isValidFullNumber, getFullNumber
        // and getFormattedFullNumber read what the user typed.
        binding.countryPicker.registerCarrierNumberEditText(binding.inputText);
        binding.inputText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any validation error shown on the field is cleared as soon as its text changes.
                binding.inputText.setError(null);
            }
        });
        binding.secondButton.setOnClickListener(this::onPhoneNextClicked);

        binding.otpInput.setOtpListener(new OTPListener() {
            @Override
            public void onOTPComplete(String pin) {
            }

            @Override
            public void onInteractionListener() {
                // Touching the code input clears the error state that submitFirstLogin sets with
                // showError.
                binding.otpInput.resetState();
            }
        });
        // detailText acts as the resend link, while valueText shows the remaining countdown.
        binding.detailText.setOnClickListener(this::onResendClicked);
        binding.firstButton.setOnClickListener(this::onVerifyClicked);
    }

    private void onPhoneNextClicked(View view) {
        sendSecurityCode();
    }

    private void onResendClicked(View view) {
        resendIfAllowed();
    }

    private void onVerifyClicked(View view) {
        submitFirstLogin();
    }

    private void onSendCodeSuccess() {
        countdownSeconds = 60;
        // Removing pending ticks before scheduling a new one keeps a single tick chain; two chains
        // would count down twice per second.
        countdownHandler.removeMessages(1);
        countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        updateCountdownText(countdownSeconds);
        Toast.makeText(this, R.string.txt_code_sent, Toast.LENGTH_SHORT).show();
        showOtpStep();
    }

    private void onSendCodeError(Throwable throwable) {
        throwable.printStackTrace();
        String message = null;
        // Only an ApiException carries a server message; HTTP, null-body and IO failures, and an
        // empty server message, fall back to the generic send-failure text.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            message = exception.getMsg();
        }
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.txt_failed_to_send_verification_code) : message, Toast.LENGTH_SHORT).show();
    }

    private void onFirstLoginSuccess() {
        Toast.makeText(this, R.string.txt_first_time_login_prompt, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onFirstLoginError(Throwable throwable) {
        throwable.printStackTrace();
        String message = getString(R.string.txt_error_message);
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // An empty server message is replaced by the generic error text, so the toast is never
            // blank.
            message = TextUtils.isEmpty(exception.getMsg()) ? getString(R.string.txt_error_message) : exception.getMsg();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void updateCountdownText(int seconds) {
        // A positive value shows the formatted resend countdown; 0 hides the label entirely.
        if (seconds > 0) {
            binding.valueText.setText(getResources().getString(R.string.txt_resend_countdown, Integer.toString(seconds)));
            binding.valueText.setVisibility(View.VISIBLE);
        } else {
            binding.valueText.setVisibility(View.GONE);
        }
    }

    private void submitFirstLogin() {
        String code = binding.otpInput.getOTP();
        // An empty code is rejected locally with an error state and a toast, and no request is
        // made.
        if (TextUtils.isEmpty(code)) {
            binding.otpInput.showError();
            Toast.makeText(this, R.string.txt_verification_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // Two forms of the country are sent: the picker's name code (for example "US") and its
        // dial code with a plus (for example "+1").
        String countryShort = binding.countryPicker.getSelectedCountryNameCode();
        String countryCode = binding.countryPicker.getSelectedCountryCodeWithPlus();
        String phone = getNationalNumber(binding.countryPicker);

        CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.setCancelable(false);
        dialog.show();

        // doFinally dismisses the dialog after either success or error, and both callbacks run on
        // the main thread.
        Disposable disposable = buildFirstLoginSingle(account, countryShort, countryCode, phone, code)
                .observeOn(MainThreadScheduler.get())
                .doFinally(dialog::dismiss)
                .subscribe(this::onFirstLoginSuccess, this::onFirstLoginError);
        disposables.add(disposable);
    }

    private void resendIfAllowed() {
        // A resend is refused without any message while the countdown is still running.
        if (countdownSeconds > 0) return;
        sendSecurityCode();
    }

    private void sendSecurityCode() {
        String countryCode = binding.countryPicker.getSelectedCountryCodeWithPlus();
        // Checks run in order: a dial code must be selected, the full number must pass the
        // picker's validation, and the national part must not be empty.
        if (TextUtils.isEmpty(countryCode)) {
            Toast.makeText(this, R.string.txt_country_code, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.countryPicker.isValidFullNumber()) {
            Toast.makeText(this, R.string.txt_valid_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = getNationalNumber(binding.countryPicker);
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.txt_phone, Toast.LENGTH_SHORT).show();
            return;
        }

        CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.setCancelable(false);
        dialog.show();

        Disposable disposable = buildSendCodeSingle(countryCode, phone, true)
                .observeOn(MainThreadScheduler.get())
                .doFinally(dialog::dismiss)
                .subscribe(this::onSendCodeSuccess, this::onSendCodeError);
        disposables.add(disposable);
    }

    private Completable buildSendCodeSingle(String countryCode, String phone, boolean b) {
        // Completable.create runs requestSecurityCode only when subscribed; an IOException thrown
        // inside it reaches the subscriber as onError.
        return Completable.create(emitter -> requestSecurityCode(countryCode, phone, emitter))
                .subscribeOn(Schedulers.io());
    }

    private Completable buildFirstLoginSingle(String account, String countryShort, String countryCode, String phone, String code) {
        return Completable.create(emitter -> requestFirstLogin(account, countryShort, countryCode, phone, code, emitter))
                .subscribeOn(Schedulers.io());
    }

    private void showPhoneStep() {
        // Fade(3) combines fade-in and fade-out, so the hidden section fades out while the shown
        // one fades in.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new Fade(3));
        binding.layoutTop.setVisibility(View.VISIBLE);
        binding.layoutBottom.setVisibility(View.GONE);
        binding.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
        binding.titleText.setText(R.string.txt_phone_number);
    }

    private void showOtpStep() {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new Fade(3));
        binding.layoutTop.setVisibility(View.GONE);
        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
        // The title repeats the formatted full number the code was sent to, so the user can
        // confirm it.
        binding.titleText.setText(getString(R.string.txt_verification_code_sent, binding.countryPicker.getFormattedFullNumber()));
    }

    // Strips the selected country code from the full number.
    private String getNationalNumber(CountryCodePicker picker) {
        // The full number is the dial code followed by the national digits, so dropping the dial
        // code's length leaves the national part; for example, dial code "44" with full number
        // "447911123456" gives "7911123456". Null is returned if either part is empty.
        String countryCode = picker.getSelectedCountryCode();
        if (TextUtils.isEmpty(countryCode)) return null;
        String fullNumber = picker.getFullNumber();
        if (TextUtils.isEmpty(fullNumber)) return null;
        return fullNumber.substring(countryCode.length());
    }

    /**
     * Runs on an io thread and blocks on the HTTP call, posting the dial code and national number
     * as a JSON body.
     */
    private void requestSecurityCode(String countryCode, String phone, CompletableEmitter emitter) throws IOException {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("countryCode", countryCode);
        requestBody.addProperty("phone", phone);
        requestBody.addProperty("type", 0);

        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getBaseUrl() + "ls/v1/user/sendSecurityCode")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(requestBody)))
                .build();

        Response response = HttpClientProvider.getInstance()
                .getClient()
                .newCall(request)
                .execute();

        // A non-2xx status closes the response and fails with its code and message, so the body is
        // never parsed.
        if (!response.isSuccessful()) {
            response.close();
            emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
            return;
        }

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }

        // The TypeToken subclass keeps ApiResult's generic type for Gson; the body is read as a
        // string, which consumes it.
        ApiResult<Object> result = JsonUtils.getGson().fromJson(responseBody.string(), new SendCodeResultType(this).getType());
        // Gson returns null for an empty body, and that case is reported as its own error.
        if (result == null) {
            emitter.onError(new IllegalStateException("Result is null"));
            return;
        }

        // HTTP success alone is not enough: the server's own result code decides between
        // completion and an ApiException.
        if (result.isSuccessful()) {
            emitter.onComplete();
        } else {
            emitter.onError(new ApiException(result.getCode(), this));
        }
    }

    /**
     * Follows the same request, status, body and result checks as requestSecurityCode, but posts
     * the account, both country forms, the phone and the entered code.
     */
    private void requestFirstLogin(String account, String countryShort, String countryCode, String phone, String code, CompletableEmitter emitter) throws IOException {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("account", account);
        requestBody.addProperty("countryShort", countryShort);
        requestBody.addProperty("countryCode", countryCode);
        requestBody.addProperty("phone", phone);
        requestBody.addProperty("securityCode", code);

        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getBaseUrl() + "ls/v1/user/firstLogin")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(requestBody)))
                .build();

        Response response = HttpClientProvider.getInstance()
                .getClient()
                .newCall(request)
                .execute();

        if (!response.isSuccessful()) {
            response.close();
            emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
            return;
        }

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }

        ApiResult<Object> result = JsonUtils.getGson().fromJson(responseBody.string(), new FirstLoginResultType(this).getType());
        if (result == null) {
            emitter.onError(new IllegalStateException("Result is null"));
            return;
        }

        if (result.isSuccessful()) {
            emitter.onComplete();
        } else {
            // The server's message is carried into the exception so onFirstLoginError can show it
            // in its toast.
            emitter.onError(new ApiException(result.getCode(), result.getMsg()));
        }
    }
}
