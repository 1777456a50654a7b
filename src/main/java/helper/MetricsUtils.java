package helper;

import java.util.Locale;

public class MetricsUtils {

    /**
     * A basement floor name as it is spoken: "-2" reads "负2" in Chinese and "minus 2" otherwise,
     * the words the voice call understands.
     */
    public static String formatFloorName(String floorName) {
        boolean chinese = Locale.getDefault().getLanguage().equals("zh");
        return floorName.replace("-", chinese ? "负" : "minus ");
    }
}
