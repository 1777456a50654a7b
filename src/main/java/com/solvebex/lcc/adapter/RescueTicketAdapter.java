/*
 * Binds each RescueTicket into a row showing the elevator name, number, location and update time,
 * plus a status label whose text, color and clickability follow the ticket's status. Missing
 * values are replaced with the text_not_available string, so no field is left blank. One
 * DateFormat created with the adapter formats every update time.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellanix.httpagent.R;
import com.solvebex.lcc.bean.RescueTicket;

import app.util.StringUtils2;

import java.text.DateFormat;
import java.util.List;

/**
 * 救援工单适配器
 *
 */
public class RescueTicketAdapter extends BaseQuickAdapter<RescueTicket, BaseViewHolder> {

    /**
     * Created by DateFormat.getDateTimeInstance, so the date and time style follows the default
     * locale at the moment the adapter is built.
     */
    private final DateFormat dateFormat;

    public RescueTicketAdapter(List<RescueTicket> data) {
        super(R.layout.item_rescue_ticket, data);
        this.dateFormat = DateFormat.getDateTimeInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueTicket item) {
        // Strings and colors are looked up through a context taken from a view inside the row,
        // because the adapter stores no context of its own.
        final Context context = helper.getView(R.id.elevator_name_textView).getContext();
        //设置数据
        helper.setText(R.id.elevator_name_textView, StringUtils2.stringOrDefault(item.getElevatorName(), context.getString(R.string.text_not_available)));
        helper.setText(R.id.elevator_no_textView, StringUtils2.stringOrDefault(item.getElevatorNo(), context.getString(R.string.text_not_available)));
        // A null location shows the fallback; otherwise the inner location text is shown as given.
        helper.setText(R.id.elevator_location_textView, item.getLocation() == null ? context.getString(R.string.text_not_available) : item.getLocation().getLocation());
        // The update time is treated as epoch milliseconds, since DateFormat.format turns a Number
        // into a date from that millisecond count. A value of zero or below shows the fallback;
        // for example, 0 gives text_not_available.
        helper.setText(R.id.update_time_textView, item.getUpdateTime() > 0 ? dateFormat.format(item.getUpdateTime()) : context.getString(R.string.text_not_available));
        // Every branch sets clickability, text and color, so a recycled row never keeps the
        // previous ticket's look.
        if (item.getStatus() != null) {
            switch (item.getStatus()) {
                // OPEN, REASSIGNED, PENDING, ACCEPTED, ON_THE_WAY and RESCUING rows stay
                // clickable. Only REJECTED, CLOSED, unlisted and null statuses turn clicks off.
                case OPEN: //开启
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_open);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.Green));
                    break;
                case REASSIGNED:
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_reassigned);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.Orange));
                    break;
                case PENDING:
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_pending);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.DarkOrange));
                    break;
                case ACCEPTED:
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_accepted);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.FreeSpeechAqua));
                    break;
                case REJECTED:
                    helper.getView(R.id.item_root_view).setClickable(false);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_rejected);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.FreeSpeechRed));
                    break;
                case ON_THE_WAY:
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_on_the_way);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.DarkBlue));
                    break;
                case RESCUING:
                    helper.getView(R.id.item_root_view).setClickable(true);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_rescue);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.OpenBlue));
                    break;
                case CLOSED:
                    helper.getView(R.id.item_root_view).setClickable(false);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.label_task_status_close);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, context.getResources().getColor(R.color.Blue));
                    break;
                // A status without its own case gets the same neutral look as a missing status:
                // black text_not_available and no clicks.
                default:
                    helper.getView(R.id.item_root_view).setClickable(false);
                    helper.setText(R.id.rescue_ticket_status_textView, R.string.text_not_available);
                    helper.setTextColor(R.id.rescue_ticket_status_textView, Color.BLACK);

            }
        } else {
            helper.getView(R.id.item_root_view).setClickable(false);
            helper.setText(R.id.rescue_ticket_status_textView, R.string.text_not_available);
            helper.setTextColor(R.id.rescue_ticket_status_textView, Color.BLACK);
        }
    }


}
