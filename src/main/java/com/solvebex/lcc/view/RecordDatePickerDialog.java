/*
 * A popup calendar that marks the days having recordings and reports the time of a day the user
 * taps. Marked days are fetched per month from the CameraPlaybackSource. Each time a month is
 * shown, that month and the two months on either side are queried. A set of month keys makes each
 * month queried once; a failed query removes its key so the month can be tried again. Results
 * become scheme dates on the calendar view, or are buffered in schemeDates while the view is null.
 * Pending subscriptions are disposed when the popup is dismissed.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.CameraPlaybackSource;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class RecordDatePickerDialog extends BasePopupWindow implements View.OnClickListener {

    private static final String TAG = "RecordDatePickerDialog";

    private CalendarView calendarView;
    private TextView tvMonth;
    private CameraPlaybackSource recordHandler;
    /**
     * Formats the month label shown above the calendar as year-month in the device's default
     * locale.
     */
    private DateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * Keys of the form "<year> <month>" with a 1-based month, so December ends in " 12". A key is
     * present from the moment its query starts, not only after it succeeds.
     */
    private List<String> queriedMonth = new ArrayList<>();
    /**
     * clear() on dismiss disposes the held subscriptions but keeps the container usable for later
     * queries.
     */
    private CompositeDisposable taskContainer = new CompositeDisposable();
    /**
     * Buffers marked dates that arrive while calendarView is null.
     */
    private List<com.haibin.calendarview.Calendar> schemeDates = new ArrayList<>();

    public RecordDatePickerDialog(Context context, CameraPlaybackSource recordHandler) {
        super(context);
        this.recordHandler = recordHandler;
        View contentView = createPopupById(R.layout.record_date_picker_dialog_layout);
        setContentView(contentView);
        tvMonth = contentView.findViewById(R.id.date_picker_dialog_selected_month);
        tvMonth.setText(monthFormat.format(new Date()));
        calendarView = contentView.findViewById(R.id.date_picker_dialog_calender_view);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only a real click reports and closes. Selection changes made without a click
                // leave the popup open.
                if (isClick) {
                    if (onDatePickedListener != null) {
                        onDatePickedListener.onPicked(calendar.getTimeInMillis());
                    }
                    dismiss();
                }
            }
        });
        // The calendar library reports 1-based months, while onSelectMonth uses
        // java.util.Calendar's 0-based months, so library month 3 becomes 2.
        calendarView.setOnMonthChangeListener((year, month) -> onSelectMonth(year, month - 1));
        if (!schemeDates.isEmpty()) {
            for (com.haibin.calendarview.Calendar scheme : schemeDates) {
                calendarView.addSchemeDate(scheme);
            }
        }
        contentView.findViewById(R.id.date_picker_dialog_last_month).setOnClickListener(this);
        contentView.findViewById(R.id.date_picker_dialog_next_month).setOnClickListener(this);
        contentView.findViewById(R.id.cancel_date_picker).setOnClickListener(this);

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is already 0-based, so the current month is passed through unchanged to
        // set the label and start the first queries.
        onSelectMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));

        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                taskContainer.clear();
            }
        });
    }

    private void onSelectMonth(int year, int month) {
        Calendar now = Calendar.getInstance();
        // Day 1 is set before the month changes so the date cannot roll over. On day 31, moving to
        // a 30-day month would otherwise land in the month after it.
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.YEAR, year);
        now.set(Calendar.MONTH, month);
        tvMonth.setText(monthFormat.format(now.getTime()));
        queryRecords(year, month);
        // also load the two months before and after the selected one
        for (int delta = 1; delta <= 2; delta++) {
            Calendar checkMonth = Calendar.getInstance();
            checkMonth.set(Calendar.DAY_OF_MONTH, 1);
            checkMonth.set(Calendar.YEAR, year);
            checkMonth.set(Calendar.MONTH, month);
            // For delta 1 this adds one month and then goes back two (net -1); for delta 2 it adds
            // two and goes back four (net -2). Together the loop covers the months from -2 to +2.
            // Calendar carries across years, so month 11 plus 1 becomes month 0 of the next year.
            checkMonth.add(Calendar.MONTH, delta);
            queryRecords(checkMonth.get(Calendar.YEAR), checkMonth.get(Calendar.MONTH));
            checkMonth.add(Calendar.MONTH, delta * -2);
            queryRecords(checkMonth.get(Calendar.YEAR), checkMonth.get(Calendar.MONTH));
        }
    }

    private void queryRecords(int year, int month) {
        // The key is built with a 1-based month, so it matches the label, not the 0-based
        // argument.
        String cacheKey = year + " " + (month + 1);
        // Skips months already loaded or still loading, which matters because the windows of
        // neighbouring months overlap.
        if (queriedMonth.contains(cacheKey)) {
            return;
        }
        Log.d(TAG, "queryRecords: " + cacheKey);
        if (recordHandler != null) {
            // The key is recorded before the result arrives, so overlapping windows do not start
            // duplicate queries. With no recordHandler, nothing is recorded and nothing is
            // queried.
            queriedMonth.add(cacheKey);
            taskContainer.add(recordHandler.queryRecordedDates(year, month)
                    .subscribe(calendars -> {
                                if (calendarView != null) {
                                    for (Calendar calendar : calendars) {
                                        com.haibin.calendarview.Calendar schemeDate = new com.haibin.calendarview.Calendar();
                                        schemeDate.setYear(calendar.get(Calendar.YEAR));
                                        // java.util.Calendar months are 0-based and the library's
                                        // are 1-based, hence the +1.
                                        schemeDate.setMonth(calendar.get(Calendar.MONTH) + 1);
                                        schemeDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                        calendarView.addSchemeDate(schemeDate);
                                    }
                                } else {
                                    for (Calendar calendar : calendars) {
                                        com.haibin.calendarview.Calendar schemeDate = new com.haibin.calendarview.Calendar();
                                        schemeDate.setYear(calendar.get(Calendar.YEAR));
                                        schemeDate.setMonth(calendar.get(Calendar.MONTH) + 1);
                                        schemeDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                        schemeDates.add(schemeDate);
                                    }
                                }
                            }
                            , error -> {
                                error.printStackTrace();
                                // Removing the key lets a later month change query this month
                                // again.
                                queriedMonth.remove(cacheKey);
                            }));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_picker_dialog_last_month:
                // Scrolling changes the displayed month, and the month-change listener then
                // updates the label and queries that month's window.
                calendarView.scrollToPre();
                break;
            case R.id.date_picker_dialog_next_month:
                calendarView.scrollToNext();
                break;
            //退出按钮
            case R.id.cancel_date_picker:
                dismiss();
                break;
        }
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The popup slides down by its own height over 500 ms when dismissed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The popup slides up from one own-height below its place over 500 ms when shown.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        animation.setDuration(500);
        return animation;
    }

    public interface OnDatePickedListener{
        void onPicked(long time);
    }

    private OnDatePickedListener onDatePickedListener;

    /**
     * Receives the tapped day's time in milliseconds. If none is set, a tap still closes the
     * popup.
     */
    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }
}
