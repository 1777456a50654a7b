/*
 * Lets a signed-in user find an elevator, see the QR code rows recorded for it, and bind, unbind
 * or look up codes by scanning them with the ZXing capture screen. A typed number goes to the
 * searchinno endpoint, the chosen elevator then goes to the qrcodeInfo endpoint, and the returned
 * rows fill qrCodeList, which refreshQrCodeList shows through one QrCodeAdapter. Each scan started
 * here returns through onActivityResult, where its request code decides whether the content is
 * looked up, used to load a COP code's elevator, or bound to the row picked in the list. The
 * fields selectedPosition, deletePosition, copNum and eleNo carry state from a list tap, dialog or
 * scan to the network call that follows, so they must be set before that call runs.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.gson.Gson;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.adapter.QrCodeAdapter;
import com.solvebex.lcc.bean.EleListBean;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.CopHelpDialog;
import com.solvebex.lcc.view.DeleteQrCodeDialog;
import com.solvebex.lcc.view.EleListDialog;
import com.solvebex.lcc.view.ElevatorIdEditDialog;
import com.solvebex.lcc.view.InformationDialog;
import com.solvebex.lcc.view.QrCodeCopDialog;
import com.solvebex.librarylcplayer.entity.FloorQrCodeBean;
import com.solvebex.librarylcplayer.entity.FloorQrCodeDetailBean;
import com.solvebex.librarylcplayer.entity.InmacBean;
import com.solvebex.librarylcplayer.entity.QrCodeBean;

import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;
import app.util.UserManager;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import observer.ApiObserver;
import io.reactivex.Observable;

import converter.ConverterFactories;

import converter.GsonConverterFactoryProvider;

import mainthread.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import network.ApiClient;
import http.HttpClientProvider;

import api.BindDeviceApi;

import schedulers.IoScheduler;

/**
 * Acts as the click listener for its own header and search views, so onClick dispatches on the
 * clicked view's id.
 */
public class QrCodeSetupActivity extends AppSettingsSupportActivity implements View.OnClickListener{

    private ImageView backButton;

    private ImageView scanLiopButton;

    private TextView scanCopButton;

    private ImageView copHelpButton;

    private EditText elevatorNoEdit;

    private TextView searchButton;

    private RelativeLayout resultLayout;

    private ListView qrCodeListView;

    /**
     * Stays null until the first refreshQrCodeList call creates it; later refreshes only notify
     * it.
     */
    private QrCodeAdapter qrCodeListAdapter;

    /**
     * Scan started from the header scan button; its result is only looked up through
     * queryBoundQrCode, never bound.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * Scan started from the COP text button; its raw content is passed to loadCopQrCode.
     */
    private int REQUEST_CODE_SCAN_COP = 112;

    /**
     * Scan started from a list row; its result is bound to the row at selectedPosition through
     * bindQrCode.
     */
    private int REQUEST_CODE_SCAN_LIOP = 113;

    /**
     * Index into qrCodeList of the row tapped in onShowDetail, read by bindQrCode only after the
     * scan returns, so the list must not be reloaded with different rows in between.
     */
    private int selectedPosition = 0;

    /**
     * Index into qrCodeList of the row whose unbind was requested; deleteQrCode builds its
     * parameters from that row.
     */
    private int deletePosition = 0;

    /**
     * Rows shown in the list; the field is only cleared and refilled, never reassigned, so the
     * object handed to the adapter at creation is the one that gets refilled.
     */
    private List<FloorQrCodeDetailBean.QrcodesBean> qrCodeList = new ArrayList<>();

    /**
     * Sent as user_id when binding; stays null if UserManager returns no user.
     */
    private String userId;

    /**
     * Elevator number of the rows currently in qrCodeList; it starts empty and is replaced
     * whenever a load succeeds, and the row tap guards compare it with the number field.
     */
    private String eleNo = "";

    /**
     * Number chosen in QrCodeCopDialog for the first row, or 0 for any other row; bindQrCode adds
     * button_str only when it is above 0.
     */
    private int copNum;



    /**
     * Binds the views, routes the five clickable ones to onClick and hides the result area until a
     * query succeeds.
     */
    private void initViews() {

        backButton = findViewById(R.id.image_back);

        scanLiopButton = findViewById(R.id.image_scan_liop);

        scanCopButton = findViewById(R.id.text_scan_cop);

        copHelpButton = findViewById(R.id.image_cop_help);

        elevatorNoEdit = findViewById(R.id.edit_elevator_no);

        searchButton = findViewById(R.id.text_search);

        resultLayout = findViewById(R.id.layout_result);

        qrCodeListView = findViewById(R.id.list_qr_code);

        backButton.setOnClickListener(this);

        scanLiopButton.setOnClickListener(this);

        scanCopButton.setOnClickListener(this);

        copHelpButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);


        resultLayout.setVisibility(View.GONE);

        // The id is read once here; a user who signs in later is not picked up until the activity
        // is created again.
        LoginUser userInfo = UserManager.getInstance(this).getUser();
        if (userInfo != null){
            // Concatenating with an empty string turns the id into a String, for example 42
            // becomes "42".
            userId = userInfo.getId() + "";
            Log.e("QrSetup", "==" + userInfo.getId());
        }

    }

    /**
     * Either branch asks for camera and both storage permissions together under request code 1.
     */
    private void requestCameraPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Asks for permissions only on API 23 and above, and only when at least one of the three is
     * not yet granted.
     */
    public void checkCameraPermissions() {
        boolean ok = false;
        boolean permissionOk = false;
        // Below API 23 permissions are granted at install, so no runtime request is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ok = true;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
            permissionOk = true;
        }
        // Requests only when the device is on API 23 or newer and not every permission is granted.
        if (!ok && !permissionOk) {
            requestCameraPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById lookups need the
        // inflated views.
        setContentView(R.layout.activity_qrcode_setup);
        initViews();
        checkCameraPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant result is not acted on here; a later scan is started regardless.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    /**
     * 返回原生的二维码信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK and a non-null intent, so a cancelled scan does nothing;
        // the scanned text is read from the codedContent extra.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("QrSetup", "==" + content);
                // Only content starting with the scan-link prefix is accepted as a device code;
                // anything else shows the invalid-code dialog.
                if (content.startsWith("https://scan.example?id=")){
                    // The id is what remains after the prefix is removed; for the prefix followed
                    // by A12 this gives A12. String.replace removes every occurrence of the
                    // prefix, not only the leading one.
                    String cci_id = content.replace("https://scan.example?id=", "");
                    Log.e("QrSetup", "content=" + cci_id);
                    queryBoundQrCode(cci_id);
                }else {
                    CameraDialog cameraDialog = new CameraDialog(this, false, "" + getResources().getString(R.string.invalid_code));
                    cameraDialog.show();
                }

            }
        }else if (requestCode == REQUEST_CODE_SCAN_COP && resultCode == RESULT_OK){
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("QrSetup", "cop=" + content);
                // COP content is sent as scanned, with no prefix check; loadCopQrCode returns
                // early if it is empty.
                loadCopQrCode(content);
            }
        }else if (requestCode == REQUEST_CODE_SCAN_LIOP && resultCode == RESULT_OK){
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("QrSetup", "LIOP=" + content);
                if (content.startsWith("https://scan.example?id=")){
                    String cci_id = content.replace("https://scan.example?id=", "");
                    Log.e("QrSetup", "content=" + cci_id);
                    // copNum was set by onShowDetail just before this scan started, so it belongs
                    // to the row at selectedPosition.
                    bindQrCode(copNum, cci_id);
                }else {
                    CameraDialog cameraDialog = new CameraDialog(this, false, "" + getResources().getString(R.string.invalid_code));
                    cameraDialog.show();
                }

            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each case matches a view id set up in initViews; ids not listed fall through without
        // action.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_scan_liop:
                //跳转到 Zxing 原生扫码界面 start
                Intent intent = new Intent(QrCodeSetupActivity.this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setDecodeBarCode(false);
                config.setFullScreenScan(false);//是否全屏扫描
                intent.putExtra("zxingConfig", config);
                // The header scan uses REQUEST_CODE_SCAN, so its result only queries the code's
                // binding.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.text_scan_cop:
                //跳转到 Zxing 原生扫码界面 start
                Intent copIntent = new Intent(QrCodeSetupActivity.this, CaptureActivity.class);
                ZxingConfig copConfig = new ZxingConfig();
                copConfig.setDecodeBarCode(false);
                copConfig.setFullScreenScan(false);//是否全屏扫描
                copIntent.putExtra("zxingConfig", copConfig);
                // This scan's result is resolved to an elevator by loadCopQrCode rather than
                // bound.
                startActivityForResult(copIntent, REQUEST_CODE_SCAN_COP);
                break;
            case R.id.image_cop_help:
                CopHelpDialog copHelpDialog = new CopHelpDialog(this);
                copHelpDialog.show();
                break;
            case R.id.text_search:
                // A blank or whitespace-only number shows a toast and hides any earlier results
                // instead of searching.
                if (TextUtils.isEmpty(elevatorNoEdit.getText().toString().trim())){
                    Toast.makeText(this, "" + getResources().getString(R.string.empty_no), Toast.LENGTH_SHORT).show();
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        resultLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                // Hides the soft keyboard so it does not cover the results that the search will
                // show.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                searchElevatorByNo(elevatorNoEdit.getText().toString().trim());
                break;
        }
    }

    /**
     * Asks the server what the scanned device code is bound to and shows the answer in a dialog or
     * toast; it changes no list state.
     */
    private void queryBoundQrCode(String cciId) {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(this);
        circleLoadingDialog.show();
        // A fresh Retrofit instance is built per call from the shared HTTP client, host URL and
        // converter factories.
        Observable<QrCodeBean> observable = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build()
                .create(BindDeviceApi.class)
                .queryBound(cciId);
        Log.e("QrSetup", "cci_id==" + cciId);
        // The request runs on the IO scheduler and callbacks arrive on the main thread, which the
        // dialogs and toasts in onNext need.
        observable.subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QrCodeBean qrCodeBean) {
                        Log.e("QrSetup", "qrCodeBean=" + qrCodeBean.toString());
                        // Only code 100 shows binding details; codes 501 and 200 map to fixed
                        // string resources and any other code shows the server's own message.
                        if (qrCodeBean.getCode() == 100){
                            // When isBound is false the device_bound_to_your message is shown;
                            // otherwise a type and location are built for InformationDialog.
                            if (!qrCodeBean.getData().isBound()) {
                                CameraDialog cameraDialog = new CameraDialog(QrCodeSetupActivity.this, false,
                                        "" + getResources().getString(R.string.device_bound_to_your));
                                cameraDialog.show();
                            }else {
                                String location = "";
                                String type = "";
                                // Type 1 is labelled LIOP and located by floor name; any other
                                // type is labelled COP and located by button_str.
                                if (qrCodeBean.getData().getType() == 1){
                                    // floor_index counts from 1 while the list counts from 0; with
                                    // floor_names B1, 1F, 2F and floor_index 3 the location is 2F.
                                    location = "" + qrCodeBean.getData().getFloor_names().get(qrCodeBean.getData().getFloor_index()-1);
                                    type = "LIOP";
                                }else {
                                    location = "" + qrCodeBean.getData().getButton_str();
                                    type = "COP";
                                }
                                InformationDialog informationDialog = new InformationDialog(QrCodeSetupActivity.this);
                                informationDialog.show();
                                informationDialog.setData(3, cciId, qrCodeBean.getData().getEle_no(), type, location);
                            }
                        }else if (qrCodeBean.getCode() == 501){
                            Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.ele_not_exist), Toast.LENGTH_SHORT).show();
                        }else if (qrCodeBean.getCode() == 200){
                            Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.ele_un_push), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(QrCodeSetupActivity.this, "" + qrCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QrSetup", "e==" + e.getMessage());
                        // The loading dialog is closed on error as well as on completion, so
                        // neither exit leaves it showing.
                        circleLoadingDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Binds the scanned device code to the row at selectedPosition, copying that row's elevator
     * id, type, button type and floor index into the request.
     */
    private void bindQrCode(int copNum, String cciId) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", cciId);
        // Every value is read from qrCodeList at selectedPosition, so the list must still hold the
        // row that was tapped before the scan.
        params.put("elevator_id", qrCodeList.get(selectedPosition).getElevator_id());
        params.put("type", qrCodeList.get(selectedPosition).getType());
        params.put("button_type", qrCodeList.get(selectedPosition).getButton_type());
        params.put("floor_index", qrCodeList.get(selectedPosition).getFloor_index());
        // button_str is sent only for a positive number, which onShowDetail sets only when the
        // first row was tapped.
        if (copNum > 0){
            params.put("button_str", copNum);
        }
        params.put("user_id", userId);
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(this);
        circleLoadingDialog.show();
        Observable<InmacBean> inmacObservable = retrofit.create(BindDeviceApi.class).bindQrCode(params);
        inmacObservable.subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InmacBean inmacBean) {
                        Log.e("QrSetup", "inmacBean=" + inmacBean.toString());
                        // On code 100 the list is reloaded by searching eleNo again so the new
                        // binding shows; the other handled codes each show a fixed message, and an
                        // unlisted code shows nothing.
                        if (inmacBean.getCode() == 100){
                            searchElevatorByNo(eleNo);
                        }else if (inmacBean.getCode() == 200){
                            CameraDialog cameraDialog = new CameraDialog(QrCodeSetupActivity.this, false,
                                    "" + getResources().getString(R.string.device_used_by_others));
                            cameraDialog.show();
                        }else if (inmacBean.getCode() == 501){
                            CameraDialog cameraDialog = new CameraDialog(QrCodeSetupActivity.this, false,
                                    "" + getResources().getString(R.string.ele_not_exist));
                            cameraDialog.show();
                        }else if (inmacBean.getCode() == 406){
                            CameraDialog cameraDialog = new CameraDialog(QrCodeSetupActivity.this, false,
                                    "" + getResources().getString(R.string.location_has_been));
                            cameraDialog.show();
                        }else if (inmacBean.getCode() == 313){
                            CameraDialog cameraDialog = new CameraDialog(QrCodeSetupActivity.this, false,
                                    "" + getResources().getString(R.string.bind_no_authority));
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QrSetup", "e==" + e.getMessage());
                        circleLoadingDialog.dismiss();
                        
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Unbinds the code at the row stored in deletePosition and reloads the list on code 100.
     */
    private void deleteQrCode() {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(this);
        circleLoadingDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        HashMap<String, Object> params = new HashMap<>();
        params.put("elevator_id", qrCodeList.get(deletePosition).getElevator_id());
        params.put("type", qrCodeList.get(deletePosition).getType());
        // floor_index is added only for type 1 rows; rows of any other type are identified by
        // elevator id and type alone.
        if (qrCodeList.get(deletePosition).getType() == 1){
            params.put("floor_index", qrCodeList.get(deletePosition).getFloor_index());
        }
        // Unbinding uses the row at deletePosition for its parameters.
        Observable<InmacBean> inmacObservable = retrofit.create(BindDeviceApi.class).unbindQrCode(params);
        inmacObservable.subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InmacBean inmacBean) {
                        Log.e("QrSetup", "inmacBean=" + inmacBean.toString());
                        if (inmacBean.getCode() == 100){
                            // Reloading by eleNo rather than the field text keeps the refresh on
                            // the elevator whose rows are shown.
                            searchElevatorByNo(eleNo);
                        }else if (inmacBean.getCode() == 200){
                            Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.ele_un_push), Toast.LENGTH_SHORT).show();
                        }else if (inmacBean.getCode() == 501){
                            Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.ele_not_exist), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QrSetup", "e==" + e.getMessage());
                        circleLoadingDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Loads the QR code rows of one elevator, sending the id, the number and its floor names, and
     * replaces the list contents with the result.
     */
    private void loadFloorQrCodeDetail(String eleId, String no, List<String> floorNames){
        HashMap<String, String> params = new HashMap<>();
        params.put("ele_id", eleId);
        params.put("ele_no", no);
        // The floor names go as one JSON array string, for example 1F and 2F become ["1F","2F"].
        params.put("floor_names", new Gson().toJson(floorNames));
        ApiClient.post(ServerConfig.getHostUrl() + "jse/v1/api/qrcode/qrcodeInfo", params, new ProgressSubscriber<FloorQrCodeDetailBean>(this, true) {
            @Override
            protected void onAlError(int code, String message) {
                Log.e("QrSetup", "code=" + code + ",message=" + message);
            }

            @Override
            protected void onAlSuccess(ApiResult<FloorQrCodeDetailBean> floorQrCodeDetailBeanApiResult) {
                Log.e("QrSetup", "floorQrCodeDetailBeanAlInfo==" + floorQrCodeDetailBeanApiResult);
                // The list is emptied before the success check, so a failed response leaves no old
                // rows behind.
                qrCodeList.clear();
                if (floorQrCodeDetailBeanApiResult.isSuccessful()) {
                    if (resultLayout.getVisibility() != View.VISIBLE) {
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                    // eleNo is taken from the response rather than the argument, so the row tap
                    // guards compare against what the server returned.
                    eleNo = floorQrCodeDetailBeanApiResult.getData().getEle_no();
                    qrCodeList.addAll(floorQrCodeDetailBeanApiResult.getData().getQrcodes());
                } else {
                    qrCodeList.clear();
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        resultLayout.setVisibility(View.GONE);
                    }
                    Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.queryResultIsNull), Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the adapter is created or notified whether the list
                // was refilled or left empty.
                refreshQrCodeList();
            }
        });
    }

    /**
     * Resolves a scanned COP code to its elevator, fills the list with that elevator's rows and
     * writes the elevator number into the field.
     */
    private void loadCopQrCode(String copQrCode) {
        // Empty scan content makes no request and leaves the list and field as they are.
        if (TextUtils.isEmpty(copQrCode)){
            return;
        }
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(this);
        circleLoadingDialog.show();
        Observable<FloorQrCodeBean> observable = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build()
                .create(BindDeviceApi.class)
                .queryCopQrCode(copQrCode);
        Log.e("QrSetup", "cci_id==" + copQrCode);
        observable.subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<FloorQrCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FloorQrCodeBean floorQrCodeBean) {
                        Log.e("QrSetup", "floorQrCodeBean=" + floorQrCodeBean.toString());
                        // Cleared before the code check, so any code other than 100 leaves the
                        // list empty.
                        qrCodeList.clear();
                        if (floorQrCodeBean.getCode() == 100){
                            if (resultLayout.getVisibility() != View.VISIBLE) {
                                resultLayout.setVisibility(View.VISIBLE);
                            }
                            eleNo = floorQrCodeBean.getData().getEle_no();
                            // The field gets the same number as eleNo, so the row tap guards pass
                            // right after a COP load.
                            elevatorNoEdit.setText("" + floorQrCodeBean.getData().getEle_no());
                            qrCodeList.addAll(floorQrCodeBean.getData().getQrcodes());
                        }else {
                            if (resultLayout.getVisibility() == View.VISIBLE) {
                                resultLayout.setVisibility(View.GONE);
                            }
                            // Clearing the field on failure means it no longer matches eleNo, so
                            // later row taps are turned away.
                            elevatorNoEdit.setText("");
                            Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.queryResultIsNull), Toast.LENGTH_SHORT).show();
                        }
                        refreshQrCodeList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QrSetup", "e==" + e.getMessage());
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Searches elevators by number; several matches open a picker, exactly one match loads its
     * rows directly, and none hides the results.
     */
    private void searchElevatorByNo(String no) {
        HashMap<String, String> params = new HashMap<>();
        params.put("elevatorNo", no);
        ApiClient.post(ServerConfig.getHostUrl() + "jse/v1/api/qrcode/searchinno", params, new ProgressSubscriber<EleListBean>(this, true) {
            @Override
            protected void onAlError(int code, String message) {
                Log.e("QrSetup", "code=" + code + ",message=" + message);
            }

            @Override
            protected void onAlSuccess(ApiResult<EleListBean> eleListBeanApiResult) {
                Log.e("QrSetup", "eleListBeanAlInfo=" + eleListBeanApiResult);
                // Each branch checks the result, its data and its list for null before reading the
                // size, so a missing list ends in the no-result toast.
                if (eleListBeanApiResult != null && eleListBeanApiResult.getData() != null && eleListBeanApiResult.getData().getList() != null && eleListBeanApiResult.getData().getList().size() > 1) {
                    EleListDialog eleListDialog = new EleListDialog(QrCodeSetupActivity.this, eleListBeanApiResult.getData().getList());
                    eleListDialog.show();
                    eleListDialog.setOnItemClickListener(new EleListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String eleId, String mNo, int position) {
                            // The chosen number is written to the field with the cursor at its end
                            // before loading, so the field matches eleNo once the load succeeds.
                            elevatorNoEdit.setText("" + mNo);
                            elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                            // The floor names come from the same entry the user picked, located by
                            // its position in the returned list.
                            loadFloorQrCodeDetail(eleId, mNo, eleListBeanApiResult.getData().getList().get(position).getFloor_names());
                        }
                    });
                } else if (eleListBeanApiResult != null && eleListBeanApiResult.getData() != null && eleListBeanApiResult.getData().getList() != null && eleListBeanApiResult.getData().getList().size() == 1) {
                    // A single match skips the picker and loads at once, filling the field the
                    // same way as a picked entry.
                    elevatorNoEdit.setText("" + eleListBeanApiResult.getData().getList().get(0).getEle_no());
                    elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                    loadFloorQrCodeDetail(eleListBeanApiResult.getData().getList().get(0).getEle_id(), eleListBeanApiResult.getData().getList().get(0).getEle_no(), eleListBeanApiResult.getData().getList().get(0).getFloor_names());
                } else {
                    // Only the result area is hidden here; qrCodeList keeps its old rows, which
                    // stay unseen.
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        resultLayout.setVisibility(View.GONE);
                    }
                    Toast.makeText(QrCodeSetupActivity.this, "" + getResources().getString(R.string.queryResultIsNull), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the adapter and its action listener on the first call and only notifies it on later
     * calls, so the listener is attached just once.
     */
    private void refreshQrCodeList() {
        if (qrCodeListAdapter == null){
            qrCodeListAdapter = new QrCodeAdapter(this, qrCodeList);
            qrCodeListView.setAdapter(qrCodeListAdapter);
            qrCodeListAdapter.setOnClickListener(new QrCodeAdapter.OnQrActionListener() {
                @Override
                public void onToggleBind(int position) {
                    // A row action is refused while the field text differs from eleNo, because the
                    // rows belong to eleNo and the user may have typed another number without
                    // searching.
                    if (!eleNo.equals(elevatorNoEdit.getText().toString().trim())) {
                        ElevatorIdEditDialog eleNoEditDialog = new ElevatorIdEditDialog(QrCodeSetupActivity.this);
                        eleNoEditDialog.show();
                        return;
                    }
                    // deletePosition is set before the confirm dialog, and deleteQrCode reads it
                    // only after the delete is confirmed.
                    deletePosition = position;
                    DeleteQrCodeDialog deleteQrCodeDialog = new DeleteQrCodeDialog(QrCodeSetupActivity.this);
                    deleteQrCodeDialog.show();
                    deleteQrCodeDialog.setOnClickDeleteListener(new DeleteQrCodeDialog.OnClickDeleteListener() {
                        @Override
                        public void onClickDelete() {
                            deleteQrCode();
                        }
                    });
                }

                @Override
                public void onShowDetail(int position) {
                    if (!eleNo.equals(elevatorNoEdit.getText().toString().trim())) {
                        ElevatorIdEditDialog eleNoEditDialog = new ElevatorIdEditDialog(QrCodeSetupActivity.this);
                        eleNoEditDialog.show();
                        return;
                    }
                    // The position is stored now because bindQrCode runs later, from
                    // onActivityResult, with no position argument.
                    selectedPosition = position;
                    // Only the first row asks for a number through QrCodeCopDialog before
                    // scanning, and the scan starts only once a number is selected.
                    if (position == 0){
                        QrCodeCopDialog qrCodeCopDialog = new QrCodeCopDialog(QrCodeSetupActivity.this);
                        qrCodeCopDialog.show();
                        qrCodeCopDialog.setOnSelectListener(new QrCodeCopDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int num) {
                                Log.e("QrSetup", "num=====" + num);
                                copNum = num;
                                //跳转到 Zxing 原生扫码界面 start
                                Intent intent = new Intent(QrCodeSetupActivity.this, CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setDecodeBarCode(false);
                                config.setFullScreenScan(false);//是否全屏扫描
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN_LIOP);
                            }
                        });
                    }else {
                        // Resetting to 0 keeps a number chosen for the first row from being sent
                        // as button_str when binding any other row.
                        copNum = 0;
                        //跳转到 Zxing 原生扫码界面 start
                        Intent intent = new Intent(QrCodeSetupActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setDecodeBarCode(false);
                        config.setFullScreenScan(false);//是否全屏扫描
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN_LIOP);
                    }
                }
            });
        }else {
            // The adapter already exists, so only a redraw of the refilled list is needed.
            qrCodeListAdapter.notifyDataSetChanged();
        }
    }


}
