/*
 * Shows ElevatorWarning items as rows with a type icon, a time, the elevator name and a status
 * message, and wires the view-more area for item-child clicks.
 */
package com.solvebex.lcc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ElevatorWarning;

import java.text.DateFormat;
import java.util.List;

public class ElevatorWarningAdapter extends BaseQuickAdapter<ElevatorWarning, BaseViewHolder> {

    /**
     * Uses medium date and medium time styles in the default locale, and is only used when an item
     * has no preformatted time string.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

    public ElevatorWarningAdapter(List<ElevatorWarning> data) {
        super(R.layout.adapter_item_elevator_warning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElevatorWarning item) {
        // Type 1 shows the lock icon and type 2 the battery icon. Every other value, including 0,
        // shows the run icon.
        helper.setImageResource(R.id.icon, item.getWarningType() == 1 ? R.drawable.icon_elevator_warning_lock : item.getWarningType() == 2 ? R.drawable.icon_elevator_warning_battery : R.drawable.icon_elevator_warning_run);
        // A non-empty preformatted time string wins. A null or empty one falls back to formatting
        // getTime.
        if (!TextUtils.isEmpty(item.getTimeString())) {
            helper.setText(R.id.warningTime, item.getTimeString());
        } else {
            helper.setText(R.id.warningTime, dateFormat.format(item.getTime()));
        }
        helper.setText(R.id.elevatorName, item.getElevator().getEle_name().getLanguage());

        // A null or empty message shows the default warning text, which also replaces text left
        // over in a recycled row.
        if (TextUtils.isEmpty(item.getMessage())) {
            helper.setText(R.id.status, R.string.default_warning_message);
        } else {
            helper.setText(R.id.status, item.getMessage());
        }

        helper.addOnClickListener(R.id.viewMoreBox);
    }
}
