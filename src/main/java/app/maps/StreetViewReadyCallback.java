/*
 * Binder interface handing over the panorama delegate once onStreetViewReady fires.
 */
package app.maps;

import android.os.IInterface;

public interface StreetViewReadyCallback extends IInterface {
    void onStreetViewReady(MapListenersDelegate streetViewPanoramaDelegate);
}
