/*
 * Acts on the two choices of the add-elevator dialog for LCCMainActivity, opening either the QR
 * scanner or the manual input screen. The result of either screen comes back through the
 * activity's onActivityResult.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Intent;

import com.solvebex.lcc.view.CciidDialog;

import app.util.PermissionUtils;

import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * Starts scanning or manual entry for a new elevator, both with the activity's scanRequestCode.
 * scanRequestSource chooses the error message in handleScanResult.
 */
class CciidSelectListener implements CciidDialog.OnSelectListener {
    @Override
    public void onSelectInput() {
        activity.scanRequestSource = 1;
        Intent intent = new Intent(activity, CciInputActivity.class);
        activity.startActivityForResult(intent, activity.scanRequestCode);
    }
    CciidSelectListener(LCCMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectScan() {
        if (!PermissionUtils.hasPermissions(activity, Manifest.permission.CAMERA)) {
            // Request code 1 is matched in LCCMainActivity.onRequestPermissionsResult, which opens
            // the scanner once camera access is granted, so this call only returns here.
            PermissionUtils.requestPermissionsWithCode(activity, 1, Manifest.permission.CAMERA);
            return;
        }
        activity.scanRequestSource = 0;
        Intent intent = new Intent(activity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        // Barcode decoding and full-screen scanning are turned off; the permission callback
        // repeats the same settings.
        config.setDecodeBarCode(false);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        activity.startActivityForResult(intent, activity.scanRequestCode);
    }

    final LCCMainActivity activity;
}
