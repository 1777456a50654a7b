/*
 * Feeds a table view with LpmsComponent rows under LpmsObjectQuantityColumn headers, with blank
 * row headers and a blank corner. Header binding and cell binding both size their views from the
 * same weight table. Once setWidth gives a positive container width, the width left after the
 * table's horizontal dividers is split in proportion to the weights of all current headers.
 * Depending on the column, a cell shows a floor name, a user selection name, a door number, or the
 * current usage with a coloured status badge and an icon. A cell falls back to an unspecified hint
 * when the column, the row or the row's quantity flag rules its value out. Header holders swap a
 * badge icon as the sort state changes.
 */
package com.solvebex.lcc.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.binding.ItemBadgeBinding;
import app.binding.ItemDividerBinding;
import app.util.StringUtils2;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsComponentUsageStatus;
import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;
import com.solvebex.lcc.bean.LpmsObjectQuantityRowHeader;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import java.util.HashMap;
import java.util.Map;

public class ObjectQuantityAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<LpmsObjectQuantityColumn, LpmsObjectQuantityRowHeader, LpmsComponent> {

    /**
     * Relative width share per column. Every header column needs an entry, because the looked-up
     * Double is unboxed during the sum and the division.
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
     * Total container width in pixels. It stays 0 until setWidth is called, and until then no
     * column is resized.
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
     * Returns the column's share of the width left after dividers, truncated to an int. It returns
     * 0 when there is no positive width or no header list.
     */
    private int computeColumnWidth(LpmsObjectQuantityColumn column) {
        if (width <= 0 || mColumnHeaderItems == null) {
            return 0;
        }
        int dividerValue = 0;
        // One divider sits between each pair of adjacent columns, so n columns take n - 1 divider
        // widths out of the total.
        Drawable drawable = getTableView().getHorizontalItemDecoration().getDrawable();
        if (drawable != null) {
            dividerValue = drawable.getIntrinsicWidth() * (mColumnHeaderItems.size() - 1);
        }
        double weightSum = mColumnHeaderItems.stream()
                .mapToDouble(quantityWeights::get)
                .sum();
        // Example: headers FLOOR, DOOR and VALUE with a 2 px divider and width 1000 leave 1000 -
        // 2*2 = 996. The weights sum to 4, so VALUE gets 2/4*996 = 498 and FLOOR gets 249.
        return (int) (quantityWeights.get(column) / weightSum * (width - dividerValue));
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return ObjectSortHeaderViewHolder.create(parent);
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        return new View(parent.getContext());
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return ObjectComponentViewHolder.create(parent);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Row headers are blank placeholder views.
        return new AbstractViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holderCompat, LpmsObjectQuantityColumn rowData, int position) {
        ObjectSortHeaderViewHolder viewHolder = (ObjectSortHeaderViewHolder) holderCompat;
        // column width
        ViewGroup.LayoutParams layoutParams = viewHolder.binding.getRoot().getLayoutParams();
        int computedWidth = computeColumnWidth(rowData);
        // requestLayout runs only for a positive width that differs from the current one, so
        // rebinding a view that is already sized costs no layout pass.
        if (computedWidth > 0 && computedWidth != layoutParams.width) {
            layoutParams.width = computedWidth;
            viewHolder.binding.getRoot().requestLayout();
        }

        // 0 means no label was chosen, and a null column falls through to the unspecified hint.
        int textRes = 0;
        if (rowData != null) {
            switch (rowData) {
                case FLOOR:
                    textRes = R.string.bty_quantity_location_floor;
                    break;
                case USER_SELECTION:
                    textRes = R.string.bty_quantity_location_user_selection;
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
                    textRes = R.string.bty_quantity_value;
                    break;
            }
        }
        viewHolder.binding.textView.setText(textRes == 0 ? R.string.hint_unspecified : textRes);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, LpmsComponent rowData, int columnPosition, int rowPosition) {
        ObjectComponentViewHolder holder = (ObjectComponentViewHolder) viewHolder;
        Resources res = holder.binding.getRoot().getContext().getResources();
        // alternate background color
        int backgroundColor = rowPosition % 2 == 0 ? Color.parseColor("#f9fbfc") : Color.TRANSPARENT;
        // Even rows are tinted and odd rows are left transparent. The colour is set on every bind
        // so a recycled cell drops the previous stripe.
        holder.binding.getRoot().setBackgroundColor(backgroundColor);

        LpmsObjectQuantityColumn column = getColumnHeaderItem(columnPosition);
        // A position with no header only sets the hint text. The badge and icon keep their
        // previous visibility, and the width stays as it was.
        if (column == null) {
            holder.binding.textFirst.setText(R.string.hint_unspecified);
            return;
        } else {
            ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
            int computedWidth = computeColumnWidth(column);
            if (computedWidth > 0 && computedWidth != layoutParams.width) {
                layoutParams.width = computedWidth;
                holder.binding.getRoot().requestLayout();
            }
        }
        // A missing row, or one flagged as including quantity, shows the hint in every column with
        // the badge and icon hidden.
        if (rowData == null || rowData.isIncludeQuantity()) {
            holder.binding.textFirst.setText(R.string.hint_unspecified);
            holder.binding.textSecond.setVisibility(View.GONE);
            holder.binding.imageView.setVisibility(View.GONE);
            return;
        }
        // Each branch sets the visibility of textSecond and imageView explicitly. A recycled
        // holder may still show the badge or icon from an earlier value cell.
        switch (column) {
            case FLOOR: {
                String floorName = null;
                // Only a positive floor number counts as assigned. The name then goes through
                // stringOrDefault, with the hint as the default.
                if (rowData.getRelatedFloorNo() > 0) {
                    floorName = StringUtils2.stringOrDefault(rowData.getRelatedFloorName(), res.getString(R.string.hint_unspecified));
                } else {
                    floorName = res.getString(R.string.hint_unspecified);
                }
                holder.binding.textFirst.setText(floorName);
                holder.binding.textSecond.setVisibility(View.GONE);
                holder.binding.imageView.setVisibility(View.GONE);
                break;
            }
            case USER_SELECTION: {
                String userSelectionName = null;
                // Unlike floor and door, index 0 is a valid selection here, and only a negative
                // index means none.
                if (rowData.getUserSelectionIndex() >= 0) {
                    userSelectionName = StringUtils2.stringOrDefault(rowData.getUserSelectionName(), res.getString(R.string.hint_unspecified));
                } else {
                    userSelectionName = res.getString(R.string.hint_unspecified);
                }
                holder.binding.textFirst.setText(userSelectionName);
                holder.binding.textSecond.setVisibility(View.GONE);
                holder.binding.imageView.setVisibility(View.GONE);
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
                holder.binding.textFirst.setText(doorText);
                holder.binding.textSecond.setVisibility(View.GONE);
                holder.binding.imageView.setVisibility(View.GONE);
                break;
            }
            // DOOR1, DOOR2, DOOR3 and VALUE land here and show the component's current usage with
            // its unit. A negative usage shows the hint.
            default: {
                String valueText = rowData.getCurrentUsage() < 0 ? res.getString(R.string.hint_unspecified) :
                        ObjectUnitFormatter.formatValue(res, rowData.getCurrentUsage(), rowData.getUsageUnit());
                holder.binding.textFirst.setText(valueText);
                // Without a status the badge is hidden, but the icon is still shown.
                LpmsComponentUsageStatus lpmsUsageStatus = rowData.getUsageStatus();
                if (lpmsUsageStatus != null) {
                    int statusTextRes = 0;
                    int statusTextColor = 0, usageStatusIconTintColor = 0;
                    switch (lpmsUsageStatus) {
                        // NORMAL and UNLIMITED share the normal wording and colours.
                        case NORMAL:
                        case UNLIMITED:
                            statusTextRes = R.string.value_status_normal;
                            statusTextColor = res.getColor(R.color.object_value_normal_text);
                            usageStatusIconTintColor = res.getColor(R.color.object_value_normal_bg);
                            break;
                        case WARNING:
                            statusTextRes = R.string.value_status_warning;
                            statusTextColor = res.getColor(R.color.object_value_warning_text);
                            usageStatusIconTintColor = res.getColor(R.color.object_value_warning_bg);
                            break;
                        case EXPIRED:
                            statusTextRes = R.string.value_status_expired;
                            statusTextColor = res.getColor(R.color.object_value_expired_text);
                            usageStatusIconTintColor = res.getColor(R.color.object_value_expired_bg);
                            break;
                    }
                    // The badge text gets the status's text colour, and its background is tinted
                    // with the matching background colour. ViewCompat applies the tint on older
                    // API levels as well.
                    holder.binding.textSecond.setText(statusTextRes);
                    holder.binding.textSecond.setTextColor(statusTextColor);
                    ViewCompat.setBackgroundTintList(holder.binding.textSecond, ColorStateList.valueOf(usageStatusIconTintColor));
                    holder.binding.textSecond.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.textSecond.setVisibility(View.GONE);
                }
                holder.binding.imageView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Row headers are blank, so nothing is bound.
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, LpmsObjectQuantityRowHeader rowData, int position) {
    }

    private static class ObjectSortHeaderViewHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder {

        private final ItemDividerBinding binding;

        private ObjectSortHeaderViewHolder(ItemDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onSortingStatusChanged(com.evrencoskun.tableview.sort.SortState order) {
            super.onSortingStatusChanged(order);
            // UNSORTED and ASCENDING each have their own icon. Every other state, including null,
            // shows the descending icon.
            int iconRes = order == com.evrencoskun.tableview.sort.SortState.UNSORTED ? R.drawable.ic_badge_unsorted :
                    order == com.evrencoskun.tableview.sort.SortState.ASCENDING ? R.drawable.ic_badge_ascending : R.drawable.ic_badge_descending;
            binding.imageView.setImageResource(iconRes);
        }

        /**
         * Inflates without attaching, so the table adds the header view to its parent itself.
         */
        public static ObjectSortHeaderViewHolder create(ViewGroup parent) {
            ItemDividerBinding binding = ItemDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ObjectSortHeaderViewHolder(binding);
        }
    }

    private static class ObjectComponentViewHolder extends AbstractViewHolder {

        private final ItemBadgeBinding binding;

        private ObjectComponentViewHolder(ItemBadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ObjectComponentViewHolder create(ViewGroup parent) {
            ItemBadgeBinding binding = ItemBadgeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ObjectComponentViewHolder(binding);
        }
    }
}
