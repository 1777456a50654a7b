/*
 * Wraps a player view so that the shared host and playback interfaces can drive it. queryRecords
 * branches on isLanCamera(): LAN devices are searched through RecordQueryHelper.queryLocalRecords
 * on this view, and other devices by device serial and camera number. queryRecordedDates is built
 * on queryRecords. startPlayback wraps a CommonCameraRecord so that the finish callback in
 * registerPlaybackListener can hand back that same object.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;

import app.pelvilor.RecordQueryHelper;

import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.solvebex.lcc.bean.AdaptableEzvizRecord;
import com.solvebex.lcc.bean.CommonCameraRecord;
import com.solvebex.lcc.bean.HcCameraRecord;
import com.solvebex.lcc.util.CameraPlaybackSource;
import com.solvebex.lcc.util.VideoPlayerHost;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Single;

import model.EzvizRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdaptableEzvizPlayerView extends EzvizPlayerView implements VideoPlayerHost, CameraPlaybackSource {
    public AdaptableEzvizPlayerView(Context context) {
        super(context);
    }

    public AdaptableEzvizPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableEzvizPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns midnight of every calendar day that the span from startMillis to endMillis touches,
     * including the end day. endDate is moved to midnight of the day after the end, and startDate
     * steps by whole days while it is before that. Example: 22:00 on day 5 to 01:00 on day 6 gives
     * days 5 and 6. Milliseconds are zeroed so that equal days match in a HashSet.
     */
    private List<Calendar> getDatesBetween(long startMillis, long endMillis) {
        List<Calendar> dates = new ArrayList<>();

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startMillis);

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endMillis);

        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);

        endDate.add(Calendar.DATE, 1);

        while (startDate.before(endDate)) {
            Calendar current = Calendar.getInstance();
            current.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), 0, 0, 0);
            current.set(Calendar.MILLISECOND, 0);
            dates.add(current);
            startDate.add(Calendar.DATE, 1);
        }

        return dates;
    }

    @Override
    public boolean isPlaying() {
        // Loading also counts as playing.
        return isPlayingOrLoading();
    }

    @Override
    public void onPlayerVisibleChange(boolean visible, boolean restoreState) {
        if (visible) {
            if (restoreState) {
                resumePlay();
            }
        } else {
            clearPlayerOperationQueue();
            pausePlay();
            stopTalk();
        }
    }

    @Override
    public void onReleasePlayer() {
        // The release is started by subscribing to what release() returns; its result is not
        // awaited.
        release().subscribe();
    }

    @Override
    public Single<Set<Calendar>> queryRecordedDates(int year, int month) {

        Calendar start = Calendar.getInstance();
        start.set(year, month, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.set(year, month, 1, 23, 59, 59);
        int maxDate = end.getActualMaximum(Calendar.DATE);
        end.set(Calendar.DATE, maxDate);
        end.set(Calendar.MILLISECOND, 999);

        return queryRecords(start.getTimeInMillis(), end.getTimeInMillis()).map(list -> {
            Set<Calendar> data = new HashSet<>();
            for (CommonCameraRecord c : list) {
                data.addAll(getDatesBetween(c.getRecordStartTime(), c.getRecordEndTime()));
            }
            return data;
        });

    }


    @Override
    public Single<List<CommonCameraRecord>> queryRecords(long start, long end) {
        // LAN results arrive as a stream and are gathered with toList before being wrapped as
        // HcCameraRecord items. Cloud results keep only their start and stop times in
        // milliseconds.
        if (isLanCamera()) {
            // 查询录像点
            return RecordQueryHelper.queryLocalRecords(this, start, end).toList().map(list -> {
                List<CommonCameraRecord> cameraRecords = new ArrayList<>();
                for (NET_DVR_FINDDATA_V30 record : list) {
                    cameraRecords.add(new HcCameraRecord(record));
                }
                return cameraRecords;
            });
        } else {
            // 查询录像点
            return RecordQueryHelper.searchRecords(getDeviceSerial(), getCameraNo(), start, end).map(list -> {
                List<CommonCameraRecord> cameraRecords = new ArrayList<>();
                for (EZDeviceRecordFile record : list) {
                    cameraRecords.add(new CommonCameraRecord(record.getStartTime().getTimeInMillis(), record.getStopTime().getTimeInMillis()));
                }
                return cameraRecords;
            });
        }
    }

    @Override
    public void registerPlaybackListener(CameraPlaybackSource.PlaybackListener listener) {
        setOnPlaybackListener(new EzvizPlayerView.PlaybackListener() {
            @Override
            public void onPlayFinish(EzvizRecord record) {
                CommonCameraRecord dahuaRecord;
                // startPlayback wraps records as AdaptableEzvizRecord, so the listener gets back
                // the same record object it started. Any other record is rebuilt from its times.
                if (record instanceof AdaptableEzvizRecord) {
                    dahuaRecord = ((AdaptableEzvizRecord) record).getCommonCameraRecord();
                } else {
                    dahuaRecord = new CommonCameraRecord(record.getRecordStartTime().getTimeInMillis(), record.getRecordEndTime().getTimeInMillis());
                }
                listener.onPlayFinish(dahuaRecord);
            }

            @Override
            public void onPlaying(Calendar c) {
                listener.onPlaying(c);
            }

            @Override
            public void onStartPlay() {
                listener.onStartPlay();
            }
        });
    }

    @Override
    public void startPlayback(CommonCameraRecord record) {
        clearPlayerOperationQueue();
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(record.getPlayStartTime());

        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(record.getRecordEndTime());

        AdaptableEzvizRecord ezvizRecord = new AdaptableEzvizRecord(startTime, endTime);
        ezvizRecord.setCommonCameraRecord(record);
        startPlayback(ezvizRecord);
    }
}
