package map;

/**
 * A point on a map, independent of the map SDK. coordinateType 2 marks a point in the shifted
 * system that maps of China use (GCJ-02), 1 a plain WGS-84 point.
 */
public class ClusterPosition {
    private final double latitude;
    private final double longitude;
    private final int coordinateType;

    public ClusterPosition(double latitude, double longitude, int coordinateType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordinateType = coordinateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** True for a GCJ-02 point, which CoordinateUtil.reverseTransform turns back into WGS-84. */
    public boolean isTransformed() {
        return coordinateType == 2;
    }
}
