/*
 * Lists document resources in item_document rows, each showing a 1-based order number from its
 * adapter position and the document's name.
 */
package com.solvebex.lcc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsObjectResource;

import java.util.List;

/**
 * Document Adapter
 */
public class LpmsPartDocumentAdapter extends BaseQuickAdapter<LpmsObjectResource, BaseViewHolder> {
    public LpmsPartDocumentAdapter(@Nullable List<LpmsObjectResource> data) {
        super(R.layout.item_document, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LpmsObjectResource item) {
        // The adapter position is 0-based, so the first row shows "1". The number is taken at bind
        // time.
        holder.setText(R.id.textOrder, String.valueOf(holder.getBindingAdapterPosition() + 1));
        holder.setText(R.id.textDocumentName, item.getName());
    }
}
