// Stand-in for SublimePicker (vikramkakkar), not served by any registry. Class
// com.appeaser.sublimepickerlibrary.SublimePicker; only the members the app calls: a date picker
// (mDatePicker, read by the app by reflection) with Cancel and OK buttons.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SublimeDatePicker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

public class SublimePicker extends LinearLayout {
    private final SublimeDatePicker mDatePicker;
    private final Button cancelButton;
    private final Button okButton;

    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mDatePicker = new SublimeDatePicker(context);
        addView(mDatePicker);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        addView(buttons);
    }

    /**
     * This stub reads only the start day from the options and ignores their display options and
     * range flag, so it always shows a single-day date picker, unlike SublimePicker, which shows
     * the pickers and range selection the options turn on.
     */
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        mDatePicker.init(options.getDateParams());
        cancelButton.setOnClickListener(v -> listener.onCancelled());
        okButton.setOnClickListener(v -> listener.onDateTimeRecurrenceSet(this, mDatePicker.getSelectedDate(), 0, 0,
                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null));
    }
}
