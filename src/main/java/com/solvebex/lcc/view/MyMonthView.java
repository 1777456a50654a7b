/*
 * Draws each day cell of a month calendar: a small dot near the bottom for days with a scheme, a
 * filled rectangle inset by 4dp for the selected day, and the day number shifted upward. Each hook
 * gets the cell's top-left x and y.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MyMonthView extends MonthView {
    /**
     * 4dp converted to pixels with the display density, e.g. 8px at density 2.
     */
    private int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
            getResources().getDisplayMetrics());

    public MyMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Radius-10px circle centred horizontally, its centre 2*padding+10 above the cell bottom,
        // so it sits just above the inset edge.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 2 * padding - 10, 10, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Forced to FILL so the selection is a solid block rather than an outline.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + padding, y + padding, x + mItemWidth - padding, y + mItemHeight - padding, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifting the text by a sixth of the cell height leaves room for the dot below; a 120px
        // cell moves the number up 20px.
        int top = y - mItemHeight / 6;
        // Today's paint wins over the selected paint, so today keeps its colour even when
        // selected.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        isSelected ? mSelectTextPaint : mCurMonthTextPaint);
    }
}
