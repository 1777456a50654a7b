/*
 * Shows images in zoomable TouchImageViews and keeps each item's zoom and scroll position across
 * view recycling. onViewRecycled saves a view's zoom under its adapter position, and convert
 * restores it or resets to 1x, centered. A data observer re-keys or drops saved entries when items
 * are inserted, moved, removed or changed, so each entry stays with its item. Subclasses turn an
 * item into a Glide request through updateImageView, and convert adds a listener that swaps the
 * loading indicator for the failure views.
 */
package com.solvebex.lcc.adapter;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.ortiz.touchview.TouchImageView;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ImageViewerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    // zoom level and scroll position per adapter position, kept while views are recycled
    private final androidx.collection.ArrayMap<Integer, androidx.core.util.Pair<Float, PointF>> zoomConfigs = new androidx.collection.ArrayMap<>();

    public ImageViewerAdapter(List<Object> data) {
        super(R.layout.adapter_item_image_viewer, data);

        // The observer is registered for the adapter's whole lifetime, so every data notification
        // keeps the saved positions in line with the items.
        registerAdapterDataObserver(createZoomConfigsObserver());
    }

    private RecyclerView.AdapterDataObserver createZoomConfigsObserver() {
        return new RecyclerView.AdapterDataObserver() {
            // A full change gives no position mapping, so every saved zoom is dropped.
            @Override
            public void onChanged() {
                zoomConfigs.clear();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onItemRangeChanged(positionStart, itemCount, null);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // Changed items lose their saved zoom and open again at the default.
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    zoomConfigs.remove(i);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Keys are moved from highest to lowest so a shifted entry never overwrites one
                // not yet moved. With keys 2 and 3 and one item inserted at 2, key 3 goes to 4
                // first and then key 2 goes to 3.
                List<Integer> positions = new ArrayList<>(zoomConfigs.keySet());
                Collections.sort(positions, Comparator.reverseOrder());
                for (Integer position : positions) {
                    if (position >= positionStart) {
                        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.remove(position);
                        if (zoomConfig != null) {
                            zoomConfigs.put(position + itemCount, zoomConfig);
                        }
                    }
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                List<Integer> positions = new ArrayList<>(zoomConfigs.keySet());
                Collections.sort(positions, Comparator.naturalOrder());

                // Entries inside the moved block are set aside at their new position. Entries
                // after the block up to toPosition + itemCount shift down by itemCount; entries
                // from toPosition up to the block are set aside shifted up by itemCount. The
                // set-aside entries are merged last.
                androidx.collection.SimpleArrayMap<Integer, androidx.core.util.Pair<Float, PointF>> temp = new androidx.collection.ArrayMap<>();
                // Ascending order lets the direct shifts write into keys already emptied. Moving
                // one item from 1 to 3 sends key 1 to temp at 3 and shifts keys 2 and 3 to 1 and
                // 2. Moving one item from 3 to 1 puts key 3 in temp at 1 and keys 1 and 2 in temp
                // at 2 and 3.
                for (Integer position : positions) {
                    if (position >= fromPosition && position < fromPosition + itemCount) {
                        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.remove(position);
                        if (zoomConfig != null) {
                            temp.put(position - fromPosition + toPosition, zoomConfig);
                        }
                    } else if (position >= toPosition && position < fromPosition) {
                        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.remove(position);
                        if (zoomConfig != null) {
                            temp.put(position + itemCount, zoomConfig);
                        }
                    } else if (position >= fromPosition + itemCount && position < toPosition + itemCount) {
                        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.remove(position);
                        if (zoomConfig != null) {
                            zoomConfigs.put(position - itemCount, zoomConfig);
                        }
                    }
                }

                zoomConfigs.putAll(temp);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                List<Integer> positions = new ArrayList<>(zoomConfigs.keySet());
                Collections.sort(positions, Comparator.naturalOrder());
                // Entries inside the removed range are dropped and later ones move down by
                // itemCount. Removing one item at 1 with keys 1, 2 and 3 leaves keys 1 and 2,
                // holding the old 2 and 3.
                for (Integer position : positions) {
                    if (position >= positionStart && position < positionStart + itemCount) {
                        zoomConfigs.remove(position);
                    } else if (position >= positionStart + itemCount) {
                        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.remove(position);
                        if (zoomConfig != null) {
                            zoomConfigs.put(position - itemCount, zoomConfig);
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TouchImageView touchImageView = (TouchImageView) helper.getView(R.id.touchImageView);

        // The saved entry stays in the map after it is restored and is overwritten when this
        // holder is recycled again.
        androidx.core.util.Pair<Float, PointF> zoomConfig = zoomConfigs.get(helper.getBindingAdapterPosition());
        if (zoomConfig == null) {
            touchImageView.setZoom(1.0f);
            touchImageView.setScrollPosition(0.5f, 0.5f);
        } else {
            touchImageView.setZoom(zoomConfig.first);
            touchImageView.setScrollPosition(zoomConfig.second.x, zoomConfig.second.y);
        }

        // A null request skips the loading indicator and the listener, leaving the image to
        // whatever updateImageView did.
        RequestBuilder<Drawable> request = updateImageView(touchImageView, item);
        // Failure views are hidden before each load so a recycled row does not keep an earlier
        // failure.
        helper.setGone(R.id.loadingFailedView, false);
        helper.setGone(R.id.helper_loading_failed, false);

        if (request != null) {
            helper.setVisible(R.id.loading, true);
            request
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            helper.setVisible(R.id.loadingFailedView, true);
                            helper.setVisible(R.id.helper_loading_failed, true);
                            helper.setGone(R.id.loading, false);
                            // Returning true tells Glide the failure is handled, so it does not
                            // pass the error on to the target.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            helper.setGone(R.id.loading, false);
                            // Returning false lets Glide still set the drawable into the view.
                            return false;
                        }
                    })
                    .into(touchImageView);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        TouchImageView touchImageView = (TouchImageView) holder.getView(R.id.touchImageView);

        // Saves the current zoom and scroll position under the holder's adapter position, to be
        // read back by the next bind at that position.
        zoomConfigs.put(holder.getBindingAdapterPosition(), new androidx.core.util.Pair<>(touchImageView.getCurrentZoom(), touchImageView.getScrollPosition()));
    }

    /**
     * Returns the Glide request that loads item into imageView, or null when the subclass has set
     * the image itself.
     */
    protected abstract RequestBuilder<Drawable> updateImageView(ImageView imageView, Object item);
}
