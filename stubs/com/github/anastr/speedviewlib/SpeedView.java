// Stand-in for SpeedView (anastr), class com.github.anastr.speedviewlib.SpeedView. See Gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Speedometer: an arc from startDegree to endDegree with tick labels at the ticks' speeds and a
 * needle at the current speed.
 */
public class SpeedView extends Gauge {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> ticks = new ArrayList<>();
    /**
     * Fixed at 135 and 405 degrees in this stub, while the library's speedometers let callers
     * change both ends of the arc.
     */
    private final int startDegree = 135;
    private final int endDegree = 405;
    private final float padding;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = 8 * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(padding);
    }

    public int getStartDegree() {
        return startDegree;
    }

    public int getEndDegree() {
        return endDegree;
    }

    public List<Float> getTicks() {
        return ticks;
    }

    public void setTicks(List<Float> ticks) {
        this.ticks.clear();
        this.ticks.addAll(ticks);
        invalidate();
    }

    /** n ticks spread evenly from the minimum to the maximum speed. */
    public void setTickNumber(int n) {
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(n == 1 ? getMinSpeed() : getMinSpeed() + (getMaxSpeed() - getMinSpeed()) * i / (n - 1));
        }
        setTicks(list);
    }

    /**
     * Always true in this stub, while the library lets tick rotation be switched off, with true as
     * its default.
     */
    public boolean isTickRotation() {
        return true;
    }

    public int getTickTextFormat() {
        return 1;
    }

    public int getSize() {
        return Math.min(getWidth(), getHeight());
    }

    public float getPadding() {
        return padding;
    }

    public float getInitTickPadding() {
        return padding;
    }

    public float getTickPadding() {
        return padding;
    }

    protected float getDegreeAtSpeed(float speed) {
        return startDegree + (endDegree - startDegree) * (speed - getMinSpeed()) / (getMaxSpeed() - getMinSpeed());
    }

    /**
     * This stub only redraws, while the library first rebuilds its cached background image.
     */
    protected void updateBackgroundBitmap() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (160 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    protected void drawTicks(Canvas canvas) {
        for (Float tick : ticks) {
            float rotation = getDegreeAtSpeed(tick) + 90;
            canvas.save();
            canvas.rotate(rotation, getSize() * .5f, getSize() * .5f);
            canvas.drawText(String.format(getLocale(), "%.2f", tick), getSize() * .5f, getInitTickPadding() + textPaint.getTextSize() + getPadding() + getTickPadding(), textPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getSize() / 2f;
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(new RectF(padding, padding, getSize() - padding, getSize() - padding), startDegree, endDegree - startDegree, false, arcPaint);
        drawTicks(canvas);
        double angle = Math.toRadians(getDegreeAtSpeed(getCurrentSpeed()));
        arcPaint.setColor(Color.RED);
        canvas.drawLine(half, half, half + (float) Math.cos(angle) * (half - 2 * padding), half + (float) Math.sin(angle) * (half - 2 * padding), arcPaint);
        drawSpeedText(canvas, half, half + half / 2);
    }
}
