/*
 * Binder interface that reports a StreetViewPanoramaLocation when the panorama location changes.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface StreetViewChangeListener extends IInterface {
    void onStreetViewChange(StreetViewPanoramaLocation location);
}
