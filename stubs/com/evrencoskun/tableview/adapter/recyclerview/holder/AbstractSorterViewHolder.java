// Stand-in for TableView (evrencoskun), class
// com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder: no registry
// serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import com.evrencoskun.tableview.sort.SortState;

/**
 * A column header that is told when its column's order changes.
 */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    private SortState sortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(SortState sortState) {
        this.sortState = sortState;
    }

    public SortState getSortState() {
        return sortState;
    }
}
