// Stand-in for Jay-Goo RangeSeekBar (com.jaygoo.widget.RangeSeekBar), served on JitPack only. A
// single-thumb seek bar over 0..100: it draws its track, the filled part and the thumb, follows the
// finger and tells its listener when a drag starts, as the value changes and when the drag ends.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private static final float MIN = 0;
    private static final float MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The attrs go only to View here: the library's rsb_ attributes, such as rsb_min and
        // rsb_max, are not read in this stub, so the range always stays 0..100. The library reads
        // them in its constructor.
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        progress = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, false);
        }
    }

    public float getProgress() {
        return progress;
    }

    /** Where the thumb sits along the bar, 0 at the start and 1 at the end. */
    float fraction(MotionEvent event) {
        return getWidth() == 0 ? 0 : event.getX() / getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this, true);
        }
        progress = Math.max(MIN, Math.min(MAX, MIN + fraction(event) * (MAX - MIN)));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, true);
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean vertical = this instanceof VerticalRangeSeekBar;
        float length = vertical ? getHeight() : getWidth();
        float across = (vertical ? getWidth() : getHeight()) / 2f;
        float at = length * (progress - MIN) / (MAX - MIN);
        paint.setStrokeWidth(across / 2);
        paint.setColor(Color.LTGRAY);
        line(canvas, vertical, 0, length, across);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        line(canvas, vertical, 0, at, across);
        float x = vertical ? across : at;
        float y = vertical ? length - at : across;
        canvas.drawCircle(x, y, across * 0.8f, paint);
    }

    private void line(Canvas canvas, boolean vertical, float from, float to, float across) {
        if (vertical) {
            canvas.drawLine(across, getHeight() - from, across, getHeight() - to, paint);
        } else {
            canvas.drawLine(from, across, to, across, paint);
        }
    }
}
