/*
 * Feeds a table view with LpmsCounter rows under LpmsObjectQuantityColumn headers, with blank row
 * headers and a blank corner. Header binding and cell binding both take column widths from the
 * same weight table. Once setWidth gives a positive container width, each bind splits that width
 * in proportion to the weights of all current headers, and resizes the view only when the result
 * changes. Cells show a floor name, a door number or a formatted value, depending on their column.
 * They fall back to an unspecified hint for a missing column, a missing row or a row flagged as
 * including quantity. Header holders swap a badge icon as the sort state changes.
 */
package com.solvebex.lcc.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import app.binding.ItemDividerBinding;
import app.binding.ItemHintBinding;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;
import com.solvebex.lcc.bean.LpmsObjectQuantityRowHeader;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import java.util.HashMap;
import java.util.Map;

public class CounterListAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<LpmsObjectQuantityColumn, LpmsObjectQuantityRowHeader, LpmsCounter> {

    /**
     * Relative width share per column. Every column in the header list needs an entry here,
     * because the looked-up Double is unboxed when summing and dividing.
     */
    private static final Map<LpmsObjectQuantityColumn, Double> quantityWeights = new HashMap<>();

    static {
        quantityWeights.put(LpmsObjectQuantityColumn.FLOOR, 1.0);
        quantityWeights.put(LpmsObjectQuantityColumn.USER_SELECTION, 1.0);
        quantityWeights.put(LpmsObjectQuantityColumn.DOOR, 1.0);
        quantityWeights.put(LpmsObjectQuantityColumn.DOOR1, 2.0);
        quantityWeights.put(LpmsObjectQuantityColumn.DOOR2, 2.0);
        quantityWeights.put(LpmsObjectQuantityColumn.DOOR3, 2.0);
        quantityWeights.put(LpmsObjectQuantityColumn.VALUE, 2.0);
    }

    /**
     * Total container width in pixels. It stays 0 until setWidth is called, and while it is not
     * positive no column is resized.
     */
    private int width;


    /**
     * 设置总容器宽度
     *
     * @param width 宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns the column's share of the width, truncated to an int, or 0 when there is no width or
     * no header list yet. Example: headers FLOOR, DOOR and VALUE weigh 1+1+2 = 4, so with width
     * 1000 VALUE gets 2/4*1000 = 500 and FLOOR gets 250.
     */
    private int computeColumnWidth(LpmsObjectQuantityColumn column) {
        if (width <= 0 || mColumnHeaderItems == null) {
            return 0;
        }
        double weightSum = mColumnHeaderItems.stream()
                .mapToDouble(quantityWeights::get)
                .sum();
        return (int) (quantityWeights.get(column) / weightSum * width);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return CounterSortHeaderViewHolder.create(parent);
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        return new View(parent.getContext());
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return CounterViewHolder.create(parent);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Row headers are blank placeholder views, so only the cells identify a row.
        return new AbstractViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holderCompat, LpmsObjectQuantityColumn rowData, int position) {
        CounterSortHeaderViewHolder viewHolder = (CounterSortHeaderViewHolder) holderCompat;
        // column width
        ViewGroup.LayoutParams layoutParams = viewHolder.binding.getRoot().getLayoutParams();
        int computedWidth = computeColumnWidth(rowData);
        // Only a positive width that differs from the current one triggers requestLayout.
        // Rebinding a view that is already sized therefore costs no layout pass.
        if (computedWidth > 0 && computedWidth != layoutParams.width) {
            layoutParams.width = computedWidth;
            viewHolder.binding.getRoot().requestLayout();
        }

        // 0 marks that no label was chosen. A null column, or one with no case here such as
        // USER_SELECTION, shows the unspecified hint.
        int textRes = 0;
        if (rowData != null) {
            switch (rowData) {
                case FLOOR:
                    textRes = R.string.bty_quantity_location_floor;
                    break;
                case DOOR:
                    textRes = R.string.bty_quantity_location_door_general;
                    break;
                case DOOR1:
                    textRes = R.string.bty_quantity_location_door1;
                    break;
                case DOOR2:
                    textRes = R.string.bty_quantity_location_door2;
                    break;
                case DOOR3:
                    textRes = R.string.bty_quantity_location_door3;
                    break;
                case VALUE:
                    textRes = R.string.bty_quantity_value_plain;
                    break;
            }
        }
        viewHolder.binding.textView.setText(textRes == 0 ? R.string.hint_unspecified : textRes);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, LpmsCounter rowData, int columnPosition, int rowPosition) {
        CounterViewHolder holder = (CounterViewHolder) viewHolder;
        Resources res = holder.binding.getRoot().getResources();
        // alternate background color
        int backgroundColor = rowPosition % 2 == 0 ? Color.parseColor("#f9fbfc") : Color.TRANSPARENT;
        // Even rows get a light tint and odd rows none, which stripes the table. The colour is set
        // on every bind so a recycled cell drops the previous row's stripe.
        holder.binding.getRoot().setBackgroundColor(backgroundColor);

        LpmsObjectQuantityColumn column = getColumnHeaderItem(columnPosition);
        // A position without a header shows the hint and keeps whatever width the view already
        // had.
        if (column == null) {
            holder.binding.textView.setText(R.string.hint_unspecified);
            return;
        } else {
            ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
            int computedWidth = computeColumnWidth(column);
            if (computedWidth > 0 && computedWidth != layoutParams.width) {
                layoutParams.width = computedWidth;
                holder.binding.getRoot().requestLayout();
            }
        }
        // A row marked as including quantity shows the hint in every column, the same as a missing
        // row.
        if (rowData == null || rowData.isIncludeQuantity()) {
            holder.binding.textView.setText(R.string.hint_unspecified);
            return;
        }
        switch (column) {
            case FLOOR: {
                String floorName = null;
                // Floor numbers of 0 or below count as unassigned.
                if (rowData.getRelatedFloorNo() > 0) {
                    floorName = rowData.getRelatedFloorName();
                } else {
                    floorName = res.getString(R.string.hint_unspecified);
                }
                holder.binding.textView.setText(floorName);
                break;
            }

            case DOOR: {
                String doorText = null;
                // The door number is shown as digits only when it is positive.
                if (rowData.getRelatedDoorNo() > 0) {
                    doorText = Integer.toString(rowData.getRelatedDoorNo());
                } else {
                    doorText = res.getString(R.string.hint_unspecified);
                }
                holder.binding.textView.setText(doorText);
                break;
            }

            // DOOR1, DOOR2, DOOR3, VALUE and USER_SELECTION all land here and show the counter's
            // value with its unit. A negative value shows the hint instead.
            default: {
                String valueText = rowData.getValue() < 0 ? res.getString(R.string.hint_unspecified) :
                        ObjectUnitFormatter.formatValue(res, rowData.getValue(), rowData.getValueUnit());
                holder.binding.textView.setText(valueText);
                break;
            }
        }
    }

    /**
     * Row headers carry no content, so there is nothing to bind.
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, LpmsObjectQuantityRowHeader rowData, int position) {
    }

    private static class CounterSortHeaderViewHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder {

        private final ItemDividerBinding binding;

        private CounterSortHeaderViewHolder(ItemDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onSortingStatusChanged(com.evrencoskun.tableview.sort.SortState order) {
            super.onSortingStatusChanged(order);
            // UNSORTED and ASCENDING each have their own icon. Any other state, including null,
            // shows the descending icon.
            int iconRes = order == com.evrencoskun.tableview.sort.SortState.UNSORTED ? R.drawable.ic_badge_unsorted :
                    order == com.evrencoskun.tableview.sort.SortState.ASCENDING ? R.drawable.ic_badge_ascending : R.drawable.ic_badge_descending;
            binding.imageView.setImageResource(iconRes);
        }

        /**
         * Inflates the header layout without attaching it, so the table adds it to the parent
         * itself.
         */
        public static CounterSortHeaderViewHolder create(ViewGroup parent) {
            ItemDividerBinding binding = ItemDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CounterSortHeaderViewHolder(binding);
        }
    }

    private static class CounterViewHolder extends AbstractViewHolder {

        private final ItemHintBinding binding;

        private CounterViewHolder(ItemHintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static CounterViewHolder create(ViewGroup parent) {
            ItemHintBinding binding = ItemHintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CounterViewHolder(binding);
        }
    }
}
