package map;

/** Turns an address into a map position; the answer reaches the callback later. */
public interface Geocoder {
    void geocode(String address, ResolveCallback callback);
}
