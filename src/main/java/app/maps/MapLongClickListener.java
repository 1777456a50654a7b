/*
 * Binder interface that reports a map long click at a LatLng.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
