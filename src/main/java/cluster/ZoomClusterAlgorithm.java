/*
 * Wraps another ClusterAlgorithm and passes item changes, cluster queries and camera changes
 * straight to it. Only shouldReclusterOnMapMovement is answered here, and it is always false.
 * ClusterController.onCameraChangeFinish therefore re-clusters only when the zoom differs from the
 * last rendered one, so a pan keeps the groups already drawn.
 */
package cluster;

import com.amap.api.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;

import clustering.ClusterGroup;
import clustering.ClusterableItem;

/** Clusters by the wrapped algorithm, again only when the zoom changes, never on a plain move. */
public class ZoomClusterAlgorithm<T extends ClusterableItem> implements ClusterAlgorithm<T> {
    private final ClusterAlgorithm<T> algorithm;

    public ZoomClusterAlgorithm(ClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public void addItem(T item) {
        algorithm.addItem(item);
    }

    @Override
    public void removeItem(T item) {
        algorithm.removeItem(item);
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
    }

    @Override
    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    @Override
    public Set<ClusterGroup<T>> getClusters(float zoom) {
        return algorithm.getClusters(zoom);
    }

    @Override
    public boolean shouldReclusterOnMapMovement() {
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Still forwarded even though a move alone never re-clusters, so the wrapped algorithm
        // sees each finished camera position.
        algorithm.onCameraChange(position);
    }
}
