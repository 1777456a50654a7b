/*
 * Binder interface that reports a new StreetViewPanoramaCamera when the panorama camera changes.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewCameraChangeListener extends IInterface {
    void onStreetViewCameraChange(StreetViewPanoramaCamera camera);
}
