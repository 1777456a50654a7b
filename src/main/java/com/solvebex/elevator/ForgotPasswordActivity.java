/*
 * Runs a two-step password reset by phone: the user enters a number through the country picker and
 * requests a security code, then enters that code and a new password twice. Each network call is
 * an RxJava Completable that makes a blocking OkHttp JSON POST on the io scheduler and is observed
 * on the main thread. While it runs, a non-cancelable loading dialog is shown and then dismissed
 * in doFinally, and its Disposable goes into one shared CompositeDisposable that onDestroy
 * disposes. A successful code request starts a 60-second resend cooldown, kept in countdownSeconds
 * and ticked by a main-looper Handler. Server-side failures arrive as ApiException, whose message
 * and code decide the error toast and the OTP error mark.
 */
package com.solvebex.elevator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiException;

import app.config.ServerConfig;

import app.binding.OtpFormBinding;

import http.HttpClientProvider;

import json.JsonUtils;

import app.loading.CircleLoadingDialog;

import app.util.SimpleTextWatcher;
import app.util.StatusBarUtils;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.util.Objects;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ForgotPasswordActivity
        extends AppSettingsSupportActivity {

    /**
     * Holds every in-flight request subscription, so that disposing it in onDestroy stops results
     * from reaching a destroyed activity.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private OtpFormBinding binding;

    /**
     * Created in onCreate on the main looper, so ticks run on the same thread as the Rx callbacks
     * that also touch countdownSeconds.
     */
    private CountdownHandler countdownHandler;

    /**
     * Seconds left before a resend is allowed; 0 means resend is open. It is only read and written
     * on the main thread.
     */
    private int countdownSeconds;

    // Counts the resend cooldown down once per second.
    private static class CountdownHandler
            extends Handler {

        /**
         * A weak reference, so that pending delayed ticks do not keep a finished activity
         * reachable; once it is collected, handleMessage just returns.
         */
        private final WeakReference<ForgotPasswordActivity> activityRef;

        public CountdownHandler(
                Looper looper,
                ForgotPasswordActivity activity
        ) {
            super(looper);

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgotPasswordActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // Clamped at zero so that a stray extra tick cannot make it negative. For
                    // example, starting from 60, the first tick shows 59, and the tick at 1 gives
                    // 0, which hides the label.
                    activity.countdownSeconds = Math.max(activity.countdownSeconds - 1, 0);
                    activity.updateCountdownText(activity.countdownSeconds);

                    if (activity.countdownSeconds > 0) {
                        // Schedules the next tick only while time remains, so the chain of what=1
                        // messages stops by itself at zero.
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OtpFormBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        countdownHandler = new CountdownHandler(getMainLooper(), this);

        setupListeners();
        showInitialState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.dispose();

        // Drops all pending ticks, so handleMessage is not called against this activity after it
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupListeners() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);

        setSupportActionBar(binding.toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Links the phone field to the picker, so that isValidFullNumber, getFullNumber and
        // getFormattedFullNumber read what the user typed there.
        binding.countryPicker.registerCarrierNumberEditText(binding.inputThree);

        binding.inputThree.setOnEditorActionListener(this::onSendCodeEditorAction);

        binding.secondButton.setOnClickListener(this::onSendCodeClick);

        // Completing the OTP does nothing on its own; submission happens only through the button
        // or the IME done action. Any interaction resets the view's state, which clears an error
        // mark set by showError.
        binding.otpInput.setOtpListener(new in.aabhasjindal.otptextview.OTPListener() {
            @Override
            public void onOTPComplete(String otp) {
            }

            @Override
            public void onInteractionListener() {
                binding.otpInput.resetState();
            }
        });

        binding.labelSeven.setOnClickListener(this::onResendClick);

        // The filter never rejects characters; it only sets an error once the field is at 16
        // characters.
        addPasswordFilter(binding.inputTwo, 16);

        binding.inputTwo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text must have at least one digit, one ASCII letter and one symbol
                // from the listed set, and be 8–16 characters, all drawn from those classes. For
                // example, "abc12345" is flagged (no symbol) and "abc123!x" passes. Empty text is
                // never flagged.
                if ((s.length() > 0) &&
                        !s.toString().matches("^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱])[\\da-zA-Z`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱]{8,16}$")) {
                    binding.inputTwo.setError(getString(R.string.password_rules));
                }
            }
        });

        addPasswordFilter(binding.inputOne, 16);

        binding.inputOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule to the confirmation field, so each field shows its own
                // error.
                if ((s.length() > 0) &&
                        !s.toString().matches("^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱])[\\da-zA-Z`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱]{8,16}$")) {
                    binding.inputOne.setError(getString(R.string.password_rules));
                }
            }
        });

        binding.inputOne.setOnEditorActionListener(this::onSubmitEditorAction);

        binding.firstButton.setOnClickListener(this::onSubmitClick);
    }

    private boolean onSendCodeEditorAction(
            TextView v,
            int actionId,
            KeyEvent event
    ) {
        // Only the IME send action triggers a request; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendSecurityCode();

            return true;
        }

        return false;
    }

    private void onSendCodeClick(View v) {
        sendSecurityCode();
    }

    private void onResendClick(View v) {
        resendSecurityCodeIfAllowed();
    }

    private boolean onSubmitEditorAction(
            TextView v,
            int actionId,
            KeyEvent event
    ) {
        // Only the IME done action submits; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitResetPassword();

            return true;
        }

        return false;
    }

    private void onSubmitClick(View v) {
        submitResetPassword();
    }

    private void addPasswordFilter(
            EditText editText,
            int count
    ) {
        // Appends to the existing filters instead of replacing them, so filters already on the
        // field keep applying.
        InputFilter[] originFilters = editText.getFilters();

        InputFilter[] newFilters = Arrays.copyOf(originFilters, originFilters.length + 1);

        newFilters[newFilters.length - 1] = (
                source,
                start,
                end,
                dest,
                dstart,
                dend
        ) -> filterPasswordInput(editText, count, source, start, end, dest, dstart, dend);

        editText.setFilters(newFilters);
    }

    private void showInitialState() {
        // Animates the visibility swap that follows; the Fade mode 3 combines Fade.IN and
        // Fade.OUT.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.getRoot(), new androidx.transition.Fade(3));

        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.layoutTop.setVisibility(View.GONE);

        binding.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
    }

    private void showCodeSentState() {
        // The reverse of showInitialState: shows the code-entry section and moves the progress bar
        // to step two.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.getRoot(), new androidx.transition.Fade(3));

        binding.layoutBottom.setVisibility(View.GONE);
        binding.layoutTop.setVisibility(View.VISIBLE);

        binding.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

        // Tells the user which formatted full number the code was sent to.
        binding.labelTwo.setText(getString(R.string.security_code_sent, binding.countryPicker.getFormattedFullNumber()));
    }

    private void sendSecurityCode() {
        // The checks run in order (country code present, full number valid, national part
        // non-empty), and each failure toasts and returns before any dialog or request is created.
        String countryCodeWithPlus = binding.countryPicker.getSelectedCountryCodeWithPlus();

        if (TextUtils.isEmpty(countryCodeWithPlus)) {
            Toast.makeText(this, R.string.input_cannot_be_empty, Toast.LENGTH_SHORT).show();

            return;
        }

        if (!binding.countryPicker.isValidFullNumber()) {
            Toast.makeText(this, R.string.invalid_phone_number, Toast.LENGTH_SHORT).show();

            return;
        }

        String nationalNumber = getNationalNumber(binding.countryPicker);

        if (TextUtils.isEmpty(nationalNumber)) {
            Toast.makeText(this, R.string.enter_phone_number_to_slave, Toast.LENGTH_SHORT).show();

            return;
        }

        // Not cancelable, so the user cannot leave it mid-request. doFinally dismisses it after
        // success, after an error, or on dispose.
        CircleLoadingDialog dialog = new CircleLoadingDialog(this);

        dialog.setCancelable(false);
        dialog.show();

        io.reactivex.rxjava3.disposables.Disposable disposable = createSendCodeSingle(
                countryCodeWithPlus,
                nationalNumber,
                false
        )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(dialog::dismiss)
                .subscribe(this::onSendCodeSuccess, this::showSendCodeError);

        disposables.add(disposable);
    }

    private void resendSecurityCodeIfAllowed() {
        // Resend from the label is ignored while the cooldown runs. The send button calls
        // sendSecurityCode directly and is not gated here.
        if (countdownSeconds > 0) {
            return;
        }

        sendSecurityCode();
    }

    private void onSendCodeSuccess() {
        countdownSeconds = 60;

        // Clears any earlier tick chain before starting a new one. Otherwise two chains would both
        // decrement, and the count would drop by 2 each second.
        countdownHandler.removeMessages(1);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);

        // Shows 60 right away; the first tick, one second later, shows 59.
        updateCountdownText(countdownSeconds);

        Toast.makeText(this, R.string.send_security_code_success, Toast.LENGTH_SHORT).show();

        showCodeSentState();
    }

    private void updateCountdownText(int newCountdownSeconds) {
        // At zero or below the label is hidden instead of showing a count.
        if (newCountdownSeconds <= 0) {
            binding.labelEight.setVisibility(View.GONE);

            return;
        }

        binding.labelEight.setText(getResources().getString(R.string.resend_security_code, Integer.toString(newCountdownSeconds)));
        binding.labelEight.setVisibility(View.VISIBLE);
    }

    private void showSendCodeError(Throwable throwable) {
        throwable.printStackTrace();

        String errorMessage = null;

        // Only an ApiException carries a server message; any other throwable, or an empty message,
        // falls back to the generic failure text.
        if (throwable instanceof ApiException) {
            errorMessage = ((ApiException) throwable).getMsg();
        }

        Toast.makeText(this, TextUtils.isEmpty(errorMessage) ? getString(R.string.send_verification_code_failure) : errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Strips the selected country code's digits from the front of the full number. For example,
     * code "44" and full number "447911123456" give "7911123456". Returns null if either value is
     * empty.
     */
    private String getNationalNumber(CountryCodePicker countryPicker) {
        String rawCountryCode = countryPicker.getSelectedCountryCode();

        if (TextUtils.isEmpty(rawCountryCode)) {
            return null;
        }

        String fullNumber = countryPicker.getFullNumber();

        if (TextUtils.isEmpty(fullNumber)) {
            return null;
        }

        return fullNumber.substring(rawCountryCode.length());
    }

    /**
     * Validates in order (code, password presence, password rule, confirmation match); each
     * failure marks the field and toasts, then returns before any request.
     */
    private void submitResetPassword() {
        String countryCodeWithPlus = binding.countryPicker.getSelectedCountryCodeWithPlus();
        String phone = getNationalNumber(binding.countryPicker);

        String code = binding.otpInput.getOTP();

        if (TextUtils.isEmpty(code)) {
            binding.otpInput.showError();

            Toast.makeText(this, R.string.enter_security_code, Toast.LENGTH_SHORT).show();

            return;
        }

        Editable editPsw = binding.inputTwo.getText();

        if ((editPsw == null) || (editPsw.length() == 0)) {
            binding.inputTwo.setError(getString(R.string.input_cannot_be_empty));
            Toast.makeText(this, R.string.input_cannot_be_empty, Toast.LENGTH_SHORT).show();

            return;
        }
        // Re-checks the same rule as the text watcher, because the watcher only shows an error and
        // does not block submission.
        if (!editPsw.toString().matches("^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱])[\\da-zA-Z`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱]{8,16}$")) {
            Toast.makeText(this, R.string.password_rules, Toast.LENGTH_SHORT).show();

            return;
        }

        String password = editPsw.toString().trim();

        Editable repasswordEditText = binding.inputOne.getText();

        if (TextUtils.isEmpty(repasswordEditText)) {
            binding.inputOne.setError(getString(R.string.input_cannot_be_empty));

            Toast.makeText(this, R.string.input_cannot_be_empty, Toast.LENGTH_SHORT).show();

            return;
        }
        Objects.requireNonNull(repasswordEditText);
        // Both sides are compared after trimming, so the confirmation must equal the accepted
        // password exactly, apart from surrounding whitespace.
        if (!password.equals(repasswordEditText.toString().trim())) {
            binding.inputOne.setError(getString(R.string.confirm_password_not_match));
            Toast.makeText(this, R.string.confirm_password_not_match, Toast.LENGTH_SHORT).show();

            return;
        }

        CircleLoadingDialog dialog = new CircleLoadingDialog(this);

        dialog.setCancelable(false);
        dialog.show();

        // Follows the same pattern as sending the code: a blocking request off the main thread,
        // results on the main thread, the dialog closed in doFinally, and the Disposable tracked
        // for onDestroy.
        io.reactivex.rxjava3.disposables.Disposable disposable = createResetPasswordSingle(
                countryCodeWithPlus,
                phone,
                code,
                password
        )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(dialog::dismiss)
                .subscribe(this::onResetSuccess, this::showResetError);

        disposables.add(disposable);
    }

    private void onResetSuccess() {
        Toast.makeText(this, R.string.reset_password_success, Toast.LENGTH_SHORT).show();

        // On success the screen closes, returning to whatever started it.
        finish();
    }

    private void showResetError(Throwable throwable) {
        throwable.printStackTrace();

        String errorMessage = getString(R.string.reset_password_failure);

        if(throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            // Starts from the generic failure text and replaces it only with a non-empty server
            // message.
            errorMessage = TextUtils.isEmpty(apiException.getMsg()) ? getString(R.string.reset_password_failure) : apiException.getMsg();

            int errorCode = apiException.getCode();

            // API codes 301 and 302 also put the OTP view into its error state, next to the toast.
            if ((errorCode == 301) || (errorCode == 302)) {
                binding.otpInput.showError();
            }
        }

        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    // Flags the field once it has reached the length limit and the new input breaks the password rules; input is never rejected.
    private CharSequence filterPasswordInput(
            EditText editText,
            int count,
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        Editable current = editText.getText();

        // Runs only once the field already holds at least count characters; below that limit,
        // input passes through unchecked.
        if ((current != null) && (current.length() >= count)) {
            // Tests only the newly inserted text, not the whole field, against the full rule. For
            // example, typing one character into a 16-character field gives a one-character
            // source, which fails the 8–16 length and sets the error.
            if (!source.toString().matches("^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱])[\\da-zA-Z`~!@#$%^&*()_+\\-={}\\[\\]|\\\\;:\"',.?/<>¥€¢£₱]{8,16}$")) {
                editText.setError(getString(R.string.password_rules));
            }

            // Returning null from an InputFilter keeps the inserted text unchanged, so in both
            // branches the input is accepted as typed.
            return null;
        }

        return null;
    }

    private Completable createResetPasswordSingle(
            String countryCode,
            String phone,
            String code,
            String password
    ) {
        // Completable.create routes an IOException thrown by the blocking call to onError.
        // subscribeOn(io) keeps that call off the main thread.
        return Completable.create(emitter -> requestResetPassword(
                countryCode,
                phone,
                code,
                password,
                emitter
        ))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void requestResetPassword(
            String countryCode,
            String phone,
            String code,
            String password,
            CompletableEmitter emitter
    ) throws IOException {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("countryCode", countryCode);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("securityCode", code);
        jsonObject.addProperty("newPassword", password);

        // The path is appended with no leading slash, so the base URL from ServerConfig must end
        // with a separator.
        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getAppUrl() + "ls/v1/user/resetPassword")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.getGson().toJson(jsonObject)))
                .build();

        // A synchronous call; it blocks the io thread until the response or an IOException.
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();

        // A non-2xx status is closed here, because its body is never read, and it is reported with
        // the status code and message.
        if (!response.isSuccessful()) {
            response.close();

            emitter.onError(new IllegalStateException("Network request failed. "
                    + response.code() + " " + response.message()));

            return;
        }

        ResponseBody body = response.body();

        if (body == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));

            return;
        }

        // Reads the whole body into a string; OkHttp closes the body once string() has read it.
        String value = body.string();

        ApiResult<Object> apiResult = JsonUtils.getGson()
                .fromJson(value, new ResetPasswordResultType(this).getType());

        if (apiResult == null) {
            emitter.onError(new IllegalStateException("Result is null"));

            return;
        }

        // A well-formed reply can still carry a server-side failure; its code becomes an
        // ApiException for the error handlers.
        if (!apiResult.isSuccessful()) {
            emitter.onError(new ApiException(apiResult.getCode(), this));

            return;
        }

        emitter.onComplete();
    }

    private Completable createSendCodeSingle(
            String countryCode,
            String phone,
            boolean forLogin
    ) {
        // The forLogin flag is not passed on; only country code and phone reach the request.
        return Completable.create(emitter -> requestSecurityCode(
                countryCode,
                phone,
                emitter
        ))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void requestSecurityCode(
            String countryCode,
            String phone,
            CompletableEmitter emitter
    ) throws IOException {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("countryCode", countryCode);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("type", 1);

        Request request = new Request.Builder()
                .header("UserType", "2")
                .url(ServerConfig.getAppUrl() + "ls/v1/user/sendSecurityCode")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.getGson().toJson(jsonObject)))
                .build();

        // Blocks the io thread until the server answers; the error and parsing steps below match
        // requestResetPassword.
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();

            emitter.onError(new IllegalStateException("Network request failed. "
                    + response.code() + " " + response.message()));

            return;
        }

        ResponseBody body = response.body();

        if (body == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));

            return;
        }

        String value = body.string();

        // Parsed as ApiResult<Object>, so only success and code are checked; no payload is used.
        ApiResult<Object> apiResult = JsonUtils.getGson()
                .fromJson(value, new SendSecurityCodeResultType(this).getType());

        if (apiResult == null) {
            emitter.onError(new IllegalStateException("Result is null"));

            return;
        }

        if (!apiResult.isSuccessful()) {
            emitter.onError(new ApiException(apiResult.getCode(), this));

            return;
        }

        emitter.onComplete();
    }
}
