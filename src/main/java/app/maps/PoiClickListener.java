/*
 * Binder interface that reports a click on a PointOfInterest.
 */
package app.maps;

import android.os.IInterface;

import com.google.android.gms.maps.model.PointOfInterest;

public interface PoiClickListener extends IInterface {
    void onPoiClick(PointOfInterest poi);
}
