// Stand-in for MPAndroidChart (PhilJay), served on JitPack only. Interface
// com.github.mikephil.charting.interfaces.datasets.IDataSet; only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** The entries of one data set, in x order. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T entry);
}
