/*
 * Exposes a GoogleMap plus a marker-clustering ClusterManager through the MapClusterManager
 * interface. The constructor installs a GoogleClusterRenderer and makes the cluster manager the
 * map's camera-idle and marker-click listener. addMarkers turns each MarkerSpec into
 * MarkerOptions, wraps it in a GoogleMarkerItem and adds it to the cluster manager; the returned
 * items are the handles removeMarker accepts and marker clicks report. Listener setters convert
 * Google callback types into ClusterPosition values and ClusterItem lists. A main-looper handler,
 * shared by setMapSize and release, carries one delayed re-cluster message.
 */
package com.solvebex.android.library_map.google;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import map.ClusterItem;
import map.ClusterPosition;
import map.MapClusterManager;
import map.MarkerSpec;
import map.OnClusterClickListener;
import map.OnMapClickListener;
import map.OnMapLongClickListener;
import map.OnMarkerClickListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import geo.CoordinateUtil;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter;

public class GoogleMapAdapter implements MapClusterManager {

    /**
     * All markers live here rather than directly on the map, so clearing the map alone would leave
     * this item set filled.
     */
    private com.google.maps.android.clustering.ClusterManager<GoogleMarkerItem> clusterManager;
    private GoogleMap map;
    /**
     * Bound to the main looper so the re-cluster runs on the UI thread whichever thread called
     * setMapSize; only message code 1 does anything.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Triggers the same re-clustering the map triggers when its camera stops moving,
                // so the newly set algorithm is applied without waiting for user movement.
                clusterManager.onCameraIdle();
            }
        }
    };

    /**
     * The map's camera-idle and marker-click listeners are taken over by the cluster manager;
     * setting either directly on the map later would stop clustering from reacting.
     */
    public GoogleMapAdapter(Context context, GoogleMap map) {
        clusterManager = new com.google.maps.android.clustering.ClusterManager<>(context, map);
        clusterManager.setRenderer(new GoogleClusterRenderer(context, map, clusterManager));
        this.map = map;
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }

    public void setMapToolbarEnabled(boolean enable) {
        map.getUiSettings().setMapToolbarEnabled(enable);
    }

    @Override
    public void setAllControlsEnabled(boolean enable) {
        // Applies one flag to every UI control setter; gestures are toggled separately by
        // setAllGesturesEnabled.
        setZoomControlsEnabled(enable);
        setCompassEnabled(enable);
        setIndoorLevelPickerEnabled(enable);
        setMapToolbarEnabled(enable);
        setScaleControlsEnabled(enable);
        setMyLocationButtonEnabled(enable);
    }

    @Override
    public void moveCamera(ClusterPosition position, float zoom) {
        // Always jumps without animation; callers wanting animation use updateCamera with animate
        // set to true.
        updateCamera(position, zoom, false);
    }

    @Override
    public void clear() {
        clusterManager.clearItems();
        // Only a renderer of type DefaultClusterRenderer gets the extra onRemove() call. The map itself is cleared last.
        if (clusterManager.getRenderer() instanceof com.google.maps.android.clustering.view.DefaultClusterRenderer) {
            com.google.maps.android.clustering.view.DefaultClusterRenderer renderer = (com.google.maps.android.clustering.view.DefaultClusterRenderer) clusterManager.getRenderer();
            renderer.onRemove();
        }
        map.clear();
    }

    @Override
    public void setMapType(int type) {
        // Codes 2 and 3 are hybrid and satellite respectively, so setMapType(3) gives satellite; a
        // code outside 1 to 5 leaves the map type unchanged.
        switch (type) {
            case 1:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 3:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case 4:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 5:
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
                break;
        }
    }

    @Override
    public void removeMarker(ClusterItem item) {
        // Only items created by addMarkers pass this check; any other ClusterItem is ignored
        // silently, and each accepted removal re-clusters at once.
        if (item instanceof GoogleMarkerItem) {
            clusterManager.removeItem((GoogleMarkerItem) item);
            clusterManager.cluster();
        }
    }

    @Override
    public void setZoomControlsEnabled(boolean enable) {
        map.getUiSettings().setZoomControlsEnabled(enable);
    }

    @Override
    public void setMapSize(int squareSize, int gridSize) {
        com.google.maps.android.clustering.algo.Algorithm<GoogleMarkerItem> algorithm;
        // A negative value in either argument selects the nested ScreenBasedAlgorithmAdapter/PreCachingAlgorithmDecorator/NonHierarchicalDistanceBasedAlgorithm algorithm;
        // otherwise both values go to NonHierarchicalViewBasedAlgorithm. For example, (-1, 100) selects the nested one.
        if (squareSize < 0 || gridSize < 0) {
            algorithm = new ScreenBasedAlgorithmAdapter<>(
                    new PreCachingAlgorithmDecorator<>(new com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm<>()));
        } else {
            algorithm = new com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm<>(squareSize, gridSize);
        }
        clusterManager.setAlgorithm(algorithm);
        // Re-cluster shortly after the algorithm has been replaced
        handler.removeMessages(1);
        // Dropping a pending message first means calls made in quick succession yield a single
        // re-cluster, 1000 ms after the last call.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void setIndoorLevelPickerEnabled(boolean enable) {
        map.getUiSettings().setIndoorLevelPickerEnabled(enable);
    }

    @Override
    public List<ClusterItem> addMarkers(List<MarkerSpec> markerSpecs) {
        // The returned list follows the order of markerSpecs; an empty input adds nothing, still
        // re-clusters, and returns an empty list.
        List<ClusterItem> result = new ArrayList<>();
        // createMarkerOptions throws on a null position or icon. Items from earlier specs stay in
        // clusterManager, and cluster() is not reached.
        for (MarkerSpec spec : markerSpecs) {
            GoogleMarkerItem item = new GoogleMarkerItem(createMarkerOptions(spec));
            // A spec without a color gets black, so every item carries a color.
            if (spec.getColor() == null) {
                item.setColor(Color.BLACK);
            } else {
                item.setColor(spec.getColor());
            }
            item.setData(spec.getData());
            clusterManager.addItem(item);
            result.add(item);
        }
        // cluster() runs once for the whole batch, not once per item.
        clusterManager.cluster();
        return result;
    }

    @Override
    public ClusterItem addMarker(MarkerSpec spec) {
        // Goes through the batch path, so a single marker also triggers one cluster() call; get(0)
        // is the item built from spec.
        return addMarkers(Collections.singletonList(spec)).get(0);
    }

    /**
     * Only latitude and longitude of position are used; its third value plays no part in the
     * camera update.
     */
    public void updateCamera(ClusterPosition position, float zoom, boolean animate) {
        // Both branches build the same camera update; animate only picks animateCamera over moveCamera.
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), zoom));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), zoom));
        }
    }

    public void setCompassEnabled(boolean enable) {
        map.getUiSettings().setCompassEnabled(enable);
    }

    public void setMyLocationButtonEnabled(boolean enable) {
        map.getUiSettings().setMyLocationButtonEnabled(enable);
    }

    public void setRotateGesturesEnabled(boolean enable) {
        map.getUiSettings().setRotateGesturesEnabled(enable);
    }

    public void setScaleControlsEnabled(boolean enable) {

    }

    @Override
    public void release() {
        // Removing the pending message stops the handler from calling into the cluster manager
        // after the owner has been destroyed; GoogleMapContainer.onDestroy calls this.
        handler.removeMessages(1);
    }

    public void setScrollGesturesEnabled(boolean enable) {
        map.getUiSettings().setScrollGesturesEnabled(enable);
    }

    @Override
    public void setAllGesturesEnabled(boolean enable) {
        // Applies one flag to zoom, scroll, tilt and rotate gestures.
        setZoomGesturesEnabled(enable);
        setScrollGesturesEnabled(enable);
        setTiltGesturesEnabled(enable);
        setRotateGesturesEnabled(enable);
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener onClusterClickListener) {
        // Passing null detaches the listener; otherwise the Google cluster is adapted before the
        // caller's listener is reached.
        if (onClusterClickListener == null) {
            clusterManager.setOnClusterClickListener(null);
        } else {
            clusterManager.setOnClusterClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<GoogleMarkerItem>() {
                @Override
                public boolean onClusterClick(com.google.maps.android.clustering.Cluster<GoogleMarkerItem> cluster) {
                    List<ClusterItem> clusterItems = new ArrayList<>();
                    clusterItems.addAll(cluster.getItems());
                    // Cluster positions always get 1 as the third argument, unlike map clicks
                    // which can report 2.
                    ClusterPosition clusterPosition = new ClusterPosition(cluster.getPosition().latitude,
                            cluster.getPosition().longitude, 1);
                    // The caller's boolean goes back to the cluster manager unchanged.
                    return onClusterClickListener.onClusterClick(clusterPosition, clusterItems);
                }
            });
        }
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        if (onMapClickListener == null) {
            map.setOnMapClickListener(null);
        } else {
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // When CoordinateUtil.isOutOfRange reports true the position is built with 2
                    // as its third value, otherwise 1; for example an out-of-range click yields
                    // ClusterPosition(lat, lon, 2).
                    boolean outside = CoordinateUtil.isOutOfRange(latLng.latitude, latLng.longitude);
                    onMapClickListener.onMapClick(
                            new ClusterPosition(
                                    latLng.latitude,
                                    latLng.longitude,
                                    outside ? 2 : 1));
                }
            });
        }

    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
        if (onMapLongClickListener == null) {
            map.setOnMapLongClickListener(null);
        } else {
            map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    // Same out-of-range rule as single clicks: 2 when isOutOfRange is true, 1
                    // otherwise.
                    boolean outside = CoordinateUtil.isOutOfRange(latLng.latitude, latLng.longitude);
                    ClusterPosition position = new ClusterPosition(
                            latLng.latitude,
                            latLng.longitude,
                            outside ? 2 : 1);
                    onMapLongClickListener.onMapLongClick(position);
                }
            });
        }
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        if (onMarkerClickListener == null) {
            clusterManager.setOnClusterItemClickListener(null);
        } else {
            clusterManager.setOnClusterItemClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<GoogleMarkerItem>() {
                @Override
                public boolean onClusterItemClick(GoogleMarkerItem m) {
                    // The clicked item is the same object addMarkers returned, so callers can
                    // match it by identity against their stored handles.
                    return onMarkerClickListener.onMarkerClick(m);
                }
            });
        }
    }

    public void setTiltGesturesEnabled(boolean enable) {
        map.getUiSettings().setTiltGesturesEnabled(enable);
    }

    public void setZoomGesturesEnabled(boolean enable) {
        map.getUiSettings().setZoomGesturesEnabled(enable);
    }

    /**
     * Position and icon are checked before anything is added to the map, and a missing one throws
     * NullPointerException. The z-index is cast to int, so a value of 2.7 becomes 2.
     */
    private MarkerOptions createMarkerOptions(MarkerSpec spec) {
        MarkerOptions options = new MarkerOptions();
        if (spec.getPosition() == null) {
            throw new NullPointerException("CommonMarkerOptions's position can't be null");
        } else {
            options.position(new LatLng(spec.getPosition().getLatitude(), spec.getPosition().getLongitude()));
        }

        if (spec.getIcon() == null) {
            throw new NullPointerException("CommonMarkerOptions's icon can't be null");
        } else {
            options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(spec.getIcon()));
        }

        options.draggable(spec.isDraggable())
                .flat(spec.isFlat())
                .visible(spec.isVisible())
                .rotation(spec.getRotation())
                .zIndex((int) spec.getZIndex())
                .alpha(spec.getAlpha())
                .anchor(spec.getAnchorU(), spec.getAnchorV());

        return options;
    }
}
