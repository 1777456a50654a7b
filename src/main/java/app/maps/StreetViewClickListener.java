/*
 * Binder interface that reports a panorama click as a StreetViewPanoramaOrientation.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewClickListener extends IInterface {
    void onStreetViewClick(StreetViewPanoramaOrientation orientation);
}
