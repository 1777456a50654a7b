/*
 * Binds each LpmsCounter into an item_lpms_counter row showing its name and either a fixed
 * until-reset text or its formatted value. Quantity-counted counters hide the used/expected
 * labels, and the others show them.
 */
package com.solvebex.lcc.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import app.util.StringUtils2;

import java.util.List;

public class LpmsCounterAdapter extends BaseQuickAdapter<LpmsCounter, BaseViewHolder> {
    public LpmsCounterAdapter(@Nullable List<LpmsCounter> data) {
        super(R.layout.item_lpms_counter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LpmsCounter item) {
        // Resources are taken from the row's name view to resolve the fallback string and the unit
        // formatting.
        Resources resources = holder.getView(R.id.textPartName).getResources();

        holder.setText(R.id.textPartName, StringUtils2.stringOrDefault(
                item.getName(),
                resources.getString(R.string.lift_unknown)));

        // Quantity-counted counters show a fixed string instead of a number. setGone(id, false)
        // removes both labels from layout.
        if (item.isIncludeQuantity()) {
            holder.setText(R.id.textValue, R.string.lift_until_reset_done);
            holder.setGone(R.id.textCounterUsedLabel, false);
            holder.setGone(R.id.textCounterExpectedLabel, false);
        }
        else {
            // A negative value means unknown; zero or more is formatted with the counter's unit,
            // and setGone(id, true) shows both labels.
            holder.setText(R.id.textValue,
                    item.getValue() >= 0
                            ? ObjectUnitFormatter.formatValue(resources, item.getValue(), item.getValueUnit())
                            : resources.getString(R.string.lift_unknown)
            );
            holder.setGone(R.id.textCounterUsedLabel, true);
            holder.setGone(R.id.textCounterExpectedLabel, true);
        }
    }
}
