// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class
// com.github.mikephil.charting.formatter.ValueFormatter; only the members the app overrides.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label; the app overrides getAxisLabel. */
public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
