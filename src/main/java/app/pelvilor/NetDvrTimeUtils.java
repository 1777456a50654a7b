package app.pelvilor;

import android.annotation.SuppressLint;

import com.hikvision.netsdk.NET_DVR_TIME;

import java.util.Calendar;

public class NetDvrTimeUtils {
    public static NET_DVR_TIME toNetDvrTime(Calendar calendar) {
        NET_DVR_TIME netDvrTime = new NET_DVR_TIME();
        // Numeric arguments are `Calendar` field constants: 1 `YEAR`, 2 `MONTH`, 5 `DAY_OF_MONTH`,
        // 11 `HOUR_OF_DAY`, 12 `MINUTE`, 13 `SECOND`.
        netDvrTime.dwYear = calendar.get(1);
        // `Calendar` months are zero-based, so March (2) becomes 3 here.
        netDvrTime.dwMonth = calendar.get(2) + 1;
        netDvrTime.dwDay = calendar.get(5);
        netDvrTime.dwHour = calendar.get(11);
        netDvrTime.dwMinute = calendar.get(12);
        netDvrTime.dwSecond = calendar.get(13);
        return netDvrTime;
    }

    public static NET_DVR_TIME millisToNetDvrTime(long millis) {
        // Uses the default time zone, so the fields are local wall-clock time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return toNetDvrTime(calendar);
    }

    public static Calendar toCalendar(NET_DVR_TIME netDvrTime) {
        Calendar calendar = Calendar.getInstance();
        // Reverses the +1 on the month. Other fields are copied as-is.
        calendar.set(netDvrTime.dwYear, netDvrTime.dwMonth - 1, netDvrTime.dwDay, netDvrTime.dwHour, netDvrTime.dwMinute, netDvrTime.dwSecond);
        // 14 is `MILLISECOND`. `getInstance()` keeps the current millisecond, which `set` above
        // leaves untouched, so it is zeroed here.
        calendar.set(14, 0);
        return calendar;
    }

    @SuppressLint("DefaultLocale")
    public static String formatDvrTime(NET_DVR_TIME netDvrTime) {
        // Four-digit year, then two-digit fields. 'T' and 'Z' are literal text, and no zone
        // conversion happens here.
        return String.format("%04d%02d%02dT%02d%02d%02dZ", netDvrTime.dwYear, netDvrTime.dwMonth, netDvrTime.dwDay, netDvrTime.dwHour, netDvrTime.dwMinute, netDvrTime.dwSecond);
    }

    public static String formatCalendar(Calendar calendar) {
        NET_DVR_TIME netDvrTime = toNetDvrTime(calendar);
        return formatDvrTime(netDvrTime);
    }
}
