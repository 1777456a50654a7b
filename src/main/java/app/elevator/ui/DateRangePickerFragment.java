/*
 * A dialog hosting a SublimePicker for choosing one date or a range, optionally bounded by minimum
 * and maximum times. Callers set the listener, start time and limits with the setters before
 * showing it. Start, limits and the range flag survive recreation through the saved-state bundle;
 * the listener does not, so resolveListener falls back to a parent fragment or activity.
 * onCreateView builds the options and installs the callbacks, and applyLimits then reaches into
 * the picker by reflection to set the bounds.
 */
package app.elevator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.datepicker.SublimeDatePicker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class DateRangePickerFragment extends DialogFragment {

    private boolean canPickRange;
    private long startMillis = System.currentTimeMillis();
    /**
     * -1 means no limit; applyLimits then uses 0 for the minimum or a fixed far bound for the
     * maximum.
     */
    private long minDate = -1;
    private long maxDate = -1;

    /**
     * Kept only in memory and never written to the saved state.
     */
    private OnPickDateListener listener;

    private SublimeOptions buildOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setDisplayOptions(
                1
        );

        options.setCanPickDateRange(canPickRange);

        // The calendar opens on startMillis, which defaults to the time the fragment was created.
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(startMillis));
        options.setDateParams(date);
        return options;
    }

    public static DateRangePickerFragment newInstance(OnPickDateListener listener) {
        DateRangePickerFragment fragment = new DateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance starts from the field defaults, so these reads restore what the
        // setters put in before.
        if (savedInstanceState != null) {
            canPickRange = savedInstanceState.getBoolean("canPickRange", canPickRange);
            startMillis = savedInstanceState.getLong("startMillis", startMillis);
            minDate = savedInstanceState.getLong("minDate", minDate);
            maxDate = savedInstanceState.getLong("maxDate", maxDate);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("canPickRange", canPickRange);
        outState.putLong("startMillis", startMillis);
        outState.putLong("minDate", minDate);
        outState.putLong("maxDate", maxDate);
    }

    private OnPickDateListener resolveListener() {
        if (listener != null) {
            return listener;
        }
        if (getParentFragment() instanceof OnPickDateListener) {
            return (OnPickDateListener) getParentFragment();
        }
        if (getActivity() instanceof OnPickDateListener) {
            return (OnPickDateListener) getActivity();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() != null) {
            SublimePicker sublimePicker = new SublimePicker(getContext());
            SublimeOptions options = buildOptions();
            // The listener set in code is used, else a parent fragment or activity implementing it;
            // without one, the pick is dropped.
            sublimePicker.initializePicker(options, new SublimeListenerAdapter() {
                @Override
                public void onCancelled() {
                    dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                    OnPickDateListener target = resolveListener();
                    if (target != null) {
                        target.onPickDate(selectedDate.getType(), selectedDate.getStartDate().getTimeInMillis(), selectedDate.getEndDate().getTimeInMillis());
                    }
                    // The dialog closes after every pick, whether or not a listener was found.
                    dismiss();
                }
            });
            applyLimits(sublimePicker);
            return sublimePicker;
        }
        // Without a context no picker can be built, so the base DialogFragment view is returned
        // instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reads the library's private inner date picker and its current selection by reflection; if a
     * field is missing or a cast fails, the exception is printed and no bounds are set from that
     * point on.
     */
    private void applyLimits(SublimePicker picker) {
        long minDate = this.minDate < 0 ? 0
                : this.minDate;
        long maxDate = this.maxDate < 0 ? 7227986576018L
                : this.maxDate;

        try {
            Field field = picker.getClass().getDeclaredField("mDatePicker");
            field.setAccessible(true);
            SublimeDatePicker datePicker = (SublimeDatePicker) field.get(picker);
            // Turns off the inner picker's own view-state saving, both for itself and as part of
            // its parent's save.
            datePicker.setSaveEnabled(false);
            datePicker.setSaveFromParentEnabled(false);

            // noinspection JavaReflectionMemberAccess
            field = datePicker.getClass().getDeclaredField("mCurrentDate");

            field.setAccessible(true);
            SelectedDate date = (SelectedDate) field.get(datePicker);

            Calendar startDate = date.getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(minDate);
            // If the current start is before the minimum, it is moved to the minimum for the
            // setMinDate call and then put back, so the selection keeps its original time.
            if (startDate.before(calendar)) {
                long originDate = startDate.getTimeInMillis();
                startDate.setTime(calendar.getTime());
                datePicker.setMinDate(minDate);
                startDate.setTimeInMillis(originDate);
            } else {
                datePicker.setMinDate(minDate);
            }

            Calendar endDate = date.getEndDate();
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.setTimeInMillis(maxDate);
            // The end date goes through the same step against the maximum.
            if (endDate.after(maxCalendar)) {
                long originDate = endDate.getTimeInMillis();
                endDate.setTime(maxCalendar.getTime());
                datePicker.setMaxDate(maxDate);
                endDate.setTimeInMillis(originDate);
            } else {
                datePicker.setMaxDate(maxDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOnPickDateListener(OnPickDateListener listener) {
        this.listener = listener;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public interface OnPickDateListener {
        void onPickDate(SelectedDate.Type type, long startMillis, long endMillis);
    }
}
