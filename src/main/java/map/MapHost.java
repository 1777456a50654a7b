package map;

/** Receives the map once it is ready. */
public interface MapHost {
    void onMapReady(MapClusterManager map);
}
