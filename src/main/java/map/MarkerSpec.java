/*
 * A spec is built by chaining setters, which each return this. Only data, colour, position and
 * icon can be set; alpha, anchors, z-index, rotation and the flags keep their defaults.
 */
package map;

import android.graphics.Bitmap;
import android.os.Bundle;

/** What a marker is made from, for any map SDK: position, icon, colour, data and drawing flags. */
public class MarkerSpec {
    private Bundle data;
    /**
     * Boxed so that an unset colour stays null, apart from a colour whose int value is 0.
     */
    private Integer color;
    private ClusterPosition position;
    private Bitmap icon;
    /**
     * 1 draws the marker fully opaque.
     */
    private float alpha = 1f;
    /**
     * Anchors are fractions of the icon's size; 0.5 and 1 pin the middle of its bottom edge to the
     * position.
     */
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float zIndex;
    private float rotation;
    private boolean draggable;
    private boolean flat;
    private boolean visible = true;

    public MarkerSpec setData(Bundle data) {
        this.data = data;
        return this;
    }

    /**
     * The int is boxed here, so after any call getColor no longer returns null.
     */
    public MarkerSpec setColor(int color) {
        this.color = color;
        return this;
    }

    public MarkerSpec setPosition(ClusterPosition position) {
        this.position = position;
        return this;
    }

    public MarkerSpec setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public Bundle getData() {
        return data;
    }

    /** Null when no colour was set. */
    public Integer getColor() {
        return color;
    }

    public ClusterPosition getPosition() {
        return position;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** Degrees clockwise; the AMap side calls it the rotate angle. */
    public float getRotation() {
        return rotation;
    }

    public float getRotateAngle() {
        return rotation;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isVisible() {
        return visible;
    }
}
