// Stand-in for SpeedView (anastr), class com.github.anastr.speedviewlib.Gauge: the registry lists no
// version of it. Written from the app's callers; only the members they use.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A speed gauge: the speed between min and max that the needle shows, moved there by speedTo, and
 * its value written under the centre with speedTextFormat decimals.
 */
public abstract class Gauge extends View {
    private final TextPaint speedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint unitTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float minSpeed = 0;
    private float maxSpeed = 100;
    private float currentSpeed;
    private int speedTextFormat = 1;
    private String unit = "m/s";
    private ValueAnimator animator;

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        speedTextPaint.setTextSize(18 * sp);
        speedTextPaint.setTextAlign(Paint.Align.CENTER);
        unitTextPaint.setTextSize(12 * sp);
        unitTextPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * sp);
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        currentSpeed = Math.min(currentSpeed, maxSpeed);
        invalidate();
    }

    /** The speed the needle shows now. */
    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setSpeedTextFormat(int decimals) {
        speedTextFormat = decimals;
        invalidate();
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    /** Moves the needle to speed (held within min and max) over moveDuration ms. */
    public void speedTo(float speed, long moveDuration) {
        float target = Math.max(minSpeed, Math.min(maxSpeed, speed));
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentSpeed, target);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(a -> {
            currentSpeed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected void drawSpeedText(Canvas canvas, float x, float y) {
        canvas.drawText(String.format(getLocale(), "%." + speedTextFormat + "f", currentSpeed), x, y, speedTextPaint);
        canvas.drawText(unit, x, y + unitTextPaint.getTextSize() * 1.5f, unitTextPaint);
    }
}
