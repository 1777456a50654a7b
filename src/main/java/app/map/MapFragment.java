/*
 * Map fragment that lets a caller wait for the map. whenMapReady answers at once if the view
 * exists; otherwise it stores one callback, which onViewCreated invokes after the base class has
 * set up the view.
 */
package app.map;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;

public class MapFragment extends BaseMapFragment {

    /**
     * Holds at most one pending callback. It is not cleared after use, so each later onViewCreated
     * calls it again.
     */
    private MapReadyCallback callback;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public static MapFragment newInstanceWithOptions(AMapOptions options) {
        return new MapFragment(options);
    }

    public MapFragment(AMapOptions options) {
        super(options);
    }

    public MapFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The callback runs after super.onViewCreated, so it sees the view already set up.
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onMapReady(getMap());
        }
    }

    /**
     * Runs the callback at once when the fragment's view exists. Otherwise it is kept, replacing any
     * earlier one, until onViewCreated delivers the map.
     */
    public void whenMapReady(MapReadyCallback callback) {
        if (getView() != null) {
            if (callback != null) {
                callback.onMapReady(getMap());
            }
        } else {
            this.callback = callback;
        }
    }

    public interface MapReadyCallback {
        void onMapReady(AMap map);
    }

}
