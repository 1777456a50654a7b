package clustering;

import com.amap.api.maps.model.LatLng;

/** An item the AMap clustering engine places: its position on the map and its drawing order. */
public interface ClusterableItem {
    LatLng getPosition();

    Float getZIndex();
}
