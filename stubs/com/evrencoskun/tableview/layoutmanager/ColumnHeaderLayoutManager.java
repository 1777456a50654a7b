// Stand-in for TableView (evrencoskun), class
// com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager: no registry serves the
// library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the column headers out in one row.
 */
public class ColumnHeaderLayoutManager extends LinearLayoutManager {
    public ColumnHeaderLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /**
     * Column widths come from the header views' own layout params, so there is nothing cached:
     * the next layout pass measures them again.
     */
    public void clearCachedWidths() {
        requestLayout();
    }
}
