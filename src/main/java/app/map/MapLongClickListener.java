package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import map.OnMapLongClickListener;

/**
 * Adapts AMap long-press events to ClusterMapController.dispatchMapLongClick.
 */
public final class MapLongClickListener implements AMap.OnMapLongClickListener {
    public MapLongClickListener(OnMapLongClickListener listener) {
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        ClusterMapController.dispatchMapLongClick((OnMapLongClickListener) null, latLng);
    }
}
