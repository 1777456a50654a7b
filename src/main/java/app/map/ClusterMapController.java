/*
 * Adapts an AMap to the MapClusterManager interface. Markers described by MarkerSpec become
 * MarkerOptionsItem objects held by a ClusterController, which draws through a ClusterRenderer and
 * receives the map's marker-click and camera-change events. Map clicks, long clicks and cluster
 * clicks are turned into ClusterPosition values flagged 2 or 1, depending on whether the point,
 * converted to WGS84, counts as abroad. setMapSize swaps the clustering algorithm and schedules a
 * re-cluster one second later on the main looper, and release cancels that pending refresh.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import map.MapClusterManager;
import map.OnMapClickListener;
import map.OnMapLongClickListener;
import map.OnMarkerClickListener;
import map.OnClusterClickListener;
import map.ClusterItem;
import map.ClusterPosition;
import map.MarkerSpec;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cluster.BaseClusterAlgorithm;
import cluster.ClusterAlgorithm;
import clustering.ClusterController;
import clustering.ClusterGroup;
import cluster.FilterClusterAlgorithm;
import cluster.GridClusterAlgorithm;
import cluster.ZoomClusterAlgorithm;

import geo.CoordinateUtil;

public class ClusterMapController implements MapClusterManager {
    private final ClusterController<MarkerOptionsItem> clusterManager;
    private final AMap map;

    // 分散策略刷新的Handler
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled. setMapSize posts it and release removes it.
            if (msg.what == 1) {
                // 模拟相机移动结束，触发分散策略重新执行
                clusterManager.onCameraChangeFinish(map.getCameraPosition());
            }
        }
    };


    /**
     * The renderer is set before the controller is registered as the map's marker-click and
     * camera-change listener, so camera moves re-cluster through the controller without further
     * calls from this class.
     */
    public ClusterMapController(Context context, AMap map) {
        this.map = map;
        clusterManager = new ClusterController<>(context, map);
        ClusterRenderer renderer = new ClusterRenderer(context, map, clusterManager);
        clusterManager.setRenderer(renderer);

        map.setOnMarkerClickListener(clusterManager);
        map.setOnCameraChangeListener(clusterManager);
    }

    /**
     * When immediately is true the camera jumps to the target, otherwise it animates; both paths
     * build the same LatLng and zoom update.
     */
    public void applyCamera(ClusterPosition target, float zoom, boolean immediately) {
        if (immediately) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(target.getLatitude(), target.getLongitude()), zoom));
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(target.getLatitude(), target.getLongitude()), zoom));
        }
    }

    @Override
    public void moveCamera(ClusterPosition center, float zoom) {
        // Through the interface, camera moves always animate.
        applyCamera(center, zoom, false);
    }

    public void enableCompass(boolean enable) {
        map.getUiSettings().setCompassEnabled(enable);
    }

    public void enableMyLocationButton(boolean enable) {
        map.getUiSettings().setMyLocationButtonEnabled(enable);
    }

    public void setRotateGesturesEnabled(boolean enable) {
        map.getUiSettings().setRotateGesturesEnabled(enable);
    }

    public void enableScaleControls(boolean enable) {
        map.getUiSettings().setScaleControlsEnabled(enable);
    }

    public void enableScrollGestures(boolean enable) {
        map.getUiSettings().setScrollGesturesEnabled(enable);
    }

    public void setTiltGesturesEnabled(boolean enable) {
        map.getUiSettings().setTiltGesturesEnabled(enable);
    }

    public void enableZoomGestures(boolean enable) {
        map.getUiSettings().setZoomGesturesEnabled(enable);
    }

    /**
     * Covers only the four gesture kinds. UI controls are switched separately by
     * setAllControlsEnabled.
     */
    @Override
    public void setAllGesturesEnabled(boolean enable) {
        enableZoomGestures(enable);
        enableScrollGestures(enable);
        setTiltGesturesEnabled(enable);
        setRotateGesturesEnabled(enable);
    }

    public void setBuildingsEnabled(boolean enable) {

    }

    public void setIndoorEnabled(boolean enable) {

    }

    @Override
    public void setAllControlsEnabled(boolean enable) {
        setZoomControlsEnabled(enable);
        enableCompass(enable);
        setBuildingsEnabled(enable);
        setIndoorEnabled(enable);
        enableScaleControls(enable);
        enableMyLocationButton(enable);
    }

    @Override
    public void setZoomControlsEnabled(boolean enable) {
        map.getUiSettings().setZoomControlsEnabled(enable);
    }

    @Override
    public void setMapSize(int x, int y) {
        // If both sizes are non-negative, a grid algorithm sized x by y is used. If either is
        // negative, for example setMapSize(-1, 0), a zoom algorithm wrapping a filter over the
        // base algorithm is used instead.
        ClusterAlgorithm<MarkerOptionsItem> clusterAlgorithm;
        if (x >= 0 && y >= 0) {
            clusterAlgorithm = new GridClusterAlgorithm<>(x, y);
        } else {
            ClusterAlgorithm<MarkerOptionsItem> baseClusterAlgorithm = new BaseClusterAlgorithm<>();
            clusterAlgorithm = new ZoomClusterAlgorithm<>(new FilterClusterAlgorithm<>(baseClusterAlgorithm));
        }
        clusterManager.setAlgorithm(clusterAlgorithm);

        // 执行新的分散策略
        refreshHandler.removeMessages(1);
        // Removing before sending means several calls within a second collapse into a single
        // refresh, about 1000 ms after the last call.
        refreshHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener onClusterClickListener) {
        // A null listener clears cluster-click handling; any other listener is wrapped before
        // being handed to the controller.
        if (onClusterClickListener == null) {
            clusterManager.setOnClusterClickListener(null);
        } else {
            clusterManager.setOnClusterClickListener(new ClusterClickRelay(onClusterClickListener));
        }
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
        if (onMapLongClickListener == null) {
            map.setOnMapLongClickListener(null);
            return;
        }
        map.setOnMapLongClickListener(new MapLongClickListener(onMapLongClickListener));
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        if (onMapClickListener == null) {
            map.setOnMapClickListener(null);
        } else {
            // The lambda keeps the caller's listener and converts each clicked LatLng through
            // dispatchMapClick.
            map.setOnMapClickListener(latLng -> dispatchMapClick(onMapClickListener, latLng));
        }
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        if (onMarkerClickListener == null) {
            clusterManager.setOnClusterItemClickListener(null);
        } else {
            clusterManager.setOnClusterItemClickListener(
                    item -> onMarkerClickListener.onMarkerClick(item));
        }
    }

    @Override
    public ClusterItem addMarker(MarkerSpec options) {
        // A single marker goes through the batch path, so it is clustered once and any exception
        // from buildMarkerOptions reaches the caller.
        return addMarkers(Collections.singletonList(options)).get(0);
    }

    @Override
    public List<ClusterItem> addMarkers(List<MarkerSpec> optionsList) {
        List<ClusterItem> result = new ArrayList<>();
        // Items are added one by one. If a later spec lacks a position or an icon, the earlier
        // items stay in the controller but cluster() is not reached.
        for (MarkerSpec options : optionsList) {
            MarkerOptionsItem item = new MarkerOptionsItem(buildMarkerOptions(options));
            if (options.getColor() == null) {
                // A null color falls back to black.
                item.setColor(Color.BLACK);
            } else {
                item.setColor(options.getColor());
            }
            item.setData(options.getData());
            clusterManager.addItem(item);
            result.add(item);
        }
        // Clustering runs once after the whole batch rather than per item. An empty list still
        // triggers it and returns an empty list.
        clusterManager.cluster();
        return result;
    }

    @Override
    public void removeMarker(ClusterItem item) {
        // Items of any other ClusterItem type are ignored.
        if (item instanceof MarkerOptionsItem) {
            // The removal is followed by a re-cluster so that the change shows on the map.
            clusterManager.removeItem((MarkerOptionsItem) item);
            clusterManager.cluster();
        }
    }

    public void addItem(ClusterItem item) {
        if (item instanceof MarkerOptionsItem) {
            // Unlike addMarkers, this method itself does not call cluster().
            clusterManager.addSingleItem((MarkerOptionsItem) item);
        }
    }

    /**
     * 构建MarkerOptions
     */
    private MarkerOptions buildMarkerOptions(MarkerSpec specs) {
        MarkerOptions options = new MarkerOptions();
        //设置点位置
        if (specs.getPosition() == null) {
            // Position and icon are required; every other option is copied as given.
            throw new NullPointerException("CommonMarkerOptions's position can't be null");
        } else {
            options.position(new LatLng(specs.getPosition().getLatitude(), specs.getPosition().getLongitude()));
        }

        //设置图标
        if (specs.getIcon() == null) {
            throw new NullPointerException("CommonMarkerOptions's icon can't be null");
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(specs.getIcon()));
        }
        // The z-index is cast to int, so a fraction is dropped, for example 2.7 becomes 2.
        options.draggable(specs.isDraggable()).setFlat(specs.isFlat()).visible(specs.isVisible()).rotateAngle(specs.getRotateAngle()).zIndex((int) specs.getZIndex()).alpha(specs.getAlpha()).anchor(specs.getAnchorU(), specs.getAnchorV());
        return options;
    }


    @Override
    public void setMapType(int mapType) {
        // Value 1 selects the normal map and 2 the satellite map. Any other value leaves the map
        // type unchanged.
        switch (mapType) {
            case 1:
                map.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case 2:
                map.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
        }
    }

    @Override
    public void release() {
        // This stops a refresh still queued by setMapSize from running once the controller is
        // released.
        refreshHandler.removeMessages(1);
    }

    @Override
    public void clear() {
        // The map's overlays are cleared first, then the controller's items, so neither keeps
        // markers the other has dropped.
        map.clear();
        clusterManager.clearItems();
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The static entry points let outside listener wrappers reuse the same coordinate conversion.
     */
    public static void notifyMapLongClick(OnMapLongClickListener onMapClickListener, LatLng latLng) {
        dispatchMapLongClick(onMapClickListener, latLng);
    }

    public static boolean notifyClusterClick(OnClusterClickListener onClusterClickListener, ClusterGroup cluster) {
        return dispatchClusterClick(onClusterClickListener, cluster);
    }

    /**
     * The WGS84 conversion only decides the abroad flag; the ClusterPosition keeps the map's own
     * coordinates. The items are copied into a new list, and the listener's result is returned as
     * the click result.
     */
    private static boolean dispatchClusterClick(OnClusterClickListener onClusterClickListener, ClusterGroup cluster) {
        // 坐标转换
        double[] wgsLatlag =
                CoordinateUtil.toWgs84(cluster.getPosition().latitude, cluster.getPosition().longitude);
        boolean isAbroad = CoordinateUtil.isAbroad(wgsLatlag[0], wgsLatlag[1]);
        ClusterPosition position = new ClusterPosition(cluster.getPosition().latitude,
                cluster.getPosition().longitude, isAbroad ? 2 : 1);

        return onClusterClickListener.onClusterClick(position,
                new ArrayList<>(cluster.getItems()));
    }

    /**
     * Same conversion as for cluster clicks: abroad gives flag 2, otherwise 1, with the original
     * latitude and longitude kept.
     */
    private static void dispatchMapClick(OnMapClickListener onMapClickListener, LatLng latLng) {
        // 坐标转换
        double[] wgsLatlag = CoordinateUtil.toWgs84(latLng.latitude, latLng.longitude);
        boolean isAbroad = CoordinateUtil.isAbroad(wgsLatlag[0], wgsLatlag[1]);
        ClusterPosition position = new ClusterPosition(latLng.latitude, latLng.longitude,
                isAbroad ? 2 : 1);
        //回调监听
        onMapClickListener.onMapClick(position);
    }

    /**
     * Long clicks use the same abroad check and pass the unconverted coordinates.
     */
    private static void dispatchMapLongClick(OnMapLongClickListener onMapClickListener, LatLng latLng) {
        double[] wgsLatlag = CoordinateUtil.toWgs84(latLng.latitude, latLng.longitude);
        boolean isAbroad = CoordinateUtil.isAbroad(wgsLatlag[0], wgsLatlag[1]);
        ClusterPosition position = new ClusterPosition(latLng.latitude, latLng.longitude,
                isAbroad ? 2 : 1);
        onMapClickListener.onMapLongClick(position);
    }


}
