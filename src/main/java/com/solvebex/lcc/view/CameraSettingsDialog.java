/*
 * Shows one camera's stored settings in an editable form and posts the edited values to the
 * server. newInstance puts a CameraInfo into the fragment arguments. onCreateView first reads it
 * back with initValue and only then fills the form with initView, which dereferences cameraInfo on
 * every field. The commit button opens a confirmation dialog, and its positive button runs
 * commitCameraSettings. That method validates the fields, builds a parameter map and posts it to a
 * URL ending in the camera id. The OnConfirmListener is called only after the server reports
 * success.
 */
package com.solvebex.lcc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.elevator.R;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import app.config.ServerConfig;

import network.ApiClient;

public class CameraSettingsDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "CameraSettingsDialog";

    private static final String KEY_CAMERA = "camera";

    private static final String REGEX_IP = "^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";

    /**
     * Set only by initValue from the arguments. It supplies the initial form values and the camera
     * id used in the request URL.
     */
    private CameraInfo cameraInfo;

    private EditText etCameraName;
    private Spinner spCameraNetwork;
    private EditText etCameraIp;
    private EditText etCameraPort;
    private EditText etCameraUsername;
    private EditText etCameraPassword;
    private EditText etCameraNo;
    private EditText etCameraSerial;
    private EditText etCameraVerification;
    private Switch swCameraRecord;

    /**
     * Optional; invoked only after a successful server response, once the dialog has been
     * dismissed.
     */
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        /**
         * On Dialog confirmed
         */
        void onConfirm();
    }

    /**
     * Checks the fields from top to bottom and stops at the first invalid one, marking it with
     * setError. Nothing is sent unless every check passes, so fields further down are not checked
     * while an earlier one is wrong.
     */
    private void commitCameraSettings(Context c) {

        // Without a camera there is no id to build the URL from, so the user gets the
        // connection-failed toast and nothing is validated.
        if (cameraInfo == null) {
            Toast.makeText(c, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> params = new HashMap<>();

        if (TextUtils.isEmpty(etCameraName.getText())) {
            etCameraName.setError(getString(R.string.cannot_be_empty));
            return;
        } else {
            params.put("name", etCameraName.getText().toString());
        }

        // The server value is the spinner position plus one: position 0 sends 1 and position 1
        // sends 2. This is the reverse of the mapping initView uses to choose the selection.
        params.put("network", spCameraNetwork.getSelectedItemPosition() + 1);

        // the second network type requires the connection fields
        boolean crStatus = spCameraNetwork.getSelectedItemPosition() == 1;
        // When crStatus is false, IP, user name and password may be empty and are still sent as
        // empty strings.
        if (crStatus) {
            if (TextUtils.isEmpty(etCameraIp.getText())) {
                etCameraIp.setError(getString(R.string.cannot_be_empty));
                return;
            } else if (!etCameraIp.getText().toString().matches(REGEX_IP)) {
                etCameraIp.setError(getString(R.string.wrong_format));
                return;
            }
        }
        params.put("ip_address", etCameraIp.getText().toString());

        if (crStatus) {
            if (TextUtils.isEmpty(etCameraPort.getText())) {
                etCameraPort.setError(getString(R.string.cannot_be_empty));
                return;
            }
        }
        // A non-empty port is parsed for either network type and must be 1 to 65535. "0", "70000"
        // and "abc" all land in the catch block and show wrong_format. An empty port leaves the
        // "port" key out of the map entirely.
        if (!TextUtils.isEmpty(etCameraPort.getText())) {
            try {
                int tcp_port_no = Integer.parseInt(etCameraPort.getText().toString());
                if (tcp_port_no <= 0 || tcp_port_no > 65535)
                    throw new InvalidParameterException("Port " + tcp_port_no + " should be in [0," + 65535 + "]");
                params.put("port", tcp_port_no);
            } catch (Exception e) {
                e.printStackTrace();
                etCameraPort.setError(getString(R.string.wrong_format));
                return;
            }
        }

        if (crStatus) {
            if (TextUtils.isEmpty(etCameraUsername.getText())) {
                etCameraUsername.setError(getString(R.string.cannot_be_empty));
                return;
            }
        }
        params.put("user_name", etCameraUsername.getText().toString());

        if (crStatus) {
            if (TextUtils.isEmpty(etCameraPassword.getText())) {
                etCameraPassword.setError(getString(R.string.cannot_be_empty));
                return;
            }
        }
        params.put("password", etCameraPassword.getText().toString());

        // The camera number is required for every network type and must parse as an int, so "12a"
        // fails while "-3" is accepted.
        if (TextUtils.isEmpty(etCameraNo.getText())) {
            etCameraNo.setError(getString(R.string.cannot_be_empty));
            return;
        }
        try {
            int camerano = Integer.parseInt(etCameraNo.getText().toString());
            params.put("camerano", camerano);
        } catch (Exception e) {
            e.printStackTrace();
            etCameraNo.setError(getString(R.string.wrong_format));
            return;
        }
        // Serial number and verification code are required whatever network is chosen.
        if (TextUtils.isEmpty(etCameraSerial.getText())) {
            etCameraSerial.setError(getString(R.string.cannot_be_empty));
            return;
        } else {
            params.put("serial_number", etCameraSerial.getText().toString());
        }

        if (TextUtils.isEmpty(etCameraVerification.getText())) {
            etCameraVerification.setError(getString(R.string.cannot_be_empty));
            return;
        } else {
            params.put("verification_code", etCameraVerification.getText().toString());
        }

        params.put("recording", swCameraRecord.isChecked());

        // Example: for camera id 7 the request goes to the server URL followed by
        // "lcwe/v2/app/camera/7".
        String url = ServerConfig.getServerUrl() + "lcwe/v2/app/camera/" + cameraInfo.getCamera_id();

        ApiClient.post(url, params, new ProgressSubscriber<Object>(c, true) {
            @Override
            protected void onAlError(int code, String msg) {
                Log.e(TAG, "onAlError: " + code + " " + msg);
                Toast.makeText(c, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAlSuccess(ApiResult<Object> apiResult) {
                // A delivered response can still carry a failure flag. That case is routed into
                // onAlError so it shows the same toast as a transport error.
                if (apiResult.isSuccessful()) {
                    // success to commit settings
                    Toast.makeText(c, R.string.success_commit_settings, Toast.LENGTH_SHORT).show();
                    // Dismisses first, then notifies the listener so it can refresh its own view.
                    CameraSettingsDialog.this.dismiss();
                    if (onConfirmListener != null) onConfirmListener.onConfirm();
                } else {
                    // failed to commit settings
                    onAlError(apiResult.getCode(), apiResult.getMsg());
                }
            }
        });

    }

    /**
     * Leaves cameraInfo null when no arguments were set, which is why newInstance is the way to
     * create this dialog.
     */
    private void initValue() {
        if (getArguments() != null) this.cameraInfo = getArguments().getParcelable(KEY_CAMERA);
    }

    /**
     * Copies each CameraInfo value into its widget, so initValue must have run first.
     */
    @SuppressLint("SetTextI18n")
    private void initView(ViewGroup viewRoot) {

        viewRoot.findViewById(R.id.tv_dialog_camera_settings_cancel).setOnClickListener(this);
        viewRoot.findViewById(R.id.tv_dialog_camera_settings_commit).setOnClickListener(this);

        etCameraName = viewRoot.findViewById(R.id.et_camera_name);
        etCameraName.setText(cameraInfo.getName());

        spCameraNetwork = viewRoot.findViewById(R.id.sp_camera_network);
        // Cameras whose manufacture is 2 get a different list of network names.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(viewRoot.getContext(),
                cameraInfo.getManufacture() == 2 ? R.array.camera_network_type_telecom : R.array.camera_network_type,
                R.layout.item_select_dialog);
        spCameraNetwork.setAdapter(adapter);

        // Manufacture 2 always selects position 0. Otherwise network 1 selects 0, network 2
        // selects 1, and any other value falls back to 0. For example, network 2 on manufacture 1
        // selects position 1, and committing turns that back into network 2.
        spCameraNetwork.setSelection(cameraInfo.getManufacture() == 2 ? 0 :
                (cameraInfo.getNetwork() == 1 ? 0 :
                        (cameraInfo.getNetwork() == 2 ? 1 : 0)));

        etCameraIp = viewRoot.findViewById(R.id.et_camera_ip);
        etCameraIp.setText(cameraInfo.getIp_address());

        etCameraPort = viewRoot.findViewById(R.id.et_camera_port);
        int port = cameraInfo.getPort();
        // A stored port of -1 is shown as an empty field. Unless the second network type is
        // chosen, that empty field leaves "port" out of the committed map.
        etCameraPort.setText(port == -1 ? "" : Integer.toString(port));

        etCameraUsername = viewRoot.findViewById(R.id.et_camera_username);
        etCameraUsername.setText(cameraInfo.getUser_name());

        etCameraPassword = viewRoot.findViewById(R.id.et_camera_password);
        etCameraPassword.setText(cameraInfo.getPassword());

        etCameraNo = viewRoot.findViewById(R.id.et_camera_no);
        etCameraNo.setText(Integer.toString(cameraInfo.getCamerano()));

        etCameraSerial = viewRoot.findViewById(R.id.et_camera_serial);
        etCameraSerial.setText(cameraInfo.getSerial_number());

        etCameraVerification = viewRoot.findViewById(R.id.et_camera_verification);
        etCameraVerification.setText(cameraInfo.getVerification_code());

        swCameraRecord = viewRoot.findViewById(R.id.sw_camera_record);
        swCameraRecord.setChecked(cameraInfo.isRecording());
    }

    /**
     * Wraps the camera in the arguments bundle so initValue can read it back when the view is
     * created.
     */
    public static CameraSettingsDialog newInstance(CameraInfo cameraInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CAMERA, cameraInfo);
        CameraSettingsDialog fragment = new CameraSettingsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_camera_settings_cancel:
                this.dismiss();
                break;
            case R.id.tv_dialog_camera_settings_commit:
                // Commit needs a second confirmation; only the positive button sends anything, and
                // it uses the clicked view's context for toasts and the progress subscriber.
                new AlertDialog.Builder(v.getContext())
                        .setTitle(R.string.attention)
                        .setMessage(R.string.confirm_commit_camera_settings)
                        .setPositiveButton(R.string.confirm_commit_camera_settings_ok,
                                (dialog, which) -> commitCameraSettings(v.getContext())
                        )
                        .setNegativeButton(R.string.confirm_commit_camera_settings_cancel,
                                (dialog, which) -> dialog.dismiss()
                        )
                        .show();
                break;
        }
    }

    /**
     * initValue must come before initView, because initView reads cameraInfo on its first field.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // 绑定布局
        initValue();
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(R.layout.dialog_camera_settings, container, false);
        initView(viewRoot);
        return viewRoot;
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the dialog.
     */
    public CameraSettingsDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }
}
