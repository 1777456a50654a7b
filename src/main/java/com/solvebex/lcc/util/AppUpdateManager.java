/*
 * A lazily created singleton that checks whether the server offers a newer app version and, if it
 * does, shows the update dialog. Call init first: it keeps only a weak reference to the
 * application context. Until init runs, showUpdateDialog always returns false and shows nothing.
 */
package com.solvebex.lcc.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.solvebex.common.bean.NewAppVersion;
import com.solvebex.lcc.view.AppUpdateDialog;

import app.AppUtils;

import java.lang.ref.WeakReference;

public class AppUpdateManager {

    private WeakReference<Context> appContextRef;

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static final AppUpdateManager instance = new AppUpdateManager();
    }

    private Context getAppContext() {
        return appContextRef != null ? appContextRef.get() : null;
    }

    public static AppUpdateManager getInstance() {
        return Holder.instance;
    }

    private AppUpdateManager() {

    }

    public void init(Context context) {
        this.appContextRef = new WeakReference<>(context.getApplicationContext());
    }


    public boolean showUpdateDialog(
            NewAppVersion newApp,
            FragmentActivity activity,
            Runnable observer) {
        Context context = getAppContext();
        if (context != null) {
            int currentVersionCode = AppUtils.getVersionCode(context);
            int latestVersionCode = newApp.getVersionCode();
            // Only a strictly higher server versionCode shows the dialog. For example, installed
            // 12 and offered 12 returns false.
            if (currentVersionCode < latestVersionCode) {
                AppUpdateDialog dialog = AppUpdateDialog.getInstance(newApp);
                dialog.setOnCancelListener(observer);
                dialog.show(activity.getSupportFragmentManager(), null);
                return true;
            }
        }
        return false;
    }
}
