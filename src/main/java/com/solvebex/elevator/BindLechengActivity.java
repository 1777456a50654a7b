/*
 * Lets the user type or scan a device serial number and a binding code, then posts them as a JSON
 * bind request and reports the outcome in dialogs. Clicks all go through onClick: the scan button
 * opens a QR/barcode scanner whose result comes back in onActivityResult and fills the serial
 * field, and the bind button validates both fields before bindDevice sends the request off the
 * main thread. The request carries the access token from CloudSdkManager. Its reply is handled on
 * the main thread. The subscription is kept in bindDisposable so onDestroy can cancel it, and
 * storage and camera permissions are checked once when the screen is created.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.CameraHelpDialog;
import com.solvebex.librarylcplayer.entity.BindDevice;
import com.solvebex.librarylcplayer.entity.BindDeviceRes;
import com.solvebex.librarylcplayer.entity.SystemBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.BindDeviceApi;
import converter.GsonConverterFactoryProvider;
import converter.ConverterFactories;
import http.HttpClientProvider;
import io.reactivex.disposables.Disposable;
import app.loading.CircleLoadingDialog;
import observer.ApiObserver;
import app.videosdk.CloudSdkManager;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class BindLechengActivity extends AppSettingsSupportActivity implements View.OnClickListener {

    private EditText snEdit;
    private EditText codeEdit;
    private ImageView backButton;
    private ImageView helpButton;
    private TextView scanButton;
    private TextView bindButton;
    private ImageView clearCodeButton;
    /**
     * Identifies the scanner launch in startActivityForResult so onActivityResult only handles
     * results coming back from that scan with this same value.
     */
    private int REQUEST_CODE_SCAN_ONE = 111;
    /**
     * Holds only the most recent bind subscription, set in onSubscribe; a second bind replaces the
     * reference to the first.
     */
    private Disposable bindDisposable;

    /**
     * Must run after setContentView, since each lookup needs the inflated layout; every clickable
     * view shares this activity as its listener.
     */
    private void initViews() {
        backButton = findViewById(R.id.lc_back);
        snEdit = findViewById(R.id.lc_sn_edit);
        codeEdit = findViewById(R.id.lc_code_edit);
        clearCodeButton = findViewById(R.id.lc_clear_edit);
        scanButton = findViewById(R.id.lc_scan_button);
        helpButton = findViewById(R.id.lc_help);
        bindButton = findViewById(R.id.lc_bind_button);

        backButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    /**
     * Accepts only 10 to 32 ASCII letters or digits over the whole string, e.g. "AB12345678"
     * passes, while "AB1234567" (9 chars) or "AB-1234567" fail; the pattern is compiled again on
     * each call.
     */
    private boolean isValidSn(String sn) {
        String regex = "^[a-z0-9A-Z]{10,32}$"; // 长度为10到32的字母数字组合
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(sn);
        return matcher.matches();
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Either way it asks for camera plus both storage permissions under request code 1;
        // onRequestPermissionsResult only forwards to super, so a denial is not acted on here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                    1); // 1 是用于标识请求的requestCode
        }
    }

    /**
     * 绑定设备
     */
    private void bindDevice() {
        // Re-checks the code even though onClick already did, so callers reaching this method
        // another way still cannot send an empty binding code.
        if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
            Toast.makeText(BindLechengActivity.this , getResources().getString(R.string.str1270) , Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is closed only in onComplete or onError, so it stays visible until
        // the call ends through one of them.
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(BindLechengActivity.this);
        circleLoadingDialog.show();

        // A new Retrofit instance is built on every bind, reusing the shared HTTP client; the
        // converter and call-adapter factories decide how the response body becomes a
        // BindDeviceRes.
        Retrofit retrofitClient = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl("https://openapi.lorreno.cn/openapi/")
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();

        // Both fields are trimmed exactly as in onClick's validation, so the values sent are the
        // ones that passed isValidSn and the empty checks.
        BindDevice.ParamsBean paramsBean = new BindDevice.ParamsBean();
        paramsBean.setCode(codeEdit.getText().toString().trim()); // 绑定码
        paramsBean.setDeviceId(snEdit.getText().toString().trim()); // 云眼SN
        paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
        // The system block is sent as a freshly constructed SystemBean with no setters called, so
        // it carries only whatever defaults that class gives.
        SystemBean system = new SystemBean();
        BindDevice bindDevice = new BindDevice();
        bindDevice.setSystem(system);
        bindDevice.setParams(paramsBean);
        Gson gson = new Gson();
        String result = gson.toJson(bindDevice);
        // The whole BindDevice object is serialized by Gson and sent as a UTF-8 JSON body rather
        // than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), result);

        // The network call runs on the IO scheduler and all callbacks below run on the Android
        // main thread, which is why they can show dialogs and edit views directly.
        retrofitClient.create(BindDeviceApi.class)
                .bindDevice(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BindDeviceRes>() {
                    @Override
                    public void onNext(BindDeviceRes bindDeviceRes) {
                        // Only the result code string "0" counts as success; a null result or null
                        // code would throw here.
                        if ("0".equals(bindDeviceRes.getResult().getCode())) {
                            // 绑定成功  , 重置数据
                            final CameraDialog cameraDialog = new CameraDialog(BindLechengActivity.this,true,""+getResources().getString(R.string.str1319));
                            cameraDialog.show();
                            cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    // Only the serial field is cleared after a successful bind;
                                    // the binding code stays in place.
                                    snEdit.setText("");
                                }
                            });
                        } else {
                            // 绑定失败， 判断失败原因
                            if (bindDeviceRes.getResult().getCode().contains("SN1002")){
                                // Failure codes are tested with contains, in this order, so the
                                // first listed code found anywhere in the string picks the
                                // message; any other code is shown as the raw code followed by a
                                // fixed suffix string.
                                new CameraDialog(BindLechengActivity.this, false,""+getResources().getString(R.string.str1360)).show();
                            } else if (bindDeviceRes.getResult().getCode().contains("DV1001")){
                                new CameraDialog(BindLechengActivity.this, false,""+getResources().getString(R.string.str1356)).show();
                            } else if (bindDeviceRes.getResult().getCode().contains("DV1002")){
                                new CameraDialog(BindLechengActivity.this, false,""+getResources().getString(R.string.str1357)).show();
                            } else if (bindDeviceRes.getResult().getCode().contains("DV1003")){
                                new CameraDialog(BindLechengActivity.this, false,""+getResources().getString(R.string.str1358)).show();
                            } else if (bindDeviceRes.getResult().getCode().contains("DV1016")){
                                new CameraDialog(BindLechengActivity.this, false,""+getResources().getString(R.string.str1359)).show();
                            }else {
                                // 其他错误，显示错误码
                                new CameraDialog(BindLechengActivity.this, false,""+bindDeviceRes.getResult().getCode()+getResources().getString(R.string.str1632)).show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can dispose it and stop these callbacks from
                        // touching views of a finished activity.
                        bindDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        circleLoadingDialog.dismiss();
                        // Network or parsing failures end here instead of onNext, and the
                        // exception message is shown with the same suffix used for unknown result
                        // codes.
                        new CameraDialog(BindLechengActivity.this, false,""+e.getMessage()+getResources().getString(R.string.str1632)).show();
                    }
                });
    }

    /**
     * 图片权限请求
     */
    public void checkAndRequestPermissions() {
        // True below API 23, where permissions are granted at install, so the runtime request
        // below only happens on API 23 and up.
        boolean hasM = Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
        // 检查是否有拍照权限
        boolean hasCameraPermissionGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        // 检查是否有读写权限
        boolean hasReadAndWriteExternalPermissionGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
        // Requests all three permissions if any one of camera, write storage or read storage is
        // missing.
        if (!hasM && !(hasCameraPermissionGranted && hasReadAndWriteExternalPermissionGranted)) {
            requestPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scans launched with REQUEST_CODE_SCAN_ONE are handled, and a cancelled scan (result
        // not OK) or null intent leaves the field unchanged.
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    // The scanner returns its text under "codedContent"; a missing extra gives
                    // null, and the split below would then throw.
                    String content = data.getStringExtra("codedContent");

                    // 使用 ":" 分割内容字符串
                    String[] parts = content.split(":");

                    // 检查是否成功分割成功
                    if (parts.length >= 2) {
                        // 获取 ":" 之后的内容
                        String afterColon = parts[1];

                        // 使用 "," 分割 afterColon
                        String[] afterColonParts = afterColon.split(",");

                        // 检查是否成功分割成功
                        if (afterColonParts.length >= 1) {
                            // 获取 "," 之前的第一个内容
                            String beforeComma = afterColonParts[0];

                            Log.e("lcdebug", "content=" + content);
                            Log.e("lcdebug", "SN=" + beforeComma);

                            if (isValidSn(beforeComma)) {
                                snEdit.setText(""+beforeComma);
                                snEdit.setSelection(snEdit.getText().toString().trim().length());
                            } else {
                                Toast.makeText(this, getResources().getString(R.string.str1280), Toast.LENGTH_SHORT).show();
                            }
                            // Once a colon-style payload is parsed, the method stops here whether
                            // or not its serial was valid, so the whole-content check below is
                            // skipped.
                            return;
                        }

                    }

                    // Plain payloads such as "AB12345678" are used as-is; "x:," also reaches here,
                    // fails the pattern because of its punctuation, and shows the invalid-serial
                    // toast.
                    if (isValidSn(content)) {
                        snEdit.setText(""+content);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.str1280), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.lc_back:
                finish();
                break;
            case R.id.lc_help:
                new CameraHelpDialog(BindLechengActivity.this).show();
                break;
            case R.id.lc_clear_edit:
                codeEdit.setText("");
                break;
            // Launches the scanner with barcode decoding on and a non-fullscreen scan area; its
            // result is read in onActivityResult.
            case R.id.lc_scan_button:
                Intent intent = new Intent(BindLechengActivity.this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setDecodeBarCode(true); // 是否扫描条形码
                config.setFullScreenScan(false);// 是否全屏扫描
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN_ONE);
                break;
            case  R.id.lc_bind_button:
                // Checks run in order: empty serial, then empty code, then serial format, so each
                // failure shows its own toast and bindDevice only starts when all three pass.
                if (TextUtils.isEmpty(snEdit.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.str1664), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    Toast.makeText(BindLechengActivity.this , getResources().getString(R.string.str1270) , Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isValidSn(snEdit.getText().toString().trim())) {
                    bindDevice();
                } else {
                    Toast.makeText(BindLechengActivity.this , getResources().getString(R.string.str1280) , Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_lecheng);
        initViews();
        // Runs after initViews, so the permission prompt appears over an already built screen.
        checkAndRequestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Null until a bind has been subscribed, so the check avoids a crash when the screen
        // closes without any bind attempt.
        if (bindDisposable != null) {
            bindDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is not inspected; the scan still launches without camera
        // permission, and the scanner screen handles whatever follows.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
