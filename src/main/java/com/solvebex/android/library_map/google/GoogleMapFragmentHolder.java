/*
 * Wraps a SupportMapFragment and hands a MapHost a GoogleMapAdapter once the map is ready. Holders
 * come only from the create factories, and the caller adds getFragment() to its layout. attach
 * either gives the cached adapter straight away or asks the fragment for the map. It builds the
 * adapter with the application context and releases it when the fragment is destroyed. The adapter
 * is kept in mapWrapper, so later attach calls reuse it.
 */
package com.solvebex.android.library_map.google;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import map.MapHost;
import map.MapProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * 创建包含GoogleMap的Fragment, 且把GoogleMap对象填入MapHost
 */
public class GoogleMapFragmentHolder implements MapProvider {
    /**
     * Set once by createWithOptions and returned by getFragment.
     */
    private SupportMapFragment mapFragment;
    /**
     * Adapter cached after the first map callback that has a context; stays null until then.
     */
    private GoogleMapAdapter mapWrapper;
    /**
     * Private so that holders are only built through create or createWithOptions, which set
     * mapFragment.
     */
    private GoogleMapFragmentHolder() {
    }

    public static GoogleMapFragmentHolder create() {
        return createWithOptions(null);
    }

    public static GoogleMapFragmentHolder createWithOptions(GoogleMapOptions options) {
        // With null options the fragment uses default map settings.
        SupportMapFragment googleMapFragment = options == null ? SupportMapFragment.newInstance() : SupportMapFragment.newInstance(options);
        GoogleMapFragmentHolder holder = new GoogleMapFragmentHolder();
        holder.mapFragment = googleMapFragment;
        return holder;
    }

    @Override public Fragment getFragment() {
        return mapFragment;
    }

    @Override public void attach(final MapHost host) {
        if (mapWrapper != null) { // 防止多次设置
            if (host != null) {
                host.onMapReady(mapWrapper);
            }
        } else {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override public void onMapReady(GoogleMap googleMap) {
                    // Covers two attach calls that both asked for the map before either callback
                    // ran: the later callback reuses the first adapter and adds no second
                    // observer.
                    if (GoogleMapFragmentHolder.this.mapWrapper != null) { // 二次保护
                        if (host != null) {
                            host.onMapReady(GoogleMapFragmentHolder.this.mapWrapper);
                        }
                        return;
                    }
                    // With no context the adapter stays null, so the host receives null and a
                    // later attach requests the map again.
                    if (mapFragment.getContext() != null) {
                        // use application context
                        mapWrapper = new GoogleMapAdapter(mapFragment.getContext().getApplicationContext(), googleMap);
                    }
                    // Ties the adapter's release to the fragment's lifecycle, so the adapter's
                    // resources end with the map view's owner.
                    mapFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                if (mapWrapper != null) {
                                    mapWrapper.release();
                                }
                            }
                        }
                    });
                    if (host != null) {
                        host.onMapReady(GoogleMapFragmentHolder.this.mapWrapper);
                    }
                }
            });
        }
    }
}
