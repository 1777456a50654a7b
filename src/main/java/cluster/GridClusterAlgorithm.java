package cluster;

import com.amap.api.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import clustering.ClusterGroup;
import clustering.ClusterableItem;

/**
 * Clusters only the items inside an area of width x height screen pixels centred on the camera,
 * so every camera move needs new clusters. Until a camera is known, all items count.
 */
public class GridClusterAlgorithm<T extends ClusterableItem> extends BaseClusterAlgorithm<T> {
    private final int width;
    private final int height;
    private CameraPosition camera;

    public GridClusterAlgorithm(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Set<ClusterGroup<T>> getClusters(float zoom) {
        if (camera == null) {
            return super.getClusters(zoom);
        }
        double[] center = project(camera.target, zoom);
        List<T> visible = new ArrayList<>();
        for (T item : items) {
            double[] p = project(item.getPosition(), zoom);
            if (Math.abs(p[0] - center[0]) <= width / 2.0 && Math.abs(p[1] - center[1]) <= height / 2.0) {
                visible.add(item);
            }
        }
        return clusterOf(visible, zoom);
    }

    @Override
    public boolean shouldReclusterOnMapMovement() {
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        camera = position;
    }
}
