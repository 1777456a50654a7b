// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Class com.github.mikephil.charting.components.Description.
package com.github.mikephil.charting.components;

/** The description text drawn in a chart's corner. */
public class Description extends ComponentBase {
}
