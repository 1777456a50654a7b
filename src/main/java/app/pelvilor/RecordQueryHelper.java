/*
 * Finds recorded video files for a camera within a millisecond range, either as one list from the
 * EZOpenSDK device search or as a stream read from a LAN device through HCNetSDK. Both paths split
 * the range into windows of at most one day minus one millisecond. searchRecords queries its
 * windows one after another and emits the combined list. queryLocalRecords builds one Observable
 * per window on a shared pool of ten threads and merges them; each window waits for the LAN login
 * through lanLoginObservable and ensureLanLogin, then pages through the device's find results.
 */
package app.pelvilor;

import android.util.Log;

import com.ezviz.hcnetsdk.EZHCNetSDK;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.solvebex.android.library_ez_media.R;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RecordQueryHelper {


    /**
     * The search runs on the `Schedulers.io()` thread and results arrive on `AndroidSchedulers.mainThread()`. SDK
     * exceptions reach the subscriber as errors.
     */
    public static Single<List<EZDeviceRecordFile>> searchRecords(String cameraId, int cameraNo, long startTimeMillis, long endTimeMillis) {
        return Single.<List<EZDeviceRecordFile>>create((callback) -> {
            searchRecordFilesInRange(startTimeMillis, endTimeMillis, cameraId, cameraNo, callback);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Queries the device one day at a time and collects all results
    private static void searchRecordFilesInRange(long startTimeMillis, long endTimeMillis, String cameraId, int cameraNo, SingleEmitter<List<EZDeviceRecordFile>> callback) throws BaseException {
        List<EZDeviceRecordFile> allRecords = new ArrayList<>();
        long end;
        // Example: for start 0 and end 100000000 the first window is 0 to 86399999, and the second
        // starts at 86400000 and ends at 100000000, because the remaining 13600000 is shorter than
        // a day. If start is not below end, the loop never runs and an empty list is emitted.
        for (long start = startTimeMillis; start < endTimeMillis; start = end + 1) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(start);
            Calendar endCal = Calendar.getInstance();
            end = start + Math.min(86400000 - 1, endTimeMillis - start);
            endCal.setTimeInMillis(end);
            // Each call blocks until the device answers; a BaseException stops the loop and
            // becomes the Single's error, and the windows collected so far are dropped.
            List<EZDeviceRecordFile> records = EZOpenSDK.getInstance().searchRecordFileFromDevice(cameraId, cameraNo, startCal, endCal);
            allRecords.addAll(records);
        }
        // Emitted once, after all windows, with results kept in window order.
        callback.onSuccess(allRecords);
    }

    /**
     * Created on the first queryLocalRecords call and then kept; the class-level synchronized
     * block stops two concurrent first calls from each creating a pool.
     */
    private static Executor executor = null;

    public static Observable<NET_DVR_FINDDATA_V30> queryLocalRecords(EzvizPlayerView player, long startTimeMillis, long endTimeMillis) {
        synchronized (RecordQueryHelper.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(10);
            }
        }
        List<Observable<NET_DVR_FINDDATA_V30>> observables = new ArrayList<>();
        long end;
        for (long start = startTimeMillis; start < endTimeMillis; start = end + 1) {
            // start and end change on every pass, so they are copied into effectively final locals
            // for the lambda to capture.
            final long s = start;
            end = start + Math.min(86400000 - 1, endTimeMillis - start);
            final long e = end;
            observables.add(Observable.<NET_DVR_FINDDATA_V30>create((observer) -> {
                queryLanRecordsBatch(player, s, e, observer);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.from(executor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
        }
        // mergeDelayError subscribes to every window, so up to ten windows search in parallel on
        // the pool. Items from different windows may interleave, and an error is held back until
        // all windows have finished.
        return Observable.mergeDelayError(observables).subscribeOn(io.reactivex.schedulers.Schedulers.from(executor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void queryLanRecordsBatch(EzvizPlayerView player, long startTimeMillis, long endMills, ObservableEmitter<NET_DVR_FINDDATA_V30> emitter) {
        queryLocalDeviceRecords(player, startTimeMillis, endMills, emitter);
    }

    /**
     * Blocks a pool thread while it waits for login, opens a find handle and pulls files one at a
     * time into the emitter; exceptions thrown here become the window's error through
     * Observable.create.
     */
    private static void queryLocalDeviceRecords(EzvizPlayerView player, long startTimeMillis, long endMills, ObservableEmitter<NET_DVR_FINDDATA_V30> emitter) {


        Log.d("QueryRecordHelper", "queryLocalDeviceRecords: begin " + DateFormat.getDateTimeInstance().format(startTimeMillis) + " -> " + DateFormat.getDateTimeInstance().format(endMills));
        if (!player.isLanCamera()) {
            throw new IllegalStateException("Camera is not LAN camera.");
        } else {
            // With a timeout, blockingAwait returns false if the login does not finish within 30
            // seconds and throws if the login fails; a false result or a missing login camera both
            // lead to the exception further down.
            boolean success = lanLoginObservable(player).blockingAwait(30L, TimeUnit.SECONDS);
            if (success && player.getLoginCamera() != null) {
                HCNetSDK hcNetSDK = EZHCNetSDK.getInstance().getHCNetSDK();
                NET_DVR_FILECOND struFileCond = new NET_DVR_FILECOND();
                struFileCond.lChannel = player.getChannelNo();
                struFileCond.dwFileType = 255;
                struFileCond.dwIsLocked = 255;
                struFileCond.struStartTime = NetDvrTimeUtils.millisToNetDvrTime(startTimeMillis);
                struFileCond.struStopTime = NetDvrTimeUtils.millisToNetDvrTime(endMills);
                int lFindHandle = hcNetSDK.NET_DVR_FindFile_V30(player.getLoginCamera().getLoginId(), struFileCond);
                if (lFindHandle < 0) {
                    int errorCode = hcNetSDK.NET_DVR_GetLastError();
                    String errorMsg = HikErrorMessages.getErrorMessage(errorCode);
                    throw new IllegalStateException("NET_DVR_FindFile_V30 failed. [" + errorCode + "] " + errorMsg);
                } else {
                    int count = 0;

                    while (true) {
                        NET_DVR_FINDDATA_V30 findData = new NET_DVR_FINDDATA_V30();
                        // A new NET_DVR_FINDDATA_V30 is made on each pass because the previous one
                        // has already been handed to subscribers through onNext.
                        int status = hcNetSDK.NET_DVR_FindNextFile_V30(lFindHandle, findData);
                        if (status == -1) {
                            hcNetSDK.NET_DVR_FindClose_V30(lFindHandle);
                            int errorCode = hcNetSDK.NET_DVR_GetLastError();
                            String errorMsg = HikErrorMessages.getErrorMessage(errorCode);
                            throw new IllegalStateException("NET_DVR_FindNextFile_V30 failed. [" + errorCode + "] " + errorMsg);
                        }

                        // 1000 emits the file, 1001 and 1003 close the handle and complete, and
                        // 1004 closes it and throws; any other status leaves the switch and the
                        // loop calls NET_DVR_FindNextFile_V30 again.
                        switch (status) {
                            case 1000:
                                emitter.onNext(findData);
                                ++count;
                                // After 4000 results, restart the search from the last file's stop time
                                if (count >= 4000) {
                                    hcNetSDK.NET_DVR_FindClose_V30(lFindHandle);
                                    // The new search starts at the last emitted file's stop time,
                                    // cut to whole seconds, and keeps the same end and emitter
                                    // with its own count from zero; it completes or fails the
                                    // emitter itself, so this call returns without doing so.
                                    queryLocalDeviceRecords(player, NetDvrTimeUtils.toCalendar(findData.struStopTime).getTimeInMillis(), endMills, emitter);
                                    return;
                                }
                                break;
                            case 1001:
                            case 1003:
                                hcNetSDK.NET_DVR_FindClose_V30(lFindHandle);
                                emitter.onComplete();
                                return;
                            case 1004:
                                hcNetSDK.NET_DVR_FindClose_V30(lFindHandle);
                                throw new IllegalStateException("NET_DVR_FindNextFile_V30 failed: " + status);
                        }
                    }
                }
            } else {
                throw new IllegalStateException(player.getResources().getString(R.string.error_login_camera_failed));
            }
        }
    }

    /**
     * Nothing runs until blockingAwait subscribes, and each subscription checks the login state
     * again.
     */
    private static Completable lanLoginObservable(EzvizPlayerView player) {
        return Completable.create((emitter) -> {
            ensureLanLogin(player, emitter);
        });
    }

    /**
     * State 0 fails at once, state 2 completes at once, and any other state hands the emitter to a
     * LanLoginListener; that wait has no limit of its own beyond the 30 second blockingAwait in
     * queryLocalDeviceRecords.
     */
    private static void ensureLanLogin(EzvizPlayerView player, CompletableEmitter emitter) {
        int state = player.getLanCameraLoginState();
        if (state == 0) {
            throw new IllegalStateException(player.getResources().getString(R.string.error_not_login_camera));
        } else if (state == 2) {
            emitter.onComplete();
        } else {
            player.addOnLanCameraLoginListener(new LanLoginListener(player, emitter));
        }
    }
}
