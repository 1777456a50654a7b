/*
 * Adapts a MarkerOptions to both the project's ClusterItem and the maps-utils ClusterItem. Each
 * getter reads the wrapped options when called, so changes made to that options object later are
 * seen here. The constructor rejects null, because every getter dereferences the options.
 * getClusterPosition adds a coordinate type based on whether the position falls in China.
 */
package com.solvebex.android.library_map.google;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import map.ClusterItem;
import map.ClusterPosition;
import geo.CoordinateUtil;

public class GoogleMarkerItem extends ClusterItem implements com.google.maps.android.clustering.ClusterItem {
  /**
   * The only state; private with no setter, so it keeps the object passed to the constructor.
   */
  private MarkerOptions markerOptions;

  public GoogleMarkerItem(MarkerOptions markerOptions) {
    if (markerOptions == null) {
      throw new NullPointerException("MarkerOptions can't be null");
    }
    this.markerOptions = markerOptions;
  }

  @Override public String getSnippet() {
    return markerOptions.getSnippet();
  }

  // coordinate type: 2 inside China, 1 elsewhere
  @Override public ClusterPosition getClusterPosition() {
    // The options must already carry a position; the position is read three times here, and a null
    // one would throw.
    boolean isChinaLocation = CoordinateUtil.isInChina(getPosition().latitude, getPosition().longitude);
    return new ClusterPosition(getPosition().latitude, getPosition().longitude,
        isChinaLocation ? 2 : 1);
  }

  @Override public LatLng getPosition() {
    return markerOptions.getPosition();
  }

  @Override public String getTitle() {
    return markerOptions.getTitle();
  }

  public float getAlpha() {
    return markerOptions.getAlpha();
  }

  public float getAnchorU() {
    return markerOptions.getAnchorU();
  }

  public float getAnchorV() {
    return markerOptions.getAnchorV();
  }

  public com.google.android.gms.maps.model.BitmapDescriptor getIcon() {
    return markerOptions.getIcon();
  }

  public float getInfoWindowAnchorU() {
    return markerOptions.getInfoWindowAnchorU();
  }

  public float getInfoWindowAnchorV() {
    return markerOptions.getInfoWindowAnchorV();
  }

  public float getRotation() {
    return markerOptions.getRotation();
  }

  /**
   * Returned as a boxed Float; the renderer passes it to MarkerOptions.zIndex.
   */
  public Float getZIndex() {
    return markerOptions.getZIndex();
  }

  public boolean isDraggable() {
    return markerOptions.isDraggable();
  }

  public boolean isVisible() {
    return markerOptions.isVisible();
  }

  public boolean isFlat() {
    return markerOptions.isFlat();
  }
}
