package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.CommonCameraRecord;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import de.t_2;

/**
 * Source of recorded camera footage: queries records and recorded dates, and starts playback.
 * Progress is reported to a registered listener.
 */
public interface CameraPlaybackSource {

    void registerPlaybackListener(PlaybackListener listener);
    t_2<List<CommonCameraRecord>> queryRecords(long startTimestamp, long endTimestamp);
    t_2<Set<Calendar>> queryRecordedDates(int year, int month);
    void startPlayback(CommonCameraRecord record);

    interface PlaybackListener {
        void onStartPlay();
        /**
         * Reports the playback position as a calendar time.
         */
        void onPlaying(Calendar currentTime);
        void onPlaybackRecord(CommonCameraRecord record);
    }
}
