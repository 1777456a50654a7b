/*
 * Turns a geocoder callback into an RxJava Single. A resolved position is written back into the
 * elevator's LocationInfo as a "lat,lng" string, then emitted together with the elevator. A
 * geocoder error fails the Single instead.
 */
package app.elevator.ui;

import androidx.core.util.Pair;

import geo.CoordinateUtil;
import map.ClusterPosition;
import map.ResolveCallback;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LocationInfo;

class LatLngCallback implements ResolveCallback {
    final MapFragment fragment;
    final LocationInfo location;
    final io.reactivex.SingleEmitter emitter;
    final AppInfo elevator;

    LatLngCallback(MapFragment fragment, LocationInfo location, io.reactivex.SingleEmitter emitter, AppInfo elevator) {
        this.fragment = fragment;
        this.location = location;
        this.emitter = emitter;
        this.elevator = elevator;
    }

    @Override
    public void onError(final Exception e) {
        emitter.onError(e);
    }

    @Override
    public void onSuccess(final ClusterPosition latLng) {
        // A transformed position goes through CoordinateUtil.reverseTransform before it is stored
        // in log_lat. The position emitted below is left unchanged either way.
        if (latLng.isTransformed()) {
            final double[] b2w = CoordinateUtil.reverseTransform(latLng.getLatitude(), latLng.getLongitude());
            location.setLog_lat(b2w[0] + "," + b2w[1]);
        } else {
            location.setLog_lat(latLng.getLatitude() + "," + latLng.getLongitude());
        }
        emitter.onSuccess(new Pair<>(latLng, elevator));
    }
}
