// Stand-in for SublimePicker (vikramkakkar), not served by any registry. Class
// com.appeaser.sublimepickerlibrary.datepicker.SelectedDate; only the members the app calls.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** One picked day or a range of days. */
public class SelectedDate {
    public enum Type {
        SINGLE, RANGE
    }

    private final Calendar startDate;
    private final Calendar endDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Type getType() {
        return startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                && startDate.get(Calendar.DAY_OF_YEAR) == endDate.get(Calendar.DAY_OF_YEAR) ? Type.SINGLE : Type.RANGE;
    }
}
