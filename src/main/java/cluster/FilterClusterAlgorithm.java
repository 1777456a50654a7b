/*
 * Wraps another ClusterAlgorithm and keeps its clusters per whole zoom level. Item changes pass
 * through and then empty the cache. getClusters skips the cache when the wrapped algorithm
 * reclusters on movement, and the other calls are forwarded unchanged.
 */
package cluster;

import com.amap.api.maps.model.CameraPosition;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import clustering.ClusterGroup;
import clustering.ClusterableItem;

/**
 * Keeps the clusters the wrapped algorithm made for each whole zoom level until the items change,
 * so zooming back and forth does not cluster again.
 */
public class FilterClusterAlgorithm<T extends ClusterableItem> implements ClusterAlgorithm<T> {
    private final ClusterAlgorithm<T> algorithm;
    /**
     * Keyed by the zoom cast to int, e.g. 12.3 and 12.9 both map to 12.
     */
    private final Map<Integer, Set<ClusterGroup<T>>> cache = new HashMap<>();

    public FilterClusterAlgorithm(ClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public void addItem(T item) {
        algorithm.addItem(item);
        cache.clear();
    }

    @Override
    public void removeItem(T item) {
        algorithm.removeItem(item);
        cache.clear();
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
        cache.clear();
    }

    @Override
    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    @Override
    public Set<ClusterGroup<T>> getClusters(float zoom) {
        // A camera-dependent algorithm such as GridClusterAlgorithm gets fresh clusters each time,
        // so its results are never cached and keep the fractional zoom.
        if (algorithm.shouldReclusterOnMapMovement()) {
            return algorithm.getClusters(zoom);
        }
        Set<ClusterGroup<T>> clusters = cache.get((int) zoom);
        if (clusters == null) {
            // Clusters are made at the whole zoom, not the one asked for: for 12.9 the wrapped
            // algorithm gets 12.0, and that set is returned for every zoom from 12 up to below 13.
            clusters = algorithm.getClusters((int) zoom);
            cache.put((int) zoom, clusters);
        }
        return clusters;
    }

    @Override
    public boolean shouldReclusterOnMapMovement() {
        return algorithm.shouldReclusterOnMapMovement();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        algorithm.onCameraChange(position);
    }
}
