/*
 * Form screen that creates a new camera record or edits an existing one, chosen by whether the
 * launching Intent carries a serializable "camera_data" extra. onCreate looks up the views and
 * then pre-fills the form, either from that extra in edit mode or with fixed defaults in add mode.
 * Tapping save checks that every text field is non-empty, then calls addCamera or updateCamera.
 * Both build the same request map and send it through a Retrofit BindDeviceApi, and a response
 * code of 100 returns RESULT_OK with a "refresh" extra to the caller. The scan button opens a QR
 * scanner, and its result fills the serial number field.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.solvebex.librarylcplayer.entity.CameraDetailBean;
import com.solvebex.librarylcplayer.entity.InmacBean;

import converter.ConverterFactories;
import api.BindDeviceApi;
import schedulers.IoScheduler;
import app.config.ServerConfig;
import converter.GsonConverterFactoryProvider;
import http.HttpClientProvider;
import io.reactivex.disposables.Disposable;
import app.loading.CircleLoadingDialog;
import mainthread.AndroidSchedulers;
import observer.ApiObserver;
import io.reactivex.Observable;
import retrofit2.Retrofit;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;

public class AddCameraActivity extends AppSettingsSupportActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private EditText nameEditText;
    private EditText ipAddressEditText;
    private EditText portEditText;
    private EditText userNameEditText;
    private EditText passwordEditText;
    private EditText cameraNumberEditText;
    private EditText serialNumberEditText;
    private Spinner networkSpinner;
    private Switch recordingSwitch;
    private ImageView scanButton;
    private TextView saveButton;
    private TextView hiddenLabel;


    /**
     * Network type sent with each request: 1 when the spinner's first entry is selected, 2 for any
     * other position. It starts at 1 to match the spinner's initial position 0.
     */
    private int network = 1;

    /**
     * Ties the scanner started in onClick to the result handled in onActivityResult.
     */
    private final int requestCodeScan = 111;

    /**
     * Non-null only in edit mode, and onClick relies on it to choose updateCamera over addCamera.
     */
    private CameraDetailBean cameraDetail;

    /**
     * Id of the camera being edited, read from the "camera_id" extra in edit mode and passed to
     * editCamera; it stays empty in add mode.
     */
    private String cameraId = "";
    /**
     * Read from the "ele_id" extra in both modes and sent as "ele_id" in every request.
     */
    private String eleId = "";

    /**
     * Holds the latest add or update subscription so onDestroy can dispose it; each new save
     * overwrites it.
     */
    private Disposable saveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before fillFormFromIntent, because filling writes into the views it
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera);
        initViews();
        fillFormFromIntent();
    }

    /**
     * 同步UI根据Intent传递的数据
     */
    private void fillFormFromIntent() {
        // getSerializableExtra returns null when the extra is absent, and that null selects add
        // mode.
        cameraDetail = (CameraDetailBean) getIntent().getSerializableExtra("camera_data");
        if (cameraDetail != null) {
            cameraId = getIntent().getStringExtra("camera_id");
            // Edit mode relabels the title and save button and copies the stored values into the
            // form; prefixing "" turns non-string values such as the port into text for setText.
            titleView.setText(""+getResources().getString(R.string.edit_camera_title));
            saveButton.setText(""+getResources().getString(R.string.save_camera_title));
            nameEditText.setText("" + cameraDetail.getName());
            ipAddressEditText.setText("" + cameraDetail.getIp_address());
            portEditText.setText("" + cameraDetail.getPort());
            userNameEditText.setText("" + cameraDetail.getUser_name());
            passwordEditText.setText("" + cameraDetail.getPassword());
            cameraNumberEditText.setText("" + cameraDetail.getCamerano());
            serialNumberEditText.setText("" + cameraDetail.getSerial_number());
            // The spinner position follows the stored network: 1 selects position 0, and any other
            // value selects position 1.
            network = cameraDetail.getNetwork();
            if (cameraDetail.getNetwork() == 1) {
                networkSpinner.setSelection(0);
            } else {
                networkSpinner.setSelection(1);
            }
            if (cameraDetail.isRecording()) {
                recordingSwitch.setChecked(true);
            } else {
                recordingSwitch.setChecked(false);
            }
            eleId = getIntent().getStringExtra("ele_id");
        } else {
            eleId = getIntent().getStringExtra("ele_id");
            Log.e("devtag","收到的ele_id===" + eleId);
            // Add mode pre-fills port 37777, user name admin, camera number 0 and a fixed password
            // text. Name, IP address and serial number stay empty and must be entered before
            // saving.
            portEditText.setText("37777");
            userNameEditText.setText("admin");
            passwordEditText.setText("CHANGE_ME");
            cameraNumberEditText.setText("0");
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_title);
        nameEditText = findViewById(R.id.et_name);
        ipAddressEditText = findViewById(R.id.et_ip_address);
        portEditText = findViewById(R.id.et_port);
        userNameEditText = findViewById(R.id.et_user_name);
        passwordEditText = findViewById(R.id.et_password);
        cameraNumberEditText = findViewById(R.id.et_camera_number);
        serialNumberEditText = findViewById(R.id.et_serial_number);
        networkSpinner = findViewById(R.id.spinner_network);
        scanButton = findViewById(R.id.img_scaner);
        recordingSwitch = findViewById(R.id.switch_recording);
        hiddenLabel = findViewById(R.id.tv_hide_label);
        saveButton = findViewById(R.id.tv_save);


        // Hidden in both add and edit mode.
        hiddenLabel.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


        // The initial selection is set before the listener is attached, so this call does not run
        // the listener.
        networkSpinner.setSelection(0,true);
        networkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("devtag","i===="+position + ",long==" + id );
                // Position 0 maps to network 1 and every other position to 2; for example,
                // position 1 gives 2.
                if(position == 0){
                    network = 1;
                }else{
                    network = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only logs; the request code reads recordingSwitch.isChecked() directly when it builds
        // the map.
        recordingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("devtag","check="+isChecked);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Null if no save was started. Disposing stops pending callbacks, so they cannot call
        // setResult, finish or show a Toast after the activity is destroyed.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 校验序列号合法性
     */
    private boolean isValidSerialNumber(String serialNumber) {
        // matches() requires the whole string to fit: 10 to 32 ASCII letters or digits.
        // "AB12CD34EF" (10 characters) passes, while "AB12-CD34EF" or any 9-character string
        // fails.
        String reg = "^[a-z0-9A-Z]{10,32}$";
        return serialNumber.matches(reg);
    }

    /**
     * 新增摄像机
     */
    private void addCamera() {
        // Each call builds a new Retrofit instance and API proxy from the shared HTTP client, the
        // configured base URL, the Gson converter and the call adapter factory.
        BindDeviceApi bindCameraApi = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);

        // Text fields are sent trimmed, and network comes from the spinner mapping. camerano is
        // parsed to an int (" 0 " becomes 0), recording is the switch state, and verification_code
        // and manufacture are fixed values.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("name", nameEditText.getText().toString().trim());
        parms.put("network", network);
        parms.put("ip_address", ipAddressEditText.getText().toString().trim());
        parms.put("port", portEditText.getText().toString().trim());
        parms.put("user_name", userNameEditText.getText().toString().trim());
        parms.put("password", passwordEditText.getText().toString().trim());
        parms.put("camerano", Integer.parseInt(cameraNumberEditText.getText().toString().trim()));
        parms.put("serial_number", serialNumberEditText.getText().toString().trim());
        parms.put("verification_code", "123456");
        parms.put("recording", recordingSwitch.isChecked());
        parms.put("manufacture", 2);
        parms.put("ele_id", eleId);
        // The dialog is dismissed in onComplete or onError.
        CircleLoadingDialog dialog = new CircleLoadingDialog(AddCameraActivity.this);
        dialog.show();
        // The request runs on the IO scheduler, and results arrive on the main thread so the
        // callbacks can touch views and finish the activity.
        Observable<InmacBean> observable = bindCameraApi.bindCamera(parms);
        Log.e("devtag","pair.camera_id==="+cameraId);
        observable.subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onNext(InmacBean inmacBean) {
                        Log.e("devtag","inmacBean.getCode==="+inmacBean.toString());
                        // Only code 100 counts as success: the launching Intent is reused as the
                        // result with refresh=true and the screen closes. Any other code shows a
                        // Toast and keeps the form open so the user can retry.
                        if(inmacBean.getCode() == 100){
                            Intent data = getIntent();
                            data.putExtra("refresh", true);
                            setResult(RESULT_OK, data);
                            finish();
                        }else{
                            Toast.makeText(AddCameraActivity.this,""+ getResources().getString(R.string.qr_code_fail),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable here lets onDestroy cancel this request.
                        saveDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("devtag","e="+e.getMessage());
                        dialog.dismiss();
                        Toast.makeText(AddCameraActivity.this,""+ getResources().getString(R.string.qr_code_fail),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 修改摄像机数据
     */
    private void updateCamera() {
        // Builds the same client and request map as addCamera but calls editCamera with the camera
        // id as a second argument; keep the two maps in step when adding a field.
        BindDeviceApi bindCameraApi = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);

        HashMap<String, Object> parms = new HashMap<>();
        parms.put("name", nameEditText.getText().toString().trim());
        parms.put("network", network);
        parms.put("ip_address", ipAddressEditText.getText().toString().trim());
        parms.put("port", portEditText.getText().toString().trim());
        parms.put("user_name", userNameEditText.getText().toString().trim());
        parms.put("password", passwordEditText.getText().toString().trim());
        parms.put("camerano", Integer.parseInt(cameraNumberEditText.getText().toString().trim()));
        parms.put("serial_number", serialNumberEditText.getText().toString().trim());
        parms.put("verification_code", "123456");
        parms.put("recording", recordingSwitch.isChecked());
        parms.put("manufacture", 2);
        parms.put("ele_id", eleId);
        CircleLoadingDialog dialog = new CircleLoadingDialog(AddCameraActivity.this);
        dialog.show();
        // The id passed here is the one read from the "camera_id" extra in fillFormFromIntent.
        Observable<InmacBean> observable = bindCameraApi.editCamera(parms, "" + cameraId);
        Log.e("devtag","updata.camera_id==="+cameraId);
        observable.subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onNext(InmacBean inmacBean) {
                        Log.e("devtag","inmacBean.getCode==="+inmacBean.getCode());
                        // On code 100 the result is set and finish is requested before the success
                        // Toast is shown.
                        if(inmacBean.getCode() == 100){
                            Intent data = getIntent();
                            data.putExtra("refresh", true);
                            setResult(RESULT_OK, data);
                            finish();
                            Toast.makeText(AddCameraActivity.this,""+ getResources().getString(R.string.successful),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(AddCameraActivity.this,""+ getResources().getString(R.string.qr_code_fail),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("devtag","e="+e.getMessage());
                        dialog.dismiss();
                        Toast.makeText(AddCameraActivity.this,""+ getResources().getString(R.string.qr_code_fail),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 解析二维码返回的序列号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request with RESULT_OK is handled, and the decoded text comes in the
        // "codedContent" extra.
        if (requestCode == requestCodeScan && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                //校验内容合法性
                String[] contentArray = content.split(":");
                if (contentArray.length < 2) {
                    if (!isValidSerialNumber(content)) {
                        Toast.makeText(AddCameraActivity.this, getResources().getString(R.string.add_device_qrcode_error_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("devtag","camera====="+content);
                    serialNumberEditText.setText(content);
                } else {
                    // split drops trailing empty strings, so a part made only of commas yields an
                    // empty array, and then the whole content is validated instead.
                    String[] satString = contentArray[1].split(",");
                    if (satString.length < 1) {
                        if (!isValidSerialNumber(content)) {
                            Toast.makeText(AddCameraActivity.this, getResources().getString(R.string.add_device_qrcode_error_tip), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Log.e("devtag","camera====="+content);
                        serialNumberEditText.setText(content);
                        return;
                    } else {
                        Log.e("devtag", "content=" + content);
                        Log.e("devtag", "SN=" + satString[0]);
                        if (!isValidSerialNumber(satString[0])) {
                            Toast.makeText(AddCameraActivity.this, getResources().getString(R.string.add_device_qrcode_error_tip), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Log.e("devtag","camera=="+satString[0]);
                        serialNumberEditText.setText(satString[0]);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The scanner is configured to decode barcodes as
        // well as QR codes, without full-screen scanning.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_scaner:
                //打开二维码扫面界面
                Intent intent = new Intent(AddCameraActivity.this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setDecodeBarCode(true);
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, requestCodeScan);
                break;
            case R.id.tv_save:

                // The single-bar | evaluates all seven trimmed-emptiness checks; if any field is
                // empty, a prompt is shown and nothing is sent.
                if (TextUtils.isEmpty(nameEditText.getText().toString().trim())
                        | TextUtils.isEmpty(ipAddressEditText.getText().toString().trim())
                        | TextUtils.isEmpty(portEditText.getText().toString().trim())
                        | TextUtils.isEmpty(userNameEditText.getText().toString().trim())
                        | TextUtils.isEmpty(passwordEditText.getText().toString().trim())
                        | TextUtils.isEmpty(cameraNumberEditText.getText().toString().trim()) |
                        TextUtils.isEmpty(serialNumberEditText.getText().toString().trim())
                ) {
                    Toast.makeText(AddCameraActivity.this, ""+getResources().getString(R.string.add_camera_input_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The mode fixed in fillFormFromIntent decides which request is sent.
                if (cameraDetail != null) {
                    updateCamera();
                } else {
                    addCamera();
                }
                break;
        }

    }
}
