/*
 * Sets up the app at start. In the main process only, it picks a server environment from saved
 * settings, then configures crash upload, RxJava error handling, the shared initializer, the
 * download folder, HTTP logging and base URL, the video and map SDKs, and the notification,
 * update, elevator, Meteor, message-queue and time-sync singletons. The instance is exposed
 * through a weak reference for global lookup. A main-looper handler drives a repeating Meteor
 * reconnect that scheduleTimer starts or restarts and cancelTimer stops.
 */
package com.solvebex.lcc.application;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.amap.api.maps.MapsInitializer;
import com.lorreno.opensdk.utils.LCOpenSDK_Utils;
import com.solvebex.common.bean.AppConfig;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.rabbitmq.RabbitMqManager;
import com.solvebex.lcc.util.AppUpdateManager;
import com.solvebex.lcc.util.ControllerProperties;
import com.solvebex.lcc.util.DeviceIdUtils;
import com.solvebex.lcc.util.NotificationHelper;
import com.solvebex.lcc.util.ServerTime;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.PassengerWarningCache;
import com.videogo.openapi.EZOpenSDK;

import base.BaseApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import environment.ServerEnvironment;

import app.util.AppSettings;

import oa.CrashFilter;
import oa.DefaultUploadFilter;

import app.videosdk.TokenRefresher;

import http.BaseUrlManager;
import http.DefaultLoggingInterceptor;
import http.HttpClientProvider;
import http.JavaHttpLogger;

import app.config.ServerConfig;
import app.crash.CrashHandler;
import app.pelvilor.AccessTokenManager;
import initializer.CommonInitializer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import storage.StorageManager;

public class LccApplication extends BaseApplication {
    /**
     * Set only in the main process's onCreate, so getInstance returns null before that or in any
     * other process.
     */
    private static WeakReference<LccApplication> instance;
    private ControllerProperties properties;
    private PassengerWarningCache sessionManager;
    private String channel;


    /**
     * Uses reflection on hidden framework members. It makes a PackageParser$Package constructor
     * accessible, then sets the current ActivityThread's mHiddenApiWarningShown field to true.
     * Each step has its own try so a failure in one doesn't skip the other, and any failure is
     * ignored.
     */
    @SuppressLint("PrivateApi")
    private void disableHiddenApiWarning() {
        try {
            Class.forName("android.content.pm.PackageParser$Package")
                    .getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
        }
        try {
            Class<?> mainThreadClass = Class.forName("android.app.ActivityThread");
            Method method = mainThreadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field field = mainThreadClass.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(activityThread, true);
        } catch (Exception e) {
        }
    }

    /**
     * Uploads a crash only when the default filter accepts it and the environment is RELEASE, so
     * crashes under any other environment are not sent.
     */
    private CrashFilter buildCrashHandler(final ServerEnvironment env) {
        return new DefaultUploadFilter() {
            @Override
            public boolean shouldUpload(Context context, Throwable throwable, Thread thread, long timestamp) {
                return super.shouldUpload(context, throwable, thread, timestamp) && env == ServerEnvironment.RELEASE;
            }
        };
    }

    public static LccApplication getInstance() {
        return instance != null ? instance.get() : null;
    }

    /**
     * Finds this process's name by matching its pid in the running-process list; returns null when
     * that list is null or has no match.
     */
    private String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) return null;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }

    public ControllerProperties getControllerProperties() {
        return properties;
    }

    public PassengerWarningCache getSessionManager() {
        return sessionManager;
    }

    private Handler timerHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("LccApplication", "[onCreate]");
        // Other processes, and any case where the name can't be found, return here right after
        // super.onCreate, so none of the fields or SDKs below are set up there.
        if (!getPackageName().equals(getCurrentProcessName())) return;
        instance = new WeakReference<>(this);
        timerHandler = new TimerHandler(this);
        channel = DeviceIdUtils.getDeviceId(this);
        AppSettings.init(this);
        ServerEnvironment environment;
        // Maps the saved server name to an environment; any name not listed falls back to RELEASE.
        switch (AppSettings.getServer()) {
            case "release":
                environment = ServerEnvironment.RELEASE;
                break;
            case "pre_release":
                environment = ServerEnvironment.PRE_RELEASE;
                break;
            case "dev":
                environment = ServerEnvironment.DEVELOP;
                break;
            case "test":
                environment = ServerEnvironment.TEST;
                break;
            case "custom":
                environment = ServerEnvironment.CUSTOM;
                break;
            default:
                environment = ServerEnvironment.RELEASE;
                break;
        }
        ServerConfig.environment = environment;
        CrashHandler.getInstance().setUploadFilter(buildCrashHandler(environment)).init(this);
        // Both the RxJava 3 and RxJava 2 global error handlers are replaced, so errors with no
        // subscriber left to receive them are printed instead of going to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppConfig appConfig = new AppConfig(environment, "com.solvebex.lcc.fileprovider");
        new CommonInitializer().init(this, appConfig);
        // Prefers the app-specific external Downloads folder and falls back to one under internal
        // files when external storage is unavailable. A failed mkdirs is only logged, and the path
        // is still passed to StorageManager.
        File downloadFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadFolder == null) {
            downloadFolder = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!downloadFolder.exists() && !downloadFolder.mkdirs()) {
            Log.e("LccApplication", "downloadFolder mkdirs failed");
        }
        StorageManager.getInstance().setDownloadPath(downloadFolder.getAbsolutePath());
        HttpClientProvider.getInstance().addInterceptor(new DefaultLoggingInterceptor());
        HttpClientProvider.getInstance().addInterceptor(new JavaHttpLogger());
        // Verbose HTTP logging is on only for DEVELOP, TEST and CUSTOM.
        boolean debug = environment != ServerEnvironment.RELEASE && environment != ServerEnvironment.PRE_RELEASE;
        HttpClientProvider.getInstance().setDebugEnabled(debug);

        BaseUrlManager.getInstance().setBaseUrl(ServerConfig.getApiBaseUrl());
        // 初始化配置管理
        properties = ControllerProperties.getInstance(this);

        // ezviz sdk
        EZOpenSDK.initLib(this, "YOUR_EZVIZ_APP_KEY");
        EZOpenSDK.showSDKLog(false);
        AccessTokenManager.fetchAccessToken(getApplicationContext()).subscribe();


        // 乐橙


        try {
            // Loading these two classes checks that the SDK is present; if either is missing, the
            // exception is caught and the delayed log setup is never scheduled.
            Class.forName("com.lorreno.opensdk.a");
            Class.forName("com.lorreno.common.log.Logger");
            // SDK 启动 5秒之后， 打开debug日志
            Timer timer = new Timer();
            TimerTask myTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not the main thread.
                    LCOpenSDK_Utils.enableLogPrint(true);
                    LCOpenSDK_Utils.setLogLevel(1);
                }
            };
            // 5秒之后执行
            timer.schedule(myTimerTask, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenRefresher.refreshToken(getApplicationContext());


        // 高德地图隐私政策接口调用
        MapsInitializer.updatePrivacyShow(this, true, true);
        // The privacy calls are made before initialize, and a failure in initialize is only
        // printed.
        MapsInitializer.updatePrivacyAgree(this, true);

        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 强制调用AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)，用于映射 vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        disableHiddenApiWarning();

        sessionManager = new PassengerWarningCache();
        // 通知
        NotificationHelper.getInstance().init(this);

        AppUpdateManager.getInstance().init(this);

        ElevatorRepository.getInstance().init(this);

        MeteorManager.getSharedInstance().init();

        RabbitMqManager.getInstance().start();
        //时间同步
        ServerTime.getInstance().syncTime();

    }

    /**
     * Starts or restarts the repeating reconnect. Any pending message is dropped first so calls
     * don't stack, and the gap travels in the message so each run can repost itself. With a gap of
     * 30000 the first reconnect comes 30 s later and then every 30 s until cancelTimer.
     * timerHandler exists only after onCreate has run in the main process.
     */
    public void scheduleTimer(long gapTime) {
        timerHandler.removeMessages(1);
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(1, gapTime), gapTime);
    }

    public void cancelTimer() {
        timerHandler.removeMessages(1);
    }

    /**
     * Runs on the main looper and holds the application weakly; once it is cleared, messages are
     * dropped and the loop ends.
     */
    private static class TimerHandler extends Handler {
        private final WeakReference<LccApplication> appRef;

        public TimerHandler(LccApplication application) {
            super(Looper.getMainLooper());
            appRef = new WeakReference<>(application);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LccApplication application = appRef.get();
            if (application == null) return;
            // Reconnects only when a Meteor instance exists, but reposts the same gap either way,
            // so the loop runs until cancelTimer. If obj is not a Long, the cast fails, the error
            // is printed and the loop stops.
            if (msg.what == 1) {
                if (MeteorManager.getInstance() != null) {
                    MeteorManager.getInstance().reconnect();
                }
                try {
                    long gapTime = (Long) msg.obj;
                    sendMessageDelayed(obtainMessage(1, gapTime), gapTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
