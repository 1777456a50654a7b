/*
 * Checks the status of a single part. The user types or scans a part number and an optional
 * hardware ID, and the server's answer is shown in a PartStatusCheckDialog. The input is
 * validated, a Retrofit client is built per query, and queryPartStatus runs on the IO scheduler
 * with results handled on the main thread. A scan under request code 111 fills both fields through
 * ComponentQrBinder, and the dialog's refresh callback clears them for the next part. Nothing is
 * returned to the caller, and no elevator is involved.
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
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.util.ComponentQrBinder;
import com.solvebex.lcc.view.PartStatusCheckDialog;

import observer.ApiObserver;

import app.util.ToastUtils;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.binding.InputRowBinding;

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
 * 电梯配件状态查询
 */
public class PartStatusCheckActivity extends AppSettingsSupportActivity {

    private InputRowBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InputRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        checkCameraPermissions();
        binding.imageView.setOnClickListener(this::closePage);
        // The title view opens the scanner and the subtitle view runs the query.
        binding.titleView.setOnClickListener(this::openScanner);
        binding.subtitleView.setOnClickListener(this::onQueryClicked);

    }

    // 查询配件状态
    private void queryPartStatus(){
        // Both values are trimmed; an empty hardware ID is sent as an empty string.
        String partNo = binding.secondEdit.getText().toString().trim() ;
        String electronicTagCode = binding.firstEdit.getText().toString().trim() ;

        // The part number must have at least six characters after trimming; "AB123" is rejected
        // with a toast.
        if(binding.secondEdit.getText().toString().trim().length()<6){
            ToastUtils.showCenteredToast(this, getResources().getString(R.string.part_no_more_than_six));
            return;
        }

        // The hardware ID is optional: "" passes, "abc" (3 characters) is rejected, and "abcdef"
        // (6 characters) passes.
        if(binding.firstEdit.getText().toString().trim().length()>0 && binding.firstEdit.getText().toString().trim().length()<6){
            ToastUtils.showCenteredToast(this, getResources().getString(R.string.hardware_no_more_than_six));
            return;
        }
        // Stays up until onError or onComplete closes it.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();

        // 初始化网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        // Each query builds its own Retrofit instance on the shared HTTP client and the main
        // server URL.
        ApiService apiService = retrofit.create(ApiService.class);

        // Same status call as the pairing detail screen; the subscription is not kept in a field
        // here.
        apiService.queryPartStatus(partNo, electronicTagCode)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement>jsonElement) {
                        Log.e("jdoe","JsonObject.toString=="+jsonElement.toString());

                        // Success with parseable data opens the dialog; any unsuccessful reply,
                        // whatever its code, only shows the server message as a toast.
                        if(jsonElement.isSuccessful()){
                            PartStatusBean partStatusBean = null ;

                            try {
                                Gson gson = new Gson();
                                // The data element is written back to JSON text and parsed into
                                // PartStatusBean. An exception is logged and leaves null, so no
                                // dialog opens.
                                String response =jsonElement.getData().toString();
                                partStatusBean = gson.fromJson(response,  PartStatusBean.class);

                            }catch (Exception e){
                                Log.e("jdoe","exception=="+e.getMessage());
                            }
                            if(partStatusBean!=null){

                                PartStatusCheckDialog dialog = new PartStatusCheckDialog(PartStatusCheckActivity.this);
                                dialog.show();
                                dialog.setData(partStatusBean);
                                // Refresh clears both input fields so the next part can be
                                // entered; this listener neither closes the dialog nor the screen.
                                dialog.setOnRefreshListener(new OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        binding.secondEdit.setText("");
                                        binding.firstEdit.setText("");
                                    }
                                });
                            }
                        }else{
                            ToastUtils.showCenteredToast(PartStatusCheckActivity.this, ""+jsonElement.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("jdoe","JsonObject="+e.toString());

                        // The loading dialog closes on error as well; the user sees no message.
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

    // 扫描
    private void openScanner(View view){
        // Barcode decoding on, limited scan area; request code 111 marks the result in
        // onActivityResult.
        Intent intent = new Intent(PartStatusCheckActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setFullScreenScan(false);// 是否扫描整个屏幕
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 111);

    }

    /**
     * 配件状态查询
     */
    private void onQueryClicked(View view){
        queryPartStatus();
    }

    // 权限申请
    private void requestCameraPermissions(){
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Requests the camera and both storage permissions together under request code 1; the
            // answer goes only to the superclass.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

    }
    // 校验相机权限
    public void checkCameraPermissions(){
        // True below API 23, where no runtime request is needed.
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
            // Only a successful scan with data is used; the codedContent text goes to
            // ComponentQrBinder with the part-number field and the hardware-ID field, in that
            // order.
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                ComponentQrBinder.bind(content, binding.secondEdit, binding.firstEdit);
            }
        }
    }
}
