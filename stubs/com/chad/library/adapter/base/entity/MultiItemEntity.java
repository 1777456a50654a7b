// Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad), interface
// com.chad.library.adapter.base.entity.MultiItemEntity: no registry serves that version.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type selects the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
