/*
 * A one-method bridge from the clustering controller. onClusterClick forwards the group and the
 * stored listener to a static ClusterMapController method, so this class never calls the listener
 * directly.
 */
package app.map;

import map.OnClusterClickListener;
import clustering.ClusterController;
import clustering.ClusterGroup;

/**
 * Adapts clustering-library clicks to ClusterMapController.notifyClusterClick and returns its
 * result.
 */
public final class ClusterClickRelay implements ClusterController.ClusterClickListener {
    private final OnClusterClickListener listener;

    public ClusterClickRelay(OnClusterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onClusterClick(ClusterGroup cluster) {
        return ClusterMapController.notifyClusterClick(listener, cluster);
    }
}
