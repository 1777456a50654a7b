/*
 * Shows ErrorStatistic items as rows with a name, a hit count and a share formatted as a
 * percentage.
 */
package com.solvebex.lcc.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ErrorStatistic;

import java.text.DecimalFormat;
import java.util.List;

public class ErrorStatisticAdapter extends BaseQuickAdapter<ErrorStatistic, BaseViewHolder> {

    /**
     * The % pattern multiplies by 100: 0.1234 shows as "12.34%" and 0.05 as "05.00%".
     */
    private DecimalFormat percentFormat = new DecimalFormat("00.00%");

    public ErrorStatisticAdapter(List<ErrorStatistic> data) {
        super(R.layout.adapter_item_error_statistic, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, ErrorStatistic item) {
        helper.setText(R.id.errorName, item.getDisplayText());
        // The count is made a String so setText treats it as text rather than as a string resource
        // id.
        helper.setText(R.id.errorCount, item.getHitCount() + "");
        helper.setText(R.id.errorPercent, percentFormat.format(item.getPercent()));
    }
}
