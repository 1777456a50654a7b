/*
 * Opens the login screen after the device finishes booting, but only when the auto-start setting
 * is on; any other broadcast is logged and then ignored.
 */
package com.solvebex.lcc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvebex.elevator.LoginActivity;

import app.util.AppSettings;

public class AutoStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AutoStartReceiver", "onReceive: 开机广播 GET");
        // The action is null-checked first, so a broadcast without an action falls through instead
        // of throwing.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (AppSettings.isAutoStartEnabled()) {
                Log.d("AutoStartReceiver", "onReceive: 开机自启 GO");
                Intent mainIntent = new Intent(context, LoginActivity.class);
                // A receiver's context is not an activity, so NEW_TASK is required to start one;
                // CLEAR_TASK then makes the login screen the only activity in its task.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(mainIntent);
            }
        }
    }
}
