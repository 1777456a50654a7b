/*
 * Shows a history of usage-limit edits: edit time, user name, and old -> new pairs for the warning
 * usage and the expected usage. All rows are formatted with one unit held by the adapter.
 */
package com.solvebex.lcc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsObjectUnit;
import com.solvebex.lcc.bean.LpmsUsageEditHistory;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LpmsUsageHistoryAdapter extends BaseQuickAdapter<LpmsUsageEditHistory, BaseViewHolder> {
    /**
     * One formatter per adapter in the default locale, giving year.month.day and 24-hour time with
     * seconds.
     */
    private final DateFormat dateFormat =
            new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    /**
     * Set through setUnit and read by convert on every bind.
     */
    private LpmsObjectUnit unit;

    public LpmsUsageHistoryAdapter() {
        super(R.layout.item_lpms_usage_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, LpmsUsageEditHistory item) {
        holder.setText(R.id.textEditTime, dateFormat.format(item.getEditTime()));

        holder.setText(R.id.textUserName, item.getUserName());

        // Each pair is rendered as "old -> new", with both sides formatted through
        // ObjectUnitFormatter with the same unit.
        holder.setText(R.id.textWarningUsage, ObjectUnitFormatter.formatValue(holder.itemView.getResources(), item.getOldWarningUsage(), unit) +
                " -> " + ObjectUnitFormatter.formatValue(holder.itemView.getResources(), item.getNewWarningUsage(), unit));

        holder.setText(R.id.textExpectedUsage, ObjectUnitFormatter.formatValue(holder.itemView.getResources(), item.getOldExpectedUsage(), unit) +
                " -> " + ObjectUnitFormatter.formatValue(holder.itemView.getResources(), item.getNewExpectedUsage(), unit));
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their previous unit text until
     * they are rebound.
     */
    public void setUnit(LpmsObjectUnit unit) {
        this.unit = unit;
    }
}
