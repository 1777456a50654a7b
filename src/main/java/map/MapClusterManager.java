package map;

import java.util.List;

/** One map with clustered markers, whatever SDK draws it. */
public interface MapClusterManager {
    ClusterItem addMarker(MarkerSpec spec);

    /** Adds the markers and clusters once for the whole batch; the items come back in order. */
    List<ClusterItem> addMarkers(List<MarkerSpec> specs);

    void removeMarker(ClusterItem item);

    /** Removes every marker. */
    void clear();

    /** Animates the camera to the position at the zoom level. */
    void moveCamera(ClusterPosition position, float zoom);

    /** 1 normal; other numbers as the SDK's implementation reads them. */
    void setMapType(int type);

    /** Clusters by the visible area of this size (pixels); a negative size clusters by distance. */
    void setMapSize(int width, int height);

    void setAllGesturesEnabled(boolean enable);

    void setRotateGesturesEnabled(boolean enable);

    void setTiltGesturesEnabled(boolean enable);

    void setZoomControlsEnabled(boolean enable);

    void setAllControlsEnabled(boolean enable);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMapLongClickListener(OnMapLongClickListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnClusterClickListener(OnClusterClickListener listener);

    /** Stops pending work; the map is going away. */
    void release();
}
