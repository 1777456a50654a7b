/*
 * Shows PassengerWarning items as rows with a time and a description. warnTime is parsed as epoch
 * milliseconds and formatted with the default locale's date-time format. warnType picks a string
 * resource, falling back to a default message.
 */
package com.solvebex.lcc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PassengerWarning;

import java.text.DateFormat;
import java.util.List;

public class CloudLogAdapter extends BaseQuickAdapter<PassengerWarning, BaseViewHolder> {
    /**
     * Created once per adapter and reused for every row instead of being built on each bind.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance();

    public CloudLogAdapter(List<PassengerWarning> data) {
        super(R.layout.adapter_item_cloud_log, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PassengerWarning warning) {

        // A null or non-numeric warnTime is logged, and the time view is cleared so a recycled row
        // does not show another warning's time.
        try {
            baseViewHolder.setText(R.id.time, dateFormat.format(Long.parseLong(warning.getWarnTime())));
        } catch (Exception e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.time, "");
        }
        // Codes 1, 2, 3, 4, 6 and 7 map to their own messages. A null type, "5" or any other value
        // keeps the default message. Matching is exact, so " 1" with a space also falls back to
        // the default.
        int temp = R.string.default_warning_message;
        if (warning.getWarnType() != null) {
            if (warning.getWarnType().equals("1")) {
                temp = R.string.elevator_run;
            } else if (warning.getWarnType().equals("2")) {
                temp = R.string.door_err;
            } else if (warning.getWarnType().equals("3")) {
                temp = R.string.force_close_door;
            } else if (warning.getWarnType().equals("4")) {
                temp = R.string.lift_error;
            } else if (warning.getWarnType().equals("6")) {
                temp = R.string.infrared_error;
            } else if (warning.getWarnType().equals("7")) {
                temp = R.string.elevator_stop;

            }
        }
        baseViewHolder.setText(R.id.desc, temp);
    }
}
