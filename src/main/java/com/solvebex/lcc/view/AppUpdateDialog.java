/*
 * Shows a non-cancelable update dialog for the NewAppVersion passed in the fragment arguments, and
 * on request downloads the APK and hands it to the system installer. getInstance packs the version
 * into a Bundle. onCreate reads it back and prepares the formats, the notification manager and the
 * channel, and onCreateView inflates and fills the panel. downloadApp chains clearing the cache
 * folder, an OkHttp download on the io scheduler that emits DownloadProgress values, throttled
 * progress updates on the main thread and a progress notification, and it ends in onDownloadFail
 * or in onDownloadCompleted, which calls installApp. updateAppDisposable is the single handle for
 * the running download; the cancel button, a new download and a configuration-change destroy each
 * dispose it.
 */
package com.solvebex.lcc.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;

import app.binding.ButtonPanelBinding;
import http.HttpClientProvider;
import app.util.FileUtils;
import app.util.UriUtils;

import com.solvebex.common.bean.I18nString;
import com.solvebex.common.bean.NewAppVersion;
import com.solvebex.elevator.R;
import com.solvebex.lcc.application.LccApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * App 更新对话框
 */
public class AppUpdateDialog extends DialogFragment {
    private static final String TAG = "AppUpdateDialog";

    /**
     * The same id is used to post the progress notification and to cancel it on cancel, failure,
     * completion and recreation, so repeated posts replace one notification instead of stacking.
     */
    private static final int NOTIFICATION_ID_APP_UPDATE = 957;
    /**
     * Every progress notification is built against this channel; onCreate creates the channel only
     * on API 26 and up.
     */
    private static final String CHANNEL_ID_APP_UPDATE = "app_update";

    /** 新版本信息的Key {@link #newAppVersion} */
    private static final String KEY_NEW_APP_VERSION = "version_info";
    /**
     * Passed to startActivityForResult in installApp and matched again in onActivityResult to
     * recognise the installer's answer.
     */
    private static final int REQUEST_CODE_INSTALL_PACKAGE = 1;

    /**
     * Read from the arguments in initValue; initView and downloadApp dereference it without a null
     * check, so the dialog expects to be built through getInstance.
     */
    private NewAppVersion newAppVersion;

    /**
     * Inflated in onCreateView; the download callbacks and onActivityResult all write to it, so
     * they rely on the view having been created.
     */
    private ButtonPanelBinding binding;
    private ActivityResultLauncher<Intent> installAppLauncher;
    private NotificationManager notificationManager;
    /** 应用安装包下载缓存 */
    private File downloadDir;
    /** 应用安装包缓存文件，下载完成后用于安装 */
    private File downloadFile;
    /** 取消更新回调 */
    private Runnable onCancelListener;

    /** 应用更新，下载并安装应用，必须保持为同时只能有一个进行 */
    private Disposable updateAppDisposable;
    /**
     * Percent text always has exactly two decimals, e.g. a progress of 0.4567 becomes 45.67 and is
     * shown as "45.67%"; separators follow the default locale.
     */
    private final NumberFormat progressFormat = NumberFormat.getInstance();
    /**
     * Up to two decimals with none forced, so whole sizes print without a fraction (see
     * getSizeString).
     */
    private final NumberFormat sizeFormat = NumberFormat.getNumberInstance();
    private final DateFormat releaseDateFormat = DateFormat.getDateInstance();

    /**
     * The version travels in the arguments Bundle, so a fragment the system recreates gets the
     * same data back.
     */
    public static AppUpdateDialog getInstance(NewAppVersion version) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_NEW_APP_VERSION, version);
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Called from onCreate. downloadDir is the "app_update" folder under the external cache dir;
     * every download clears it first and then writes the APK into it.
     */
    private void initValue(Context context) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            newAppVersion = arguments.getParcelable(KEY_NEW_APP_VERSION);
        }
        downloadDir = new File(context.getExternalCacheDir(), "app_update");

        progressFormat.setMinimumFractionDigits(2);
        progressFormat.setMaximumFractionDigits(2);
        sizeFormat.setMaximumFractionDigits(2);
        sizeFormat.setMinimumFractionDigits(0);
    }

    /**
     * Fills version name, size, release date and change notes, hides the progress views until a
     * download starts, tints the progress bar and wires the four buttons.
     */
    private void initView() {
        binding.textThree.setText(newAppVersion.getVersionName());
        binding.textSix.setText(getSizeString(newAppVersion.getSize()));
        binding.textOne.setText(releaseDateFormat.format(newAppVersion.getReleaseDate()));

        I18nString content = newAppVersion.getContent();
        if (content != null) {
            binding.textTwo.setText(content.toString());
            // Scrolling movement lets long change notes scroll inside the text view.
            binding.textTwo.setMovementMethod(new ScrollingMovementMethod());
        } else {
            binding.textTwo.setText(null);
        }

        binding.textFive.setVisibility(View.INVISIBLE);
        binding.textFour.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        int progressColor = Color.parseColor("#f54b52");
        // Tint lists need API 21; older versions mutate the drawables first, so the color filter
        // does not change the drawable state shared with other progress bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
            binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressColor));
        } else {
            Drawable progressDrawable = binding.progressBar
                    .getProgressDrawable()
                    .mutate();
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            binding.progressBar.setProgressDrawable(progressDrawable);

            Drawable indeterminateDrawable = binding.progressBar
                    .getIndeterminateDrawable()
                    .mutate();
            indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            binding.progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        // A forced update hides the cancel button; downloadApp likewise shows buttonOne only when
        // the update is not forced.
        binding.buttonTwo.setVisibility(newAppVersion.isForce() ? View.GONE : View.VISIBLE);
        // Cancel runs the caller's listener, stops any running download, removes its notification,
        // then dismisses.
        binding.buttonTwo.setOnClickListener(button -> {
            if (onCancelListener != null) {
                onCancelListener.run();
            }
            if (updateAppDisposable != null) {
                updateAppDisposable.dispose();
            }
            notificationManager.cancel(NOTIFICATION_ID_APP_UPDATE);
            dismiss();
        });
        // buttonThree starts the download, buttonOne only dismisses while the download keeps
        // going, and buttonFour launches installation again.
        binding.buttonThree.setOnClickListener(button -> downloadApp());
        binding.buttonOne.setOnClickListener(button -> dismiss());
        binding.buttonFour.setOnClickListener(button -> installApp());
    }

    /**
     * Only called on API 26 and up, where NotificationChannel exists; the importance is default,
     * but each notification is marked silent.
     */
    private void createNotificationChannel(@NonNull Context context) {
        NotificationChannel notificationChannel = new NotificationChannel(
                CHANNEL_ID_APP_UPDATE,
                context.getString(R.string.text_app_update),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public void setOnCancelListener(Runnable cancelListener) {
        onCancelListener = cancelListener;
    }

    /**
     * 获取大小描述文本，带单位
     * @param size 字节大小
     * @return 带单位的大小描述文本
     */
    private String getSizeString(long size) {
        if (size < 1024){ // 小于 1KB，显示字节数
            return size + " Bytes";
        } else if (size < 1024 * 1024){ // 小于 1MB，显示 KB
            // Float division keeps the fraction: 1536 bytes gives 1.5 and prints "1.5 KB", while
            // 2048 prints "2 KB" because sizeFormat forces no decimals; 1023 prints "1023 Bytes".
            return sizeFormat.format(size / 1024F) + " KB";
        } else if (size < 1024 * 1024 * 1024) { // 小于 1GB，显示 MB
            return sizeFormat.format(size / (1024F * 1024F)) + " MB";
        } else { // 显示 GB
            return sizeFormat.format(size / (1024F * 1024F * 1024F)) + " GB";
        }
    }

    /**
     * Runs on the main thread because observeOn sits before this doOnNext. A progress of 0.4567
     * shows "45.67%" and, for a bar maximum of 100, sets 45, since the cast truncates; when the
     * length is unknown the progress stays 0.
     */
    private void onDownloadProgressUpdate(DownloadProgress progress) {
        Log.i(TAG, "应用更新包下载进度: " + progress);
        binding.textFour.setText(String.format("%s%%", progressFormat.format(progress.progress * 100)));
        if (binding.textFour.getVisibility() != View.VISIBLE) {
            binding.textFour.setVisibility(View.VISIBLE);
        }

        // Leaves the indeterminate mode that downloadApp switches on, because the first real value
        // is now known.
        binding.progressBar.setIndeterminate(false);
        binding.progressBar.setProgress((int) (progress.progress * binding.progressBar.getMax()));
    }

    /** 清除文件夹中的文件 */
    private io.reactivex.rxjava3.core.Completable clearFolderFiles(File folder) {
        // A folder that does not exist yet fails the isDirectory check and errors; downloadApp
        // turns that error into completion, so the first download still proceeds. A failed delete
        // is only logged and does not stop the chain.
        return io.reactivex.rxjava3.core.Completable.create(emitter -> {
            if (!folder.isDirectory()) {
                emitter.onError(new IOException("Not a directory: " + folder.getAbsolutePath()));
                return;
            }
            File[] files = folder.listFiles();
            if (files == null || files.length == 0) {
                emitter.onComplete();
                return;
            }

            for (File file : files) {
                boolean result = FileUtils.deleteRecursively(file);
                Log.i(TAG, "Delete file: " + file.getAbsolutePath() + " " + (result ? "success" : "failed"));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /** 下载应用安装包 */
    private void downloadApp() {
        // Hides the download button, shows the "background" button unless the update is forced,
        // and shows an indeterminate bar until the first progress value arrives.
        binding.buttonThree.setVisibility(View.GONE);
        if (!newAppVersion.isForce()) {
            binding.buttonOne.setVisibility(View.VISIBLE);
        }
        binding.textFive.setText(R.string.text_app_update_downloading);
        binding.textFive.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setIndeterminate(true);
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, R.string.text_app_update_downloading, Toast.LENGTH_SHORT).show();
        }

        // e.g. versionName "2.1.0" and versionCode 35 give "LCC_2.1.0_35.apk".
        String fileName = "LCC_" + newAppVersion.getVersionName() + "_" + newAppVersion.getVersionCode() + ".apk";
        downloadFile = new File(downloadDir, fileName);
        // Disposing the earlier chain keeps at most one download writing to the folder.
        if (updateAppDisposable != null) {
            updateAppDisposable.dispose();
        }
        // Order matters: the folder is cleared (errors ignored) before the download starts.
        // throttleLatest at 30 ms caps UI updates at about 33 per second, and a second throttle
        // cuts notifications to one per second. The onNext consumer is empty because all work is
        // done in the doOnNext steps, while errors and completion go to onDownloadFail and
        // onDownloadCompleted.
        updateAppDisposable = clearFolderFiles(downloadDir)
                .onErrorComplete()
                .andThen(downloadFileRx(downloadFile, newAppVersion.getDownloadUrl()))
                .throttleLatest(30, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::onDownloadProgressUpdate)
                .throttleLatest(1000, TimeUnit.MILLISECONDS) // 更新一次通知
                .doOnNext(progress -> sendDownloadingNotification(progress.progress))
                .subscribe(
                        progress -> { },
                        this::onDownloadFail,
                        this::onDownloadCompleted
                );
    }

    /** 下载应用安装包 */
    private Flowable<DownloadProgress> downloadFileRx(File file, String url) {
        // Creates the file, runs a blocking GET and copies the body in 256-byte chunks, emitting
        // one DownloadProgress per chunk. The LATEST strategy drops intermediate values when the
        // downstream lags, and exceptions thrown inside create reach onError.
        return Flowable.<DownloadProgress>create(emitter -> {
            Log.i(TAG, "Download " + file.getAbsolutePath() + " form " + url + " ...");
            // A false return becomes an IOException, which ends in onDownloadFail.
            if (!FileUtils.createFile(file)) {
                throw new IOException("Can not create download file: " + file.getAbsolutePath());
            }

            OkHttpClient client = HttpClientProvider.getInstance().getClient();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            // try-with-resources closes the response and the file stream on every exit, including
            // HTTP errors and cancellation.
            try (
                    Response response = client.newCall(request).execute();
                    OutputStream outputStream = new FileOutputStream(file)
            ) {
                // Any non-2xx status fails with the code, the message and the requested URL.
                if (!response.isSuccessful()) {
                    throw new IOException(
                            "HTTP error [" +
                                    response.code() +
                                    "] " + response.message() + " " +
                                    response.request().url());
                }
                ResponseBody body = Objects.requireNonNull(response.body());
                InputStream inputStream = body.byteStream();
                long contentLength = body.contentLength();
                byte[] buffer = new byte[256];
                int progressing;
                float progress;
                int sum = 0;
                int recvCount;
                // Cancellation is checked after each read, so a disposed download stops after at
                // most one more chunk; the onComplete that follows then reaches no subscriber.
                while ((recvCount = inputStream.read(buffer)) != -1 && !emitter.isCancelled()) {
                    outputStream.write(buffer, 0, recvCount);
                    sum += recvCount;
                    progressing = sum;
                    progress = contentLength <= 0 ? 0 : ((float) progressing) / contentLength;
                    emitter.onNext(new DownloadProgress(contentLength, sum, progress));
                }

                emitter.onComplete();
            }
        }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    /** 如果下载失败，恢复按钮，下载失败不弹出安装对话框 */
    private void onDownloadFail(Throwable e) {
        // Uses the application context for the toast because the fragment may already be
        // dismissed. It puts back the start state with the download button visible, and the
        // partial file stays until the next download clears the folder.
        Log.e(TAG, "下载更新应用失败", e);
        LccApplication globalContext = LccApplication.getInstance();
        if (globalContext != null) {
            Toast.makeText(globalContext, R.string.text_app_update_download_failed, Toast.LENGTH_SHORT).show();
        }
        notificationManager.cancel(NOTIFICATION_ID_APP_UPDATE);

        binding.textFive.setVisibility(View.INVISIBLE);
        binding.textFour.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.buttonThree.setVisibility(View.VISIBLE);
        binding.buttonOne.setVisibility(View.GONE);
    }

    /** 下载完成后直接弹出安装对话框 */
    private void onDownloadCompleted() {
        // Uses the application context for the toast, shows the install button in case the
        // installer is closed, then starts installation at once.
        Log.i(TAG, "下载更新应用完成");
        LccApplication globalContext = LccApplication.getInstance();
        if (globalContext != null) {
            Toast.makeText(globalContext, R.string.text_app_update_download_completed, Toast.LENGTH_SHORT).show();
        }

        binding.textFive.setText(R.string.text_app_update_download_completed);
        // Set explicitly because throttling can drop the final progress value.
        binding.textFour.setText("100.00%");
        binding.progressBar.setProgress(binding.progressBar.getMax());
        binding.buttonThree.setVisibility(View.GONE);
        binding.buttonOne.setVisibility(View.GONE);
        binding.buttonFour.setVisibility(View.VISIBLE);

        notificationManager.cancel(NOTIFICATION_ID_APP_UPDATE);
        installApp();
    }

    /** 安装应用 */
    private void installApp() {
        // When the fragment is detached, e.g. after "background" dismissed it during the download,
        // this falls back to the application context. Starting from that context needs
        // FLAG_ACTIVITY_NEW_TASK, and no result comes back to this fragment.
        Context context = getContext();
        boolean fromApplication = false;
        if (context == null) {
            context = LccApplication.getInstance();
            fromApplication = true;
        }
        if (context == null) {
            return;
        }

        // Disabled while the installer is open; onActivityResult enables it again, and so does the
        // missing-file path below.
        binding.buttonFour.setEnabled(false);
        if (downloadFile == null || !downloadFile.exists()) {
            Log.e(TAG, "找不到应用安装包文件：" + downloadFile);
            Toast.makeText(context, R.string.text_app_update_install_failed, Toast.LENGTH_SHORT).show();
            binding.buttonFour.setEnabled(true);
            return;
        }

        // The installer gets a content URI for the cached file under the app's provider authority,
        // and the grant flags let it read the file.
        Uri apkUri = UriUtils.getUriForFile(context, downloadFile, "com.solvebex.lcc.fileprovider");
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // EXTRA_RETURN_RESULT makes the installer answer RESULT_OK or RESULT_FIRST_USER, which
        // onActivityResult handles.
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.setData(apkUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (fromApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_INSTALL_PACKAGE);
        }
    }

    /** 发送下载应用状态通知 */
    private void sendDownloadingNotification(float progress) {
        // Called about once per second from the download chain. The notification is ongoing and
        // silent so the user cannot swipe it away and no sound plays on updates, and it uses the
        // progress bar's maximum so both scales match.
        Context context = LccApplication.getInstance();
        if (context == null) {
            return;
        }

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID_APP_UPDATE)
                .setContentTitle(context.getString(R.string.text_app_update_downloading))
                .setContentText(String.format("%s%%", progressFormat.format(100 * progress)))
                .setProgress(
                        binding.progressBar.getMax(),
                        (int) (progress * binding.progressBar.getMax()),
                        false
                )
                .setSmallIcon(R.mipmap.ic_get_app)
                .setOngoing(true)
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .build();
        notificationManager.notify(NOTIFICATION_ID_APP_UPDATE, notification);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INSTALL_PACKAGE) {
            binding.buttonFour.setEnabled(true);
            if (resultCode == Activity.RESULT_OK) {
                boolean result = FileUtils.deleteRecursively(downloadFile);
                Log.i(TAG, "Install success, delete file: " + downloadFile.getAbsolutePath() + " " + (result ? "success" : "failed"));
                dismiss();
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.text_app_update_install_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        if (context == null) {
            return;
        }

        initValue(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
        }
        installAppLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> Log.i(TAG, "[registerForActivityResult] " + result));
    }

    /** Dialog 创建 */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelable is turned off on both the Dialog and the DialogFragment, so back presses and
        // outside touches do nothing and only the buttons close it. The transparent window
        // background lets the layout's own background show.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before initView, which reads every view through binding.
        binding = ButtonPanelBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // "Download in the background" dismisses the dialog and the download goes on; only a
        // recreation, whose new dialog offers the download again, stops it.
        if (updateAppDisposable != null && getActivity() != null && getActivity().isChangingConfigurations()) {
            updateAppDisposable.dispose();
            notificationManager.cancel(NOTIFICATION_ID_APP_UPDATE);
        }
        super.onDestroy();
    }

    /**
     * Immutable snapshot emitted once per chunk: total is the Content-Length (-1 when unknown),
     * downloaded the bytes written so far, and progress their ratio from 0 to 1, or 0 when the
     * total is not positive. toString feeds the progress log.
     */
    private static final class DownloadProgress {
        private final long total;
        private final long downloaded;
        private final float progress;

        public DownloadProgress(long total, long downloaded, float progress) {
            this.total = total;
            this.downloaded = downloaded;
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "DownloadProgress{" +
                    "total=" + total +
                    ", downloaded=" + downloaded +
                    ", progress=" + progress +
                    '}';
        }
    }
}
