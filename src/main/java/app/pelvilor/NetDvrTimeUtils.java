/*
 * Converts between Calendar, epoch milliseconds and the HCNetSDK NET_DVR_TIME structure, and
 * formats that structure as a compact timestamp. Calendar months count from 0 and NET_DVR_TIME
 * months count from 1, so each direction shifts the month by one. Every conversion goes through
 * Calendar.getInstance(), so the fields are read and written in the default time zone.
 */
package app.pelvilor;

import android.annotation.SuppressLint;

import com.hikvision.netsdk.NET_DVR_TIME;

import java.util.Calendar;

public class NetDvrTimeUtils {
    public static NET_DVR_TIME toNetDvrTime(Calendar calendar) {
        NET_DVR_TIME netDvrTime = new NET_DVR_TIME();
        netDvrTime.dwYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January (0) is stored as 1.
        netDvrTime.dwMonth = calendar.get(Calendar.MONTH) + 1;
        netDvrTime.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        netDvrTime.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        netDvrTime.dwMinute = calendar.get(Calendar.MINUTE);
        netDvrTime.dwSecond = calendar.get(Calendar.SECOND);
        return netDvrTime;
    }

    public static NET_DVR_TIME millisToNetDvrTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return toNetDvrTime(calendar);
    }

    public static Calendar toCalendar(NET_DVR_TIME netDvrTime) {
        Calendar calendar = Calendar.getInstance();
        // Only whole seconds survive: a millisToNetDvrTime followed by toCalendar drops the
        // milliseconds of the original value.
        calendar.set(netDvrTime.dwYear, netDvrTime.dwMonth - 1, netDvrTime.dwDay, netDvrTime.dwHour, netDvrTime.dwMinute, netDvrTime.dwSecond);
        // `getInstance()` keeps the current millisecond, which `set` above leaves untouched, so it
        // is zeroed here.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @SuppressLint("DefaultLocale")
    public static String formatDvrTime(NET_DVR_TIME netDvrTime) {
        // The year is zero-padded to four digits and the other fields to two, with a literal T
        // between date and time; the trailing Z is plain text, and the fields are not converted to
        // UTC.
        return String.format("%04d%02d%02dT%02d%02d%02dZ", netDvrTime.dwYear, netDvrTime.dwMonth, netDvrTime.dwDay, netDvrTime.dwHour, netDvrTime.dwMinute, netDvrTime.dwSecond);
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDvrTime(toNetDvrTime(calendar));
    }
}
