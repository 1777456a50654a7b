/*
 * Hosts a TextureMapView built with the options given at construction, null for the default
 * constructor, and passes each fragment lifecycle call on to it so the map saves state and
 * releases resources with the fragment. The view exists from onCreateView to onDestroyView; getMap
 * returns null outside that span.
 */
package app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;

/** A fragment that shows one AMap view and forwards its lifecycle to it. */
public class BaseMapFragment extends Fragment {
    private final AMapOptions options;
    private TextureMapView mapView;

    public BaseMapFragment() {
        this(null);
    }

    public BaseMapFragment(AMapOptions options) {
        this.options = options;
    }

    /** The map, or null before the view is created. */
    public AMap getMap() {
        return mapView == null ? null : mapView.getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate must reach the map view before it is shown, carrying the saved state it
        // restores from.
        mapView = new TextureMapView(inflater.getContext(), options);
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pausing the map before the fragment mirrors onResume, where the fragment resumes first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Cleared so getMap reports null and the destroyed view is not held once the fragment's
        // view is gone.
        mapView = null;
        super.onDestroyView();
    }
}
