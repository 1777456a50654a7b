package map;

/** The answer of a Geocoder. */
public interface ResolveCallback {
    void onSuccess(ClusterPosition position);

    void onError(Exception e);
}
