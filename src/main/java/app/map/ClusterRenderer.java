/*
 * Draws cluster markers as round badges that show the item count, colored by a running blend of
 * the member items' colors. Single items are drawn straight from their stored MarkerOptions. The
 * constructor builds one IconGenerator whose background contains a shared oval drawable.
 * onBeforeClusterRender (for new marker options) and onClusterUpdate (for an existing marker) both
 * recolor that drawable and then make the icon, so the color step must come first.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.maps.android.ui.SquareTextView;
import com.solvebex.android.library_map.R;

import clustering.BaseClusterRenderer;
import clustering.ClusterController;
import clustering.ClusterGroup;
import com.google.maps.android.ui.IconGenerator;

public class ClusterRenderer extends BaseClusterRenderer<MarkerOptionsItem> {


    private final IconGenerator iconGenerator;
    private final float density;
    /**
     * Inner fill of every cluster icon, assigned in createBackground. It is recolored before each
     * makeIcon call, so icons are produced one at a time from this shared state.
     */
    private ShapeDrawable clusterDrawable;

    public ClusterRenderer(Context context, AMap map, ClusterController<MarkerOptionsItem> clusterManager) {

        super(context, map, clusterManager);
        density = context.getResources().getDisplayMetrics().density;

        // createBackground must run here because it also sets clusterDrawable, which both render
        // hooks use.
        iconGenerator = new IconGenerator(context);
        iconGenerator.setContentView(createCountView(context));
        iconGenerator.setTextAppearance(R.style.ClusterIcon_TextAppearance);
        iconGenerator.setBackground(createBackground());

    }

    private LayerDrawable createBackground() {

        clusterDrawable = new ShapeDrawable(new OvalShape());
        ShapeDrawable outline = new ShapeDrawable(new OvalShape());
        outline.getPaint().setColor(0x80ffffff); // Transparent white.

        LayerDrawable background = new LayerDrawable(new Drawable[]{outline, clusterDrawable});
        int strokeWidth = (int) (density * 3);
        // Insets layer 1, the colored fill, so the translucent outline shows around it as a ring;
        // at density 2 the ring is (int)(2*3) = 6 px wide.
        background.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        return background;
    }

    private SquareTextView createCountView(Context context) {
        SquareTextView countView = new SquareTextView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countView.setLayoutParams(layoutParams);
        countView.setId(R.id.amu_text);
        // The padding is 12 dp, for example 36 px at density 3, and it sets the badge's size
        // around the text.
        int padding = (int) (12 * density);
        countView.setPadding(padding, padding, padding, padding);
        return countView;
    }


    @Override
    protected String getClusterText(int bucket) {
        // The label is the exact count passed in, so a cluster of 137 items shows "137".
        return String.valueOf(bucket);
    }

    @Override
    protected void onBeforeClusterRender(ClusterGroup<MarkerOptionsItem> cluster, MarkerOptions markerOptions) {
        int bucket = cluster.getSize();
        // The color must be set before makeIcon, which draws the shared background into the new
        // bitmap.
        clusterDrawable.getPaint().setColor(calculateClusterColor(cluster));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getClusterText(bucket))));
    }

    @Override
    protected void onClusterUpdate(ClusterGroup<MarkerOptionsItem> cluster, Marker marker) {
        int bucket = cluster.getSize();
        clusterDrawable.getPaint().setColor(calculateClusterColor(cluster));
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getClusterText(bucket))));
    }

    // Weighted integer mix of the two colors' channels, forced fully opaque.
    protected int blendColors(int color1, int color2, float ratio) {
        int r0 = Color.red(color1);
        int g0 = Color.green(color1);
        int b0 = Color.blue(color1);
        // weight1 is color1's share out of 153. A ratio of 0.5 gives weight1 76 and weight2 77, so
        // each channel is 76/153 of color1 plus 77/153 of color2, with each term rounded down
        // separately.
        int weight1 = (int) (153 * ratio);
        int r1 = Color.red(color2);
        int g1 = Color.green(color2);
        int b1 = Color.blue(color2);
        int weight2 = 153 - weight1;
        return ((r1 * weight2 / 153 + r0 * weight1 / 153) << 16)
            + ((g1 * weight2 / 153 + g0 * weight1 / 153) << 8)
            + (b1 * weight2 / 153 + b0 * weight1 / 153)
            | 0xff000000;
    }

    protected int calculateClusterColor(ClusterGroup<MarkerOptionsItem> cluster) {
        if (cluster != null) {
            int color = 0;
            boolean hasColor = false;
            // idx is the position of the next item, so the n-th item is mixed in with ratio 1/n,
            // which keeps the color near the average. From the 50th item on, each new item gets
            // only (int)(153*0.02) = 3 parts of 153.
            int idx = 2;
            for (MarkerOptionsItem marker : cluster.getItems()) {
                int itemColor = marker.getColor();

                if (hasColor) {
                    color = blendColors(itemColor, color, 1.0f / Math.min(idx, 50));
                    idx += 1;
                } else {
                    color = itemColor;
                    hasColor = true;
                }
            }
            // With no items the loop never runs and 0 is returned; with one item, that item's
            // color is returned unchanged.
            return color;
        }

        // Only a null cluster falls back to the base class's default color.
        return getDefaultColor(1);
    }


    /**
     * Copies the item's stored options onto the marker being created. Info-window offsets are
     * truncated to int, and a null z-index becomes 0.
     */
    @Override
    protected void onBeforeClusterItemRender(MarkerOptionsItem item, MarkerOptions markerOptions) {

        // Draw a single item.
        markerOptions
            .title(item.getTitle())
            .snippet(item.getTitle())
            .position(item.getPosition())
            .alpha(item.getAlpha())
            .anchor(item.getAnchorU(), item.getAnchorV())
            .draggable(item.isDraggable())
            .setFlat(item.isFlat())
            .icon(item.getIcon())
            .setInfoWindowOffset((int) item.getInfoWindowOffsetX(), (int) item.getInfoWindowOffsetY())
            .rotateAngle(item.getRotateAngle())
            .visible(item.isVisible())
            .zIndex(item.getZIndex() == null ? 0 : item.getZIndex());
    }
}
