/*
 * Shows the current pairing details of an IoT device from the "data" intent parcel and lets the
 * user start re-pairing. The pair button opens PairGtIotEleActivity with the same parcel and
 * unBindingOldElevator set to true. This screen also finishes when that activity returns RESULT_OK
 * with a true "result" extra.
 */
package com.solvebex.elevator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ActivityPairGtIotInfoBinding;
import app.util.StringUtils2;

import com.solvebex.lcc.bean.GtIOTResult;

public class PairGtIotInfoActivity extends AppSettingsSupportActivity {

    private ActivityPairGtIotInfoBinding binding;
    private GtIOTResult pairInfo;
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Each field shows N/A when its text is blank. A null field throws on toString; the catch logs
     * it, leaving that field and the later ones unset.
     */
    private void showDeviceInfo() {
        pairInfo = getIntent().getParcelableExtra("data");
        if (pairInfo != null) {
            try {
                if (StringUtils2.isNotBlankText(pairInfo.getId().toString())) {
                    binding.tvDeviceId.setText(pairInfo.getId().toString());
                } else {
                    binding.tvDeviceId.setText("N/A");
                }
                if (StringUtils2.isNotBlankText(pairInfo.getEleNo().toString())) {
                    binding.tvEleNo.setText(pairInfo.getEleNo().toString());
                } else {
                    binding.tvEleNo.setText("N/A");
                }
                if (StringUtils2.isNotBlankText(pairInfo.getLocation().toString())) {
                    // The blank check uses toString, but the text shown comes from
                    // toDisplayString.
                    binding.tvLocation.setText(pairInfo.getLocation().toDisplayString());
                } else {
                    binding.tvLocation.setText("N/A");
                }
                if (StringUtils2.isNotBlankText(pairInfo.getEleName().toString())) {
                    binding.tvEleName.setText(pairInfo.getEleName().toString());
                } else {
                    binding.tvEleName.setText("N/A");
                }
            } catch (Exception e) {
                Log.e("lcdebug", "e:" + e.getMessage());
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onPairClick(View view) {
        Intent intent = new Intent(PairGtIotInfoActivity.this, PairGtIotEleActivity.class);
        // pairInfo is null if the intent had no parcel; the pairing screen then keeps an empty
        // device id.
        intent.putExtra("data", pairInfo);
        intent.putExtra("unBindingOldElevator", true);
        resultLauncher.launch(intent);
    }

    private void onPairResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Closes this screen only after a successful bind, which DismissResultListener reports
            // with result=true.
            if (intent != null && intent.getBooleanExtra("result", false)) finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPairGtIotInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnPair.setOnClickListener(this::onPairClick);

        showDeviceInfo();

        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity reaches STARTED.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPairResult);
    }
}
