/*
 * Lets the user look up one part's status by a code, typed into emailEdit or filled from a QR
 * scan, and optionally narrowed by a cloud id from nameEdit. onCreate checks permissions, inflates
 * the layout and wires four buttons: back, scan, a part replacement dialog and search. Search
 * checks the code length and calls queryPartStatus. That method builds a Retrofit service, runs
 * the request on the IO scheduler and handles the result on the main thread. A successful result
 * is parsed into a PartStatusBean and shown in a PartInfoDetailDialog, and a failed one that had a
 * cloud id is retried once without it. Scan results arrive through onActivityResult under request
 * code 111.
 */
package com.solvebex.lcc.maintenance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.http.bean.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.CaptureActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.util.ComponentQrBinder;
import com.solvebex.lcc.view.PartInfoDetailDialog;
import com.solvebex.lcc.view.PartReplaceDialog;

import observer.ApiObserver;

import converter.ConverterFactories;

import io.reactivex.disposables.Disposable;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.binding.SearchRowBinding;
import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;
import app.util.ToastUtils;

import api.ApiService;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import converter.GsonConverterFactoryProvider;

import mainthread.AndroidSchedulers;

import schedulers.IoScheduler;

public class PartsHelpActivity extends AppSettingsSupportActivity {

    /**
     * View binding set in onCreate. Every click handler and onActivityResult read the two text
     * fields through it, so it must be inflated before any of them run.
     */
    private SearchRowBinding binding;

    /**
     * A non-empty cloudId sends the request to the code-and-cloud-id endpoint, and an empty one to
     * the code-only endpoint. Each call shows its own loading dialog, which only onError or
     * onComplete dismisses.
     */
    private void queryPartStatus(String code,String cloudId) {
        CircleLoadingDialog loading = new CircleLoadingDialog(this);
        loading.show();
        // A new Retrofit instance is built on every query, with the client from HttpClientProvider
        // and the base URL from ServerConfig.getBaseUrl().
        Retrofit.Builder builder = new Retrofit.Builder().client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create());

        Retrofit retrofit = builder.build();
        // TextUtils.isEmpty treats null and "" alike, so both pick queryPartByCode in the ternary
        // below.
        ApiService apiService = retrofit.create(ApiService.class);
        (TextUtils.isEmpty(cloudId)
                ? apiService.queryPartByCode(code)
                : apiService.queryPartByCodeAndCloudId(code, cloudId))    // 调用接口
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())// 回调数据需要转换到主线程
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> result) {

                        Log.e("PartsLog", "JsonObject.toString==" + result.toString());
                        // The payload is read only on success. Otherwise control goes to the retry
                        // or message branch.
                        if(result.isSuccessful()){
                            PartStatusBean partStatusBean = null;
                            try {
                                // A parse failure or missing data is caught and only logged.
                                // partStatusBean then stays null and "No data" is shown instead.
                                partStatusBean = new Gson().fromJson(result.getData().toString(), PartStatusBean.class);
                                Log.e("PartsLog", "partStatusBean==" + partStatusBean.toString());
                                Log.e("PartsLog", "getMsg==" + result.getMsg());
                            } catch (Exception e) {
                                Log.e("PartsLog", "exception==" + e.getMessage());
                            }

                            if (partStatusBean != null) {
                                PartInfoDetailDialog dialog = new PartInfoDetailDialog(PartsHelpActivity.this);
                                dialog.show();
                                dialog.setData(partStatusBean);
                            } else {
                                ToastUtils.showToast(PartsHelpActivity.this, getString(R.string.no_data));
                            }
                        }else{
                            // Failure fallback: with a cloud id, the same code is queried again
                            // with "", which takes the code-only endpoint and shows the server
                            // message if that also fails. The retry happens at most once because
                            // the second call has an empty cloudId. Example: code "ABC1234" with
                            // cloudId "77" fails, then queryPartStatus("ABC1234", "") runs.
                            if(TextUtils.isEmpty(cloudId)){
                                // Concatenating with "" turns a null message into the text "null"
                                // rather than passing null to the toast.
                                ToastUtils.showToast(PartsHelpActivity.this, ""+result.getMsg());
                            }else{
                                queryPartStatus(code,"");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion error is only logged. The user sees the loading
                        // dialog close and no message.
                        Log.e("PartsLog", "JsonObject=" + e.toString());
                        loading.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Dismissal sits in both terminal callbacks so the dialog closes whichever
                        // way the stream ends.
                        loading.dismiss();
                    }
                });
    }

    //返回
    private void onBackClick(View view) {
        finish();
    }

    //扫描
    private void onScanClick(View view) {
        // Opens the scanner for a result. 111 is the request code that onActivityResult matches.
        Intent intent = new Intent(this, CaptureActivity.class);

        // The config travels as the "zxingConfig" extra, with barcode decoding and full-screen
        // scanning both turned off for this scan.
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 111);
    }

    //搜索
    private void onSearchClick(View view) {
        // Both fields are trimmed. An empty cloud id makes queryPartStatus use the code-only
        // endpoint.
        String code = binding.emailEdit.getText().toString().trim();
        String cloudId = binding.nameEdit.getText().toString().trim();
        // Codes shorter than 6 characters after trimming are refused with a toast, and no request
        // is sent. For example, "  ABC12 " trims to 5 characters and is refused, while "ABC123"
        // passes.
        if (binding.emailEdit.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(PartsHelpActivity.this, getResources().getString(R.string.component_search_error));
            return;
        }

        queryPartStatus(code, cloudId);
    }

    //请求权限
    private void requestPermissions() {
        // Requests camera, write-storage and read-storage together under request code 1.
        // onRequestPermissionsResult only hands the result to the superclass.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    //检测摄像头权限
    public void checkPermissions() {
        // Runtime requests are made only from API 23 (M) upward. Below that, or when all three
        // permissions are already granted, nothing is asked.
        boolean lessM = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!lessM && !hasPermission) {
            requestPermissions();
        }
    }

    //二维码信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 111 is handled, so a cancelled scan leaves both
        // fields as they are.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                String stringExtra = data.getStringExtra("codedContent");
                // The decoded "codedContent" text is handed to ComponentQrBinder together with the
                // code field and the cloud-id field.
                ComponentQrBinder.bind(stringExtra, binding.emailEdit,binding.nameEdit);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();

        binding = SearchRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.avatarView.setOnClickListener(this::onBackClick);//返回
        binding.labelView.setOnClickListener(this::onScanClick);//扫描
        // Opens a PartReplaceDialog. No data from this screen is passed to it.
        binding.iconView.setOnClickListener(new View.OnClickListener() {//更换配件
            @Override
            public void onClick(View v) {
                PartReplaceDialog can = new PartReplaceDialog(PartsHelpActivity.this);
                can.show();
            }
        });
        binding.hintView.setOnClickListener(this::onSearchClick);//搜索配件
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
