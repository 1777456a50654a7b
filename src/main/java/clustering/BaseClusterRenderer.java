package clustering;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Draws clusters on an AMap: one marker per group, or the item's own marker for a group of one.
 * A group that holds the same items as before keeps its marker (onClusterUpdate); subclasses
 * decide how markers look.
 */
public class BaseClusterRenderer<T extends ClusterableItem> {
    private final AMap map;
    private Map<Set<T>, Marker> markers = new HashMap<>();
    private final Map<Marker, ClusterGroup<T>> clusters = new HashMap<>();

    public BaseClusterRenderer(Context context, AMap map, ClusterController<T> controller) {
        this.map = map;
    }

    /** Replaces the drawn groups with these. */
    public void onClustersChanged(Collection<ClusterGroup<T>> groups) {
        Map<Set<T>, Marker> previous = markers;
        markers = new HashMap<>();
        clusters.clear();
        for (ClusterGroup<T> group : groups) {
            Set<T> key = new HashSet<>(group.getItems());
            Marker marker = previous.remove(key);
            boolean asCluster = shouldRenderAsCluster(group);
            if (marker != null) {
                marker.setPosition(group.getPosition());
                if (asCluster) {
                    onClusterUpdate(group, marker);
                }
            } else {
                MarkerOptions options = new MarkerOptions().position(group.getPosition());
                if (asCluster) {
                    onBeforeClusterRender(group, options);
                } else {
                    onBeforeClusterItemRender(group.getItems().iterator().next(), options);
                }
                marker = map.addMarker(options);
            }
            markers.put(key, marker);
            clusters.put(marker, group);
        }
        for (Marker gone : previous.values()) {
            gone.remove();
        }
    }

    /** The group a drawn marker stands for, or null for a marker this renderer did not draw. */
    public ClusterGroup<T> getCluster(Marker marker) {
        return clusters.get(marker);
    }

    protected boolean shouldRenderAsCluster(ClusterGroup<T> cluster) {
        return cluster.getSize() > 1;
    }

    protected String getClusterText(int bucket) {
        return String.valueOf(bucket);
    }

    /** From blue for small groups to red for groups of 100 and more. */
    protected int getDefaultColor(int clusterSize) {
        float hue = 220f - 220f * Math.min(clusterSize, 100) / 100f;
        return Color.HSVToColor(new float[]{hue, 1f, 0.6f});
    }

    protected void onBeforeClusterRender(ClusterGroup<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterUpdate(ClusterGroup<T> cluster, Marker marker) {
    }

    protected void onBeforeClusterItemRender(T item, MarkerOptions markerOptions) {
    }
}
