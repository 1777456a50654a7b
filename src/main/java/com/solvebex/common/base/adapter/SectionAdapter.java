/*
 * Grid adapter for sectioned lists: header items fill a whole grid row and other items take one
 * column. The helper methods scan the current data to count and locate the headers.
 */
package com.solvebex.common.base.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {

    /**
     * The span lookup is registered once and reads getData() on each call, so data changes take
     * effect without setting it again. On a 3-column grid a header returns 3 and every other item
     * returns 1.
     */
    public SectionAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                //判断是不是占据整行
                return getData().get(position).isHeader ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Makes a linear pass over all items. Empty data returns 0.
     */
    public int countHeaders() {
        int count = 0;
        for (SectionEntity item : getData()) {
            if (item.isHeader) {
                count++;
            }
        }
        return count;
    }

    /**
     * Indices come out in ascending order. For example, data [header, item, item, header] gives
     * [0, 3], and empty data gives an empty list.
     */
    public List<Integer> getHeaderPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            SectionEntity item = getData().get(i);
            if (item.isHeader) {
                positions.add(i);
            }
        }
        return positions;
    }
}
