// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class
// com.github.mikephil.charting.charts.LineChart; only the members the app calls. It keeps the lines
// and a window of visible x values, and draws the lines in that window (or the no-data text).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private float visibleXRange = Float.MAX_VALUE;
    private float lowestVisibleX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no description. */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** The stand-in takes no touches. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        lowestVisibleX = data == null ? 0 : data.getXMin();
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** Drops the data; the no-data text shows again. */
    public void clear() {
        setData(null);
    }

    public float getYMax() {
        return data == null ? 0 : data.getYMax();
    }

    public float getXChartMax() {
        return data == null ? 0 : data.getXMax();
    }

    public float getHighestVisibleX() {
        return data == null ? 0 : Math.min(data.getXMax(), lowestVisibleX + visibleXRange);
    }

    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        keepWindowInData();
    }

    /** Puts the left edge of the window at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        lowestVisibleX = x;
        keepWindowInData();
        invalidate();
    }

    /** The data changed: the window stays within it. */
    public void notifyDataSetChanged() {
        keepWindowInData();
    }

    private void keepWindowInData() {
        if (data != null) {
            lowestVisibleX = Math.max(data.getXMin(), Math.min(lowestVisibleX, data.getXMax() - visibleXRange));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xSpan = Math.max(getHighestVisibleX() - lowestVisibleX, 1e-3f);
        float yMin = axisLeft.getAxisMinimum(data.getYMin());
        float ySpan = Math.max(data.getYMax() - yMin, 1e-3f);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                float x0 = set.getEntryForIndex(i - 1).getX(), y0 = set.getEntryForIndex(i - 1).getY();
                float x1 = set.getEntryForIndex(i).getX(), y1 = set.getEntryForIndex(i).getY();
                canvas.drawLine((x0 - lowestVisibleX) / xSpan * getWidth(), getHeight() - (y0 - yMin) / ySpan * getHeight(),
                        (x1 - lowestVisibleX) / xSpan * getWidth(), getHeight() - (y1 - yMin) / ySpan * getHeight(), paint);
            }
        }
    }
}
