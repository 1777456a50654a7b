/*
 * Converts and formats values by LpmsObjectUnit. convertValue turns a raw double into the stored
 * long, getUnitName picks a unit label, and formatValueWithOptions renders a stored long. TIME
 * values are multiplied by 60 on conversion and divided by 60 on formatting, while COUNT and
 * DISTANCE pass through as whole numbers.
 */
package com.solvebex.lcc.util;

import android.content.res.Resources;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsObjectUnit;

import java.text.NumberFormat;

public class ObjectUnitFormatter {
    /**
     * Shared one-decimal formatter built with the default locale when the class loads; its
     * grouping flag is set again on every TIME format call.
     */
    private static final NumberFormat numberFormat;

    static {
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(1);
        numberFormat.setMaximumFractionDigits(1);
    }

    public static long convertValue(double value, LpmsObjectUnit unit) {
        long alias = 0;
        // Truncates toward zero after scaling: TIME 1.5 gives 90 and 0.99 gives 59 (59.4), COUNT
        // and DISTANCE just drop the fraction, and any other unit gives 0.
        switch (unit) {
            case TIME:
                alias = (long) (value * 60.0d);
                break;
            case COUNT:
            case DISTANCE:
                alias = (long) value;
                break;
        }
        return alias;
    }

    public static String getUnitName(Resources resources, LpmsObjectUnit unit) {
        String name = null;
        switch (unit) {
            case TIME:
                name = resources.getString(R.string.lang_hour);
                break;
            case COUNT:
                name = resources.getString(R.string.lang_time);
                break;
            case DISTANCE:
                name = resources.getString(R.string.lang_distance);
                break;
        }
        return name;
    }

    public static String formatValue(Resources resources, long value, LpmsObjectUnit unit) {
        return formatValueWithOptions(resources, value, unit, true, true);
    }

    public static String formatValueWithOptions(Resources resources, long value, LpmsObjectUnit unit, boolean withUnit, boolean grouping) {
        String strValue = null;
        switch (unit) {
            case TIME:
                long timeMinutes = value;
                numberFormat.setGroupingUsed(grouping);
                // Shows the long divided by 60 with exactly one decimal, e.g. 125 gives "2.1"
                // (2.0833 rounded) and 90 gives "1.5".
                strValue = withUnit ? resources.getString(R.string.lang_FormatTime, numberFormat.format((float) (timeMinutes / 60.0f))) : numberFormat.format((float) (timeMinutes / 60.0f));
                break;
            case COUNT:
                strValue = withUnit ? resources.getString(R.string.lang_FormatCount, Long.toString(value)) : Long.toString(value);
                break;
            case DISTANCE:
                strValue = withUnit ? resources.getString(R.string.lang_FormatDistance, Long.toString(value)) : Long.toString(value);
                break;
        }
        return strValue;
    }
}
