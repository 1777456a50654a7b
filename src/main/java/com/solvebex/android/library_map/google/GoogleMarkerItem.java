package com.solvebex.android.library_map.google;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mapcore.ClusterItem;
import mapcore.ClusterPosition;
import geo.CoordinateUtil;

/**
 * Cluster item backed by a MarkerOptions. Every getter reads the options on each call, so later
 * changes to them show through.
 */
public class GoogleMarkerItem extends ClusterItem implements l8.b_2 {
  private MarkerOptions markerOptions;

  public GoogleMarkerItem(MarkerOptions markerOptions) {
    // Rejected at construction so no getter has to check for null.
    if (markerOptions == null) {
      throw new NullPointerException("MarkerOptions can't be null");
    }
    this.markerOptions = markerOptions;
  }

  @Override public String c() {
    return markerOptions.w0();
  }

  // coordinate type: 2 inside China, 1 elsewhere
  @Override public ClusterPosition getClusterPosition() {
    // The type code depends only on the current position, recomputed on every call.
    boolean isChinaLocation = CoordinateUtil.isInChina(getPosition().a, getPosition().b);
    return new ClusterPosition(getPosition().a, getPosition().b,
        isChinaLocation ? 2 : 1);
  }

  @Override public LatLng getPosition() {
    return markerOptions.h0();
  }

  @Override public String getTitle() {
    return markerOptions.B0();
  }

  public float getAlpha() {
    return markerOptions.p();
  }

  public float getAnchorU() {
    return markerOptions.w();
  }

  public float getAnchorV() {
    return markerOptions.D();
  }

  public h7.a_2 getIcon() {
    return markerOptions.K();
  }

  public float getInfoWindowAnchorU() {
    return markerOptions.Z();
  }

  public float getInfoWindowAnchorV() {
    return markerOptions.g0();
  }

  public float getRotation() {
    return markerOptions.r0();
  }

  public float getZIndex() {
    return markerOptions.C0();
  }

  public boolean isDraggable() {
    return markerOptions.F0();
  }

  public boolean isVisible() {
    return markerOptions.G0();
  }

  public boolean isFlat() {
    return markerOptions.H0();
  }
}
