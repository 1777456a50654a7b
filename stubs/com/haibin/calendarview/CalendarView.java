// Stand-in for the calendar view library com.haibin:calendarview (not served), class
// com.haibin.calendarview.CalendarView: a month of days, starting at the current month, in a grid
// of seven columns (Monday first). Days given as scheme dates are marked (bold, highlighted). A
// tapped day is reported as selected; moving to another month is reported with the month from 1.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends GridLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private final Set<Calendar> schemes = new HashSet<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar);
        showMonth();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        month.add(java.util.Calendar.MONTH, delta);
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1);
        }
    }

    private void showMonth() {
        removeAllViews();
        int blanks = (month.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < blanks; i++) {
            addView(new TextView(getContext()));
        }
        for (int d = 1; d <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar day = new Calendar();
            day.setYear(month.get(java.util.Calendar.YEAR));
            day.setMonth(month.get(java.util.Calendar.MONTH) + 1);
            day.setDay(d);
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(d));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            if (schemes.contains(day)) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setBackgroundColor(Color.parseColor("#FFE0B2"));
            }
            cell.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onCalendarSelect(day, true);
            });
            addView(cell);
        }
    }
}
