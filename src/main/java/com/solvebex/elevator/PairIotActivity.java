/*
 * Finds an elevator by number, typed in or scanned with the capture screen, and shows its name,
 * location and device MAC before the detail screen is opened. searchElevator posts the number to
 * the server: a single match is filled in directly, several open a list dialog whose choice is
 * filled in, and none clears the selection. fillElevator stores the chosen fields, and
 * onDetailClick passes them to PairIotDetailActivity; a true "refresh" extra from that screen
 * reruns the search. A scan result arrives in onActivityResult under code 112 and goes to
 * ElevatorNoFiller, which searches on success and clears the state on failure.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.lcc.bean.EleListBean;
import com.solvebex.lcc.bean.PairIotBean;
import com.solvebex.lcc.view.CopHelpDialog;
import com.solvebex.lcc.view.EleListDialog;

import app.binding.ActivityPairIotBinding;
import app.config.ServerConfig;
import app.util.ToastUtils;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import com.solvebex.lcc.util.ElevatorNoFiller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

public class PairIotActivity extends AppSettingsSupportActivity implements View.OnClickListener {


    private ActivityPairIotBinding binding;

    /**
     * Selection state handed to the detail screen. All five start null and are reset to empty
     * together when a search fails, finds nothing or a scan cannot be used.
     */
    private String eleNo;
    private String eleId;
    private String eleName;
    private String macId;
    private String location;


    /**
     * Created as a field initializer, so it is registered before the activity starts. Only a
     * non-null result carrying refresh=true reruns the search, using whatever number is in the
     * input field.
     */
    ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null)
                if (result.getData().getBooleanExtra("refresh", false)) {
                    searchElevator();

                }
        }
    });


    @Override
    public void onClick(View v) {

    }


    /**
     * Blank input shows a toast and hides the result rows but keeps the stored selection fields.
     */
    private void searchElevator() {

        if (binding.etElevatorNo.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenteredToast(PairIotActivity.this, getResources().getString(R.string.please_entre_elevator_no));
            binding.layoutResult.setVisibility(View.GONE);
            return;
        }


        String mac_noStr = binding.etElevatorNo.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("elevatorNo", mac_noStr);
        ApiClient.post(ServerConfig.getHostUrl() + "jse/v1/api/mcuiot/searchinno", map,
                new ProgressSubscriber<PairIotBean>(PairIotActivity.this, true) {

                    @Override
                    protected void onAlError(int code, String message) {
                        Log.e("lcdebug", "code=" + code + ",message=" + message);
                        // Clears the selection after a failed request so the detail screen cannot
                        // receive values from an earlier search.
                        eleNo = "";
                        eleId = "";
                        eleName = "";
                        macId = "";
                        location = "";
                        binding.layoutResult.setVisibility(View.GONE);
                        binding.layoutMac.setVisibility(View.GONE);


                    }

                    @Override
                    protected void onAlSuccess(ApiResult<PairIotBean> apiResult) {
                        Log.e("lcdebug", "pairIotBeanApiResult=" + apiResult.toString());
                        // More than one match opens the list dialog; exactly one is filled in
                        // directly; null data or an empty list clears the state and shows a toast.
                        if (apiResult.getData() != null && apiResult.getData().getList().size() > 1) {
                            List<EleListBean.ListBean> listBeans = new ArrayList<>();
                            for (int i = 0; i < apiResult.getData().getList().size(); i++) {
                                EleListBean.ListBean listBean = new EleListBean.ListBean();
                                // Only id and number go into the dialog beans; prefixing "" turns
                                // the values into text.
                                listBean.setEle_id("" + apiResult.getData().getList().get(i).getEle_id());
                                listBean.setEle_no("" + apiResult.getData().getList().get(i).getEle_no());
                                listBeans.add(listBean);
                            }


                            EleListDialog copDeiceDilog = new EleListDialog(PairIotActivity.this, listBeans);
                            copDeiceDilog.show();
                            copDeiceDilog.setOnItemClickListener(new EleListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(String itemEleId, String itemEleNo, int position) {
                                    // Indexes the original list by the clicked position, not by
                                    // the strings the dialog passes; this works because the beans
                                    // were built in list order.
                                    fillElevator(apiResult.getData(), apiResult.getData().getList().get(position).getEle_id()
                                            , apiResult.getData().getList().get(position).getEle_no(), position);
                                }
                            });

                        } else if (apiResult.getData() != null && apiResult.getData() != null && apiResult.getData().getList().size() == 1) {
                            fillElevator(apiResult.getData(), apiResult.getData().getList().get(0).getEle_id()
                                    , apiResult.getData().getList().get(0).getEle_no(), 0);


                        } else {

                            eleNo = "";
                            eleId = "";
                            eleName = "";
                            macId = "";
                            location = "";
                            binding.layoutResult.setVisibility(View.GONE);
                            binding.layoutMac.setVisibility(View.GONE);
                            Toast.makeText(PairIotActivity.this, "" + getResources().getString(R.string.elevator_no_data), Toast.LENGTH_SHORT).show();

                        }
                    }


                });
    }


    /**
     * Maps null as well as empty to "", so a missing location part adds nothing to the joined text
     * instead of the word "null".
     */
    private String emptyToBlank(String str) {
        if (TextUtils.isEmpty(str)) {

            return "";
        } else {
            return str;
        }
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        CopHelpDialog copHelpDialog = new CopHelpDialog(PairIotActivity.this);
        copHelpDialog.show();
    }

    /**
     * Uses the older startActivityForResult with code 112, which onActivityResult checks; bar code
     * decoding is on and full-screen scanning is off.
     */
    private void onScanClick(View view) {
        Intent intent = new Intent(PairIotActivity.this, CaptureActivity.class);
        /*ZxingConfig是配置类*/
        ZxingConfig config = new ZxingConfig();
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 112);
    }

    private void onSearchClick(View view) {

        searchElevator();
    }

    private void onDetailClick(View view) {


        Intent intent = new Intent(PairIotActivity.this, PairIotDetailActivity.class);
        // Prefixing "" turns a field that was never set (null) into the text "null".
        intent.putExtra("eleNo", "" + eleNo);
        intent.putExtra("eleId", "" + eleId);
        intent.putExtra("mac_id", "" + macId);
        intent.putExtra("eleName", "" + eleName);
        intent.putExtra("location", "" + location);
        detailLauncher.launch(intent);
    }


    /**
     * Requests camera and both storage permissions with request code 1 whether or not a rationale
     * should be shown; onRequestPermissionsResult only forwards to super.
     */
    private void requestPermissions() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(PairIotActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(PairIotActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);


        }
    }

    /**
     * Any exception while reading the MAC leaves macId empty, which hides the MAC row. The
     * location joins six parts with no separator: country "A", an empty province, city "B" and the
     * rest null give "AB". The name comes only from getZh_cn.
     */
    private void fillElevator(PairIotBean pairIotBean, String response_ele_id
            , String response_ele_no, int position) {
        try {

            macId = pairIotBean.getList().get(position).getMac_id();


        } catch (Exception e) {

            macId = "";
        }


        eleNo = response_ele_no;
        eleId = response_ele_id;
        eleName = pairIotBean.getList().get(position).getEle_name().getZh_cn();
        String countryPart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getCountry());
        String provincePart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getProvince());
        String cityPart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getCity());
        String districtPart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getDistrict());
        String streetPart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getStreet());
        String buildingPart = emptyToBlank(pairIotBean.getList().get(position).getLocation().getBuilding_name());
        location = countryPart + provincePart + cityPart + districtPart + streetPart + buildingPart;


        binding.tvEleName.setText("" + pairIotBean.getList().get(position).getEle_name().getZh_cn());
        binding.tvLocation.setText("" + location);
        // Writes the matched number back into the input, so a refresh search uses it, and moves
        // the cursor to the end.
        binding.etElevatorNo.setText("" + response_ele_no);
        binding.etElevatorNo.setSelection(binding.etElevatorNo.getText().toString().length());

        binding.layoutResult.setVisibility(View.VISIBLE);

        // getMac_id can return null without throwing; null and empty both hide the MAC row, while
        // the text is still set to box_mac_version.
        if (macId == null || macId.isEmpty()) {
            binding.layoutMac.setVisibility(View.GONE);
            binding.tvMacId.setText(getString(R.string.box_mac_version));

        } else {
            binding.layoutMac.setVisibility(View.VISIBLE);
            binding.tvMacId.setText(macId);

        }
    }


    /**
     * Below API 23 permissions are granted at install, so nothing is requested. Otherwise all
     * three must already be granted, or requestPermissions asks for all of them.
     */
    public void checkPermissions() {
        boolean isHasPermission = false;
        int version = Build.VERSION.SDK_INT;//23及以上动态申请权限
        if (version < Build.VERSION_CODES.M) {
            isHasPermission = true;
        } else {
            int cameraPermission
                    = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int writePermission
                    = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission
                    = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED
                    && writePermission == PackageManager.PERMISSION_GRANTED
                    && readPermission == PackageManager.PERMISSION_GRANTED) {

                isHasPermission = true;
            }
        }

        if (!isHasPermission) {

            requestPermissions();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPairIotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Checks permissions on every creation, before any scan can start.
        checkPermissions();

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnHelp.setOnClickListener(this::onHelpClick);
        binding.btnScan.setOnClickListener(this::onScanClick);
        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.btnDetail.setOnClickListener(this::onDetailClick);

        // Result and MAC rows stay hidden until fillElevator shows them.
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutMac.setVisibility(View.GONE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // -1 is Activity.RESULT_OK, and 112 matches the scan request from onScanClick.
        if (requestCode == 112 && resultCode == -1) {
            if (intent != null) {
                String mac_noStr = intent.getStringExtra("codedContent");
                Log.e("lcdebug", "==" + mac_noStr);

                // ElevatorNoFiller receives the scanned codedContent and the input field;
                // onSuccess then searches with whatever that field holds.
                ElevatorNoFiller.fillElevatorNo(PairIotActivity.this, mac_noStr, binding.etElevatorNo,
                        new ElevatorNoFiller.FillCallback() {
                            @Override
                            public void onSuccess() {
                                searchElevator();
                            }

                            @Override
                            public void onFailure() {
                                // Failure clears the selection and the typed number, and hides
                                // both result rows.
                                eleNo = "";
                                eleId = "";
                                eleName = "";
                                macId = "";
                                location = "";

                                binding.etElevatorNo.setText("");

                                binding.layoutResult.setVisibility(View.GONE);
                                binding.layoutMac.setVisibility(View.GONE);

                            }
                        });


            }
        }
    }
}
