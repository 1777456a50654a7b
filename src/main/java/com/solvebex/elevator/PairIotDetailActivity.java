/*
 * Pairs an elevator with an IoT module identified by a six-part address, typed into six
 * two-character fields or filled from a scanned code. initData shows the caller's extras and
 * prefills the fields; getMacId joins the fields with "-" and supplies the address for all three
 * server requests. Submit first checks that every field holds exactly two characters.
 * checkPairedElevator then asks the server which elevator owns the address. With no owner it
 * binds; if the owner is this elevator it shows a notice; for any other owner it updates after the
 * user confirms the override. After a successful bind or update, dismissing the dialog returns
 * RESULT_OK with "refresh" true and closes the screen.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonElement;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.ContinueTipDialog;
import com.solvebex.lcc.view.PartReplaceDialog;

import api.ApiService;

import app.binding.ProfileEditBinding;

import converter.ConverterFactories;

import app.config.ServerConfig;

import converter.GsonConverterFactoryProvider;

import http.HttpClientProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import app.loading.CircleLoadingDialog;

import mainthread.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import observer.ApiObserver;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import schedulers.IoScheduler;

import app.util.SimpleTextWatcher;
import app.util.ToastUtils;

/** 配对 物联网维护*/
public class PairIotDetailActivity extends AppSettingsSupportActivity {
    /**
     * Inflated in onCreate; every read or write of the six address fields goes through it, so it
     * must be set before initData runs.
     */
    ProfileEditBinding binding;
    /**
     * Elevator being paired, from the "eleId" extra; sent with bind and update requests and
     * compared with the owner the server reports for the address.
     */
    private String elevatorId;
    /**
     * Address from the "mac_id" extra; overwritten with the submitted address after a successful
     * bind, but not after an update.
     */
    private String macId;
    private String elevatorNo;
    private String elevatorName;
    private String location;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Concatenating with "" turns a missing name or location extra into the text "null" rather
     * than an exception in setText.
     */
    private void initData() {
        elevatorNo = getIntent().getStringExtra("eleNo");
        elevatorId = getIntent().getStringExtra("eleId");
        macId = getIntent().getStringExtra("mac_id");
        elevatorName = getIntent().getStringExtra("eleName");
        location = getIntent().getStringExtra("location");
        binding.subtitleView.setText(elevatorName+"");
        binding.titleView.setText(location+"");
        // The number is written only when non-empty; otherwise the view keeps whatever text it
        // already has.
        if (!elevatorNo.isEmpty()) {
            binding.detailView.setText(elevatorNo+"");
        }

        // A stored address prefills the fields; the boolean result is ignored here, so an address
        // with fewer than six "-" parts just leaves the fields unchanged.
        if(!macId.isEmpty()){
            fillMacAddress(macId);
        }
    }

    /**
     * Opens the scanner with barcode decoding on and full-screen scanning off; request code 112
     * must match the check in onActivityResult, which reads the scanned text back.
     */
    private void startScan(View v) {
        Intent intent = new Intent(PairIotDetailActivity.this, CaptureActivity
                .class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(true);//开启条形码扫描
        config.setFullScreenScan(false);//设置是否全屏扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 112);
    }

    /**
     * The picture and the empty caption are set on the dialog after show() is called.
     */
    private void showPartReplaceDialog(View v) {
        PartReplaceDialog director = new PartReplaceDialog(this);
        director.show();
        director.setPicture(R.drawable.protector_cover);
        director.setText("");
    }

    /**
     * A request is sent only when all six fields, after trimming, hold exactly two characters;
     * "AA","BB","CC","DD","EE","F" fails on the last field and shows the invalid-address toast
     * instead.
     */
    private void onSubmitClick(View v) {
        if (binding.nameEdit.getText().toString().trim().length()==2 && binding.emailEdit.getText().toString().trim().length()==2&&
                binding.phoneEdit.getText().toString().trim().length()==2 && binding.addressEdit.getText().toString().trim().length()==2&&
                binding.notesEdit.getText().toString().trim().length()==2 && binding.zipEdit.getText().toString().trim().length()==2){
            checkPairedElevator();
        }else{
            ToastUtils.showCenteredToast(PairIotDetailActivity.this,
                    getString(R.string.text_wlx)+getString(R.string.mac_error));
        }


    }

    /**
     * Only results for request 112 with RESULT_OK are handled; a cancelled scan or null data does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if(data==null){
                return;
            } else {
                // Text that does not split into at least six "-" parts leaves the fields as they
                // were and triggers the bad-code toast.
                String content = data.getStringExtra("codedContent");
                if(  !fillMacAddress(content)){
                    ToastUtils.showCenteredToast(PairIotDetailActivity.this, getString(R.string.bad_qr_code));
                }
            }
        }
    }

    /**
     * Splits on "-" and, with six or more parts, cuts each part of two or more characters to its
     * first two, then writes parts 0 to 5 into the fields. Parts beyond the sixth are ignored, and
     * one-character parts are written as they are. "A1B-C2-D3-E4-F5-G6-H7" fills A1, C2, D3, E4,
     * F5, G6 and returns true; "A1-B2-C3" changes nothing and returns false.
     */
    private boolean fillMacAddress(String macId){
        Log.e("quill", "=="+macId);
        boolean isMacFormat=false;
        String[] split = macId.split("-");
        if(split.length>=6){
            isMacFormat=true;
            for (int i = 0; i < split.length; i++) {
                if(split[i].length()>=2){
                    split[i]= split[i].substring(0, 2);
                }
            }
            // When this runs after onCreate, each two-character write fires that field's text
            // watcher, so focus steps forward as the fields fill.
            binding.nameEdit.setText(split[0]);
            binding.emailEdit.setText(split[1]);
            binding.phoneEdit.setText(split[2]);
            binding.addressEdit.setText(split[3]);
            binding.notesEdit.setText(split[4]);
            binding.zipEdit.setText(split[5]);
        }
        return isMacFormat;
    }

    /** 检查是否配对过 */
    private void checkPairedElevator() {
        // Stays up until this query errors or completes; a bind or update started from onNext
        // shows its own loading dialog.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(PairIotDetailActivity.this);
        loadingDialog.show();

        // A new Retrofit instance is built per request from the shared HTTP client, base URL and
        // converters; bindElevator and updateElevator repeat the same setup.
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.get())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        // The address comes from the fields rather than macId, so any edits made after prefilling
        // are what get checked.
        map.put("mac_id", getMacId());
        apiService.queryPairedElevator(map)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onNext(ApiResult<JsonElement> jsonObjectApiResult) {
                        // Apart from closing the loading dialog, this handler takes no action on
                        // an unsuccessful response.
                        if (jsonObjectApiResult.isSuccessful()) {
                            // Starts empty, so a body that fails to parse or lacks "elevator_id"
                            // falls into the unpaired branch and starts a bind.
                            String eleId="";
                            try {
                                JSONObject jsonObject = new JSONObject(jsonObjectApiResult.getData().toString());
                                eleId= jsonObject.getString("elevator_id");
                                Log.e("quill", "eleId:"+eleId);
                                Log.e("quill", "eleId2:"+elevatorId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("quill", "elevator_id:"+elevatorId);
                            Log.e("quill", "mac_id:"+getMacId());

                            // With no owner reported, the address is bound to this elevator
                            // straight away.
                            if(eleId.isEmpty()){
                                //未配对
                                bindElevator();
                            }else{
                                //配对过
                                if(!elevatorId.isEmpty()&&elevatorId.equals(eleId)){
                                    //相同梯号配置
                                    CameraDialog cameraDialog = new CameraDialog(PairIotDetailActivity.this, false, ""+getResources().getString(R.string.same_mac_error));
                                    cameraDialog.show();
                                }else{
                                    //不同梯号提示是否覆盖
                                    ContinueTipDialog dialog = new ContinueTipDialog(PairIotDetailActivity.this, false, "" + getResources().getString(R.string.is_override_mac));
                                    dialog.show();
                                    // The update runs only if the user presses continue; closing
                                    // the prompt any other way leaves the existing pairing
                                    // untouched.
                                    dialog.setOnClickContinueListener(new ContinueTipDialog.OnClickContinueListener() {
                                        @Override
                                        public void onClickContinue() {
                                            updateElevator();
                                        }
                                    });
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /** 配对电梯 */
    private void bindElevator() {
        // Sends this elevator's id with the field address to create a new pairing.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(PairIotDetailActivity.this);
        loadingDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.get())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("elevator_id", elevatorId);
        map.put("mac_id", getMacId());
        apiService.pairElevator(map)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onNext(ApiResult<JsonElement> jsonObjectApiResult) {
                        Log.e("quill", "匹配jsonObjectApiResult.toString=="+jsonObjectApiResult.toString());
                        if (jsonObjectApiResult.isSuccessful()) {
                            // Records the address just paired as the screen's current address.
                            macId = getMacId();
                            CameraDialog cameraDialog = new CameraDialog(PairIotDetailActivity.this, true, "" + jsonObjectApiResult.getMsg());
                            cameraDialog.show();
                            // Only the success dialog reports back: on dismiss the caller receives
                            // RESULT_OK with "refresh" true. A failure dialog leaves the screen
                            // open for another try.
                            cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh", true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                        }else{
                            CameraDialog cameraDialog = new CameraDialog(PairIotDetailActivity.this, false, ""+jsonObjectApiResult.getMsg());
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("quill", "JsonObject="+e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }


    /**修改配对电梯 */
    private void updateElevator() {
        // Reached only after the user confirms overriding a pairing owned by a different elevator;
        // the request matches bindElevator's but goes to the update endpoint.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(PairIotDetailActivity.this);
        loadingDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.get())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("elevator_id", elevatorId);
        map.put("mac_id", getMacId());
        apiService.updatePairedElevator(map)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onNext(ApiResult<JsonElement> jsonObjectApiResult) {

                        Log.e("quill", "更新jsonObjectApiResult.toString=="+jsonObjectApiResult.toString());
                        if (jsonObjectApiResult.isSuccessful()) {
                            CameraDialog cameraDialog = new CameraDialog(PairIotDetailActivity.this, true, "" + jsonObjectApiResult.getMsg());
                            cameraDialog.show();
                            cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh", true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                        }else{
                            CameraDialog cameraDialog = new CameraDialog(PairIotDetailActivity.this, false, ""+jsonObjectApiResult.getMsg());
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("quill", "JsonObject="+e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Joins the six trimmed fields with "-" in field order: "AA","BB","CC","DD","EE","FF" gives
     * "AA-BB-CC-DD-EE-FF". Empty fields still keep their separators, so only "AA" filled gives
     * "AA-----".
     */
    private String getMacId(){
        return binding.nameEdit.getText().toString().trim()+"-"+
        binding.emailEdit.getText().toString().trim()+"-"+
        binding.phoneEdit.getText().toString().trim()+"-"+
        binding.addressEdit.getText().toString().trim()+"-"+
        binding.notesEdit.getText().toString().trim()+"-"+
        binding.zipEdit.getText().toString().trim();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData, which writes into its views.
        binding = ProfileEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.avatarView.setOnClickListener(v -> onBackClick(v));

        initData();

        // Text watchers are added only after initData, so the fields prefilled on start do not
        // trigger focus jumps.
        binding.footerView.setOnClickListener(v -> startScan(v));
        binding.iconView.setOnClickListener(v -> showPartReplaceDialog(v));
        binding.actionView.setOnClickListener(v -> onSubmitClick(v));

        // 每段输入满两位跳到下一段，清空时退回上一段
        binding.nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The first field only moves forward, since there is no earlier field to return
                // to. Lengths here count spaces while submit trims, so " A" moves focus but later
                // fails validation.
                if(s.toString().length()==2){
                    binding.emailEdit.requestFocus();
                }
            }
        });
        binding.emailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(s.toString().length()==2){
                    binding.phoneEdit.requestFocus();
                } else if((s.toString().length()==0)){
                    binding.nameEdit.requestFocus();
                    binding.nameEdit.setSelection(binding.nameEdit.getText().toString().trim().length());
                }
            }
        });
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(s.toString().length()==2){
                    binding.addressEdit.requestFocus();
                } else if((s.toString().length()==0)){
                    binding.emailEdit.requestFocus();
                    binding.emailEdit.setSelection(binding.emailEdit.getText().toString().trim().length());
                }
            }
        });
        binding.addressEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(s.toString().length()==2){
                    binding.notesEdit.requestFocus();
                } else if((s.toString().length()==0)){
                    binding.phoneEdit.requestFocus();
                    binding.phoneEdit.setSelection(binding.phoneEdit.getText().toString().trim().length());
                }
            }
        });
        binding.notesEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(s.toString().length()==2){
                    binding.zipEdit.requestFocus();
                } else if((s.toString().length()==0)){
                    binding.addressEdit.requestFocus();
                    binding.addressEdit.setSelection(binding.addressEdit.getText().toString().trim().length());
                }
            }
        });

        binding.zipEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The last field has no forward jump; reaching two characters keeps focus here.
                if((s.toString().length()==0)){
                    binding.notesEdit.requestFocus();
                    binding.notesEdit.setSelection(binding.notesEdit.getText().toString().trim().length());
                }
            }
        });
    }
}
