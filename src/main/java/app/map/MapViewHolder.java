/*
 * Wraps a TextureMapView together with a ClusterMapController built on that view's map, exposing
 * both through MapViewDelegate. Lifecycle calls are forwarded to the view, while onStart and
 * onStop do nothing.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import map.MapViewDelegate;
import map.MapHost;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;

public class MapViewHolder implements MapViewDelegate {
    private final ClusterMapController mapController;
    private final TextureMapView mapView;

    public MapViewHolder(Context context) {
        mapView = new TextureMapView(context);
        // The controller is created right away, so it exists before any lifecycle call reaches the
        // view.
        mapController = new ClusterMapController(context, mapView.getMap());
    }

    public MapViewHolder(Context context, AMapOptions options) {
        mapView = new TextureMapView(context, options);
        mapController = new ClusterMapController(context, mapView.getMap());
    }

    @Override
    public void getMapAsync(MapHost host) {
        // The host is called back synchronously with the controller that already exists, and a
        // null host is ignored.
        if (host != null) host.onMapReady(mapController);
    }

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        // Releasing the controller here cancels any re-cluster still queued from setMapSize.
        if (mapController != null) mapController.release();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }


}
