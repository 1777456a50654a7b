// Stand-in for TableView (evrencoskun), class
// com.evrencoskun.tableview.layoutmanager.CellLayoutManager: no registry serves the library.
// Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the table's rows out one below the other.
 */
public class CellLayoutManager extends LinearLayoutManager {
    public CellLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Cell widths come from the cell views' own layout params, so there is nothing cached: the
     * next layout pass measures them again.
     */
    public void clearCachedWidths() {
        requestLayout();
    }
}
