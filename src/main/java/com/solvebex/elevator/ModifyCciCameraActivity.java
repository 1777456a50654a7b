/*
 * Edits the camera attached to a CCI passed in the "cci" extra, pushes it to the server, then asks
 * the bound RemoteCciService to look it up on the device. onCreate binds the service, builds the
 * Retrofit API, loads the server's camera list on an IO thread and fills the form from the first
 * camera or a default record. Save validates the form into the shared cameraInfo field and opens a
 * confirm dialog. That dialog's OK runs searchRemoteCamera, which adds or updates the camera on
 * the server, sends remote command 1 through the service and shows the returned camera. A QR scan,
 * gated by a camera-permission check, can fill the serial field, and all subscriptions go into one
 * CompositeDisposable disposed in onDestroy.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import api.BindDeviceApi;
import app.binding.FormLayoutBinding;
import app.binding.TextGridBinding;
import app.config.ServerConfig;
import api.ApiException;
import http.HttpClientProvider;
import json.JsonUtils;
import app.loading.CircleLoadingDialog;
import app.util.PermissionUtils;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.lcc.module_remote.model.Cci;
import com.solvebex.lcc.module_remote.model.RemoteCommand;
import com.solvebex.lcc.module_remote.service.RemoteCciService;
import com.solvebex.librarylcplayer.entity.CameraDetailBean;
import com.solvebex.librarylcplayer.entity.CameraListBean;
import com.solvebex.librarylcplayer.entity.InmacBean;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Retrofit;

public class ModifyCciCameraActivity extends AppSettingsSupportActivity {
    /**
     * Set from the intent in onCreate and dereferenced there and in later calls without a null
     * check, so the launching intent must carry it.
     */
    private Cci cci;
    /**
     * Shared working record. onLoaded sets it, onSaveClicked writes it field by field,
     * matchExistingCamera may replace it, and fetchCameraFromService reads it when building the
     * remote command.
     */
    private CameraInfo cameraInfo;
    private FormLayoutBinding binding;
    /**
     * Null until onServiceConnected runs, and null again after a disconnect; searchRemoteCamera
     * does nothing while it is null.
     */
    private RemoteCciService.LocalBinder remoteService;
    private ServiceConnection serviceConnection;

    private BindDeviceApi cciApi;
    /**
     * Holds the initial load and each search, and is disposed in onDestroy so no result callback
     * runs on the finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void fillCustomView(MessageDialog dialog, View view) {
        TextView serialTextView = view.findViewById(R.id.plain_text_text2);
        // Shows the value stored under key "n" in the CCI's P2P service attributes in the confirm
        // dialog's second text view.
        serialTextView.setText(cci.getP2pService().getAttributes().get("n"));
    }

    private boolean onCustomOkClicked(BaseDialog dialog, View view) {
        searchRemoteCamera();
        return false;
    }

    /**
     * Reduces the loaded list to one record to edit: its first element. For an empty list it
     * builds a new record with network 2, manufacture 2, port 37777, user admin, a fixed password
     * and verification code "0", so populateFields selects the second option of both spinners and
     * shows port 37777.
     */
    private static CameraInfo firstOrDefault(List list) {
        if (list.isEmpty()) {
            CameraInfo item = new CameraInfo();
            item.setManufacture(2);
            item.setNetwork(2);
            item.setPort(37777);
            item.setUser_name("admin");
            item.setPassword("YOUR_CAMERA_PASSWORD");
            item.setVerification_code("0");
            return item;
        }
        return (CameraInfo) list.get(0);
    }

    /**
     * Runs on an IO thread via updateCamera and blocks on the update call, passing camera_id as a
     * string argument. A response code other than 100 throws ApiException, which
     * Completable.create turns into an error that reaches onSearchError.
     */
    private void saveCamera(CameraInfo cameraInfo, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws ApiException {
        Map<String, Object> cameraMap = new HashMap<>();
        cameraMap.put("name", cameraInfo.getName());
        cameraMap.put("network", cameraInfo.getNetwork());
        cameraMap.put("ip_address", cameraInfo.getIp_address());
        cameraMap.put("port", cameraInfo.getPort());
        cameraMap.put("user_name", cameraInfo.getUser_name());
        cameraMap.put("password", cameraInfo.getPassword());
        cameraMap.put("camerano", cameraInfo.getCamerano());
        cameraMap.put("serial_number", cameraInfo.getSerial_number());
        cameraMap.put("verification_code", cameraInfo.getVerification_code());
        cameraMap.put("recording", cameraInfo.isRecording());
        cameraMap.put("manufacture", cameraInfo.getManufacture());
        InmacBean body = cciApi.updateCamera(cameraMap, cameraInfo.getCamera_id() + "").blockingFirst();
        if (body.getCode() != 100) {
            throw new ApiException(body.getCode(), body.getMsg());
        }
        emitter.onComplete();
    }

    /**
     * Success path of the initial load, on the main thread. The record is stored before
     * populateFields reads it, and then the loading dialog is removed.
     */
    private void onLoaded(CircleLoadingDialog loadingDialog, CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        populateFields();
        loadingDialog.dismiss();
    }

    /**
     * Any load failure, including an unaccepted response code from fetchCameraList, closes the
     * screen after a network-error toast, because the form cannot be filled without a record.
     */
    private void onLoadError(CircleLoadingDialog loadingDialog, Throwable error) {
        error.printStackTrace();
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Validates the form top to bottom and copies each accepted value into cameraInfo as it goes.
     * When a later check fails and returns, earlier fields are already updated in the record,
     * though nothing is sent. Each failure marks the field with an error and shows one form-error
     * toast.
     */
    private void onSaveClicked() {
        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            binding.nameInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraInfo.setName(binding.nameInput.getText().toString());
        // Spinner position 1 means network value 2 and makes IP, port, user name and password
        // mandatory. Position 0 means value 1 and leaves those fields optional.
        boolean isCustomNetwork = binding.networkSpinner.getSelectedItemPosition() == 1;
        cameraInfo.setNetwork(isCustomNetwork ? 2 : 1);
        // Position 0 maps to manufacture 1; any other position maps to 2.
        int manufacture = binding.manufactureSpinner.getSelectedItemPosition() == 0 ? 1 : 2;
        cameraInfo.setManufacture(manufacture);
        String ip = binding.ipInput.getText().toString();
        if (isCustomNetwork && TextUtils.isEmpty(ip)) {
            binding.ipInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        } else if (!TextUtils.isEmpty(ip) && !ip.matches("^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")) {
            binding.ipInput.setError(getString(R.string.illegal_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraInfo.setIp_address(ip);
        String port = binding.portInput.getText().toString();
        if (isCustomNetwork && TextUtils.isEmpty(port)) {
            binding.portInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        } else if (!TextUtils.isEmpty(port)) {
            try {
                int portInt = Integer.parseInt(port);
                if (portInt <= 0 || portInt > 65535) {
                    throw new InvalidParameterException("Port " + portInt + " should be in [0,65535]");
                }
                cameraInfo.setPort(portInt);
            } catch (Exception e) {
                e.printStackTrace();
                binding.portInput.setError(getString(R.string.illegal_error));
                Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (isCustomNetwork && TextUtils.isEmpty(binding.userNameInput.getText())) {
            binding.userNameInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraInfo.setUser_name(binding.userNameInput.getText().toString());
        if (isCustomNetwork && TextUtils.isEmpty(binding.passwordInput.getText())) {
            binding.passwordInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraInfo.setPassword(binding.passwordInput.getText().toString());
        // Camera number, serial and verification code are required on both network types.
        if (TextUtils.isEmpty(binding.cameraNoInput.getText())) {
            binding.cameraNoInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                cameraInfo.setCamerano(Integer.parseInt(binding.cameraNoInput.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
                binding.cameraNoInput.setError(getString(R.string.illegal_error));
                Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(binding.serialInput.getText())) {
            binding.serialInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraInfo.setSerial_number(binding.serialInput.getText().toString());
        if (TextUtils.isEmpty(binding.verificationInput.getText())) {
            binding.verificationInput.setError(getString(R.string.empty_error));
            Toast.makeText(this, R.string.form_error, Toast.LENGTH_SHORT).show();
            return;
        }

        cameraInfo.setVerification_code(binding.verificationInput.getText().toString());
        boolean isRecording = binding.recordingSwitch.isChecked();
        cameraInfo.setRecording(isRecording);
        // Nothing is sent yet. The server save starts only from this dialog's OK button via
        // onCustomOkClicked; cancelling leaves the edited record only in memory.
        MessageDialog.build(this).setTitle(R.string.search_remote_camera_title).setMessage(null).setCustomView(R.layout.view_custom_cci_serial, this::fillCustomView).setCancelButton(R.string.cancel).setOkButton(R.string.confirm, this::onCustomOkClicked).show();
    }


    /**
     * Fetches the CCI's camera list on an IO thread, converts each entry to CameraInfo and
     * delivers the result on the main thread. matchExistingCamera also calls this, with
     * blockingGet, from an IO thread.
     */
    private Single<List<CameraInfo>> loadCameras(String cciId) {
        return Single.<List>create((callback) -> fetchCameraList(cciId, callback)).<List<CameraInfo>>map((list) -> convertList(list)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    private List convertList(List details) {
        List l = new ArrayList();
        for (Object elem : details) {

            l.add(toCameraInfo((CameraDetailBean) elem));
        }
        return l;
    }

    /**
     * Codes 100 and 400 are both accepted; any other code throws ApiException. A null camera list
     * becomes an empty one, which firstOrDefault turns into the default record.
     */
    private void fetchCameraList(String cciId, SingleEmitter callback) throws ApiException {
        CameraListBean cameraList = cciApi.listCameras(cciId).blockingFirst();
        if (cameraList.getCode() != 100 && cameraList.getCode() != 400) {
            throw new ApiException(cameraList.getCode(), cameraList.getMsg());
        }
        List<CameraDetailBean> remoteCameras = cameraList.getData().getCameras();
        if (remoteCameras == null) {
            remoteCameras = new ArrayList<>();
        }
        callback.onSuccess(remoteCameras);
    }

    private void unbindRemoteService() {
        unbindService(serviceConnection);
    }

    /**
     * The binder arrives asynchronously after bindService, and remoteService is null until then.
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    private void bindRemoteService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                remoteService = (RemoteCciService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                remoteService = null;
            }
        };
        bindService(new Intent(this, RemoteCciService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent localIntent = getIntent();
        if (localIntent != null) {
            cci = localIntent.getParcelableExtra("cci");
        }


        bindRemoteService();
        // API client used by every server call in this class. Its calls go through the RxJava 2
        // call adapter and are consumed with blockingFirst inside RxJava 3 chains on IO threads.
        this.cciApi = new Retrofit.Builder().client(HttpClientProvider.getInstance().getClient()).baseUrl(ServerConfig.getHostUrl()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(BindDeviceApi.class);
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();
        // The loading dialog stays up until onLoaded or onLoadError dismisses it. Form listeners
        // are attached only in populateFields, so save cannot run before cameraInfo is set.
        disposables.add(loadCameras(cci.getCciId()).map((list) -> firstOrDefault(list)).subscribe((cameraInfo) -> onLoaded(loadingDialog, cameraInfo), (error) -> onLoadError(loadingDialog, error)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes first so pending chains stop calling back, then releases the service binding
        // made in onCreate.
        disposables.dispose();
        unbindRemoteService();
    }

    @SuppressLint("SetTextI18n")
    private void bindCameraDetails(CameraInfo cameraInfo, View view) {
        TextGridBinding binding = TextGridBinding.bind(view);
        String name = cameraInfo.getName();
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.value_unset);
        }
        binding.nameText.setText(name);
        int network = cameraInfo.getNetwork();
        int networkLabel = R.string.value_unset;
        if (network == 1) {
            networkLabel = R.string.network_WiFi;
        } else if (network == 2) {
            networkLabel = R.string.network_wired;
        }
        binding.networkText.setText(networkLabel);
        int manufacture = cameraInfo.getManufacture();
        int manufactureLabel = R.string.value_unset;
        if (manufacture == 1) {
            manufactureLabel = R.string.manufacturer_hik;
        } else if (manufacture == 2) {
            manufactureLabel = R.string.manufacturer_dh;
        }
        binding.manufactureText.setText(manufactureLabel);
        String ip = cameraInfo.getIp_address();
        if (TextUtils.isEmpty(ip)) {
            ip = getString(R.string.value_unset);
        }
        binding.ipText.setText(ip);
        int port = cameraInfo.getPort();
        binding.portText.setText(port > 0 ? Integer.toString(port) : getString(R.string.value_unset));
        String userName = cameraInfo.getUser_name();
        if (TextUtils.isEmpty(userName)) {
            userName = getString(R.string.value_unset);
        }
        binding.userNameText.setText(userName);
        String password = cameraInfo.getPassword();
        if (TextUtils.isEmpty(password)) {
            password = getString(R.string.value_unset);
        }
        binding.passwordText.setText(password);
        int cameraNo = cameraInfo.getCamerano();
        binding.cameraNoText.setText(Integer.toString(cameraNo));
        String serial = cameraInfo.getSerial_number();
        if (TextUtils.isEmpty(serial)) {
            serial = getString(R.string.value_unset);
        }
        binding.serialText.setText(serial);
        String verification = cameraInfo.getVerification_code();
        if (TextUtils.isEmpty(verification)) {
            verification = getString(R.string.value_unset);
        }
        binding.verificationText.setText(verification);
        boolean isRecording = cameraInfo.isRecording();
        binding.recordingText.setText(isRecording ? R.string.recording_date_visible : R.string.recording_date_invisible);
    }

    @SuppressLint("SetTextI18n")
    private void populateFields() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.saveButton.setOnClickListener(this::onSaveButtonClicked);
        binding.nameInput.setText(cameraInfo.getName());
        binding.networkSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.network_array, R.layout.simple_spinner_item));
        binding.networkSpinner.setSelection(cameraInfo.getNetwork() == 2 ? 1 : 0);
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.manufacturer_array, R.layout.simple_spinner_item);
        binding.manufactureSpinner.setAdapter(adapter);
        binding.manufactureSpinner.setSelection(cameraInfo.getManufacture() == 1 ? 0 : 1);
        String ip = cameraInfo.getIp_address();
        // An empty IP, user name or password, or a port of 0 or less, leaves the matching input
        // blank instead of showing an empty or zero value.
        if (!TextUtils.isEmpty(ip)) {
            binding.ipInput.setText(ip);
        }
        int port = cameraInfo.getPort();
        if (port > 0) {
            binding.portInput.setText(Integer.toString(port));
        }
        String userName = cameraInfo.getUser_name();
        if (!TextUtils.isEmpty(userName)) {
            binding.userNameInput.setText(userName);
        }
        String password = cameraInfo.getPassword();
        if (!TextUtils.isEmpty(password)) {
            binding.passwordInput.setText(password);
        }
        binding.passwordToggle.setOnClickListener(this::togglePasswordVisible);
        binding.cameraNoInput.setText(Integer.toString(cameraInfo.getCamerano()));
        binding.serialInput.setText(cameraInfo.getSerial_number());
        binding.verificationInput.setText(cameraInfo.getVerification_code());
        binding.verificationToggle.setOnClickListener(this::toggleVerificationVisible);
        binding.recordingSwitch.setChecked(cameraInfo.isRecording());
        binding.scanButton.setOnClickListener(this::onScanClicked);
    }

    /**
     * Closing the success dialog also closes this screen, because the dialog is not cancelable and
     * this is its only button.
     */
    private boolean onDetailsConfirmed(BaseDialog dialog, View view) {
        finish();
        return false;
    }

    private void onSearchSuccess(CircleLoadingDialog loadingDialog, CameraInfo cameraInfo) {
        loadingDialog.dismiss();
        MessageDialog.build(this).setTitle(R.string.search_remote_camera_success)
                .setMessage(R.string.search_remote_load_cci_hint)
                .setCustomView(R.layout.view_remote_camera_details, (dialog, view) -> showCameraDetails(cameraInfo, dialog, view))
                .setOkButton(R.string.OK, this::onDetailsConfirmed).setCancelable(false)
                .show();
    }

    private void showCameraDetails(CameraInfo cameraInfo, MessageDialog dialog, View view) {
        bindCameraDetails(cameraInfo, view);
    }

    /**
     * The error is matched by its exact class name string, so only that class, not a subclass,
     * gives the connection-timeout toast. Every other failure, including ApiException from the
     * server calls, shows the network-error toast. The screen stays open for another try.
     */
    private void onSearchError(CircleLoadingDialog loadingDialog, Throwable error) {
        error.printStackTrace();
        loadingDialog.dismiss();
        if (error.getClass().getName().equals("io.netty.channel.AbstractChannel$AnnotatedConnectException")) {
            Toast.makeText(this, R.string.cci_connect_timeout, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on an IO thread and blocks for the service's reply. It reads the cameraInfo field at
     * that moment, so a record swapped in by matchExistingCamera is what command type 1 carries.
     * The reply text is parsed as JSON into a new CameraInfo.
     */
    private void fetchCameraFromService(RemoteCciService service, SingleEmitter callback) {
        RemoteCommand command = new RemoteCommand(1, cameraInfo);
        String elementText = service.sendRemoteCommand(cci, command).blockingGet();
        callback.onSuccess(JsonUtils.getGson().fromJson(elementText, CameraInfo.class));
    }

    private void searchRemoteCamera() {
        // If the service is not connected, the OK press has no visible effect and no loading
        // dialog appears.
        RemoteCciService service = remoteService == null ? null : remoteService.getService();
        if (service == null) {
            return;
        }
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();
        io.reactivex.rxjava3.core.Completable upCompletable = null;
        // Camera id 0 sends the add path, which attaches the camera to the CCI's elevator; any
        // other id updates the existing camera.
        if (cameraInfo.getCamera_id() == 0) {
            upCompletable = addCameraToElevator(cci.getElevatorId(), cameraInfo);
        } else {
            upCompletable = updateCamera(cameraInfo);
        }
        // Order: server add or update first, then the remote lookup on an IO thread, then results
        // on the main thread. A failure in the server step skips the lookup and goes straight to
        // onSearchError.
        Disposable disposableHandle = upCompletable.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).andThen(Single.<CameraInfo>create((callback) -> fetchCameraFromService(service, callback))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> onSearchSuccess(loadingDialog, data), (error) -> onSearchError(loadingDialog, error));
        disposables.add(disposableHandle);
    }

    /**
     * Copies the server bean's fields, including camera_id and the elevator id, so the camera_id
     * check in searchRemoteCamera sees the server's id for a loaded record.
     */
    private CameraInfo toCameraInfo(CameraDetailBean detail) {
        CameraInfo info = new CameraInfo();
        info.setEle_id(detail.getEle_id());
        info.setName(detail.getName());
        info.setIp_address(detail.getIp_address());
        info.setPort(detail.getPort());
        info.setUser_name(detail.getUser_name());
        info.setPassword(detail.getPassword());
        info.setSerial_number(detail.getSerial_number());
        info.setVerification_code(detail.getVerification_code());
        info.setCamerano(detail.getCamerano());
        info.setNetwork(detail.getNetwork());
        info.setRecording(detail.isRecording());
        info.setRecording_storage(detail.getRecording_storage());
        info.setManufacture(detail.getManufacture());
        info.setCamera_id(detail.getCamera_id());
        return info;
    }

    private void onSaveButtonClicked(View view) {
        onSaveClicked();
    }

    private void togglePasswordVisible(View view) {

        // Compares against the shared password-mask instance. If the field is masked it is
        // revealed with the open-eye icon; otherwise it is masked again with the closed-eye icon.
        if (binding.passwordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            binding.passwordToggle.setImageResource(R.drawable.ic_eyeopen);
            //显示密码
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.passwordToggle.setImageResource(R.drawable.ic_eyeclose);
            //隐藏密码
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Same toggle as togglePasswordVisible, applied to the verification code input and its icon.
     */
    private void toggleVerificationVisible(View view) {
        if (binding.verificationInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            binding.verificationToggle.setImageResource(R.drawable.ic_eyeopen);
            binding.verificationInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.verificationToggle.setImageResource(R.drawable.ic_eyeclose);
            binding.verificationInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private io.reactivex.rxjava3.core.Completable updateCamera(CameraInfo cameraInfo) {
        // Deferred: saveCamera runs only when searchRemoteCamera's chain subscribes, and it runs
        // on an IO thread.
        return io.reactivex.rxjava3.core.Completable.create((emitter) -> saveCamera(cameraInfo, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void onScanClicked(View view) {
        // Without both permissions this only requests them. The scan then starts from
        // onRequestPermissionsResult if every permission is granted.
        if (!checkCameraPermission()) {
            return;
        }
        startScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1123 is the code used by checkCameraPermission. A denial shows a toast and no scan
        // starts.
        if (requestCode == 1123) {
            if (!PermissionUtils.allGranted(grantResults)) {
                Toast.makeText(this, R.string.error_camera_permissions, Toast.LENGTH_SHORT).show();
            } else {
                startScan();
            }
        }
    }

    private boolean checkCameraPermission() {
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermissionsWithCode(this, 1123, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * 二维码中序列号字段的键，如 {sn:XXXXXXXXXX,...}
     */
    private final static String QR_CODE_START = "{sn";

    // 请求码
    private static final int REQUEST_CODE_SCAN = 0x0001;

    private boolean isValidSerial(String serial) {
        // Accepts only 10 to 32 ASCII letters and digits, so a 9-character or hyphenated value
        // fails.
        return serial.matches("^[a-z0-9A-Z]{10,32}$");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                return;
            }
            String content = data.getStringExtra("codedContent");
            if (content == null) {
                return;
            }
            // Worked case: the content {sn:AB12345678,x} splits into {sn:AB12345678 and x. The
            // first part then splits into key {sn and value AB12345678. The key matches
            // case-insensitively and the value is valid, so only AB12345678 is set. A matching key
            // with an invalid value shows a toast and leaves the field unchanged.
            String[] result = content.split(",");
            if (result.length >= 2) {
                String[] subs = result[0].split(":");
                if (subs.length >= 2) {
                    String key = subs[0], value = subs[1];
                    if (key.toLowerCase().equals(QR_CODE_START)) {
                        if (!isValidSerial(value)) {
                            Toast.makeText(this, getResources().getString(R.string.invalid_serial_number), Toast.LENGTH_SHORT).show();
                        } else {

                            binding.serialInput.setText(value);
                        }
                        return;
                    }
                }
            }
            // Content without a comma, without a colon in its first part, or with a different key
            // is put into the serial field whole, with no validation.
            binding.serialInput.setText(content);
        }
    }

    /**
     * 启动扫描
     */
    protected void startScan() {
        // 跳转摄像头扫码页面
        Intent intent = new Intent(this, CaptureActivity.class);
        com.yzq.zxinglibrary.bean.ZxingConfig zxingConfig = new com.yzq.zxinglibrary.bean.ZxingConfig();
        zxingConfig.setDecodeBarCode(false);// 不支持条码识别
        zxingConfig.setFullScreenScan(false);
        intent.putExtra("zxingConfig", zxingConfig);
        // onActivityResult reads the scanned text from the "codedContent" extra of the returned
        // intent.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    private io.reactivex.rxjava3.core.Completable addCameraToElevator(String elevatorId, CameraInfo cameraInfo) {
        // Add, then re-match. Errors from addCameraRemote propagate and fail the search. Any error
        // in matchExistingCamera is converted to completion by onErrorComplete, so a failed reload
        // simply keeps the record as entered.
        return io.reactivex.rxjava3.core.Completable.create((emitter) -> addCameraRemote(cameraInfo, elevatorId, emitter)).andThen(io.reactivex.rxjava3.core.Completable.create((emitter) -> matchExistingCamera(cameraInfo, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).onErrorComplete()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Sends the same field map as saveCamera plus ele_id, and a code other than 100 throws
     * ApiException. Only the response code is checked, so the new camera's id is obtained
     * afterwards by matchExistingCamera.
     */
    private void addCameraRemote(CameraInfo cameraInfo, String elevatorId, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws ApiException {
        Map cameraMap = new HashMap();
        cameraMap.put("name", cameraInfo.getName());
        cameraMap.put("network", cameraInfo.getNetwork());
        cameraMap.put("ip_address", cameraInfo.getIp_address());
        cameraMap.put("port", cameraInfo.getPort());
        cameraMap.put("user_name", cameraInfo.getUser_name());
        cameraMap.put("password", cameraInfo.getPassword());
        cameraMap.put("camerano", cameraInfo.getCamerano());
        cameraMap.put("serial_number", cameraInfo.getSerial_number());
        cameraMap.put("verification_code", cameraInfo.getVerification_code());
        cameraMap.put("recording", cameraInfo.isRecording());
        cameraMap.put("manufacture", cameraInfo.getManufacture());
        cameraMap.put("ele_id", elevatorId);
        InmacBean body = (InmacBean) this.cciApi.addCamera(cameraMap).blockingFirst();
        if (body.getCode() != 100) {
            throw new ApiException(body.getCode(), body.getMsg());
        }

        emitter.onComplete();
    }

    /**
     * Reloads the CCI's cameras and replaces the cameraInfo field with the first camera whose name
     * equals the entered name, giving the record its server id. With no match the field is left as
     * is, and duplicate names resolve to the first in list order.
     */
    private void matchExistingCamera(CameraInfo cameraInfo, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        List localCameras = this.loadCameras(cci.getCciId()).blockingGet();
        for (Object localCamera : localCameras) {
            if (((CameraInfo) localCamera).getName().equals(cameraInfo.getName())) {
                this.cameraInfo = (CameraInfo) localCamera;
                break;
            }
        }

        emitter.onComplete();
    }
}
