// Stand-in for Jay-Goo RangeSeekBar (com.jaygoo.widget.VerticalRangeSeekBar), served on JitPack only:
// the seek bar standing upright, its lowest value at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float fraction(MotionEvent event) {
        return getHeight() == 0 ? 0 : 1 - event.getY() / getHeight();
    }
}
