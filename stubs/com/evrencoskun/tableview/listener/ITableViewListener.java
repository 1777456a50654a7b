// Stand-in for TableView (evrencoskun), interface com.evrencoskun.tableview.listener.ITableViewListener:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on the table's cells and column headers; the app overrides the ones it handles.
 */
public interface ITableViewListener {
    default void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {
    }

    default void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
    }
}
