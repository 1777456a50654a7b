// Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad), interface
// com.chad.library.adapter.base.listener.OnItemDragListener: no registry serves that version.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row drag of a BaseItemDraggableAdapter starts, moves a row and ends.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
