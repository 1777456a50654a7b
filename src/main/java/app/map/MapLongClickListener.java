/*
 * Holds the listener given at construction. On each AMap long press, it passes that listener and
 * the pressed LatLng to a static ClusterMapController method instead of calling the listener
 * itself.
 */
package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import map.OnMapLongClickListener;

/**
 * Adapts AMap long-press events to ClusterMapController.notifyMapLongClick.
 */
public final class MapLongClickListener implements AMap.OnMapLongClickListener {
    private final OnMapLongClickListener listener;

    public MapLongClickListener(OnMapLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        ClusterMapController.notifyMapLongClick(listener, latLng);
    }
}
