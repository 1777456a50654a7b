/*
 * Owns one MapFragment and builds a ClusterMapController once the fragment's map is available,
 * then hands it to MapHost callers. attach either answers at once with the existing controller or
 * defers through MapFragment.whenMapReady to onMapAvailable. onMapAvailable creates the
 * controller, registers a lifecycle observer that releases it on ON_DESTROY, and notifies the
 * host.
 */
package app.map;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;

import map.MapHost;
import map.MapProvider;

public class MapDelegate implements MapProvider {

    private MapFragment fragment;

    /**
     * Null until onMapAvailable runs while the fragment has a context.
     */
    private ClusterMapController mapWrapper;

    private MapDelegate() {
    }

    public static MapDelegate createDefault() {
        return create((AMapOptions) null);
    }

    /**
     * A null options value selects the fragment built with no arguments.
     */
    public static MapDelegate create(AMapOptions options) {
        final MapFragment fragment = options == null ? MapFragment.newInstance() : MapFragment.newInstanceWithOptions(options);
        final MapDelegate delegate = new MapDelegate();
        delegate.fragment = fragment;
        return delegate;
    }

    @Override
    public void attach(MapHost host) {
        // host may be null; attach then only makes sure the controller gets built.
        if (mapWrapper != null) {
            if (host != null) host.onMapReady(mapWrapper);
        } else {
            fragment.whenMapReady(map -> onMapAvailable(host, map));
        }
    }


    @Override
    public Fragment getFragment() {
        return fragment;
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                if (mapWrapper != null) mapWrapper.release();
                break;
            default:
                break;
        }
    }

    private void onMapAvailable(MapHost host, AMap map) {

        if (mapWrapper != null) {
            if (host != null) host.onMapReady(mapWrapper);

        } else {
            if (fragment.getContext() != null) {
                // Built from the fragment's context and fragment.getMap(), not from the map
                // argument.
                this.mapWrapper = new ClusterMapController(fragment.getContext(), fragment.getMap());
            }
            final MapDelegate delegate = this;
            // The controller is released on the fragment lifecycle's ON_DESTROY; all other events
            // are ignored.
            fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> delegate.onLifecycleEvent(source, event));
            if (host != null) host.onMapReady(mapWrapper);
        }
    }

}
