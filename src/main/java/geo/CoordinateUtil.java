/*
 * Converts positions between WGS-84 and GCJ-02. transform applies the shift only inside a fixed
 * lat/lng box, and reverseTransform undoes it by running transform once more and subtracting. The
 * four check methods and the convert, convertCoordinate and toWgs84 methods only forward to
 * isInChina, transform and reverseTransform.
 */
package geo;

/**
 * WGS-84 (GPS, the server's positions) and GCJ-02 (the shifted system maps of China use). Points
 * outside the box around China are the same in both.
 */
public final class CoordinateUtil {
    /**
     * A and EE are read only by transform, to turn the shift offsets into degrees at the given
     * latitude.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinateUtil() {
    }

    /**
     * The bounds are inclusive. For example, (39.9, 116.4) lies inside the box, while (51.5, -0.1)
     * fails the lower longitude bound.
     */
    public static boolean isInChina(double lat, double lng) {
        return lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }

    public static boolean isInRegion(double lat, double lng) {
        return isInChina(lat, lng);
    }

    /** A point that navigation apps of China can be given as it is. */
    public static boolean isValid(double lat, double lng) {
        return isInChina(lat, lng);
    }

    public static boolean isAbroad(double lat, double lng) {
        return !isInChina(lat, lng);
    }

    public static boolean isOutOfRange(double lat, double lng) {
        return !isInChina(lat, lng);
    }

    /** WGS-84 to GCJ-02: {lat, lng}. */
    public static double[] transform(double lat, double lng) {
        // Points outside the box come back unshifted, as a new array.
        if (!isInChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        // The offsets are computed from the point's distance to longitude 105 and latitude 35, not
        // from the raw coordinates.
        double dLat = shiftLat(lng - 105.0, lat - 35.0);
        double dLng = shiftLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // The latitude degree length depends on latitude, and the longitude degree length also
        // shrinks with cos(radLat).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    public static double[] convert(double lat, double lng) {
        return transform(lat, lng);
    }

    public static double[] convertCoordinate(double lat, double lng) {
        return transform(lat, lng);
    }

    /** GCJ-02 back to WGS-84 (to a few metres): {lat, lng}. */
    public static double[] reverseTransform(double lat, double lng) {
        // The shift is evaluated at the GCJ-02 point instead of the unknown WGS-84 one, so the
        // result is only approximate. Outside the box, transform returns the input, and 2*lat -
        // lat gives the input back.
        double[] shifted = transform(lat, lng);
        return new double[]{2 * lat - shifted[0], 2 * lng - shifted[1]};
    }

    public static double[] toWgs84(double lat, double lng) {
        return reverseTransform(lat, lng);
    }

    private static double shiftLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double shiftLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
