/*
 * Lets the user find an elevator and view, add or edit its cameras. There are three ways in:
 * scanning a camera serial, which only shows a dialog; scanning a COP code; or typing an elevator
 * number, which may open a pick list when several elevators match. The COP and number lookups fill
 * the shared cameraDetails list shown by the list view and record eleId and eleNo, and the COP
 * lookup also records copCode. Adding or editing opens AddCameraActivity only while the text box
 * still holds eleNo, and a refresh result from it reloads by copCode if set, otherwise by eleNo.
 * Subscriptions from the two Retrofit lookups go into disposables, which onDestroy clears.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.http.bean.ApiResult;
import com.solvebex.lcc.adapter.CameraDetailAdapter;
import com.solvebex.lcc.bean.EleCameraListBean;
import com.solvebex.lcc.bean.EleListBean;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.CopHelpDialog;
import com.solvebex.lcc.view.EleListDialog;
import com.solvebex.lcc.view.ElevatorIdEditDialog;
import com.solvebex.lcc.view.InformationDialog;
import com.solvebex.librarylcplayer.entity.CameraBean;
import com.solvebex.librarylcplayer.entity.CameraDetailBean;
import com.solvebex.librarylcplayer.entity.CameraListBean;

import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import observer.ApiObserver;

import converter.ConverterFactories;

import converter.GsonConverterFactoryProvider;

import mainthread.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.BindDeviceApi;

import retrofit2.Retrofit;

import network.ApiClient;
import http.HttpClientProvider;

import schedulers.IoScheduler;

public class BindLpisActivity extends AppSettingsSupportActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the two scan results and the add/edit
     * result apart, so the three values must stay distinct.
     */
    private final int SCAN_SERIAL_REQUEST = 111;
    private final int SCAN_COP_REQUEST = 112;
    private final int EDIT_CAMERA_REQUEST = 113;

    private ImageView closeButton;
    private ImageView scanSerialButton;
    private TextView scanCopButton;
    private ImageView helpButton;
    private EditText elevatorNoEdit;
    private TextView searchButton;
    private TextView addCameraButton;
    private ListView cameraListView;
    private RelativeLayout elevatorInfoLayout;

    private CameraDetailAdapter cameraAdapter;
    /**
     * Cleared and refilled in place and never reassigned, so the list handed to the adapter in
     * refreshCameraList is the same object every later lookup changes.
     */
    private List<CameraDetailBean> cameraDetails = new ArrayList<>();
    /**
     * Set only by a successful COP lookup and set to null by loadCamerasByEleId. Whether it is
     * empty decides how a refresh after editing reloads.
     */
    private String copCode;
    private String selectedCameraId = "";
    /**
     * Identify the elevator last loaded. eleNo is compared with the trimmed text box before add or
     * edit, so changes always target the elevator whose cameras are shown.
     */
    private String eleId = "";
    private String eleNo = "";
    /**
     * Collects subscriptions from the Retrofit lookups so onDestroy can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 根据序列号获取摄像头信息
     */
    private void loadCameraBySerial(String serialNo) {
        // The loading dialog is dismissed only in onError or onComplete, not in onNext.
        CircleLoadingDialog dialog = new CircleLoadingDialog(BindLpisActivity.this);
        dialog.show();
        // A new Retrofit instance is built on each call from the client given by
        // HttpClientProvider and the host from ServerConfig. The same setup is repeated in
        // loadCameraListByCop.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        BindDeviceApi repoService = mRetrofit.create(BindDeviceApi.class);
        // The request runs on the IO scheduler and results come back on the main thread, because
        // onNext creates dialogs and onError shows toasts.
        repoService.getCameraBySerial(serialNo)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CameraBean>() {
                    // The subscription is kept so the request is cancelled when the activity
                    // is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CameraBean cci) {
                        Log.e("jdoe", "cci==" + cci.toString());
                        // A code of 100 counts as found, and the dialog gets the camera's serial
                        // number and elevator number from the response. Any other code shows a
                        // dialog saying no camera matched.
                        if (cci.getCode() == 100) {
                            InformationDialog informationDialog = new InformationDialog(BindLpisActivity.this);
                            informationDialog.show();
                            informationDialog.setData(2, cci.getData().getSerial_number(), cci.getData().getEle_no());
                        } else {
                            CameraDialog cameraDialog = new CameraDialog(BindLpisActivity.this, false,
                                    "" + getResources().getString(R.string.notice_no_relevant_camera));
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("jdoe", "e==" + e.toString());
                        dialog.dismiss();
                        Toast.makeText(BindLpisActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 通过cop码获取摄像头列表信息
     */
    private void loadCameraListByCop(String cop) {
        CircleLoadingDialog dialog = new CircleLoadingDialog(BindLpisActivity.this);
        dialog.show();
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        BindDeviceApi repoService = mRetrofit.create(BindDeviceApi.class);
        repoService.getCameraListByCop(cop)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CameraListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CameraListBean cci) {
                        // The list is cleared before the code check, so both outcomes start from
                        // an empty list, and each branch calls refreshCameraList to redraw it.
                        cameraDetails.clear();
                        if (cci.getCode() == 100) {
                            if (elevatorInfoLayout.getVisibility() != View.VISIBLE) {
                                elevatorInfoLayout.setVisibility(View.VISIBLE);
                            }
                            // Stores the scanned code as copCode and writes the elevator number
                            // into both eleNo and the text box, so the equality check in the add
                            // and item click handlers passes until the user edits the box.
                            copCode = cop;
                            eleId = cci.getData().getEle_id();
                            eleNo = cci.getData().getEle_no();
                            elevatorNoEdit.setText("" + cci.getData().getEle_no());
                            cameraDetails.addAll(cci.getData().getCameras());
                            refreshCameraList();
                            Log.e("jdoe", "CCI===cameraDetailBeanList.size()==" + cameraDetails.size());
                        } else {
                            // On failure the info area is hidden, the box is emptied and a toast
                            // is shown. copCode, eleId and eleNo keep their earlier values.
                            if (elevatorInfoLayout.getVisibility() == View.VISIBLE) {
                                elevatorInfoLayout.setVisibility(View.GONE);
                            }
                            elevatorNoEdit.setText("");
                            refreshCameraList();
                            Toast.makeText(BindLpisActivity.this,
                                    "" + getResources().getString(R.string.notice_invalid_elevator_num),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("jdoe", "e==" + e.toString());
                        dialog.dismiss();
                        Toast.makeText(BindLpisActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Looks up elevators matching a typed number through ApiClient. The branches below handle
     * several matches, exactly one, or none. onAlError only logs, so the screen stays as it was.
     */
    private void searchElevatorByNo(String no) {
        HashMap<String, String> map = new HashMap<>();
        map.put("elevatorNo", no);
        ApiClient.request(ServerConfig.getHostUrl() + "jse/v1/api/camera/searchinno", map,
                new com.al.http.subscriber.ProgressSubscriber<EleListBean>(BindLpisActivity.this, true) {
                    @Override
                    protected void onAlError(int status, String message) {
                        Log.e("jdoe", "code=" + status + ",message=" + message);
                    }

                    @Override
                    protected void onAlSuccess(com.al.http.bean.ApiResult<EleListBean> result) {
                        Log.e("jdoe", "eleListBeanAlInfo=" + result);
                        // When more than one elevator matches, the user picks from a dialog. The
                        // chosen number goes into the box, the cursor moves to its end, and that
                        // elevator's cameras are loaded.
                        if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 1) {
                            EleListDialog eleListDialog =
                                    new EleListDialog(BindLpisActivity.this, result.getData().getList());
                            eleListDialog.show();
                            eleListDialog.setOnItemClickListener(new EleListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(String ele_id, String ele_no, int position) {
                                    elevatorNoEdit.setText("" + ele_no);
                                    elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                                    loadCamerasByEleId(ele_id, ele_no);
                                }
                            });
                        } else if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() == 1) {
                            elevatorNoEdit.setText("" + result.getData().getList().get(0).getEle_no());
                            elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                            loadCamerasByEleId(result.getData().getList().get(0).getEle_id(), result.getData().getList().get(0).getEle_no());
                        } else {
                            if (elevatorInfoLayout.getVisibility() == View.VISIBLE) {
                                elevatorInfoLayout.setVisibility(View.GONE);
                            }
                            refreshCameraList();
                            Toast.makeText(BindLpisActivity.this,
                                    "" + getResources().getString(R.string.notice_invalid_elevator_num),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the cameras of one elevator, sending both its id and number. On success eleNo comes
     * from the argument and eleId from the response.
     */
    private void loadCamerasByEleId(String eleId, String eleNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ele_id", eleId);
        map.put("ele_no", eleNo);
        ApiClient.request(ServerConfig.getHostUrl() + "jse/v1/api/camera/cameraInfo", map,
                new com.al.http.subscriber.ProgressSubscriber<EleCameraListBean>(BindLpisActivity.this, true) {
                    protected void onAlError(int status, String message) {
                        Log.e("jdoe", "code=" + status + ",message=" + message);
                    }

                    protected void onAlSuccess(ApiResult<EleCameraListBean> result) {
                        Log.e("jdoe", "getCameraNo==" + result);
                        cameraDetails.clear();
                        if (result.isSuccessful()) {
                            if (elevatorInfoLayout.getVisibility() != View.VISIBLE) {
                                elevatorInfoLayout.setVisibility(View.VISIBLE);
                            }

                            // The argument is used because both callers have just written this
                            // same number into the text box, which keeps the add and edit checks
                            // passing.
                            BindLpisActivity.this.eleNo = eleNo;
                            BindLpisActivity.this.eleId = result.getData().getEle_id();
                            // Clearing copCode makes a later refresh reload by elevator number
                            // instead of by a COP code that no longer applies.
                            copCode = null;
                            cameraDetails.addAll(result.getData().getCameras());
                            refreshCameraList();
                        } else {
                            cameraDetails.clear();
                            if (elevatorInfoLayout.getVisibility() == View.VISIBLE) {
                                elevatorInfoLayout.setVisibility(View.GONE);
                            }
                            refreshCameraList();
                            Toast.makeText(BindLpisActivity.this,
                                    "" + getResources().getString(R.string.notice_invalid_elevator_num),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Creates the adapter on the first call and binds it to the list view. Later calls only notify
     * it, relying on cameraDetails being changed in place.
     */
    private void refreshCameraList() {
        if (cameraAdapter != null) {
            cameraAdapter.notifyDataSetChanged();
        } else {
            cameraAdapter = new CameraDetailAdapter(this, cameraDetails);
            cameraListView.setAdapter(cameraAdapter);
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.close_button);
        scanSerialButton = findViewById(R.id.serial_scan_button);
        scanCopButton = findViewById(R.id.cop_scan_button);
        helpButton = findViewById(R.id.help_button);
        elevatorNoEdit = findViewById(R.id.elevator_no_edit);
        searchButton = findViewById(R.id.search_button);
        addCameraButton = findViewById(R.id.add_button);
        cameraListView = findViewById(R.id.camera_list_view);
        elevatorInfoLayout = findViewById(R.id.elevator_info_layout);
        // The elevator info area stays hidden until a lookup succeeds.
        elevatorInfoLayout.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        scanSerialButton.setOnClickListener(this);
        scanCopButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addCameraButton.setOnClickListener(this);
        /**
         * 摄像头信息列表点击事件
         */
        cameraListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the box no longer matches the loaded elevator, a dialog is shown instead of
                // opening the editor.
                if (!eleNo.equals(elevatorNoEdit.getText().toString().trim())) {
                    ElevatorIdEditDialog dialog = new ElevatorIdEditDialog(BindLpisActivity.this);
                    dialog.show();
                } else {
                    Intent addIntent = new Intent(BindLpisActivity.this, AddCameraActivity.class);
                    // The cast needs CameraDetailBean to implement Serializable, otherwise it
                    // throws ClassCastException. The selected camera, its id and eleId are passed
                    // so AddCameraActivity works on that camera, and EDIT_CAMERA_REQUEST routes
                    // its result back for a refresh.
                    addIntent.putExtra("camera_data", (Serializable) cameraDetails.get(position));
                    addIntent.putExtra("camera_id", "" + cameraDetails.get(position).getCamera_id());
                    addIntent.putExtra("ele_id", "" + eleId);
                    Log.e("jdoe", "编辑传递的camera_id=" + cameraDetails.get(position).getCamera_id());
                    Log.e("jdoe", "编辑传递的ele_id=" + eleId);
                    startActivityForResult(addIntent, EDIT_CAMERA_REQUEST);
                }
            }
        });
    }

    private boolean isValidSerial(String code) {
        // The whole string must be 10 to 32 ASCII letters or digits. For example "AB12345678"
        // passes, "AB-1234567" fails on the hyphen, and a 9-character code fails on length.
        return code.matches("^[a-z0-9A-Z]{10,32}$");
    }

    /**
     * 请求摄像机权限
     */
    private void requestCameraPermissions() {
        // Both branches make the same request for the camera and two storage permissions with
        // request code 1, so the rationale check does not change what is asked.
        if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                || (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                || (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            ActivityCompat
                    .requestPermissions(BindLpisActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
        } else {
            ActivityCompat
                    .requestPermissions(BindLpisActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
        }
    }

    /**
     * Runtime permissions are only requested on Android M and later. Below M nothing is asked;
     * otherwise a request is made if any of the three permissions is missing.
     */
    public void checkCameraPermissions() {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean permissions = sdkVersion < Build.VERSION_CODES.M;
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!permissions && !result) {
            requestCameraPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Serial scans come in two forms. If the text contains a colon, the serial is taken
        // between the first colon and the next comma. For example "SN:ABC1234567,X" splits into
        // "SN" and "ABC1234567,X", giving "ABC1234567", which is checked and looked up. Otherwise
        // the whole text is treated as a one-dimensional barcode.
        if (requestCode == SCAN_SERIAL_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                String[] split = content.split(":");
                if (split.length >= 2) {
                    // If the text after the colon holds only commas, split returns an empty array,
                    // so this block is skipped and the whole content goes through the barcode
                    // check below.
                    String[] serialParts = split[1].split(",");
                    if (serialParts.length >= 1) {
                        Log.e("jdoe", "content=" + content);
                        Log.e("jdoe", "SN=" + serialParts[0]);
                        if (!isValidSerial(serialParts[0])) {
                            CameraDialog cameraDialog = new CameraDialog(BindLpisActivity.this, false,
                                    "" + getString(R.string.notice_camera_serial_not_exist));
                            cameraDialog.show();
                            return;
                        }
                        Log.e("jdoe", "camera==" + serialParts[0]);
                        loadCameraBySerial(serialParts[0]);
                        return;
                    }
                }
                /*一维码判断是否可用*/
                if (!isValidSerial(content)) {
                    CameraDialog cameraDialog = new CameraDialog(BindLpisActivity.this, false,
                            "" + getString(R.string.notice_camera_serial_not_exist));
                    cameraDialog.show();
                    return;
                }
                Log.e("jdoe", "camera=====" + content);
                loadCameraBySerial(content);
            }
        } else if (requestCode == SCAN_COP_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("jdoe", "cop=" + content);
                // COP content is passed to the lookup unchecked. It becomes copCode only if the
                // server returns code 100.
                loadCameraListByCop(content);
            }

        } else if (requestCode == EDIT_CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra counts as false, so nothing is reloaded unless AddCameraActivity
                // asks for it.
                boolean refresh = data.getBooleanExtra("refresh", false);
                Log.e("jdoe", "刷新=" + refresh);
                if (refresh) {
                    // The COP code takes priority over the elevator number. copCode is set only by
                    // a successful COP lookup and cleared when an elevator is loaded by number.
                    if (!TextUtils.isEmpty(copCode)) {
                        loadCameraListByCop(copCode);
                    } else if (!TextUtils.isEmpty(eleNo)) {
                        // This repeats the number search, so if several elevators match, the pick
                        // dialog appears again.
                        searchElevatorByNo(eleNo);
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                finish();
                break;
            case R.id.serial_scan_button:
                // Both scan buttons open CaptureActivity with a ZxingConfig. The serial scan
                // enables barcode decoding and the COP scan disables it, and the results come back
                // to onActivityResult under different request codes.
                Intent serialIntent = new Intent(BindLpisActivity.this, CaptureActivity.class);
                ZxingConfig serialConfig = new ZxingConfig();
                serialConfig.setDecodeBarCode(true);
                serialConfig.setFullScreenScan(false);
                serialIntent.putExtra("zxingConfig", serialConfig);
                startActivityForResult(serialIntent, SCAN_SERIAL_REQUEST);
                break;
            case R.id.cop_scan_button:
                Intent copIntent = new Intent(BindLpisActivity.this, CaptureActivity.class);
                ZxingConfig copConfig = new ZxingConfig();
                copConfig.setDecodeBarCode(false);
                copConfig.setFullScreenScan(false);
                copIntent.putExtra("zxingConfig", copConfig);
                startActivityForResult(copIntent, SCAN_COP_REQUEST);
                break;
            case R.id.help_button: //点击帮助
                CopHelpDialog dialog = new CopHelpDialog(BindLpisActivity.this);
                dialog.show();
                break;
            case R.id.search_button: //点击搜索
                // An empty or whitespace-only box shows a toast. Otherwise the keyboard is hidden
                // and the trimmed text is searched.
                if (TextUtils.isEmpty(elevatorNoEdit.getText().toString().trim())) {
                    Toast.makeText(BindLpisActivity.this, ""
                            + getResources().getString(R.string.notice_invalid_la_parameter),
                            Toast.LENGTH_SHORT).show();
                } else {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    searchElevatorByNo(elevatorNoEdit.getText().toString().trim());
                }
                break;
            case R.id.add_button: //点击添加
                // Uses the same guard as a list item click, but passes only ele_id and no camera
                // extras to AddCameraActivity.
                if (!eleNo.equals(elevatorNoEdit.getText().toString().trim())) {
                    ElevatorIdEditDialog idEditDialog = new ElevatorIdEditDialog(BindLpisActivity.this);
                    idEditDialog.show();
                } else {
                    Intent addIntent = new Intent(BindLpisActivity.this, AddCameraActivity.class);
                    addIntent.putExtra("ele_id", "" + eleId);
                    Log.e("jdoe", "编辑传递的camera_id=" + selectedCameraId);
                    Log.e("jdoe", "编辑传递的ele_id=" + eleId);
                    startActivityForResult(addIntent, EDIT_CAMERA_REQUEST);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_lpisc);
        // Views are bound before the permission check.
        initViews();
        /**
         * 请求摄像机权限
         */
        checkCameraPermissions();
    }

    @Override
    protected void onDestroy() {
        // Disposing the Retrofit subscriptions stops their callbacks from reaching this destroyed
        // activity. The ApiClient requests are not added to this container.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result is only passed to the superclass, so nothing here reacts to a denied
        // permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
