package cluster;

import com.amap.api.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;

import clustering.ClusterGroup;
import clustering.ClusterableItem;

/** Groups the items it holds into clusters for a zoom level. */
public interface ClusterAlgorithm<T extends ClusterableItem> {
    void addItem(T item);

    void removeItem(T item);

    void clearItems();

    Collection<T> getItems();

    Set<ClusterGroup<T>> getClusters(float zoom);

    /** Whether a camera move that keeps the zoom needs new clusters. */
    boolean shouldReclusterOnMapMovement();

    void onCameraChange(CameraPosition position);
}
