/*
 * Looks up an elevator by its number, typed or scanned, and shows how many of its parts there are
 * in total, how many are paired and how many are not. A successful query stores the elevator ID
 * and number in fields. Those fields later go as extras to the paired-parts list and the
 * new-pairing screen. Both screens are started with request code 1, and when one returns result
 * code 1 with refresh set, the query runs again so the counts stay current. A scan under request
 * code 112 fills the input through ElevatorNoFiller and queries if that succeeds.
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
import com.solvebex.lcc.bean.ElePartTotalBean;
import com.solvebex.lcc.util.ElevatorNoFiller;
import com.solvebex.lcc.view.CopHelpDialog;

import observer.ApiObserver;

import java.util.HashMap;

import app.util.ToastUtils;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.binding.CardFormBinding;

import app.config.ServerConfig;

import app.loading.CircleLoadingDialog;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import converter.GsonConverterFactoryProvider;

import converter.ConverterFactories;

import schedulers.IoScheduler;

import mainthread.AndroidSchedulers;

import api.ApiService;

import io.reactivex.disposables.Disposable;
import com.solvebex.elevator.R;

/**
 * 电梯配对-电梯号查询
 */
public class PairPartEleActivity extends AppSettingsSupportActivity {
    private CardFormBinding binding;
    /**
     * Set only by a successful query; both stay null until then and are forwarded as they are to
     * the screens opened from here.
     */
    private String eleNo,eleId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        checkCameraPermissions();
        binding.rightIconView.setOnClickListener(this::closePage);
        binding.hintView.setOnClickListener(this::openScanner);
        binding.leftIconView.setOnClickListener(this::showHelpDialog);
        // The error view serves as the query button.
        binding.errorView.setOnClickListener(this::onQueryClicked);
        // Card-to-position mapping: firstCard (total count) opens position 0, thirdCard (paired
        // count) opens position 1 and secondCard (unpaired count) opens position 2, matching the
        // values written in queryEleTotals.
        binding.firstCard.setOnClickListener(this::onPairedFirstClicked);
        binding.thirdCard.setOnClickListener(this::onPairedSecondClicked);
        binding.secondCard.setOnClickListener(this::onPairedThirdClicked);
        binding.labelView.setOnClickListener(this::openPairPartDetail);
        // The counts area stays hidden until a query succeeds.
        binding.innerLayout.setVisibility(View.GONE);

    }

    // 帮助
    private void showHelpDialog(View view){
        new CopHelpDialog(this).show();
    }

    /**
     * 查询电梯配件
     */
    private void queryEleTotals(){

        // Input shorter than six characters after trimming, e.g. "12345", shows a toast and hides
        // and clears the counts, so numbers from an earlier elevator do not stay on screen.
        if(binding.inputEdit.getText().toString().trim().length()<6){
            ToastUtils.showCenteredToast(this, getResources().getString(R.string.msg_input_over_six_tip));
            binding.innerLayout.setVisibility(View.GONE);
            binding.firstValueView.setText("");
            binding.thirdValueView.setText("");
            binding.secondValueView.setText("");
            return;
        }

        // Captured before the request, so eleNo is later set to the number actually queried even
        // if the input changes while waiting.
        String eleNoStr = binding.inputEdit.getText().toString().trim() ;
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();

        // 初始化网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        // A fresh Retrofit instance per query, on the shared HTTP client and the main server URL.
        ApiService apiService = retrofit.create(ApiService.class);
        // The request parameters are a map holding only the eleNo key.
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("eleNo",eleNoStr);
        // Runs on the IO scheduler with callbacks on the main thread so views can be updated; this
        // subscription is not stored.
        apiService.getEleTotals(linkedHashMap)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement>jsonElement) {
                        Log.e("jdoe","JsonObject.toString=="+jsonElement.toString());

                        if(jsonElement.isSuccessful()){
                            ElePartTotalBean elePartTotalBean = null;

                            try {
                                     Gson gson = new Gson();
                                     // The data element is turned back into JSON text and parsed
                                     // into ElePartTotalBean. Any exception leaves null, and the
                                     // counts area is then hidden without a message.
                                     String response =jsonElement.getData().toString();
                                     elePartTotalBean = gson.fromJson(response,  ElePartTotalBean.class);
                            }catch (Exception e){
                                elePartTotalBean = null;
                            }
                            if(elePartTotalBean == null){
                                binding.innerLayout.setVisibility(View.GONE);
                                return;
                            }


                            Log.e("jdoe","elePartTotalBean.toString=="+elePartTotalBean.toString());

                            // A total of 0 still shows the area; only a negative total hides it,
                            // and the three values are written either way.
                            if(elePartTotalBean.getAllTotal()>=0){
                                binding.innerLayout.setVisibility(View.VISIBLE);
                            }else{
                                binding.innerLayout.setVisibility(View.GONE);
                            }

                            binding.firstValueView.setText(""+elePartTotalBean.getAllTotal());
                            binding.thirdValueView.setText(""+elePartTotalBean.getPairedTotal());
                            binding.secondValueView.setText(""+elePartTotalBean.getNotPairedTotal());
                            // eleId comes from the server reply, while eleNo is the value that was
                            // sent. Together they identify the elevator for the screens opened
                            // next.
                            eleId = elePartTotalBean.getEleId();
                            eleNo = eleNoStr ;
                        }else{
                            // On failure the server message is shown and the counts are hidden,
                            // but eleId and eleNo keep the values of the last successful query.
                            ToastUtils.showCenteredToast(PairPartEleActivity.this, ""+jsonElement.getMsg());
                            binding.innerLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("jdoe","JsonObject="+e.toString());

                        // The loading dialog closes on error or completion only, never inside
                        // onNext.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                        loadingDialog.dismiss();
                    }
                });


    }

    // 配对记录
    private void openPartsPaired(int type){
        // The position comes from the tapped card (0, 1 or 2). Request code 1 lets a returned
        // refresh flag trigger a new query.
        Intent intent = new Intent(this, PartsPairedActivity.class);
        intent.putExtra("position", type);
        intent.putExtra("eleId", eleId);
        intent.putExtra("eleNo", eleNo);
        startActivityForResult(intent,1);

    }
    private void closePage(View view){
        finish();
    }

    /**
     * 扫描二维码
     */
    private void openScanner(View view){
        // Request code 112 keeps the scanner's result apart from the code 1 used for the child
        // screens.
        Intent intent = new Intent(PairPartEleActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setFullScreenScan(false);// 是否扫描整个屏幕
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 112);
    }

    /**
     * 点击电梯号查询
     */
    private void onQueryClicked(View view){
        queryEleTotals();
    }

    private void onPairedFirstClicked(View view){
        openPartsPaired(0);
    }

    private void onPairedSecondClicked(View view){
        openPartsPaired(1);
    }

    private void onPairedThirdClicked(View view){
        openPartsPaired(2);
    }

    /**
     * 发起新的配对
     */
    private void openPairPartDetail(View view){
        // Only the elevator number is passed, so the detail screen's type extra defaults to 0
        // there.
        Intent intent = new Intent(this, PairPartDetailActivity.class);
        intent.putExtra("eleNo", eleNo);

        startActivityForResult(intent,1);

    }

    // 权限申请
    private void requestCameraPermissions(){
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
        // True below API 23, where no runtime permission request is needed.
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
        // 扫码得到电梯号后填入并查询

        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("jdoe","=="+content);

                // ElevatorNoFiller gets the scanned text and the input field. On onSuccess the
                // query runs right away; on onFailure nothing more happens here.
                ElevatorNoFiller.fillElevatorNo(this, content, binding.inputEdit,new ElevatorNoFiller.FillCallback(){

                    @Override
                    public void onSuccess() {
                     queryEleTotals();
                    }
                    @Override
                    public void onFailure() {

                    }});
            }
        }

        // Result code 1 with refresh true is what PairPartDetailActivity returns when its dialog
        // refreshes. Any other result leaves the counts as they are.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                boolean needRefresh = data.getBooleanExtra("refresh", false);
                if (needRefresh) {
                    queryEleTotals();
                }
            }
        }
    }
}
