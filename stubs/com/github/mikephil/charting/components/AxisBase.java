// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class com.github.mikephil.charting.components.AxisBase;
// only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis and its lowest value; the stand-in draws no axis labels. */
public abstract class AxisBase extends ComponentBase {
    private Float axisMinimum;

    public void setGranularity(float granularity) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The minimum set, or the given data minimum when none is. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }
}
