/*
 * Reacts to connectivity broadcasts by hiding a network warning layout when a usable network
 * exists. With no usable network it shows the layout and removes the cached floor commands kept in
 * the "landingCall_Command" preferences. The layout is passed into the only constructor, so there
 * is no no-argument constructor for the system to use; the receiver is meant to be created and
 * registered in code by the screen that owns the layout.
 */
package com.solvebex.lcc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private LinearLayout networkTipLayout;

    public NetworkChangeReceiver(LinearLayout networkTipLayout) {
        this.networkTipLayout = networkTipLayout;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network and an active but unavailable network are both treated as offline.
        if (info != null && info.isAvailable()) { //网络可以用
            networkTipLayout.setVisibility(View.GONE);
        } else { //网络不可以用
            networkTipLayout.setVisibility(View.VISIBLE);
            //清空缓存楼层
            SharedPreferences preferences = context.getSharedPreferences("landingCall_Command", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // All three cached keys are removed in one edit, and commit() writes synchronously, so
            // the cleared state is saved before onReceive returns.
            editor.remove("CallcallTo");
            editor.remove("landingCall");
            editor.remove("judgeCarCall");
            editor.commit();
            LogUtils.logError("3清空楼层");
            LogUtils.logError("网络不可以用");
        }
    }
}
