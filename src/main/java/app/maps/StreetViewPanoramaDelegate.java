package app.maps;

/** The remote street view panorama: the listener setters of MapListenersDelegate. */
public interface StreetViewPanoramaDelegate extends MapListenersDelegate {
}
