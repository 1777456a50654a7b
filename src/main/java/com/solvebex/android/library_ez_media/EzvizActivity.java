/*
 * Demo screen that connects an EzvizPlayerView to a Hikvision device and searches it for
 * recordings from the past hour. Each record found is logged.
 */
package com.solvebex.android.library_ez_media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.pelvilor.NetDvrTimeUtils;
import app.pelvilor.RecordQueryHelper;

import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;

import java.text.DateFormat;
import java.util.Calendar;

public class EzvizActivity extends AppCompatActivity {

  /**
   * Logs the query window in the default locale format, then the file name, size in kB (e.g.
   * dwFileSize 2048 gives 2.0kB), and the file's own start and stop times.
   */
  private static void logFindData(long startTime, long endTime, NET_DVR_FINDDATA_V30 findData) {
    Log.d("EzvizActivity",
        DateFormat.getDateTimeInstance().format(startTime) + " -> " + DateFormat.getDateTimeInstance()
            .format(endTime) + " name: " + new String(findData.sFileName) + " size: "
            + ((float) findData.dwFileSize / 1024) + "kB "
            + NetDvrTimeUtils.formatDvrTime(findData.struStartTime) + " -> "
            + NetDvrTimeUtils.formatDvrTime(findData.struStopTime));
  }

  @SuppressLint("CheckResult") @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ezviz);

    EzvizPlayerView player = findViewById(R.id.player);
    // The device session must be set up before the record query below uses this player.
    player.initHikDevice("admin", "<password>", "192.168.11.145", 8000, "<verify-code>");

    Calendar calendar = Calendar.getInstance();
    long endTs = calendar.getTimeInMillis();
    // The window runs from one hour before now up to now, both in epoch milliseconds.
    calendar.add(Calendar.HOUR, -1);
    long startTs = calendar.getTimeInMillis();

    // Each record emitted is logged; the Disposable from subscribe is not kept, which is what the
    // CheckResult suppression covers.
    RecordQueryHelper.queryLocalRecords(player, startTs, endTs)
        .subscribe(f -> logFindData(startTs, endTs, f));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
