// Stand-in for xw BubbleSeekBar (com.xw.repo.BubbleSeekBar), which the app carries as a copy in its
// own package next to its BubbleConfig; no registry serves it. Written from the app's callers; only
// the members they use.
package com.solvebex.lcc.bubbleSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from min to max cut into sectionCount sections: the thumb stops on section marks,
 * each mark has a text (which CustomSectionTextArray may rewrite), and a mark text in a colour of
 * its own can stand above the bar.
 */
public class BubbleSeekBar extends View {
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int sectionCount = 10;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private CustomSectionTextArray customSectionTextArray;
    private String markText;
    private int markColor;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        updateSectionTexts();
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getProgressFloat() {
        return progress;
    }

    /** The current settings, to change and hand back through apply(). */
    public BubbleConfig getConfigBuilder() {
        BubbleConfig config = new BubbleConfig(this);
        config.minValue = min;
        config.maxValue = max;
        config.progressValue = progress;
        config.sectionTotal = sectionCount;
        return config;
    }

    public void config(BubbleConfig config) {
        min = config.minValue;
        max = config.maxValue;
        sectionCount = Math.max(1, config.sectionTotal);
        progress = sectionValue(nearestSection(config.progressValue));
        updateSectionTexts();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray array) {
        customSectionTextArray = array;
        updateSectionTexts();
    }

    /** A text above the bar in its own colour. */
    public void setMarkText(String text, int color) {
        markText = text;
        markColor = color;
        invalidate();
    }

    private float sectionValue(int section) {
        return section == sectionCount ? max : min + section * (max - min) / sectionCount;
    }

    private int nearestSection(float value) {
        return max == min ? 0 : Math.max(0, Math.min(sectionCount, Math.round((value - min) / (max - min) * sectionCount)));
    }

    private void updateSectionTexts() {
        SparseArray<String> texts = new SparseArray<>();
        for (int i = 0; i <= sectionCount; i++) {
            texts.put(i, String.valueOf(sectionValue(i)));
        }
        sectionTexts = customSectionTextArray == null ? texts : customSectionTextArray.onCustomize(sectionCount, texts);
        invalidate();
    }

    private float trackX(int section) {
        return getPaddingLeft() + paint.getTextSize() + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * paint.getTextSize()) * section / sectionCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (paint.getTextSize() * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(trackX(0), y - 2, trackX(sectionCount), y + 2, paint);
        for (int i = 0; i <= sectionCount; i++) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(sectionTexts.get(i)), trackX(i), y + paint.getTextSize() * 2, paint);
        }
        paint.setColor(Color.BLUE);
        canvas.drawCircle(trackX(nearestSection(progress)), y, paint.getTextSize() / 2, paint);
        if (markText != null) {
            paint.setColor(markColor);
            canvas.drawText(markText, trackX(sectionCount), y - paint.getTextSize(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = (event.getX() - trackX(0)) / (trackX(sectionCount) - trackX(0));
        progress = sectionValue(nearestSection(min + fraction * (max - min)));
        invalidate();
        return true;
    }
}
