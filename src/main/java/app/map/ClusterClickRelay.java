package app.map;

import map.OnClusterClickListener;
import clustering.ClusterController;
import clustering.ClusterGroup;

/**
 * Adapts clustering-library clicks to ClusterMapController.handleClusterClick and returns its
 * result.
 */
public final class ClusterClickRelay implements ClusterController.ClusterClickListener {
    public ClusterClickRelay(OnClusterClickListener listener) {
    }

    @Override
    public final boolean onClusterClick(ClusterGroup cluster) {
        return ClusterMapController.handleClusterClick((OnClusterClickListener) null, cluster);
    }
}
