/*
 * Declares a camera playback source: a listener for start, current-time and finish events, RxJava
 * Single queries for clips in a timestamp range or for the recorded dates of a month, and a call
 * that starts playing a clip.
 */
package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.CommonCameraRecord;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

public interface CameraPlaybackSource {

    void registerPlaybackListener(PlaybackListener listener);
    Single<List<CommonCameraRecord>> queryRecords(long startTimestamp, long endTimestamp);
    Single<Set<Calendar>> queryRecordedDates(int year, int month);
    void startPlayback(CommonCameraRecord record);

    interface PlaybackListener {
        void onStartPlay();
        void onPlaying(Calendar currentTime);
        void onPlayFinish(CommonCameraRecord record);
    }
}
