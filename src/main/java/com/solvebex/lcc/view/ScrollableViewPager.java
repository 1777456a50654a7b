/*
 * A ViewPager whose swiping can be switched off: while canScroll is false, both touch handlers
 * return false, so the pager neither intercepts nor consumes touches.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    /**
     * Starts false, so swiping between pages stays off until setCanScroll(true); setCurrentItem is
     * not touch-driven and still changes pages.
     */
    private boolean canScroll;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 如果开关打开时，传递事件
        // 否则不响应任何触摸事件。
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 如果开关打开时，传递事件
        // 否则不响应任何触摸事件。
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
