package map;

import java.util.List;

/** A tap on a cluster: where it is and the markers it holds. Returns true when it handled it. */
public interface OnClusterClickListener {
    boolean onClusterClick(ClusterPosition position, List<ClusterItem> items);
}
