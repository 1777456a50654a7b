// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class
// com.github.mikephil.charting.charts.PieChart; only the members the app calls. It draws the
// slices and the centre text (or the no-data text) and selects the slice that is tapped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private String centerText = "";
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private OnChartValueSelectedListener listener;
    private int selected = -1;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        selected = -1;
    }

    public PieData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * This stub ignores the flag and never draws entry labels, while the library draws them on the
     * slices unless they are switched off.
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text.toString();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the slice at index x (a negative x clears the selection) and tells the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        List<PieEntry> entries = data == null ? null : data.getDataSet().getValues();
        // This stub never checks dataSetIndex, while the library clears the selection when that
        // index is outside its data sets.
        selected = entries == null || x < 0 || x >= entries.size() ? -1 : (int) x;
        if (listener != null) {
            if (selected < 0) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entries.get(selected), new Highlight(selected, dataSetIndex));
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            // Tapping the slice that is already selected selects it again in this stub, while the
            // library clears the selection.
            highlightValue(sliceAt(angle), 0);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    // the slice that covers the angle, counted clockwise from 3 o'clock
    private int sliceAt(float angle) {
        float sum = data.getYValueSum(), start = 0;
        List<PieEntry> entries = data.getDataSet().getValues();
        for (int i = 0; i < entries.size() && sum > 0; i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            if (angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (data == null || data.getYValueSum() <= 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        // Slices start at 3 o'clock in this stub, while the library's pie starts at a rotation
        // angle of 270 degrees, the top, by default.
        float radius = Math.min(cx, cy) * 0.9f, start = 0, sum = data.getYValueSum();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> entries = data.getDataSet().getValues();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            paint.setColor(data.getDataSet().getColor(i));
            paint.setAlpha(selected < 0 || selected == i ? 255 : 128);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius / 2, paint);
        paint.setColor(Color.BLACK);
        paint.setTypeface(centerTextTypeface);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(centerText, cx, cy, paint);
    }
}
