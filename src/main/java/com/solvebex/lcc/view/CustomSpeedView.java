/*
 * Extends the SpeedView gauge with three changes. Each constructor makes the unit and speed text
 * bold through reflection on private Gauge fields. drawTicks draws tick labels as text only,
 * either two decimals or truncated integers. getDegreeAtSpeed maps a speed linearly onto the arc
 * using BigDecimal, rounded up to two decimals. The tick drawing relies on that mapping to place
 * each label. setTicks replaces the tick list and redraws only when the view is attached.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.github.anastr.speedviewlib.Gauge;
import com.github.anastr.speedviewlib.SpeedView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

public class CustomSpeedView extends SpeedView {

    public CustomSpeedView(Context context) {
        super(context);
        setUnitTextBold();
    }

    public CustomSpeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUnitTextBold();
    }

    public CustomSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUnitTextBold();
    }

    /**
     * Reads the two TextPaint fields by name from Gauge. If a name is absent or access fails, the
     * stack trace is printed and both paints keep their default typeface.
     */
    private void setUnitTextBold() {
        try {
            Field gaugeText = Gauge.class.getDeclaredField("unitTextPaint");
            Field speedText = Gauge.class.getDeclaredField("speedTextPaint");
            gaugeText.setAccessible(true);
            speedText.setAccessible(true);
            TextPaint tempPaint = (TextPaint) gaugeText.get(this);
            TextPaint speedPaint = (TextPaint) speedText.get(this);
            tempPaint.setTypeface(Typeface.create("", Typeface.BOLD));
            speedPaint.setTypeface(Typeface.create("", Typeface.BOLD));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void drawTicks(Canvas canvas) {
        // An empty tick list draws nothing.
        if (getTicks().size() == 0) // no ticks
            return;

        textPaint.setTextAlign(Paint.Align.LEFT);

        for (int i = 0; i < getTicks().size(); i++) {
            // Labels are laid out at the top of the canvas, so rotating by the speed's degree plus
            // 90 moves them to that angle. For example, a speed at 135 degrees rotates the canvas
            // by 225.
            float rotation = getDegreeAtSpeed(getTicks().get(i)) + 90;

            canvas.save();
            canvas.rotate(rotation, getSize() * .5f, getSize() * .5f);

            // Without tick rotation, the canvas is turned back by the same angle around the
            // label's own anchor point, so the text stays upright at the rotated position.
            if (!isTickRotation()) // if ticks are not rotated
                canvas.rotate(-rotation, getSize() * .5f, getInitTickPadding() + textPaint.getTextSize() + getPadding() + getTickPadding());

            String txt;
            // Format 1 prints 2.5 as "2.50"; any other format prints the truncated integer, so 2.9
            // becomes "2".
            if (getTickTextFormat() == 1)
                txt = String.format(getLocale(), "%.2f", getTicks().get(i));
            else
                txt = String.format(getLocale(), "%d", getTicks().get(i).intValue());
            // Shifts the label inward from the top edge by the combined paddings before drawing
            // it.
            canvas.translate(0f, getInitTickPadding() + getPadding() + getTickPadding());
            new StaticLayout(txt, textPaint, getSize()/*not important*/, Layout.Alignment.ALIGN_CENTER, 1, 0, false)
                    .draw(canvas);


            canvas.restore();
        }
    }

    @Override
    protected float getDegreeAtSpeed(float speed) {
        // Computes (speed - min) * (end - start) / (max - min), rounded up at two decimals, then
        // adds the start degree. Example: with min 0, max 4 and an arc from 135 to 405, speed 1
        // gives 270 / 4 = 67.5 plus 135, or 202.5. If max equals min, the division throws
        // ArithmeticException.
        BigDecimal newSpeed = new BigDecimal(Float.toString(speed));
        BigDecimal minSpeed = new BigDecimal(getMinSpeed());
        BigDecimal startDegree = new BigDecimal(getEndDegree() - getStartDegree());
        BigDecimal maxSpeed = new BigDecimal(Float.toString(getMaxSpeed()));
        BigDecimal v = newSpeed.subtract(minSpeed).multiply(startDegree).divide(maxSpeed.subtract(new BigDecimal(Float.toString(getMinSpeed()))), 2, BigDecimal.ROUND_UP).add(new BigDecimal(Integer.toString(getStartDegree())));
        return v.floatValue();
    }

    @Override
    public void setTicks(List<Float> ticks) {
        // 刷新界面需要在 isAttachedToWindow() 判断为 true 时才有用
        getTicks().clear();
        // Copies the elements into the gauge's own list, so later changes to the caller's list do
        // not affect the ticks.
        getTicks().addAll(ticks);

        if (!isAttachedToWindow()) {
            return;
        }

        updateBackgroundBitmap();
        invalidate();
    }
}
