package map;

/** Returns true when it handled the click. */
public interface OnMarkerClickListener {
    boolean onMarkerClick(ClusterItem marker);
}
