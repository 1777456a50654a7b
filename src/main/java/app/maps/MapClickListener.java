/*
 * Binder interface that reports a map click at a LatLng.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
