// Stand-in for the AMap SDK (com.amap.api.maps.model.Circle): its served jars need a native map engine.
package com.amap.api.maps.model;

/** A circle on the map (centre and radius in metres); it leaves the map when removed. */
public final class Circle {
    private final CircleOptions options;
    private final Runnable onRemove;

    public Circle(CircleOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public void setCenter(LatLng center) {
        options.center = center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public void remove() {
        onRemove.run();
    }
}
