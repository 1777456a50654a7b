/*
 * Shows a dialog fragment where the user picks a log version (1 or 2) and either no date filter or
 * a day-aligned date range, then reports the choice to an OnChooseFilterListener. The default
 * range is set at construction, and callers can change it with the public setters before the view
 * is created. initView then draws that state onto the buttons. Clicking a date button opens a
 * DateRangePickerFragment limited by the other end of the range, and onPickDate stores the picked
 * day as the start or end according to isPickDateFrom. The filter button passes version, mode and
 * both bounds to the listener and then dismisses, the same as close.
 */
package com.solvebex.lcc.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.solvebex.elevator.R;

import app.elevator.ui.DateRangePickerFragment;

import java.text.DateFormat;
import java.util.Calendar;

public class LogFilterDialog extends DialogFragment implements View.OnClickListener,
        DateRangePickerFragment.OnPickDateListener {

    private DateFormat dateFormat;
    private DateRangePickerFragment datePickerDialog;
    /**
     * Records which button opened the picker, because onPickDate receives both bounds and uses
     * this flag to decide which one to keep.
     */
    private boolean isPickDateFrom;
    /**
     * Epoch milliseconds; dateFrom is kept at 00:00:00.000 and dateTo at 23:59:59.999 of their
     * days, so that a range covers whole days.
     */
    private long dateFrom, dateTo;
    private boolean isFilterByDate;
    private boolean isLogVersion1;

    private Button btnLogVersion1, btnLogVersion2;
    private View layoutDateRange;
    private Button btnDateFrom, btnDateTo, btnNoFilter;

    private OnChooseFilterListener onChooseFilterListener;

    public LogFilterDialog() {
        super();
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // The default range is all of today, from midnight to the last millisecond of the day.
        initValue();
    }

    /**
     * Moves the calendar to the first millisecond of its day; 14:30:12.345 becomes 00:00:00.000 of
     * the same date.
     */
    private void goFirstMoment(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

    }

    /**
     * Moves the calendar to the last millisecond of its day; 14:30:12.345 becomes 23:59:59.999 of
     * the same date.
     */
    private void goLastMoment(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    private void initValue() {
        Calendar calendar = Calendar.getInstance();
        goFirstMoment(calendar);
        dateFrom = calendar.getTimeInMillis();
        goLastMoment(calendar);
        dateTo = calendar.getTimeInMillis();
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // The picker is created for each new view and reports back through onPickDate on this
        // fragment.
        datePickerDialog = DateRangePickerFragment.newInstance(this);
        View rootView = inflater.inflate(R.layout.dialog_log_filter, container, false);

        btnLogVersion1 = rootView.findViewById(R.id.dialog_log_filter_btn_version1);
        btnLogVersion1.setOnClickListener(this);

        btnLogVersion2 = rootView.findViewById(R.id.dialog_log_filter_btn_version2);
        btnLogVersion2.setOnClickListener(this);
        // Applies the version set beforehand through setLogVersion1; getContext is non-null during
        // onCreateView, so the styling is applied.
        setLogVersion(isLogVersion1);

        layoutDateRange = rootView.findViewById(R.id.dialog_log_filter_layout_date_range);

        btnDateFrom = rootView.findViewById(R.id.dialog_log_filter_btn_date_from);
        btnDateFrom.setOnClickListener(this);
        btnDateFrom.setText(dateFormat.format(dateFrom));

        btnDateTo = rootView.findViewById(R.id.dialog_log_filter_btn_date_to);
        btnDateTo.setOnClickListener(this);
        btnDateTo.setText(dateFormat.format(dateTo));

        btnNoFilter = rootView.findViewById(R.id.dialog_log_filter_btn_no_filter);
        btnNoFilter.setOnClickListener(this);
        // Marks either the date-range layout or the no-filter button as selected, from the value
        // given to setDefaultFilter or the default of false.
        setFilterType(isFilterByDate);

        rootView.findViewById(R.id.dialog_log_filter_btn_filter_log).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_log_filter_btn_close_dialog).setOnClickListener(this);
        return rootView;
    }

    public static LogFilterDialog newInstance(OnChooseFilterListener listener) {
        LogFilterDialog dialog = new LogFilterDialog();
        dialog.onChooseFilterListener = listener;
        return dialog;
    }

    private void setFilterType(boolean isDateRange) {
        // The two selections are kept opposite, so exactly one filter mode appears selected.
        layoutDateRange.setSelected(isDateRange);
        btnNoFilter.setSelected(!isDateRange);
    }

    private void setLogVersion(boolean isVersion1) {
        // Without an attached context, nothing is changed, not even the stored flag.
        if(getContext() == null) return;

        isLogVersion1 = isVersion1;
        if (isVersion1) {
            btnLogVersion1.setBackgroundResource(R.drawable.bg_btn_blue_solid);
            btnLogVersion1.setTextColor(Color.WHITE);

            btnLogVersion2.setBackgroundColor(Color.TRANSPARENT);
            btnLogVersion2.setTextColor(Color.BLACK);
        } else {
            btnLogVersion1.setBackgroundColor(Color.TRANSPARENT);
            btnLogVersion1.setTextColor(Color.BLACK);

            btnLogVersion2.setBackgroundResource(R.drawable.bg_btn_green_solid);
            btnLogVersion2.setTextColor(Color.WHITE);
        }
    }

    private void showDatePicker(boolean pickFrom) {
        // Skips opening the picker again while it is already visible, for example after a double
        // tap.
        if (!datePickerDialog.isVisible()) {
            // Picking the start is capped at the current end, and picking the end is floored at
            // the current start; the free side is passed -1L.
            datePickerDialog.setStartMillis(pickFrom ? dateFrom : dateTo);
            datePickerDialog.setMinDate(pickFrom ? -1L : dateFrom);
            datePickerDialog.setMaxDate(pickFrom ? dateTo : -1L);
            datePickerDialog.show(getChildFragmentManager(), "DatePickerDialog");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_log_filter_btn_version1:
                setLogVersion(true);
                break;
            case R.id.dialog_log_filter_btn_version2:
                setLogVersion(false);
                break;
            case R.id.dialog_log_filter_btn_date_from:
                isPickDateFrom = true;
                isFilterByDate = true;
                setFilterType(true);
                showDatePicker(true);
                break;
            case R.id.dialog_log_filter_btn_date_to:
                isPickDateFrom = false;
                isFilterByDate = true;
                setFilterType(true);
                showDatePicker(false);
                break;
            case R.id.dialog_log_filter_btn_no_filter:
                // The stored dateFrom and dateTo stay as they are, so switching back to the date
                // range restores the previous range.
                isFilterByDate = false;
                setFilterType(false);
                break;
            case R.id.dialog_log_filter_btn_filter_log:
                // There is no break, so after notifying the listener, control falls through to the
                // close case and the dialog is dismissed.
                if (onChooseFilterListener != null) {
                    onChooseFilterListener.onChooseFilter(isLogVersion1, isFilterByDate, dateFrom, dateTo);
                }
            case R.id.dialog_log_filter_btn_close_dialog:
                dismiss();
                break;
        } // end switch id
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onPickDate(SelectedDate.Type which, long dateFrom, long dateTo) {

        // Only the bound that was being picked is updated and aligned to whole days; the other
        // value from the picker is ignored.
        if (isPickDateFrom) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateFrom);
            goFirstMoment(cal);
            this.dateFrom = cal.getTimeInMillis();
            btnDateFrom.setText(dateFormat.format(dateFrom));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTo);
            goLastMoment(cal);
            this.dateTo = cal.getTimeInMillis();
            btnDateTo.setText(dateFormat.format(dateTo));
        }
    }

    /**
     * Setters like this are read only in initView, so they should be called before the dialog is
     * shown; a later call changes the stored value but not the button texts.
     */
    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setDefaultFilter(boolean isFilterByDate) {
        this.isFilterByDate = isFilterByDate;
    }

    public void setLogVersion1(boolean logVersion1) {
        isLogVersion1 = logVersion1;
    }

    /*=================== SECTION: CALLBACK ============================== */
    public interface OnChooseFilterListener {
        void onChooseFilter(boolean isLogVersion1, boolean isFilterByDate, long dateFrom, long dateTo);
    }

}
