// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Interface
// com.github.mikephil.charting.interfaces.datasets.ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A data set drawn as a line in its colour. */
public interface ILineDataSet extends IDataSet<Entry> {
    int getColor();
}
