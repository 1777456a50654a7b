/*
 * Installs itself as the process-wide uncaught exception handler. On a crash it appends a text
 * report with device details to a local file, saves a built report in the "local_crash"
 * SharedPreferences keyed by crash time, and tries to upload it before the process exits. Saved
 * reports whose upload did not succeed are sent again on the next init, and the store is trimmed
 * to the newest ten. Queued background work shares one single-thread executor, so history upload,
 * trimming and waited crash uploads run strictly one after another. init must run first, because
 * it alone sets prefs and the context reference.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import oa.CrashFileFactory;
import oa.CrashFilter;
import oa.CrashReporter;
import oa.DefaultCrashFileFactory;
import oa.DefaultCrashReporter;
import oa.DefaultUploadFilter;
import oa.DefaultWriteFilter;
import pa.StackTraceUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 时间格式化
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS", Locale.getDefault());
    /**
     * 一个单线程的线程池，确保只有一个线程在处理
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     *  本地异常数据
     */
    private SharedPreferences prefs;
    /**
     * 日志类型
     */
    private LogLevel logLevel = LogLevel.DEFAULT;
    /**
     * 写入过滤器
     */
    private CrashFilter writeFilter = new DefaultWriteFilter();
    /**
     * 本地异常文件工厂类
     */
    private CrashFileFactory crashFileFactory = new DefaultCrashFileFactory();
    /**
     * 上传过滤器
     */
    private CrashFilter uploadFilter = new DefaultUploadFilter();

    /**
     * 上传
     */
    private CrashReporter reporter = new DefaultCrashReporter();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile CrashHandler instance;

    /**
     * Holds the application context weakly; every worker re-reads it and stops with an error log
     * if it has been cleared.
     */
    private WeakReference<Context> contextRef;

    private CrashHandler() {
    }

    public void init(Context context) {
        // The application context is stored so that an Activity passed in is not kept alive by the
        // handler.
        contextRef = new WeakReference<Context>(context.getApplicationContext());
        prefs = context.getSharedPreferences("local_crash", Context.MODE_PRIVATE);
        // From here on, any thread that dies from an exception nobody catches reaches
        // uncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(this);

        // Both calls only queue work on the executor. The trim snapshot is taken at call time,
        // before the queued uploads remove any entries.
        uploadCrashHistory();
        trimLocalHistory();
    }

    public static CrashHandler getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null)
                    instance = new CrashHandler();
            }
        }
        return instance;
    }

    private void appendToFile(File file, String content) throws IOException {
        // Parent folders are only created when the file is new; a failure to create them surfaces
        // as an IOException to the caller.
        if (!file.exists()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                if (!dir.mkdirs()) {
                    throw new IOException("Failed to create folder: " + dir.getAbsolutePath());
                }
            }
        }
        FileOutputStream outputStream = null;
        try {
            // Append mode, so several reports written to the same file accumulate instead of
            // overwriting each other.
            outputStream = new FileOutputStream(file, true);
            // getBytes uses the platform default charset.
            outputStream.write(content.getBytes());
        } finally {
            // Closed in finally so the stream is released even when write throws.
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * 清除太旧的上传异常
     */
    private void trimLocalHistory() {
        final Map<String, ?> history = prefs.getAll();
        if (history == null || history.isEmpty()) return;
        executor.submit(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context == null) {
                    logDefault(Log.ERROR, "uploadToServer failed: context == null");
                    return;
                }
                // Keeps the ten newest entries. With 13 stored entries, the three smallest keys
                // are removed.
                if (history.size() > 10) {
                    List<String> sortedKeys = new ArrayList<String>(history.keySet());
                    Collections.sort(sortedKeys, new Comparator<String>() {
                        @Override
                        public int compare(String key1, String key2) {
                            try {
                                // Keys are crash times in milliseconds written by
                                // uploadCrashReport, so a numeric compare orders them oldest
                                // first.
                                long time1 = Long.parseLong(key1);
                                long time2 = Long.parseLong(key2);
                                return time1 < time2 ? -1 : time1 == time2 ? 0 : 1;
                            } catch (Exception ignored) {
                            }
                            // If either key is not a number, plain string order is used for that
                            // pair.
                            return key1.compareTo(key2);
                        }
                    });
                    // The bound uses the snapshot size, so entries added after the snapshot are
                    // not counted.
                    for (int i = 0; i < history.size() - 10; ++i) {
                        // commit writes synchronously on the worker thread rather than deferring
                        // like apply.
                        prefs.edit()
                                .remove(sortedKeys.get(i))
                                .commit();
                    }
                }
            }
        });
    }

    private Map<String, String> collectDeviceInfo() {
        // LinkedHashMap keeps insertion order, which becomes the line order of the crash file.
        Map<String, String> result = new LinkedHashMap<String, String>();
        Context context = contextRef.get();
        if (context == null) {
            logDefault(Log.ERROR, "collectDeviceInfo failed: context == null");
            return result;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // When the package lookup fails, the version entries are simply left out and
            // collection goes on.
            if (packageInfo != null) {
                result.put("AppVersionName", stringOrNA(packageInfo.versionName));
                result.put("AppVersionCode", String.valueOf(packageInfo.versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        result.put("AndroidSystemVersion", Build.VERSION.RELEASE);
        // Each static field declared on Build is read by reflection; null values become "N/A" and
        // a field that cannot be read is skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                result.put(field.getName(), stringOrNA(field.get(null)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private void logDefault(int type, String msg) {
        // Prints only at DEFAULT; priorities other than DEBUG, INFO, WARN and ERROR print nothing.
        if (logLevel == LogLevel.DEFAULT) {
            switch (type) {
                case Log.DEBUG:
                    Log.d("CrashHandler", msg);
                    break;
                case Log.INFO:
                    Log.i("CrashHandler", msg);
                    break;
                case Log.WARN:
                    Log.w("CrashHandler", msg);
                    break;
                case Log.ERROR:
                    Log.e("CrashHandler", msg);
                    break;
            }
        }
    }

    private void logThrowable(int type, String msg) {
        // Unlike logDefault, this also prints at ONLY_THROWABLE; NONE silences both.
        if (logLevel == LogLevel.DEFAULT || logLevel == LogLevel.ONLY_THROWABLE) {
            switch (type) {
                case Log.DEBUG:
                    Log.d("CrashHandler", msg);
                    break;
                case Log.INFO:
                    Log.i("CrashHandler", msg);
                    break;
                case Log.WARN:
                    Log.w("CrashHandler", msg);
                    break;
                case Log.ERROR:
                    Log.e("CrashHandler", msg);
                    break;
            }
        }
    }

    private String stringOrNA(Object value) {
        return value == null ? "N/A" : value.toString();
    }

    @SuppressLint("ApplySharedPref")
    private void uploadCrashHistory() {
        final Map<String, ?> history = prefs.getAll();
        if (history == null || history.isEmpty()) return;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context == null) {
                    logDefault(Log.ERROR, "uploadToServer failed: context == null");
                    return;
                }
                logDefault(Log.INFO, "Upload crash history: " + history.size());
                for (Map.Entry<String, ?> entry : history.entrySet()) {
                    // wait is false, so each upload runs inline on this worker. Submitting back to
                    // the single-thread executor and waiting would time out, because its only
                    // thread is busy with this loop.
                    uploadCrash(context, entry.getKey(), entry.getValue().toString(), false, true, false);
                }
                logDefault(Log.INFO, "Upload crash history finished");
            }
        });
    }

    /**
     * Returns this so setters can be chained.
     */
    public CrashHandler setUploadFilter(CrashFilter filter) {
        this.uploadFilter = filter;
        return this;
    }

    @SuppressLint("ApplySharedPref")
    private void uploadCrash(final Context context, final String key, final String content, boolean writePrefs, final boolean inFront, boolean wait) {
        // The report is committed before uploading, so it survives the process exiting and is
        // retried by uploadCrashHistory on the next init.
        if (writePrefs) {
            prefs.edit()
                    .putString(key, content)
                    .commit();
        }
        final Runnable runnable = new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                logDefault(Log.INFO, "Upload crash information prepare");
                boolean succeed = reporter.upload(context, content, inFront);
                // The stored entry is removed only on success; a failed upload leaves it for the
                // next init.
                if (succeed) {
                    prefs.edit()
                            .remove(key)
                            .commit();
                }
                logDefault(Log.INFO, "Upload crash information success: " + succeed);
            }
        };
        try {
            if (wait) {
                Future<?> future = executor.submit(runnable); // 在子线程中同步提交任务
                // Blocks the crashing thread for at most 3000 ms. On timeout the exception is
                // printed and the method returns while the task may still be running.
                future.get(3000, TimeUnit.MILLISECONDS); // 3秒超时
            } else {
                runnable.run(); // 在当前线程直接执行
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadCrashReport(final Throwable throwable, final Thread thread, final long time) {
        Context context = contextRef.get();
        if (context == null) {
            logDefault(Log.ERROR, "uploadToServer failed: context == null");
            return;
        }
        // A rejected crash is neither stored nor uploaded.
        if (!uploadFilter.accept(context, throwable, thread, time)) {
            logDefault(Log.INFO, "skip uploadToServer");
            return;
        }
        logDefault(Log.INFO, "Upload crash information");
        try {
            // The key is the crash time as text, for example time 12345 gives key "12345", which
            // trimLocalHistory later sorts numerically. A failing buildReport is caught so the
            // crash flow still reaches System.exit.
            uploadCrash(context, "" + time, reporter.buildReport(context, throwable, thread, time), true, false, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        logThrowable(Log.ERROR, "UncaughtException:\nThread: " + thread + "\n" + StackTraceUtils.getStackTrace(throwable));
        // One timestamp is shared by the file, the filter calls and the storage key, so they all
        // describe the same crash.
        final long time = System.currentTimeMillis();
        // The local file is written first, then the upload gets its bounded wait, and only then
        // does the process exit.
        writeCrashFile(throwable, thread, time);
        uploadCrashReport(throwable, thread, time);
        System.exit(1);
    }

    private void writeCrashFile(final Throwable throwable, final Thread thread, final long time) {
        Context context = contextRef.get();
        if (context == null) {
            logDefault(Log.ERROR, "writeToCrashFile failed: context == null");
            return;
        }
        // Writing to the file is filtered separately from uploading, so a crash can be uploaded
        // without being written, or written without being uploaded.
        if (!writeFilter.accept(context, throwable, thread, time)) {
            logDefault(Log.INFO, "skip writeToCrashFile");
            return;
        }
        File crashFile = crashFileFactory.createCrashFile(context, throwable, thread, time);
        if (crashFile == null) {
            logDefault(Log.ERROR, "writeToCrashFile failed: crashFile == null");
            return;
        }
        logDefault(Log.INFO, "Write crash information: " + crashFile.getAbsolutePath());
        // Get crash information
        Map<String, String> localInfo = new LinkedHashMap<String, String>();
        // Time comes first and StackTrace last, with device info between, because localInfo keeps
        // insertion order.
        localInfo.put("Time", dateFormat.format(time));
        localInfo.putAll(collectDeviceInfo());
        localInfo.put("StackTrace", StackTraceUtils.getStackTrace(throwable));
        // Converted into string
        StringBuilder info = new StringBuilder();
        info.append("*** *** *** *** *** *** *** *** *** ***\n");
        for (Map.Entry<String, String> entry : localInfo.entrySet()) {
            info.append(entry.getKey())
                    .append(entry.getKey().equals("StackTrace") ? ":\n" : ": ")
                    .append(entry.getValue())
                    .append("\n");
        }
        // A blank line ends each report, separating consecutive reports appended to the same file.
        info.append("\n");
        // Write crash information
        try {
        	appendToFile(crashFile, info.toString());
            logDefault(Log.INFO, "Write crash information finished");
        } catch (Exception e) {
            // Write failures are logged and swallowed so the upload step still runs.
            logDefault(Log.ERROR, "Write crash information failed");
            e.printStackTrace();
        }
    }

}
