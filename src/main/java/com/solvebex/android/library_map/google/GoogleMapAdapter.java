package com.solvebex.android.library_map.google;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mapapi.ClusterItem;
import mapapi.ClusterPosition;
import mapapi.MapClusterManager;
import mapapi.MarkerSpec;
import mapapi.OnClusterClickListener;
import mapapi.OnMapClickListener;
import mapapi.OnMapLongClickListener;
import mapapi.OnMarkerClickListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import geo.CoordinateUtil;
import m8.e_2;
import m8.g_2;

/**
 * Adapts a GoogleMap to MapClusterManager; the constructor registers clusterManager as the map's
 * camera-idle and marker-click listener.
 */
public class GoogleMapAdapter implements MapClusterManager {

    private l8.c_2<GoogleMarkerItem> clusterManager;
    private GoogleMap map;
    /**
     * Bound to the main looper, so message 1 is always handled on the UI thread, whichever thread
     * posted it. Other message codes are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                clusterManager.f();
            }
        }
    };

    public GoogleMapAdapter(Context context, GoogleMap map) {
        clusterManager = new l8.c_2<>(context, map);
        clusterManager.q(new GoogleClusterRenderer(context, map, clusterManager));
        this.map = map;
        // GoogleMap keeps one listener of each kind, so setting either listener on the map
        // anywhere else detaches clusterManager from these events.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }

    @Override
    public void setMapToolbarEnabled(boolean enable) {
        map.f().c(enable);
    }

    @Override
    public void setAllControlsEnabled(boolean enable) {
        setZoomControlsEnabled(enable);
        setCompassEnabled(enable);
        setIndoorLevelPickerEnabled(enable);
        setMapToolbarEnabled(enable);
        setScaleControlsEnabled(enable);
        setMyLocationButtonEnabled(enable);
    }

    @Override
    public void moveCamera(ClusterPosition position, float zoom) {
        updateCamera(position, zoom, false);
    }

    @Override
    public void clear() {
        clusterManager.g();
        // Only a renderer of type n8.b_2 gets the extra v() call. The map itself is cleared last.
        if (clusterManager.m() instanceof n8.b_2) {
            n8.b_2 renderer = (n8.b_2) clusterManager.m();
            renderer.v();
        }
        map.c();
    }

    @Override
    public void setMapType(int type) {
        // Codes 2 and 3 map to hybrid and satellite respectively, not in GoogleMap's order. Any
        // other code leaves the current map type unchanged.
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
        // Items not created by this adapter are ignored without error.
        if (item instanceof GoogleMarkerItem) {
            clusterManager.n((GoogleMarkerItem) item);
        }
    }

    @Override
    public void setZoomControlsEnabled(boolean enable) {
        map.f().h(enable);
    }

    @Override
    public void setClusterAlgorithm(int squareSize, int gridSize) {
        m8.a_2<GoogleMarkerItem> algorithm;
        // A negative value in either argument selects the nested g_2/e_2/m8.c_2 algorithm;
        // otherwise both values go to m8.d_2. For example, (-1, 100) selects the nested one.
        if (squareSize < 0 || gridSize < 0) {
            algorithm = new g_2<>(
                    new e_2<>(new m8.c_2<>()));
        } else {
            algorithm = new m8.d_2<>(squareSize, gridSize);
        }
        clusterManager.o(algorithm);
        // Re-cluster shortly after the algorithm has been replaced
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void setIndoorLevelPickerEnabled(boolean enable) {
        map.f().b(enable);
    }

    @Override
    public List<ClusterItem> addMarkers(List<MarkerSpec> markerSpecs) {
        List<ClusterItem> result = new ArrayList<>();
        // createMarkerOptions throws on a null position or icon. Items from earlier specs stay in
        // clusterManager, and h() is not reached.
        for (MarkerSpec spec : markerSpecs) {
            GoogleMarkerItem item = new GoogleMarkerItem(createMarkerOptions(spec));
            // A spec with no color gets black.
            if (spec.getColor() == null) {
                item.setColor(Color.BLACK);
            } else {
                item.setColor(spec.getColor());
            }
            item.setData(spec.getData());
            clusterManager.e(item);
            result.add(item);
        }
        // h() runs once for the whole batch, not once per item.
        clusterManager.h();
        return result;
    }

    @Override
    public ClusterItem addMarker(MarkerSpec spec) {
        // The batch path returns exactly one item per spec, in order, so index 0 belongs to this
        // spec.
        ClusterItem item = addMarkers(Collections.singletonList(spec)).get(0);
        return item;
    }

    public void updateCamera(ClusterPosition position, float zoom, boolean animate) {
        // Both branches build the same camera update; animate only picks map.g over map.b.
        if (animate) {
            map.g(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), zoom));
        } else {
            map.b(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), zoom));
        }
    }

    public void setCompassEnabled(boolean enable) {
        map.f().a(enable);
    }

    public void setMyLocationButtonEnabled(boolean enable) {
        map.f().d(enable);
    }

    public void setRotateGesturesEnabled(boolean enable) {
        map.f().e(enable);
    }

    public void setScaleControlsEnabled(boolean enable) {

    }

    @Override
    public void release() {
        // Drops a pending message 1 so it cannot run after the owning container is destroyed.
        handler.removeMessages(1);
    }

    public void setScrollGesturesEnabled(boolean enable) {
        map.f().f(enable);
    }

    @Override
    public void setAllGesturesEnabled(boolean enable) {
        setZoomGesturesEnabled(enable);
        setScrollGesturesEnabled(enable);
        setTiltGesturesEnabled(enable);
        setRotateGesturesEnabled(enable);
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener onClusterClickListener) {
        // Passing null detaches the current listener.
        if (onClusterClickListener == null) {
            clusterManager.setOnClusterClickListener(null);
        } else {
            clusterManager.setOnClusterClickListener(new l8.c_2.c_3<GoogleMarkerItem>() {
                @Override
                public boolean a(l8.a_2<GoogleMarkerItem> cluster) {
                    List<ClusterItem> clusterItems = new ArrayList<>();
                    clusterItems.addAll(cluster.getItems());
                    ClusterPosition clusterPosition = new ClusterPosition(cluster.getPosition().a,
                            cluster.getPosition().b, 1);
                    throw null;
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
                    // The third ClusterPosition argument is 2 when CoordinateUtil reports the
                    // point out of range, and 1 otherwise.
                    boolean outside = CoordinateUtil.isOutOfRange(latLng.a, latLng.b);
                    onMapClickListener.onMapClick(
                            new ClusterPosition(
                                    latLng.a,
                                    latLng.b,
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
                    boolean outside = CoordinateUtil.isOutOfRange(latLng.a, latLng.b);
                    ClusterPosition position = new ClusterPosition(
                            latLng.a,
                            latLng.b,
                            outside ? 2 : 1);
                    throw null;
                }
            });
        }
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        if (onMarkerClickListener == null) {
            clusterManager.setOnClusterItemClickListener(null);
        } else {
            clusterManager.setOnClusterItemClickListener(new l8.c_2.e_2<GoogleMarkerItem>() {
                @Override
                public boolean a(GoogleMarkerItem m) {
                    return onMarkerClickListener.onMarkerClick(m);
                }
            });
        }
    }

    public void setTiltGesturesEnabled(boolean enable) {
        map.f().g(enable);
    }

    public void setZoomGesturesEnabled(boolean enable) {
        map.f().i(enable);
    }

    /**
     * Position and icon are required and throw NullPointerException when null. The z-index is
     * truncated to int, so 2.7 becomes 2.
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
            options.D0(h7.b_2.a(spec.getIcon()));
        }

        options.h(spec.isDraggable())
                .m(spec.isFlat())
                .M0(spec.isVisible())
                .J0(spec.getRotation())
                .N0((int) spec.getZIndex())
                .f(spec.getAlpha())
                .g(spec.getAnchorU(), spec.getAnchorV());

        return options;
    }
}
