/*
 * Binder interface that reports a panorama long click as a StreetViewPanoramaOrientation.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewLongClickListener extends IInterface {
    void onStreetViewLongClick(StreetViewPanoramaOrientation orientation);
}
