// Stand-in for SublimePicker (vikramkakkar), not served by any registry. Class
// com.appeaser.sublimepickerlibrary.helpers.SublimeOptions; only the members the app calls.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

/** What the picker shows and the day it starts at. */
public class SublimeOptions {
    public static final int ACTIVATE_DATE_PICKER = 1;

    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;
    private Calendar dateParams = Calendar.getInstance();

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }

    public SublimeOptions setDateParams(Calendar dateParams) {
        this.dateParams = dateParams;
        return this;
    }

    public Calendar getDateParams() {
        return dateParams;
    }
}
