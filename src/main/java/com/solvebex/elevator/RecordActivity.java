/*
 * Shows a camera's recorded video for one day. It reads a CameraInfo from the intent, builds a
 * player view chosen by the camera's manufacture and network codes, and loads that day's records
 * into a timeline. Snapping the timeline cancels any pending lookup, finds the record covering the
 * chosen second on an IO thread and starts playback there; when a record finishes, the next record
 * in the timeline's list is played. Three disposables track the day query, the seek lookup and the
 * next-record lookup, and playbackStarted keeps player position reports off the timeline until a
 * new playback reports its start.
 */
package com.solvebex.elevator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.videosdk.CloudSdkManager;

import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.lcc.bean.CommonCameraRecord;
import com.solvebex.lcc.util.CameraPlaybackSource;
import com.solvebex.lcc.util.VideoPlayerHost;
import com.solvebex.lcc.view.AdaptableDahuaPlayerView;
import com.solvebex.lcc.view.AdaptableEzvizPlayerView;
import com.solvebex.lcc.view.RecordDatePickerDialog;
import com.solvebex.librarylcplayer.view.DahuaPlayerView;
import com.solvebex.record_timer_shaft_view.view.RecordTimerShaftView;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import app.util.ParcelUtils;

import mainthread.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import schedulers.IoScheduler;

public class RecordActivity extends AppSettingsSupportActivity implements View.OnClickListener {
  private CameraInfo cameraInfo;
  private RecordTimerShaftView<CommonCameraRecord> timerShaftView;
  private View playerView;
  private View noRecordsView;
  private View loadingView;
  private TextView dateText;
  private Disposable recordDisposable;
  private Disposable playbackDisposable;
  private Disposable nextRecordDisposable;
  private RecordDatePickerDialog datePickerDialog;
  /**
   * Set to false whenever a new playback is requested and back to true by the player's
   * onStartPlay, so position reports arriving before the new playback starts do not move the
   * timeline.
   */
  private boolean playbackStarted;
  /**
   * Saved in onStop and handed back in onStart; it starts true, so the first onStart reports the
   * player as playing.
   */
  private boolean wasPlaying = true;

  /**
   * Clears the time fields in place, moving the calendar to 00:00:00.000 of its day;
   * queryRecordsForDay also applies it to today so the two can be compared with equals.
   */
  private void setStartOfDay(Calendar date) {
    date.set(Calendar.HOUR_OF_DAY, 0);
    date.set(Calendar.MINUTE, 0);
    date.set(Calendar.SECOND, 0);
    date.set(Calendar.MILLISECOND, 0);
  }

  /**
   * Moves the calendar to the last millisecond of its day, 23:59:59.999, so the query range covers
   * the whole day inclusively.
   */
  private void setEndOfDay(Calendar date) {
    date.set(Calendar.HOUR_OF_DAY, 23);
    date.set(Calendar.MINUTE, 59);
    date.set(Calendar.SECOND, 59);
    date.set(Calendar.MILLISECOND, 999);
  }

  /**
   * Leaves cameraInfo null and finishes the activity when the extra is absent; onCreate checks
   * that field before building any views.
   */
  private void readCameraFromIntent() {
    if (getIntent() != null) {
      cameraInfo = getIntent().getParcelableExtra("camera");
    }
    if (cameraInfo == null) {
      Log.e("RecordActivity", "No CameraInfo in RecordActivity intent.");
      finish();
    }
  }

  private void initViews() {
    findViewById(R.id.ivLeft).setOnClickListener(this);
    ((TextView) findViewById(R.id.title)).setText(cameraInfo.getEle_name());

    // Manufacture code 2 gets AdaptableDahuaPlayerView, and any other code gets
    // AdaptableEzvizPlayerView.
    if (cameraInfo.getManufacture() == 2) {
      DahuaPlayerView view = new AdaptableDahuaPlayerView(this);
      // The device init with the SDK access token runs only when the network code is not 2; with
      // network code 2 this view gets no device init here.
      if (cameraInfo.getNetwork() != 2) {
        view.initImouDevice(
                CloudSdkManager.getInstance().getAccessToken(),
                cameraInfo.getSerial_number(),
                cameraInfo.getName()
        );
        view.setDisplayBack(false);
      }
      view.setDisplayFullscreen(true, this::getFullscreenActivity);
      playerView = view;
    }
    else {
      EzvizPlayerView view = new AdaptableEzvizPlayerView(this);
      view.setTitle(cameraInfo.getName());
      view.setDisplayFullscreen(true, this::getEzvizFullscreenActivity);
      // Network code 2 initialises from the login, address and port fields; any other code
      // initialises by serial number and camera number.
      if (cameraInfo.getNetwork() == 2) {
        view.initHikDevice(
                cameraInfo.getUser_name(),
                cameraInfo.getPassword(),
                cameraInfo.getIp_address(),
                cameraInfo.getPort(),
                cameraInfo.getVerification_code()
        );
      }
      else {
        view.initEzvizDevice(cameraInfo.getSerial_number(),
                cameraInfo.getCamerano(),
                cameraInfo.getVerification_code(),
                cameraInfo.getTalkCapability()
        );
      }
      playerView = view;
    }

    FrameLayout playerViewContainer = findViewById(R.id.fl_player);
    playerViewContainer.addView(playerView);

    // Playback events are wired only when the view implements CameraPlaybackSource; otherwise
    // queryRecordsForDay also returns early and no records load.
    if (playerView instanceof CameraPlaybackSource) {
      ((CameraPlaybackSource) playerView).registerPlaybackListener(new CameraPlaybackSource.PlaybackListener() {
        @Override
        public void onStartPlay() {
          playbackStarted = true;
        }

        @Override
        public void onPlaying(Calendar recorder) {
          // Posted to the UI thread, and playbackStarted is read when the posted task runs rather
          // than when the callback fired.
          runOnUiThread(() -> this.showPlayingTime(recorder));
        }

        /**
         * 显示播放时间
         */
        private void showPlayingTime(Calendar recorder) {
          if (playbackStarted) {
            timerShaftView.setCurrentTime(recorder);
          }
        }

        @Override
        public void onPlayFinish(CommonCameraRecord record) {
          // A finished record cancels any pending seek lookup and any earlier next-record lookup,
          // so only the newest chain can start playback.
          if (playbackDisposable != null) {
            playbackDisposable.dispose();
            playbackDisposable = null;
          }
          if (nextRecordDisposable != null) {
            nextRecordDisposable.dispose();
          }
          // Example: with records A, B, C, finishing A emits B and playRecord starts it; finishing
          // C makes the Single fail, so only a stack trace is printed and nothing more plays.
          nextRecordDisposable = loadNextRecord(record)
                  .subscribe(this::playRecord, Throwable::printStackTrace);
        }

        /**
         * 播放下一个录像
         */
        private void playRecord(CommonCameraRecord nextRecord) {
          ((CameraPlaybackSource) playerView).startPlayback(nextRecord);
        }
      });
    }

    timerShaftView = findViewById(R.id.timerShaftView);;
    timerShaftView.setOnChangeTimeListener(new RecordTimerShaftView.OnTimeChangeListener<CommonCameraRecord>() {
      @Override
      public void onSnapStarted(long currentTime) {
        if (nextRecordDisposable != null) {
          nextRecordDisposable.dispose();
          nextRecordDisposable = null;
        }
        if (playbackDisposable != null) {
          playbackDisposable.dispose();
          playbackDisposable = null;
        }

        playbackStarted = false;

        // The lookup runs on an IO thread and delivers on the main thread; when no record covers
        // the time, the Single emits nothing and nothing is played.
        playbackDisposable = loadRecordAt(currentTime)
                .map(ParcelUtils::copy)
                .subscribe(
                        item -> this.playRecordAt(currentTime, item),
                        Throwable::printStackTrace
                );
      }

      @Override
      public void onTimeScrolled(long currentTime) {
      }

      @Override
      public void onRecordSnapped(CommonCameraRecord record) {
        if (nextRecordDisposable != null) {
          nextRecordDisposable.dispose();
          nextRecordDisposable = null;
        }
        if (playbackDisposable != null) {
          playbackDisposable.dispose();
          playbackDisposable = null;
        }

        playbackStarted = false;

        if (playerView instanceof CameraPlaybackSource) {
          ((CameraPlaybackSource) playerView).startPlayback(record);
        }
      }

      private void playRecordAt(long timeInSeconds, CommonCameraRecord record) {
        if (playerView instanceof CameraPlaybackSource) {
          // Converts seconds to milliseconds: a snap at 3600 s sets a play start time of 3,600,000
          // ms.
          record.setPlayStartTime(timeInSeconds * 1000L);
          ((CameraPlaybackSource) playerView).startPlayback(record);
        }
      }
    });

    noRecordsView = findViewById(R.id.noRecordTipView);
    loadingView = findViewById(R.id.loadingView);

    findViewById(R.id.selectDateBtn).setOnClickListener(this);

    dateText = findViewById(R.id.datePickBtn);

    // The dialog receives null when the view cannot act as a CameraPlaybackSource.
    CameraPlaybackSource playbackSource = playerView instanceof CameraPlaybackSource ? (CameraPlaybackSource) playerView : null;
    datePickerDialog = new RecordDatePickerDialog(this, playbackSource);
    datePickerDialog.setOnDatePickedListener(timeMillis -> RecordActivity.this.onDatePicked(timeMillis));
  }

  private Single<CommonCameraRecord> loadNextRecord(CommonCameraRecord record) {
    // Subscribes on IO and observes on the main thread, so playRecord starts playback from the
    // main thread.
    return Single.<CommonCameraRecord>create(emitter -> this.findNextRecord(record, emitter))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Finds the finished record with equals in the timeline's list and emits the entry after it; a
   * match at the last index, or no match, emits an IllegalStateException.
   */
  private void findNextRecord(CommonCameraRecord currentRecord, SingleEmitter<CommonCameraRecord> emitter) {
    for (int i = 0; i < timerShaftView.getRecords().size(); i++) {
      if (timerShaftView.getRecords().get(i).equals(currentRecord)) {
        if (i < timerShaftView.getRecords().size() -1) {
          emitter.onSuccess(timerShaftView.getRecords().get(i + 1));
          return;
        }
        break;
      }
    }
    emitter.onError(new IllegalStateException("No next record"));
  }

  private Single<CommonCameraRecord> loadRecordAt(long time) {
    return Single.<CommonCameraRecord>create(emitter -> this.findRecordAt(time, emitter))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  private void findRecordAt(long time, SingleEmitter<CommonCameraRecord> emitter) {
    for (CommonCameraRecord record : timerShaftView.getRecords()) {
      // A record covers whole seconds from its start up to one before its end: with start 100 and
      // end 160, times 100 to 159 match and 160 does not. The first match in list order wins.
      if (time >= record.getStartTimeSeconds() && time <= record.getEndTimeSeconds() - 1) {
        emitter.onSuccess(record);
        break;
      }
    }
  }

  /**
   * Both fullscreen suppliers return this activity.
   */
  private Activity getFullscreenActivity() {
    return this;
  }

  private Activity getEzvizFullscreenActivity() {
    return this;
  }

  /**
   * Only the day of the picked instant matters, because queryRecordsForDay stretches it to the
   * start and end of that day.
   */
  private void onDatePicked(long timeMillis) {
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(timeMillis);
    queryRecordsForDay(date);
  }

  /**
   * An empty list hides and clears the timeline; otherwise the timeline range is set to the
   * queried day before its records are replaced. In both cases the loading view is hidden.
   */
  private void showRecords(Calendar recordStart, Calendar recordEnd, List<CommonCameraRecord> records) {
    if (records.isEmpty()) {
      noRecordsView.setVisibility(View.VISIBLE);
      timerShaftView.setVisibility(View.GONE);
      timerShaftView.clearRecords();
    }
    else {
      noRecordsView.setVisibility(View.GONE);
      timerShaftView.setVisibility(View.VISIBLE);
      timerShaftView.setTimeRange(recordStart, recordEnd);
      timerShaftView.clearRecords();
      timerShaftView.addRecords(records);
    }
    loadingView.setVisibility(View.GONE);
  }

  private void showError(Throwable e) {
    e.printStackTrace();

    noRecordsView.setVisibility(View.VISIBLE);
    timerShaftView.setVisibility(View.GONE);
    loadingView.setVisibility(View.GONE);
  }

  private void queryRecordsForDay(Calendar date) {
    // Disposing the previous query first stops a slower earlier response from overwriting the
    // newly picked day.
    if (recordDisposable != null) {
      recordDisposable.dispose();
      recordDisposable = null;
    }

    if (!(playerView instanceof CameraPlaybackSource)) {
      return;
    }

    loadingView.setVisibility(View.VISIBLE);
    noRecordsView.setVisibility(View.GONE);
    timerShaftView.setVisibility(View.GONE);

    // Works on copies so the passed calendar is not changed; example: a date at 15:30 gives a
    // range from 00:00:00.000 to 23:59:59.999 of that day.
    Calendar startDate = Calendar.getInstance();
    startDate.setTimeInMillis(date.getTimeInMillis());
    setStartOfDay(startDate);

    Calendar endDate = Calendar.getInstance();
    endDate.setTimeInMillis(date.getTimeInMillis());
    setEndOfDay(endDate);

    Calendar today = Calendar.getInstance();
    setStartOfDay(today);
    // Both calendars come from getInstance and are set to start of day, so equality means the
    // queried day is today.
    if (today.equals(startDate)) {
      dateText.setText(R.string.today);
    }
    else {
      dateText.setText(DateFormat.getDateInstance().format(date.getTimeInMillis()));
    }

    // startDate and endDate are captured for showRecords, which sets them as the timeline range.
    recordDisposable = ((CameraPlaybackSource) playerView).queryRecords(startDate.getTimeInMillis(), endDate.getTimeInMillis())
            .subscribe(
                    records -> this.showRecords(startDate, endDate, records),
                    e -> this.showError(e)
            );
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivLeft:
        finish();
        break;

      case R.id.selectDateBtn:
        // Opening the date picker cancels pending seek and next-record lookups, so none of them
        // start playback while a new day is being chosen.
        if (playbackDisposable != null) {
          playbackDisposable.dispose();
          playbackDisposable = null;
        }
        if (nextRecordDisposable != null) {
          nextRecordDisposable.dispose();
          nextRecordDisposable = null;
        }
        datePickerDialog.showPopupWindow();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_record);
    readCameraFromIntent();
    // 没有摄像头信息时页面已关闭，不再初始化
    if (cameraInfo == null) {
      return;
    }
    initViews();
    // The first load shows today's records.
    queryRecordsForDay(Calendar.getInstance());
  }

  @Override
  protected void onDestroy() {
    // Only the day query is disposed here; the seek and next-record lookups are disposed in
    // onStop, which runs before onDestroy in the normal lifecycle.
    if (recordDisposable != null) {
      recordDisposable.dispose();
    }
    if (playerView instanceof VideoPlayerHost) {
      ((VideoPlayerHost) playerView).onReleasePlayer();
    }
    if (timerShaftView != null) {
      timerShaftView.release();
    }
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (playerView instanceof VideoPlayerHost) {
      ((VideoPlayerHost) playerView).onPlayerVisibleChange(true, wasPlaying);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (playerView instanceof VideoPlayerHost) {
      // Records whether the player was playing before it is hidden, so onStart can pass the same
      // state back.
      wasPlaying = ((VideoPlayerHost) playerView).isPlaying();
      ((VideoPlayerHost) playerView).onPlayerVisibleChange(false, wasPlaying);
    }
    if (playbackDisposable != null) {
      playbackDisposable.dispose();
      playbackDisposable = null;
    }
    if (nextRecordDisposable != null) {
      nextRecordDisposable.dispose();
      nextRecordDisposable = null;
    }
  }
}
