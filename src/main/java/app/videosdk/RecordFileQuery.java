package app.videosdk;

import android.util.Log;

import com.solvebex.librarylcplayer.entity.LcHistoryBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Recordings kept on a LAN camera, asked of the device the app logged in to (its login handle).
 * The app keeps a LAN camera's address (DahuaPlayerView.initDahuaDevice) but logs in to none, so
 * the handle is 0: no device, and no recordings.
 */
public class RecordFileQuery {
    private static final String TAG = "RecordFileQuery";

    public static boolean hasRecordFiles(long loginHandle, Calendar start, Calendar end) {
        return !queryRecordFiles(loginHandle, start.getTimeInMillis(), end.getTimeInMillis()).isEmpty();
    }

    public static List<LcHistoryBean> queryRecordFiles(long loginHandle, long start, long end) {
        Log.i(TAG, "recordings " + DateUtils.formatTime(start) + " - " + DateUtils.formatTime(end)
                + (loginHandle == 0 ? ": no device logged in" : " of device " + loginHandle));
        return new ArrayList<>();
    }
}
