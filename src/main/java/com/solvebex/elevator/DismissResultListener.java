/*
 * When the bind-success dialog is dismissed, returns RESULT_OK with a true "result" extra to the
 * launching screen and closes the pairing activity.
 */
package com.solvebex.elevator;

import android.app.Activity;
import android.content.Intent;

import com.solvebex.lcc.view.CameraDialog;

class DismissResultListener implements CameraDialog.OnClickDismissListener {

    final PairGtIotEleActivity activity;

    DismissResultListener(PairGtIotEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickDismiss() {
        Intent intent = new Intent();
        intent.putExtra("result", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
