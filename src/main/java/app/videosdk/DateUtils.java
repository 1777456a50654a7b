package app.videosdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as the camera cloud's open API writes them ("yyyy-MM-dd HH:mm:ss", local time).
 */
public class DateUtils {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(millis);
    }

    /** The milliseconds since 1970 of a time in the pattern given, as text; "0" when it does not parse. */
    public static String parseTimeToMillis(String time, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.ROOT).parse(time).getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }
}
