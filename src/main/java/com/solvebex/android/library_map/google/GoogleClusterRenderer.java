/*
 * Draws clusters of GoogleMarkerItem as round badges that show the item count. Each badge is
 * coloured by blending the colours of the items it holds. The constructor builds one IconGenerator
 * whose background is two ovals: a translucent white outer ring and an inner circle. That inner
 * circle is a shared field, so each render sets its colour first and then calls makeIcon. Single
 * items are drawn from their own MarkerOptions.
 */
package com.solvebex.android.library_map.google;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.SquareTextView;
import com.solvebex.android.library_map.R;

public class GoogleClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<GoogleMarkerItem> {
  /**
   * Display density, used to turn dp sizes into pixels.
   */
  private final float density;
  private final com.google.maps.android.ui.IconGenerator iconGenerator;
  /**
   * Inner circle layer; its paint colour is read when makeIcon draws, so it must be set before
   * each makeIcon call.
   */
  private ShapeDrawable circleDrawable;

  public GoogleClusterRenderer(Context context, GoogleMap map,
      com.google.maps.android.clustering.ClusterManager<GoogleMarkerItem> clusterManager) {
    super(context, map, clusterManager);
    this.density = context.getResources().getDisplayMetrics().density;
    iconGenerator = new com.google.maps.android.ui.IconGenerator(context);
    iconGenerator.setContentView(createTextView(context));
    iconGenerator.setTextAppearance(R.style.ClusterIcon_TextAppearance);
    // Must run after density is assigned, because createClusterDrawable uses density for the ring
    // inset.
    iconGenerator.setBackground(createClusterDrawable());
  }

  private LayerDrawable createClusterDrawable() {
    circleDrawable = new ShapeDrawable(new OvalShape());
    ShapeDrawable outlineDrawable = new ShapeDrawable(new OvalShape());
    outlineDrawable.getPaint().setColor(0x80ffffff); // Transparent white.
    LayerDrawable drawable =
        new LayerDrawable(new Drawable[] { outlineDrawable, circleDrawable });
    // A 3dp inset of the inner circle leaves the outer oval showing as a ring; at density 2 that
    // is 6px on each side.
    int strokeWidth = (int) (density * 3);
    drawable.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth,
        strokeWidth); // ring thickness

    return drawable;
  }

  private SquareTextView createTextView(Context context) {
    SquareTextView textView = new SquareTextView(context);
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    textView.setLayoutParams(layoutParams);
    // IconGenerator writes the text given to makeIcon into the view with this id.
    textView.setId(R.id.amu_text);
    // 12dp of padding on each side, e.g. 36px at density 3.
    int twelveDpi = (int) (12 * density);
    textView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
    return textView;
  }

  @Override protected void onBeforeClusterRendered(com.google.maps.android.clustering.Cluster<GoogleMarkerItem> cluster,
      MarkerOptions markerOptions) {
    final int clusterSize = cluster.getSize();
    circleDrawable.getPaint().setColor(getClusterColor(cluster));
    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getClusterText(clusterSize))));
  }

  /**
   * Recolours and redraws the icon of a marker that is already on the map, using the same steps as
   * onBeforeClusterRendered.
   */
  @Override protected void onClusterRendered(com.google.maps.android.clustering.Cluster<GoogleMarkerItem> cluster, com.google.android.gms.maps.model.Marker marker) {
    final int clusterSize = cluster.getSize();
    circleDrawable.getPaint().setColor(getClusterColor(cluster));
    marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getClusterText(clusterSize))));
  }

  // weights are out of 153: lowerColor gets fraction * 50 of them, higherColor the rest
  protected int blendColors(int lowerColor, int higherColor, float fraction) {
    int lowerRed = Color.red(lowerColor);
    int lowerGreen = Color.green(lowerColor);
    int lowerBlue = Color.blue(lowerColor);
    // fraction 1 gives the most the lower colour can get (50/153), so the higher colour always
    // keeps at least 103/153. At 0.5 the weights are 25 and 128, and a channel of 255 against 0
    // gives 255*128/153 = 213.
    int lowerWeight = (int) (fraction * 50.0f);
    int higherRed = Color.red(higherColor);
    int higherGreen = Color.green(higherColor);
    int higherBlue = Color.blue(higherColor);
    int higherWeight = 153 - lowerWeight;
    // Each term is divided by 153 separately, which rounds down, and OR with 0xff000000 makes the
    // result fully opaque whatever the input alpha was.
    return ((higherRed * higherWeight / 153 + lowerRed * lowerWeight / 153) << 16)
        + ((higherGreen * higherWeight / 153 + lowerGreen * lowerWeight / 153) << 8)
        + (higherBlue * higherWeight / 153 + lowerBlue * lowerWeight / 153) | 0xff000000;
  }

  /**
   * The first item's colour is the base; each later item is blended in with fraction 1/index,
   * where index starts at 2 and the divisor stops at 50. The second item gets 25/153 and the third
   * 16/153, and from the 50th on each gets 1/153, so item order matters. An empty cluster returns
   * 0, and a null cluster returns the parent's getColor(1).
   */
  protected int getClusterColor(com.google.maps.android.clustering.Cluster<GoogleMarkerItem> cluster) {
    if (cluster != null) {
      int baseColor = 0;
      int overlayColor = 0;
      boolean noBaseColorDetected = false;
      int index = 2;
      for (GoogleMarkerItem item : cluster.getItems()) {
        if (!noBaseColorDetected) {
          baseColor = item.getColor();
          noBaseColorDetected = true;
        } else {
          overlayColor = item.getColor();
          baseColor =
              blendColors(overlayColor, baseColor, 1.0f / Math.min(index, 50));
          index++;
        }
      }
      return baseColor;
    } else {
      return getColor(1);
    }
  }

  /**
   * Copies the item's options onto the marker; the snippet is set from the item's title.
   */
  @Override protected void onBeforeClusterItemRendered(GoogleMarkerItem item, MarkerOptions markerOptions) {
    markerOptions.title(item.getTitle())
        .snippet(item.getTitle())
        .position(item.getPosition())
        .alpha(item.getAlpha())
        .anchor(item.getAnchorU(), item.getAnchorV())
        .draggable(item.isDraggable())
        .visible(item.isVisible())
        .icon(item.getIcon())
        .infoWindowAnchor(item.getInfoWindowAnchorU(), item.getInfoWindowAnchorV())
        .rotation(item.getRotation())
        .flat(item.isFlat())
        .zIndex(item.getZIndex());
  }

  /**
   * Shows the exact count for every size, e.g. 137 shows "137".
   */
  @Override protected String getClusterText(int clusterSize) {
    return String.valueOf(clusterSize);
  }
}
