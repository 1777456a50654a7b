/*
 * Binder interface handing over the GoogleMapDelegate once onMapReady fires.
 */
package app.maps;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMapDelegate);
}
