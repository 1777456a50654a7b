// Stand-in for the calendar view library com.haibin:calendarview (not served), class
// com.haibin.calendarview.CalendarView: a month of days, starting at the current month, drawn by
// the MonthView subclass that the layout names in the attribute month_view. Days given as scheme
// dates are marked by it; a tapped day is reported as selected; moving to another month is
// reported with the month from 1.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solvebex.elevator.R;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    final java.util.Calendar month = java.util.Calendar.getInstance();
    final Set<Calendar> schemes = new HashSet<>();
    OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final MonthView monthView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        monthView.calendarView = this;
        addView(monthView);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar);
        monthView.invalidate();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        month.add(java.util.Calendar.MONTH, delta);
        monthView.requestLayout();
        monthView.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1);
        }
    }
}
