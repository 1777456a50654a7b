// Stand-in for the AMap SDK (com.amap.api.maps.model.CameraPosition): its served jars need a native map engine.
package com.amap.api.maps.model;

/** Where the camera looks, at which zoom (3-20), tilt and bearing. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
