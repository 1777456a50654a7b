// Stand-in for TableView (evrencoskun), class
// com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder: no registry serves the
// library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one cell, row header or column header view of a table.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
