/*
 * Lets the user search for an elevator by number or name and bind the IoT device from the
 * launching intent to the one they pick. onCreate reads the device id and the unbind flag from the
 * intent. searchElevators queries the server and lists the matches in a dialog; picking one sets
 * elevatorId and shows its details. bindDevice sends a PUT binding request on an io thread and
 * handles the outcome on the main thread. Success shows a dialog whose dismissal returns RESULT_OK
 * to the caller, and failure shows an error dialog. Bind subscriptions live in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.bean.EleListBean;
import com.solvebex.lcc.bean.GtIOTEleResult;
import com.solvebex.lcc.bean.GtIOTResult;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.EleListDialog;

import api.ApiException;

import app.config.ServerConfig;

import app.binding.ActivityPairGtIotEleBinding;

import app.util.UserManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.loading.CircleLoadingDialog;

import mainthread.MainThreadScheduler;

import network.ApiClient;
import http.HttpClientProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import schedulers.Schedulers;

import json.JsonUtils;
import utils.LanguageUtils;

public class PairGtIotEleActivity extends AppSettingsSupportActivity {

    private ActivityPairGtIotEleBinding binding;
    /**
     * Holds the last non-empty search result; the item click handler looks up the chosen elevator
     * here, so the list is replaced only when a search returns matches.
     */
    private List<GtIOTEleResult> eleResults = new ArrayList<>();
    /**
     * Stays empty when the intent has no "data" parcel; bindDevice sends whatever value it holds.
     */
    private String deviceId = "";
    /**
     * Set only by a selection in the search dialog; until then it is empty, and bindDevice sends
     * it as is.
     */
    private String elevatorId = "";
    /**
     * Sent with the binding request; PairGtIotInfoActivity launches this screen with it set to
     * true, and other callers default to false.
     */
    private boolean unBindingOldElevator = false;

    /**
     * onDestroy disposes every pending bind subscription held here, so no success or error
     * callback reaches the finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Must run after binding is inflated, because it writes the device id into the view.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        GtIOTResult pairInfo = intent.getParcelableExtra("data");
        unBindingOldElevator = intent.getBooleanExtra("unBindingOldElevator", false);
        if (pairInfo != null) {
            deviceId = pairInfo.getId();
            binding.tvDeviceId.setText(pairInfo.getId());
        }
    }

    private void onSearchClick(View view) {
        searchElevators();
    }

    private void onBindClick(View view) {
        bindDevice();
    }

    private void showBindSuccess() {
        CameraDialog cameraDialog = new CameraDialog(this, true, getString(R.string.bound_successfully));
        cameraDialog.show();
        // Dismissing this dialog runs DismissResultListener, which sets RESULT_OK with result=true
        // and finishes, so the caller can close too.
        cameraDialog.setOnClickDismissListener(new DismissResultListener(PairGtIotEleActivity.this));
    }

    /**
     * Only an ApiException carries a server message, and an empty one falls back to
     * error_happened; any other throwable, such as an IOException, an HTTP error status or a null
     * body, leaves the dialog text empty.
     */
    private void showBindError(Throwable throwable) {
        throwable.printStackTrace();
        String error = "";
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            error = TextUtils.isEmpty(e.getMsg()) ? getString(R.string.error_happened) : e.getMsg();
        }
        CameraDialog cameraDialog = new CameraDialog(this, false, error);
        cameraDialog.show();
    }

    /**
     * Makes a blocking PUT call, so it must run off the main thread; createBindObservable puts it
     * on Schedulers.io. Each branch ends the emitter once: onComplete when the parsed ApiResult
     * reports success, otherwise onError. An IOException from execute or from reading the body
     * escapes, and Completable.create turns it into onError.
     */
    private void bindElevatorRequest(
            String deviceId, String elevatorId, String userName, boolean unBindingOldElevator,
            CompletableEmitter emitter) throws IOException {
        // userId comes from the current user, while userName is the argument that bindDevice
        // passes in.
        LoginUser user = UserManager.getInstance(PairGtIotEleActivity.this).getUser();
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.getId());
        json.addProperty("deviceId", deviceId);
        json.addProperty("elevatorId", elevatorId);
        json.addProperty("userName", userName);
        json.addProperty("unBindingOldElevator", unBindingOldElevator);
        OkHttpClient okHttpClient = HttpClientProvider.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .header("Accept-Language", LanguageUtils.getAcceptLanguage())
                .url(ServerConfig.getHostUrl() + "ea/v1/iot/config/binding")
                .put(RequestBody.create(
                        MediaType.parse("application/json"), JsonUtils.getGson().toJson(json)))
                .build();
        // Synchronous call that blocks the io thread until the server answers or the call fails.
        Response response = okHttpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // string() reads the body and closes it; the TypeToken keeps the generic
                // ApiResult<Object> type, which a plain class literal would lose to erasure.
                ApiResult<Object> result = JsonUtils.getGson().fromJson(
                        responseBody.string(), new ApiResultTypeToken(PairGtIotEleActivity.this).getType());
                // Gson returns null for an empty body string, so an empty 2xx body is turned into
                // an error here instead of a NullPointerException.
                if (result == null) {
                    emitter.onError(new IllegalStateException("Result is null"));
                    return;
                }
                if (result.isSuccessful()) {
                    emitter.onComplete();
                } else {
                    // A non-success code becomes an ApiException, whose message showBindError puts
                    // in the dialog.
                    emitter.onError(new ApiException(result.getCode(), PairGtIotEleActivity.this));
                }
            } else {
                emitter.onError(new IllegalStateException("ResponseBody is null"));
            }
        } else {
            // The body is never read on this path, so the response is closed explicitly; code and
            // message stay readable after closing.
            response.close();
            emitter.onError(new IllegalStateException(
                    "Network request failed. " + response.code() + " " + response.message()
            ));
        }
    }

    /**
     * Defers the request until subscription, so nothing is sent until bindDevice subscribes, and
     * runs the blocking call on the io scheduler.
     */
    private Completable createBindObservable(
            String deviceId, String elevatorId, String userName, boolean oldElevator) {
        return Completable.create(emitter -> bindElevatorRequest(deviceId, elevatorId, userName, oldElevator, emitter))
                .subscribeOn(Schedulers.io());
    }

    private void searchElevators() {
        // The trimmed text is sent as is; an empty search is not blocked and goes to the server.
        String elevatorNo = binding.etSearch.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("noName", elevatorNo);
        ApiClient.post(ServerConfig.getHostUrl() + "ea/v1/elevator/listNoOrName/",
                map, new ProgressSubscriber<List<GtIOTEleResult>>(this, true) {

                    @Override
                    protected void onAlError(int code, String message) {
                        // Errors are only logged; the previous list, selection and visible details
                        // stay unchanged.
                        Log.e("lcdebug", "code==" + code + ",message:" + message);

                    }

                    @Override
                    protected void onAlSuccess(ApiResult<List<GtIOTEleResult>> result) {
                        Log.e("lcdebug", "response==" + result.getData());

                        // Only a non-empty result replaces eleResults and opens the dialog; an
                        // empty one keeps the old list and shows a toast instead.
                        if (result.getData().size() > 0) {

                            eleResults.clear();
                            eleResults.addAll(result.getData());
                            // Copies each match into the dialog's bean type, keeping id, number,
                            // name and location.
                            List<EleListBean.ListBean> listBeanList = new ArrayList<>();
                            for (GtIOTEleResult eleResult : eleResults) {
                                EleListBean.ListBean listBean = new EleListBean.ListBean();
                                listBean.setEle_id(eleResult.getEleId());
                                listBean.setEle_no(eleResult.getEleNo());
                                listBean.setEleName(eleResult.getEleName());
                                listBean.setLocation(eleResult.getLocation());
                                listBeanList.add(listBean);
                            }
                            EleListDialog dialog = new EleListDialog(PairGtIotEleActivity.this, listBeanList);
                            dialog.show();
                            dialog.setOnItemClickListener(new EleListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(String eleId, String eleNo, int position) {
                                    // Matches on both id and number, the strings the dialog
                                    // reports. With duplicate matches the last one decides the
                                    // name and location shown, and elevatorId is the same either
                                    // way.
                                    for (GtIOTEleResult eleResult : eleResults) {
                                        if (eleResult.getEleId().equals(eleId) && eleResult.getEleNo().equals(eleNo)) {
                                            elevatorId = eleId;
                                            // The info layout, hidden in onCreate, becomes visible
                                            // only once an elevator is chosen.
                                            binding.layoutEleInfo.setVisibility(View.VISIBLE);
                                            binding.tvEleName.setText(eleResult.getEleName().toString());
                                            binding.tvLocation.setText(eleResult.getLocation().toDisplayString());
                                        }
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(PairGtIotEleActivity.this, R.string.msg_api_code_400, Toast.LENGTH_SHORT).show();

                        }
                    }


                });
    }

    /**
     * Shows a non-cancelable loading dialog and subscribes to the bind Completable. Results are
     * observed on the main thread so the dialogs can be shown, and doFinally dismisses the loader
     * after success or error. deviceId and elevatorId are sent as held, empty if none was loaded
     * or picked.
     */
    public void bindDevice() {

        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("elevatorId", elevatorId);
        map.put("userName", UserManager.getInstance(PairGtIotEleActivity.this).getUser().getUserName());
        map.put("unBindingOldElevator", unBindingOldElevator);

        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(PairGtIotEleActivity.this);
        // Back cannot dismiss the loader while the request runs; only doFinally closes it.
        circleLoadingDialog.setCancelable(false);
        circleLoadingDialog.show();
        // The user name is read from the current user at click time, not cached.
        Disposable disposable = createBindObservable(deviceId, elevatorId, UserManager.getInstance(PairGtIotEleActivity.this).getUser().getUserName()
                , unBindingOldElevator)

                .observeOn(MainThreadScheduler.main())
                .doFinally(circleLoadingDialog::dismiss)
                .subscribe(
                        this::showBindSuccess,
                        this::showBindError
                );
        // Registered here so onDestroy can dispose it and stop its callbacks.
        disposables.add(disposable);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPairGtIotEleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Hidden until a search result is chosen.
        binding.layoutEleInfo.setVisibility(View.GONE);
        // Runs after setContentView because it writes into the inflated views.
        loadIntentData();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnSearch.setOnClickListener(this::onSearchClick);

        binding.btnBind.setOnClickListener(this::onBindClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposal, a bind still in flight no longer delivers success or error to this
        // activity.
        disposables.dispose();
    }
}
