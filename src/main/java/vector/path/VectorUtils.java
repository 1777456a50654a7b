package vector.path;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Turns the colour and dimension texts of vector XML into values.
 */
public class VectorUtils {

    /**
     * #RGB and #ARGB are widened to #RRGGBB and #AARRGGBB; the rest goes to Color.parseColor.
     */
    public static int parseColor(String value) {
        if (value.startsWith("#") && (value.length() == 4 || value.length() == 5)) {
            StringBuilder full = new StringBuilder("#");
            for (int i = 1; i < value.length(); i++) {
                full.append(value.charAt(i)).append(value.charAt(i));
            }
            value = full.toString();
        }
        return Color.parseColor(value);
    }

    /**
     * A dimension text ("24dp", "24.0dip", "12sp", "10px", "10" ...) as {number, TypedValue unit};
     * a missing text is 0 px.
     */
    public static float[] parseDimension(String value) {
        if (value == null) {
            return new float[]{0, TypedValue.COMPLEX_UNIT_PX};
        }
        String[] suffixes = {"dip", "dp", "sp", "px", "pt", "in", "mm"};
        int[] units = {TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_SP,
                TypedValue.COMPLEX_UNIT_PX, TypedValue.COMPLEX_UNIT_PT, TypedValue.COMPLEX_UNIT_IN, TypedValue.COMPLEX_UNIT_MM};
        for (int i = 0; i < suffixes.length; i++) {
            if (value.endsWith(suffixes[i])) {
                return new float[]{Float.parseFloat(value.substring(0, value.length() - suffixes[i].length())), units[i]};
            }
        }
        return new float[]{Float.parseFloat(value), TypedValue.COMPLEX_UNIT_PX};
    }

    public static float toPixels(Context context, float[] dimension) {
        return TypedValue.applyDimension((int) dimension[1], dimension[0], context.getResources().getDisplayMetrics());
    }
}
