/*
 * Looks up a GtIot device by an ID that is typed in or scanned from a QR code, then opens the next
 * pairing screen for it. onCreate wires the back, scan and pair buttons and requests camera and
 * storage permissions on API 23 and above. Scanning starts CaptureActivity with request code 112,
 * and onActivityResult writes the decoded text into the input field. Pairing sends the trimmed ID
 * to the details endpoint and, when the result carries an ID, starts PairGtIotInfoActivity for
 * binding status 21 or PairGtIotEleActivity for any other status, passing the result under "data".
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding.EditRowBinding;
import app.config.ServerConfig;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.lcc.bean.GtIOTResult;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

public class PairGtIotActivity extends AppSettingsSupportActivity {


    private EditRowBinding binding;

    /**
     * Scans QR codes only, not in full screen; request code 112 must match the check in
     * onActivityResult.
     */
    private void onScanClick(View v) {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 112);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPairClick(View view) {

        fetchGtIotDetails();

    }

    /**
     * Both branches ask for the same three permissions with request code 1, whether or not a
     * rationale would be shown.
     */
    private void requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        }
    }

    private void fetchGtIotDetails() {

        String deviceID = binding.inputField.getText().toString().trim();

        // Input made only of spaces counts as empty after trim: a toast asks for the ID and no
        // request is made.
        if (TextUtils.isEmpty(deviceID)) {
            Toast.makeText(PairGtIotActivity.this, getString(R.string.input_gotice_iot_id), Toast.LENGTH_SHORT).show();

            return;
        }

        String url = ServerConfig.getHostUrl() + "ea/v1/iot/config/details/" + deviceID;

        Map<String, Object> params = new HashMap<>();

        // Transport errors and unsuccessful results are only logged; the user sees no message for
        // them.
        ApiClient.get(url, params, new ProgressSubscriber<GtIOTResult>(this,true) {


                    @Override
                    protected void onAlError(int code, String msg) {
                        Log.e("tamsin", "code=" + code + ",message=" + msg);
                    }

                    @Override
                    protected void onAlSuccess(ApiResult<GtIOTResult> tApiResult) {
                        Log.e("tamsin", "gtIOTResultApiResult=" + tApiResult.toString());

                        if (tApiResult.isSuccessful()) {

                            GtIOTResult gtIotResult = tApiResult.getData();

                            // A successful response with an empty ID means no device matched the
                            // entered ID.
                            if (TextUtils.isEmpty(gtIotResult.getId())) {
                                Toast.makeText(PairGtIotActivity.this, R.string.gotice_iot_id_not_match, Toast.LENGTH_SHORT).show();
                            } else {
                                // Status 21 opens the info screen and every other status opens the
                                // ele screen; both receive the result under "data".
                                if (gtIotResult.getBindingStatus() == 21) {
                                    Log.e("tamsin", "gtIOTResultApiResult====21");
                                    Intent intent = new Intent(PairGtIotActivity.this, PairGtIotInfoActivity.class);

                                    intent.putExtra("data", gtIotResult);
                                    startActivity(intent);
                                } else {
                                    Log.e("tamsin", "gtIOTResultApiResult====22");
                                    Intent intent = new Intent(PairGtIotActivity.this, PairGtIotEleActivity.class);
                                    intent.putExtra("data", gtIotResult);
                                    startActivity(intent);
                                }
                            }


                        }


                    }
                }

        );

    }


    public void checkPermissions() {
        // Runtime permissions are not requested below API 23; on newer versions one missing
        // permission out of the three triggers a request for all three.
        boolean isBelowApi23 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean isGranted = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        }

        if (!isBelowApi23 && !isGranted) {
            requestPermissions();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful scan started by onScanClick; a non-empty "codedContent"
        // replaces the input text but does not start the lookup.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("tamsin", "==" + content);
                if (!TextUtils.isEmpty(content)) {
                    binding.inputField.setText("" + content);
                }

            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = EditRowBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.icon.setOnClickListener(this::onBackClick);
        binding.label2.setOnClickListener(this::onScanClick);
        binding.label1.setOnClickListener(this::onPairClick);
        checkPermissions();


    }


}
