// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): a positioning
// device. It reports the position it is given: the default SharedPreferences setting
// "standin_location" ("lat,lng[,accuracy]") at each interval while started, or a fix handed to
// feed(..) by a test or the start program. With neither, each fix is a failure (error code 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static final List<AMapLocationClient> STARTED = new CopyOnWriteArrayList<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::reportSetting;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
            handler.post(tick);
        }
    }

    public void stopLocation() {
        STARTED.remove(this);
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return STARTED.contains(this);
    }

    /** Stand-in only: hands this fix to every started client, as the device would. */
    public static void feed(AMapLocation location) {
        for (AMapLocationClient client : STARTED) {
            client.deliver(location);
        }
    }

    private void reportSetting() {
        String setting = PreferenceManager.getDefaultSharedPreferences(context).getString("standin_location", null);
        AMapLocation location = new AMapLocation("standin");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 10f);
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position: set standin_location to \"lat,lng\"");
        }
        deliver(location);
        handler.postDelayed(tick, option.getInterval());
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
