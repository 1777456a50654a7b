/*
 * Lets a user type or scan a part number and a hardware ID, checks both, asks the server for the
 * part's status and shows the answer in a PartInfoDialog tied to one elevator. The elevator
 * number, elevator ID, dialog type and an optional part detail for prefilling arrive as intent
 * extras in onCreate. A submit builds a Retrofit client and runs queryPartStatus on the IO
 * scheduler, with the reply handled on the main thread. The subscription is kept so onDestroy can
 * dispose it. When the dialog reports a refresh, the screen returns result code 1 with a refresh
 * flag and closes, so the calling screen can reload its counts.
 */
package com.solvebex.lcc.maintenance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.http.bean.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.CaptureActivity;
import com.solvebex.lcc.bean.ElePartDetailBean;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.util.ComponentQrBinder;
import com.solvebex.lcc.view.PartInfoDialog;

import observer.ApiObserver;

import app.util.ToastUtils;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.binding.FormRowBinding;

import app.config.ServerConfig;

import app.loading.CircleLoadingDialog;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import converter.GsonConverterFactoryProvider;

import converter.ConverterFactories;

import schedulers.IoScheduler;

import mainthread.AndroidSchedulers;

import api.ApiService;

import io.reactivex.disposables.Disposable;

import app.listener.OnRefreshListener;
import com.solvebex.elevator.R;

/**
 * 电梯配对-电梯配件详情
 */
public class PairPartDetailActivity extends AppSettingsSupportActivity {

    private FormRowBinding binding;
    /**
     * Mode handed straight to PartInfoDialog; read from the type extra and 0 when the caller sets
     * none, as PairPartEleActivity does.
     */
    private int type ;
    private ElePartDetailBean elePartDetail ;
    private String eleNo ;
    private String eleId ;
    /**
     * Subscription of the most recent status request, disposed in onDestroy so its callbacks stop
     * once the screen is gone.
     */
    private Disposable partStatusDisposable ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation; a system request appears only on Android 6.0 or later when a
        // permission is missing.
        checkCameraPermissions();
        binding = FormRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.iconView.setOnClickListener(this::closePage);
        binding.footerView.setOnClickListener(this::openScanner);

        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        eleNo = intent.getStringExtra("eleNo");
        eleId = intent.getStringExtra("eleId");

        // Optional prefill: when a part detail was passed, its PDM part number goes to secondEdit
        // and its hardware ID to firstEdit. Concatenating with an empty string turns the values
        // into text, so a null would show as the word null.
        elePartDetail= (ElePartDetailBean)intent.getSerializableExtra("elePartDetailBean");
        if(elePartDetail!=null){
            binding.secondEdit.setText(""+elePartDetail.getPartDetail().getPdmPartNo());
            binding.firstEdit.setText(""+elePartDetail.getHardwareId());
        }

        // The title view acts as the submit button.
        binding.titleView.setOnClickListener(this::onSubmitClicked);
    }

    // 查询配件状态并弹出配件信息对话框
    private void submitPartInfo(){

        // Both values are trimmed, so surrounding spaces neither count toward the six-character
        // minimum nor reach the server.
        String pdmPartNo = binding.secondEdit.getText().toString().trim() ;
        String hardwareId = binding.firstEdit.getText().toString().trim() ;
       // The part number is checked first: "AB123" (5 characters) stops here with the part-number
       // toast and no request, whatever the hardware ID holds.
       if(binding.secondEdit.getText().toString().trim().length()<6){
            ToastUtils.showCenteredToast(this, getResources().getString(R.string.part_no_more_than_six));
            return;
        }
        if(binding.firstEdit.getText().toString().trim().length()<6){
            ToastUtils.showCenteredToast(this, getResources().getString(R.string.hardware_no_more_than_six));
            return;
        }
        // Closed only from onError or onComplete, so it stays up for the whole request.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();

        // 初始化网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        // A new Retrofit instance is built for each submit, on top of the shared HTTP client from
        // HttpClientProvider and the main server URL from ServerConfig.
        ApiService apiService = retrofit.create(ApiService.class);
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, where
        // views and dialogs may be touched.
        apiService.queryPartStatus(pdmPartNo, hardwareId)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so onDestroy can cancel this request; each new submit replaces
                        // the stored value.
                        partStatusDisposable = d;
                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> jsonElementApiResult) {
                        Log.e("jdoe","JsonObject.toString=="+jsonElementApiResult.toString());

                        // Three outcomes. Success with parseable data opens the dialog with the
                        // status. A failure with code 400 opens the same dialog through setNoData.
                        // Any other failure shows the server message as a toast.
                        if(jsonElementApiResult.isSuccessful()){
                            PartStatusBean partStatusBean = null ;

                            try {
                                Gson gson = new Gson();
                                // The data element is written back to JSON text and parsed again
                                // into PartStatusBean. Any exception, such as a missing data
                                // element, is only logged and leaves the bean null, so no dialog
                                // appears.
                                String response =jsonElementApiResult.getData().toString();
                                partStatusBean = gson.fromJson(response,  PartStatusBean.class);
                                Log.e("jdoe","partStatusBean=="+partStatusBean.toString());
                                Log.e("jdoe","getMsg=="+jsonElementApiResult.getMsg());
                            }catch (Exception e){
                                Log.e("jdoe","exception=="+e.getMessage());
                            }
                            if(partStatusBean!=null){

                                // The reply is completed with the elevator from the intent and the
                                // part and hardware fields as they read when the response arrives.
                                partStatusBean.setEleId(eleId);
                                partStatusBean.setEleNo(eleNo);
                                partStatusBean.setPdmPartNo(binding.secondEdit.getText().toString().trim());
                                partStatusBean.setHardwareId(binding.firstEdit.getText().toString().trim());
                                PartInfoDialog dialog = new PartInfoDialog(PairPartDetailActivity.this, type);
                                dialog.show();
                                dialog.setData(partStatusBean);
                                // On refresh the dialog closes and the activity returns result
                                // code 1 with refresh true. PairPartEleActivity checks for exactly
                                // this under request code 1 and re-runs its totals query.
                                dialog.setOnRefreshListener(new OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("refresh", true);
                                        setResult(1, intent);
                                        finish();
                                    }
                                });

                            }
                        }else{
                            // A 400 reply still opens the dialog, through setNoData with a bean
                            // that holds only the elevator and the typed values. Its refresh path
                            // ends the screen the same way as above.
                            if(jsonElementApiResult.getCode()==400){
                                PartStatusBean partStatusBean = new PartStatusBean();
                                partStatusBean.setEleId(eleId);
                                partStatusBean.setEleNo(eleNo);
                                partStatusBean.setPdmPartNo(binding.secondEdit.getText().toString().trim());
                                partStatusBean.setHardwareId(binding.firstEdit.getText().toString().trim());
                                PartInfoDialog dialog = new PartInfoDialog(PairPartDetailActivity.this, type);
                                dialog.show();
                                dialog.setNoData(partStatusBean);
                                dialog.setOnRefreshListener(new OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("refresh", true);
                                        setResult(1, intent);
                                        finish();
                                    }
                                });
                            }else{
                               ToastUtils.showCenteredToast(PairPartDetailActivity.this, ""+jsonElementApiResult.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("jdoe","JsonObject="+e.toString());

                        // The loading dialog also closes on a network or parsing error. The user
                        // sees no message, only the log entry.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                        loadingDialog.dismiss();
                    }
                });


    }

    private void closePage(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null until the first submit subscribes.
        if (partStatusDisposable != null) {
            partStatusDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * 提交配件信息
     */
    private void onSubmitClicked(View view){
        submitPartInfo();
    }
    // 扫描
    private void openScanner(View view){
        // Opens the scanner with barcode decoding on and a limited scan area. Request code 111
        // identifies its result in onActivityResult.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setFullScreenScan(false);// 是否扫描整个屏幕
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 111);
    }

    // 权限申请
    private void requestCameraPermissions(){
        // Asks for the camera and both storage permissions together under request code 1. The
        // answer goes only to the superclass in onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
    // 校验相机权限
    public void checkCameraPermissions(){
        // True below Android 6.0 (API 23), where permissions are granted at install time, so no
        // runtime request is made.
        boolean sdkVersion = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean cameraPermissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean storagePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        // On API 23 and later, a request is made when the camera or either storage permission is
        // missing.
        if (!sdkVersion && !(cameraPermissionState && storagePermission)) {
            requestCameraPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 要填入二维码内容
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // The decoded text under codedContent goes to ComponentQrBinder with the
                // part-number field and the hardware-ID field, in that order.
                ComponentQrBinder.bind(content, binding.secondEdit, binding.firstEdit);
            }
        }
    }
}
