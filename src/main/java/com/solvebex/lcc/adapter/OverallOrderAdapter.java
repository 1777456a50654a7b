/*
 * Shows elevator types in a draggable list of item_overall_order rows. Each row's label and
 * background color come from its type, using the same strings and colors as the overview section
 * headers. Row order follows the data list, which the draggable base class manages.
 */
package com.solvebex.lcc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.elevator.R;

import java.util.List;

public class OverallOrderAdapter extends BaseItemDraggableAdapter<ElevatorType, BaseViewHolder> {
    public OverallOrderAdapter(@Nullable List<ElevatorType> data) {
        super(R.layout.item_overall_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ElevatorType item) {
        // Each of the six types sets both the label and the background. A type outside these cases
        // leaves the recycled row looking as it did before.
        switch (item) {
            case NORMAL:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.normalBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_normal);
                break;
            case MAINTENANCE:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.maintenanceBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_maintenance);
                break;
            case FAULT:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.faultBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_fault);
                break;
            case MALFUNCTION:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.malfunctionBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_malfunction);
                break;
            case OFFLINE:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.offlineBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_offline);
                break;
            case INACTIVE:
                holder.setBackgroundRes(R.id.textElevatorType, R.color.deactiveBackgroundColor);
                holder.setText(R.id.textElevatorType, R.string.lift_inactive);
                break;
        }
    }
}
