/*
 * Wraps one AMap MarkerOptions so it can be clustered and rendered. Every getter reads the wrapped
 * options on each call, and getClusterPosition derives a ClusterPosition from the current
 * position. ClusterRenderer reads these getters to rebuild matching marker options for single
 * items.
 */
package app.map;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import map.ClusterItem;
import map.ClusterPosition;
import geo.CoordinateUtil;
import clustering.ClusterableItem;

public class MarkerOptionsItem extends ClusterItem implements ClusterableItem {

    /**
     * The only source of this item's values; nothing is cached, and each getter reads from it on
     * each call.
     */
    private MarkerOptions options;

    public MarkerOptionsItem(MarkerOptions options) {

        if (options == null) throw new NullPointerException("MarkerOptions can't be null");
        this.options = options;

    }

    @Override
    public Float getZIndex() {
        return options.getZIndex();
    }

    @Override
    public String getSnippet() {
        return options.getSnippet();
    }

    @Override
    public ClusterPosition getClusterPosition() {
        // The third argument is 2 when CoordinateUtil.isInChina returns true for the point and 1
        // otherwise.
        return new ClusterPosition(getPosition().latitude, getPosition().longitude, CoordinateUtil.isInChina(getPosition().latitude, getPosition().longitude) ? 2 : 1);
    }

    @Override
    public LatLng getPosition() {
        return options.getPosition();
    }

    @Override
    public String getTitle() {
        return options.getTitle();
    }

    public float getAlpha() {
        return options.getAlpha();
    }

    public float getAnchorU() {
        return options.getAnchorU();
    }

    public float getAnchorV() {
        return options.getAnchorV();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public float getInfoWindowOffsetX() {
        return options.getInfoWindowOffsetX();
    }

    public float getInfoWindowOffsetY() {
        return options.getInfoWindowOffsetY();
    }

    public float getRotateAngle() {
        return options.getRotateAngle();
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    public boolean isFlat() {
        return options.isFlat();
    }

    public boolean isVisible() {
        return options.isVisible();
    }
}
