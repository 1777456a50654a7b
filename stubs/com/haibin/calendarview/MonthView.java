// Stand-in for the calendar view library com.haibin:calendarview (not served), class
// com.haibin.calendarview.MonthView: the month a CalendarView shows, in a grid of seven columns
// (Monday first) of square cells sized from the view's width. Each day is drawn through the
// subclass's hooks (selected day, scheme mark, text); a tapped day is selected and reported to the
// CalendarView's OnCalendarSelectListener. Only the members the app uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    /** The text baseline, from a cell's top, that centres a day's number in the cell. */
    protected float mTextBaseLine;
    protected Paint mSchemePaint = paint(0xFFFF9800);
    protected Paint mSelectedPaint = paint(0xFF2196F3);
    protected Paint mCurDayTextPaint = paint(0xFFF44336);
    protected Paint mSelectTextPaint = paint(0xFFFFFFFF);
    protected Paint mCurMonthTextPaint = paint(0xFF333333);
    /** Set by the CalendarView that holds this view: its month, scheme dates and listener. */
    CalendarView calendarView;
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint text : new Paint[]{mCurDayTextPaint, mSelectTextPaint, mCurMonthTextPaint}) {
            text.setTextSize(textSize);
            text.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Returns whether the day's scheme is drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Empty cells before the 1st: the month's first weekday counted from Monday. */
    private int blanks() {
        return (calendarView.month.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private int days() {
        return calendarView.month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar day(int d) {
        Calendar day = new Calendar();
        day.setYear(calendarView.month.get(java.util.Calendar.YEAR));
        day.setMonth(calendarView.month.get(java.util.Calendar.MONTH) + 1);
        day.setDay(d);
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = mItemHeight = width / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        int rows = (blanks() + days() + 6) / 7;
        setMeasuredDimension(width, resolveSize(rows * mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int d = 1; d <= days(); d++) {
            Calendar day = day(d);
            int x = (blanks() + d - 1) % 7 * mItemWidth;
            int y = (blanks() + d - 1) / 7 * mItemHeight;
            boolean hasScheme = calendarView.schemes.contains(day);
            boolean isSelected = day.equals(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int column = (int) (event.getX() / mItemWidth);
            int d = (int) (event.getY() / mItemHeight) * 7 + column - blanks() + 1;
            if (column < 7 && d >= 1 && d <= days()) {
                selected = day(d);
                invalidate();
                if (calendarView.selectListener != null) {
                    calendarView.selectListener.onCalendarSelect(selected, true);
                }
            }
        }
        return true;
    }
}
