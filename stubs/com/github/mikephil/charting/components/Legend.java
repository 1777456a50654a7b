// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class com.github.mikephil.charting.components.Legend.
package com.github.mikephil.charting.components;

/** The chart's legend of data set colours and labels. */
public class Legend extends ComponentBase {
}
