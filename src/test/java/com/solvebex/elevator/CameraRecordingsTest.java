/*
 * Opens RecordActivity for cameras read from the server's current data and checks the recordings
 * timeline, the day picker and playback. camera(id) turns the server's camera JSON into the
 * CameraInfo extra the activity is started with, and at(...) builds expected times from the
 * device's local calendar, so assertions follow the current date. One test adds recordings to
 * server.data under its lock before opening the activity, which changes what the cloud answers.
 * Touches are dispatched straight to the timeline and to the picker's month view, and the picker's
 * day marks are found by drawing the month into a Canvas that records drawCircle calls.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.lcc.bean.CommonCameraRecord;
import com.solvebex.lcc.view.RecordDatePickerDialog;
import com.solvebex.librarylcplayer.view.DahuaPlayerView;
import com.solvebex.record_timer_shaft_view.view.RecordTimerShaftView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import standin.server.StandInServer;

/**
 * A camera's recordings: the recordings of a day on the timeline, the days with
 * recordings marked in the day picker, and a recording played from the timeline. The cloud camera
 * (8H0ACB3PAZ12345) has recordings today at 00:00, yesterday at 08:00 and 09:15 and two days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordingsTest {

    /**
     * A new server each test, so recordings added by one test do not carry into another.
     */
    private StandInServer server;

    @Before
    public void startTheAppAgainstTheStandInServer() throws Exception {
        server = StandInApp.start();
        // Must follow StandInApp.start: it waits until the SDK's access token is one of those the
        // server has issued.
        CameraCloud.start(server);
    }

    @Test
    public void cloudCameraRecordingsOfADayArePlayedFromTheTimeline() {
        // Camera 11 opens on today's recordings.
        RecordActivity activity = open(camera(11));
        RecordTimerShaftView<CommonCameraRecord> timeline = activity.findViewById(R.id.timerShaftView);
        waitOnMain(() -> timeline.getVisibility() == View.VISIBLE);
        // Today holds a single recording on the server.
        assertEquals(1, timeline.getRecords().size());
        assertEquals(at(0, 0, 0, 0), timeline.getRecords().get(0).getRecordStartTime());
        // The end time is inclusive: 00:00:00 to 00:00:09 is one ten-second recording.
        assertEquals(at(0, 0, 9, 59), timeline.getRecords().get(0).getRecordEndTime());

        // A tap on the timeline moves it to the nearest recording, which then plays.
        DahuaPlayerView player = (DahuaPlayerView) ((FrameLayout) activity.findViewById(R.id.fl_player)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the timeline out
        long now = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and an up at the same point 50 ms apart make a tap at (10, 10), near the
        // timeline's left edge.
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // isRealPlayBack tells recording playback apart from live play; both conditions must hold.
        CameraCloud.waitInTime(() -> player.isPlaying() && player.isRealPlayBack());
        // The timeline follows the time played.
        CameraCloud.waitInTime(() -> timeline.getCurrentTimeSeconds() >= at(0, 0, 0, 2) / 1000);
    }

    @Test
    public void daysWithRecordingsAreMarkedAndAPickedDayIsShown() throws Exception {
        RecordActivity activity = open(camera(11));
        // The picker is opened only once loading has finished.
        waitOnMain(() -> activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        activity.findViewById(R.id.selectDateBtn).performClick();
        // The picker is a private field of the activity, read by reflection.
        RecordDatePickerDialog picker = (RecordDatePickerDialog) field(activity, "datePickerDialog");
        View content = picker.getContentView();
        Calendar yesterday = day(-1);
        // On the 1st of a month yesterday lies in the month before, so the picker is moved back
        // one month.
        if (yesterday.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            content.findViewById(R.id.date_picker_dialog_last_month).performClick();
        }
        // The calendar view's first child is the month grid that draws the days.
        View days = ((ViewGroup) content.findViewById(R.id.date_picker_dialog_calender_view)).getChildAt(0);
        // Measured exactly 700 px wide with free height, then laid out, so getWidth() gives cell()
        // and marked() their sizes: 700 / 7 = 100 px cells.
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        days.layout(0, 0, days.getMeasuredWidth(), days.getMeasuredHeight());
        // Marks may appear only after the month's recording days are loaded, so they are polled.
        waitOnMain(() -> marked(days, yesterday));
        Calendar threeDaysAgo = day(-3);
        // Three days ago is checked only when it falls in the month on screen; otherwise it has no
        // cell in this grid.
        if (threeDaysAgo.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)) {
            assertFalse(marked(days, threeDaysAgo));
        }

        PointF cell = cell(days, yesterday);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.x, cell.y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.x, cell.y, 0));
        RecordTimerShaftView<CommonCameraRecord> timeline = activity.findViewById(R.id.timerShaftView);
        // Picking a day reloads the timeline; the wait lasts until both of yesterday's recordings
        // are there.
        waitOnMain(() -> timeline.getVisibility() == View.VISIBLE && timeline.getRecords().size() == 2);
        assertEquals(at(-1, 8, 0, 0), timeline.getRecords().get(0).getRecordStartTime());
        // Records are listed in start order: 08:00 before 09:15.
        assertEquals(at(-1, 9, 15, 0), timeline.getRecords().get(1).getRecordStartTime());
    }

    @Test
    public void aDayWithMoreRecordingsThanAPageHoldsIsReadInPages() {
        // 65 more ten-second recordings today: the cloud answers 30 at a time.
        synchronized (server.data) {
            // The first device's recording list; its first entry serves as a template, so each
            // copy keeps the other fields.
            JsonArray recordings = server.data.getAsJsonObject("lorreno").getAsJsonArray("devices").get(0)
                    .getAsJsonObject().getAsJsonArray("recordings");
            for (int i = 1; i <= 65; i++) {
                JsonObject recording = recordings.get(0).getAsJsonObject().deepCopy();
                // Minutes are i / 6 and seconds are i % 6 * 10: i = 1 gives 01:00:10, and i = 65
                // gives 01:10:50.
                recording.addProperty("begin", String.format(Locale.ROOT, "01:%02d:%02d", i / 6, i % 6 * 10));
                // Each copy ends 9 seconds after it begins, like the original.
                recording.addProperty("end", String.format(Locale.ROOT, "01:%02d:%02d", i / 6, i % 6 * 10 + 9));
                recordings.add(recording);
            }
        }
        RecordActivity activity = open(camera(11));
        RecordTimerShaftView<CommonCameraRecord> timeline = activity.findViewById(R.id.timerShaftView);
        waitOnMain(() -> timeline.getVisibility() == View.VISIBLE);
        Set<Long> starts = new HashSet<>();
        for (CommonCameraRecord record : timeline.getRecords()) {
            starts.add(record.getRecordStartTime());
        }
        // 65 added plus today's original make 66, so at 30 per page the answer comes as 30, 30 and
        // 6.
        assertEquals(66, timeline.getRecords().size());
        // 66 distinct starts show that no page was read twice and none was skipped.
        assertEquals(66, starts.size());
        // The last added recording, i = 65, is there, so the last page was read.
        assertTrue(starts.contains(at(0, 1, 10, 50)));
    }

    @Test
    public void recordingsScreenNeedsACameraAndSaysWhenADayHasNone() {
        RecordActivity none = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Without a camera extra the activity finishes as soon as it is created.
        assertTrue(none.isFinishing());

        // The EZVIZ cloud reports no recordings of its camera.
        RecordActivity ezviz = open(camera(12));
        // Camera 12 has no recordings, so the empty-day tip is shown instead of the timeline.
        waitOnMain(() -> ezviz.findViewById(R.id.noRecordTipView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ezviz.findViewById(R.id.timerShaftView).getVisibility());
        // The date button reads the "today" string rather than a date.
        assertEquals(ezviz.getString(R.string.today), ((TextView) ezviz.findViewById(R.id.datePickBtn)).getText().toString());
    }

    private RecordActivity open(CameraInfo camera) {
        // The camera travels under the "camera" extra, the same key the camera page puts it under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("camera", camera);
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().visible().get();
    }

    /** A camera of the user's elevators, as the server lists it. */
    private CameraInfo camera(int id) {
        // Reads the server's JSON for the camera as it is now, so changes a test made are
        // included.
        return StandInServer.GSON.fromJson(CameraCloud.camera(server, id), CameraInfo.class);
    }

    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over as needed, so -1 on the 1st of January gives
        // the 31st of December.
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day;
    }

    private static long at(int dayOffset, int hour, int minute, int second) {
        Calendar time = day(dayOffset);
        time.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH), hour, minute, second);
        // Without this the current milliseconds would remain, and exact equality with the
        // recording times would fail.
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    /** The centre of a day's cell: seven square cells a row, from Monday. */
    private static PointF cell(View days, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, and (d + 5) % 7 makes Monday 0 and Sunday 6.
        // For a month starting on Wednesday (4), the 10th gives 2 + 10 - 1 = 11.
        int index = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Integer division before conversion: a 700 px wide grid gives 100.
        float size = days.getWidth() / 7;
        // Index 11 is column 4 and row 1, so its centre is (450, 150) with 100 px cells.
        return new PointF((index % 7 + 0.5f) * size, (index / 7 + 0.5f) * size);
    }

    /** Whether drawing the month puts a dot (drawCircle) in the day's cell. */
    private static boolean marked(View days, Calendar day) {
        PointF cell = cell(days, day);
        // Half a cell, 50 px at 700 px wide; a dot counts only if its centre is within that on
        // both axes.
        float half = days.getWidth() / 14f;
        // A one-element array lets the anonymous Canvas set the result.
        boolean[] dot = {false};
        // Only drawCircle is overridden; other drawing goes to the throwaway bitmap.
        days.draw(new Canvas(Bitmap.createBitmap(days.getWidth(), days.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // OR-ed in, so any one dot inside the cell marks the day.
                dot[0] |= Math.abs(cx - cell.x) < half && Math.abs(cy - cell.y) < half;
            }
        });
        return dot[0];
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only in the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
