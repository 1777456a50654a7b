/*
 * Receives the map position of a long press as a ClusterPosition.
 */
package map;

public interface OnMapLongClickListener {
    void onMapLongClick(ClusterPosition position);
}
