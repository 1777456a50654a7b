// Stand-in for the AMap SDK (com.amap.api.maps.CameraUpdate): a change of the camera, made by
// CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, on a map view of the given size (0: not laid out yet). */
    CameraPosition apply(CameraPosition from, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)), from.tilt, from.bearing);
        }
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        // Web Mercator: the world is 256 * 2^zoom pixels wide; the box must fit inside the padding.
        double w = Math.max(1, (width > 0 ? width : 1080) - padding[0] - padding[1]);
        double h = Math.max(1, (height > 0 ? height : 1920) - padding[2] - padding[3]);
        double dx = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double dy = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        double fit = Math.min(dx == 0 ? 20 : log2(w / 256 / dx), dy == 0 ? 20 : log2(h / 256 / dy));
        return new CameraPosition(center, (float) Math.max(3, Math.min(20, fit)), from.tilt, from.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
