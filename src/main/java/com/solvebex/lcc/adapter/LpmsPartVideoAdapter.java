/*
 * Lists video resources in item_video rows with a 1-based number and name, highlighting at most
 * one selected row. selectedPosition holds that row's adapter position, or -1 for none.
 * setSelectedPosition refreshes the old and new rows so convert redraws both, swapping the playing
 * and video icons and the title background.
 */
package com.solvebex.lcc.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsObjectResource;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LpmsPartVideoAdapter extends BaseQuickAdapter<LpmsObjectResource, BaseViewHolder> {
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;

    public LpmsPartVideoAdapter(@Nullable List<LpmsObjectResource> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, LpmsObjectResource item) {
        int position = holder.getBindingAdapterPosition();

        holder.setText(R.id.textOrder, String.valueOf(position + 1));
        holder.setText(R.id.textVideoName, item.getName());

        // The selected row shows the playing icon and removes the plain video icon (setGone true
        // shows, false removes). Its title is painted with the theme-resolved background color.
        if (selectedPosition == position) {
            holder.setGone(R.id.imagePlaying, true);
            holder.setGone(R.id.imageVideo, false);

            holder.setBackgroundColor(
                    R.id.layoutTitle,
                    ResourcesCompat.getColor(
                            mContext.getResources(),
                            R.color.colorBackground,
                            mContext.getTheme()
                    )
            );

        } else {
            holder.setGone(R.id.imagePlaying, false);
            holder.setGone(R.id.imageVideo, true);

            // Unselected rows get a transparent title, so a recycled row that was highlighted is
            // cleared.
            holder.setBackgroundColor(R.id.layoutTitle, Color.TRANSPARENT);
        }
    }

    /**
     * The previous row is notified so it loses its highlight, and the field is updated before
     * either row is rebound. Selecting the same position twice simply rebinds that row.
     */
    public void setSelectedPosition(int selectedPosition) {
        int preSelectedPosition = this.selectedPosition;
        if (preSelectedPosition != -1) {
            notifyItemChanged(preSelectedPosition);
        }
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }
}
