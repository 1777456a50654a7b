/*
 * Makes the one-argument setCurrentItem switch pages without a smooth scroll, while the
 * two-argument form still honours the caller's flag.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 取消ViewPager切换动画
 */
public class NoAnimationViewPager extends ViewPager {
    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forcing false means callers that pass only an index jump straight to the page.
        super.setCurrentItem(item, false);
    }
}
