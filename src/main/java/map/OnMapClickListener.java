/*
 * Receives the map position of a tap as a ClusterPosition.
 */
package map;

public interface OnMapClickListener {
    void onMapClick(ClusterPosition position);
}
