package clustering;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.Collections;

import cluster.BaseClusterAlgorithm;
import cluster.ClusterAlgorithm;

/**
 * Clusters items on an AMap: the algorithm groups the items for the camera's zoom, the renderer
 * draws the groups. Register it as the map's marker-click and camera-change listener; added items
 * show after the next cluster().
 */
public class ClusterController<T extends ClusterableItem> implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    public interface ClusterClickListener {
        boolean onClusterClick(ClusterGroup<?> cluster);
    }

    public interface ClusterItemClickListener<T> {
        boolean onClusterItemClick(T item);
    }

    private final AMap map;
    private ClusterAlgorithm<T> algorithm = new BaseClusterAlgorithm<>();
    private BaseClusterRenderer<T> renderer;
    private ClusterClickListener clusterClickListener;
    private ClusterItemClickListener<T> itemClickListener;
    private float renderedZoom = -1;

    public ClusterController(Context context, AMap map) {
        this.map = map;
        renderer = new BaseClusterRenderer<>(context, map, this);
    }

    public void setRenderer(BaseClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(Collections.emptySet());
        this.renderer = renderer;
    }

    /** The new algorithm takes over the items; the next cluster() uses it. */
    public void setAlgorithm(ClusterAlgorithm<T> algorithm) {
        for (T item : this.algorithm.getItems()) {
            algorithm.addItem(item);
        }
        algorithm.onCameraChange(map.getCameraPosition());
        this.algorithm = algorithm;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    /** Adds one item and draws it at once. */
    public void addSingleItem(T item) {
        algorithm.addItem(item);
        cluster();
    }

    public void removeItem(T item) {
        algorithm.removeItem(item);
    }

    /** Removes every item and its marker. */
    public void clearItems() {
        algorithm.clearItems();
        renderer.onClustersChanged(Collections.emptySet());
    }

    /** Groups the items for the current zoom and draws the groups. */
    public void cluster() {
        renderedZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(algorithm.getClusters(renderedZoom));
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    /** A new zoom, or a move where the algorithm looks only at the visible area, re-clusters. */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        algorithm.onCameraChange(position);
        if (algorithm.shouldReclusterOnMapMovement() || position.zoom != renderedZoom) {
            cluster();
        }
    }

    /** A group marker goes to the cluster listener, a single item's to the item listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ClusterGroup<T> cluster = renderer.getCluster(marker);
        if (cluster == null) {
            return false;
        }
        if (renderer.shouldRenderAsCluster(cluster)) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
    }
}
