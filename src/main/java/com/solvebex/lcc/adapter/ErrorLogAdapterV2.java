/*
 * Lists ErrorDetailInfo entries in the same row layout as version 1, with a zero-padded index, a
 * timestamp built from the MCU's date fields and the error's display name. Maintenance entries are
 * shown greyed out, with no arrow and no touch ripple. Other entries get the normal text colour,
 * the arrow and the selectable background. Because rows are recycled, both branches set every
 * property they touch.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ErrorDetailInfo;

import app.util.ThemeAttrs;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

public class ErrorLogAdapterV2 extends BaseQuickAdapter<ErrorDetailInfo, BaseViewHolder> {

    private DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    /**
     * Pads the 1-based index to at least two digits: 3 becomes "03" and 105 stays "105".
     */
    private NumberFormat indexFormat = new DecimalFormat("00");

    public ErrorLogAdapterV2(List<ErrorDetailInfo> data) {
        super(R.layout.adapter_item_error_log_v1, data);
    }

    /**
     * The month is 0-based as Calendar expects. Calendar.set leaves the milliseconds from the
     * current time, and a lenient calendar rolls over out-of-range fields, so month 12 becomes
     * January of the next year.
     */
    private String formatMcuTime(int year, int month, int date, int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date, hourOfDay, minute, second);
        return dateTimeFormat.format(calendar.getTime());
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorDetailInfo item) {
        Context context = helper.getView(R.id.desc).getContext();

        // the MCU reports a two-digit year and a 1-based month
        helper.setText(R.id.time, indexFormat.format(getData().indexOf(item) + 1) + ". " + formatMcuTime(item.getMcuYear() + 2000, item.getMcuMonth() - 1, item.getMcuDate(), item.getMcuHour(), item.getMcuMinute(), item.getMcuSecond()));

        // For error type 42496 the drive error code is appended straight after the display name,
        // with no separator.
        if (item.getMcuErrorType() == 42496) {
            helper.setText(R.id.desc, item.getMcuErrorDisplayName() + item.getDriveErrorCode());
        } else {
            helper.setText(R.id.desc, item.getMcuErrorDisplayName());
        }

        View box = helper.getView(R.id.box);
        // setVisible(false) makes the arrow invisible but keeps its space, so the text does not
        // shift between row kinds.
        if (item.isMaintenance()) {
            helper.setTextColor(R.id.desc, context.getResources().getColor(R.color.colorTextInactive));
            helper.setVisible(R.id.arrow, false);

            // View.setForeground exists only from API 23, so older devices keep whatever
            // foreground the layout defines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                box.setForeground(null);
            }
        } else {
            helper.setTextColor(R.id.desc, context.getResources().getColor(R.color.colorText));
            helper.setVisible(R.id.arrow, true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                box.setForeground(ThemeAttrs.resolveDrawableAttr(context, android.R.attr.selectableItemBackground));
            }
        }
    }
}
