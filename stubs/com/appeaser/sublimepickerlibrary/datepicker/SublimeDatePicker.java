// Stand-in for SublimePicker (vikramkakkar), not served by any registry. Class
// com.appeaser.sublimepickerlibrary.datepicker.SublimeDatePicker; only the members the app calls,
// over the platform's DatePicker. mCurrentDate holds the picked day (the app reads it by reflection).
package com.appeaser.sublimepickerlibrary.datepicker;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

public class SublimeDatePicker extends FrameLayout {
    private final DatePicker datePicker;
    private SelectedDate mCurrentDate;

    public SublimeDatePicker(Context context) {
        super(context);
        datePicker = new DatePicker(context);
        addView(datePicker);
    }

    /** Shows the given day and makes it the picked one. */
    public void init(Calendar date) {
        mCurrentDate = new SelectedDate((Calendar) date.clone(), (Calendar) date.clone());
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    mCurrentDate.getStartDate().set(year, month, day);
                    mCurrentDate.getEndDate().set(year, month, day);
                });
    }

    public void setMinDate(long minDate) {
        datePicker.setMinDate(minDate);
    }

    public void setMaxDate(long maxDate) {
        datePicker.setMaxDate(maxDate);
    }

    public SelectedDate getSelectedDate() {
        return mCurrentDate;
    }
}
