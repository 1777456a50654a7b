/*
 * Hosts a Google MapView behind the MapViewDelegate interface, forwarding each lifecycle callback
 * to it. getMapAsync builds one GoogleMapAdapter on the first map-ready callback and then hands
 * that same adapter to every host; onDestroy also releases the adapter's pending re-cluster work.
 */
package com.solvebex.android.library_map.google;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import map.MapHost;
import map.MapViewDelegate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

public class GoogleMapContainer implements MapViewDelegate {

    private MapView mapView;
    /**
     * Null until the map first becomes ready; afterwards reused for every getMapAsync call.
     */
    private GoogleMapAdapter mapAdapter;

    public GoogleMapContainer(Context context) {
        mapView = new MapView(context);
    }

    public GoogleMapContainer(Context context, GoogleMapOptions options) {
        mapView = new MapView(context, options);
    }

    @Override
    public void onStart() {
        mapView.onStart();
    }

    @Override
    public void getMapAsync(final MapHost host) {
        // Once the adapter exists, the host is notified synchronously and the MapView is not asked
        // again.
        if (mapAdapter != null) {
            if (host != null) {
                host.onMapReady(mapAdapter);
            }
        } else {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Two requests made before the map is ready each register a callback; this
                    // check lets only the first create the adapter, so both hosts receive the same
                    // one.
                    if (mapAdapter == null) {
                        mapAdapter = new GoogleMapAdapter(mapView.getContext(), googleMap);
                    }
                    if (host != null) {
                        host.onMapReady(mapAdapter);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        // The context argument is not used; MapView requires this call before its other lifecycle
        // methods.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        // Skipped when the map never became ready, since no adapter exists then.
        if (mapAdapter != null) {
            mapAdapter.release();
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onStop() {
        mapView.onStop();
    }
}
