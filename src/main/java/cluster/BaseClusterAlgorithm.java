package cluster;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import clustering.ClusterGroup;
import clustering.ClusterableItem;

/**
 * Distance clustering: each item not yet taken, in the order added, takes every free item within
 * MAX_DISTANCE screen pixels of it (in x and in y) at the zoom, and the group sits at its position.
 */
public class BaseClusterAlgorithm<T extends ClusterableItem> implements ClusterAlgorithm<T> {
    public static final int MAX_DISTANCE = 100;

    protected final List<T> items = new ArrayList<>();

    @Override
    public void addItem(T item) {
        items.add(item);
    }

    @Override
    public void removeItem(T item) {
        items.remove(item);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public Set<ClusterGroup<T>> getClusters(float zoom) {
        return clusterOf(items, zoom);
    }

    @Override
    public boolean shouldReclusterOnMapMovement() {
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    protected Set<ClusterGroup<T>> clusterOf(Collection<T> candidates, float zoom) {
        Map<T, double[]> points = new HashMap<>();
        for (T item : candidates) {
            points.put(item, project(item.getPosition(), zoom));
        }
        Set<ClusterGroup<T>> clusters = new LinkedHashSet<>();
        List<T> free = new ArrayList<>(candidates);
        while (!free.isEmpty()) {
            T seed = free.get(0);
            double[] p = points.get(seed);
            List<T> members = new ArrayList<>();
            for (T other : free) {
                double[] q = points.get(other);
                if (Math.abs(p[0] - q[0]) <= MAX_DISTANCE && Math.abs(p[1] - q[1]) <= MAX_DISTANCE) {
                    members.add(other);
                }
            }
            free.removeAll(members);
            clusters.add(new ClusterGroup<>(seed.getPosition(), members));
        }
        return clusters;
    }

    /** Web Mercator pixel of the point at the zoom: the world is 256 * 2^zoom pixels square. */
    public static double[] project(LatLng point, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(point.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[]{(point.longitude / 360 + 0.5) * size, y * size};
    }
}
