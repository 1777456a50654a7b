/*
 * Shows a list of images full-screen on a black background and pages through them with ViewPager2;
 * each page is loaded by Glide into a zoomable TouchImageView. Images arrive either through
 * fragment arguments from newInstance or through setImages. onCreateView reads them and builds the
 * pager, onViewCreated hands them to the adapter and jumps to the start index, and onStart sizes
 * the window. A touch listener on the pager's inner RecyclerView forwards gestures to the current
 * page's image. It claims a drag while the zoomed image can still pan in that direction, so
 * panning does not flip pages.
 */
package com.solvebex.lcc.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ImageViewerAdapter;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.binding.ButtonPagerBinding;

public class ImageViewerDialog extends DialogFragment {

    private static final String KEY_IMAGE_INDEX = "image_index";
    private static final String KEY_IMAGE_RESOURCES = "image_resources";
    private static final String TAG = "ImageViewerDialog";

    private List<Object> imageResources;

    private ImageViewerAdapter imageAdapter;
    private RequestManager glideRequestManager;
    private int defaultImageIndex;

    private ButtonPagerBinding binding;

    private RecyclerView pagerRecyclerView;
    private TouchImageView currentImageView;

    /**
     * Arguments only fill values that are still unset, so images given through setImages before
     * the view exists take priority. An index of 0 counts as unset and is replaced by the argument
     * index.
     */
    private void initValue() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (imageResources == null) {
            final Serializable imageResources = arguments.getSerializable(KEY_IMAGE_RESOURCES);
            // A stored value that is not a List leaves imageResources null, and the pager then
            // receives null data.
            if (imageResources instanceof List) {
                //noinspection unchecked
                this.imageResources = (List<Object>) imageResources;
            }
        }
        if (defaultImageIndex == 0) {
            defaultImageIndex = arguments.getInt(KEY_IMAGE_INDEX);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        glideRequestManager = Glide.with(this);

        binding.actionButton.setOnClickListener(v -> dismiss());

        // The adapter starts empty. updateImageView picks the Glide load overload by runtime type;
        // for example, an Integer is loaded as a resource id and a String as a path or URL. Null
        // yields no request, and other types use the generic load.
        imageAdapter = new ImageViewerAdapter(null) {
            @Override
            protected RequestBuilder<Drawable> updateImageView(final ImageView imageView, final Object data) {
                if (data instanceof Uri) {
                    return glideRequestManager.load((Uri) data);
                } else if (data instanceof File) {
                    return glideRequestManager.load((File) data);
                } else if (data instanceof Bitmap) {
                    return glideRequestManager.load((Bitmap) data);
                } else if (data instanceof Integer) {
                    return glideRequestManager.load((Integer) data);
                } else if (data instanceof Drawable) {
                    return glideRequestManager.load((Drawable) data);
                } else if (data instanceof String) {
                    return glideRequestManager.load((String) data);
                } else if (data == null) {
                    return null;
                } else {
                    return glideRequestManager.load(data);
                }
            }
        };
        binding.pager.setAdapter(imageAdapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // The holder may not be laid out yet when a page is selected. The image view is
                // then left null, and the touch listener looks it up later.
                final RecyclerView.ViewHolder holder = pagerRecyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    currentImageView = holder.itemView.findViewById(R.id.touchImageView);
                } else {
                    currentImageView = null;
                }
            }
        });

        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. The touch
        // handling is installed only when that child is found.
        final View pagerChild = binding.pager.getChildAt(0);
        if (pagerChild instanceof RecyclerView) {
            pagerRecyclerView = (RecyclerView) pagerChild;
            pagerRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

                private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                private int lastTouchX, lastTouchY, downX, downY;

                @Override
                public boolean onInterceptTouchEvent(final RecyclerView ev, final MotionEvent e) {
                    // While the pager is dragging or settling, events are neither forwarded nor
                    // claimed, so the page swipe finishes normally.
                    if (pagerRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        return false;
                    }
                    if (currentImageView == null) {
                        final RecyclerView.ViewHolder holder = pagerRecyclerView.findViewHolderForLayoutPosition(binding.pager.getCurrentItem());
                        if (holder != null) {
                            currentImageView = holder.itemView.findViewById(R.id.touchImageView);
                        }

                    }
                    if (currentImageView != null) {
                        // Every event is forwarded to the image while the pager is idle, so pinch
                        // and double-tap zoom work even when the pager ends up handling the drag.
                        currentImageView.dispatchTouchEvent(e);
                        switch (e.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                // Adding 0.5 before truncating rounds non-negative coordinates to
                                // the nearest pixel; for example, 10.6 becomes 11.
                                downX = lastTouchX = (int) (e.getX() + 0.5f);
                                downY = lastTouchY = (int) (e.getY() + 0.5f);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                final int eventX = (int) (e.getX() + 0.5f);
                                final int eventY = (int) (e.getY() + 0.5f);
                                final int xDiff = eventX - downX;
                                final int yDiff = eventY - downY;
                                final int xMoveDiff = eventX - lastTouchX;
                                final int yMoveDiff = eventY - lastTouchY;
                                lastTouchX = eventX;
                                lastTouchY = eventY;
                                // getZoomedRect is in image fractions from 0 to 1, so right != 1
                                // means the right edge is off-screen and the image can still pan
                                // left. For example, with right at 0.8, a leftward move whose
                                // total travel of 20 px is at least the slop returns true. The
                                // listener then owns the gesture, and the pager does not page.
                                final RectF zoomedRect = currentImageView.getZoomedRect();
                                // 图片在滑动方向上还能平移时，由图片处理触摸事件
                                boolean scrollingLeft = xMoveDiff < 0 && zoomedRect.right != 1;
                                boolean scrollingRight = xMoveDiff > 0 && zoomedRect.left != 0;
                                // The horizontal test runs first, and the vertical test is tried
                                // only when the horizontal one does not claim the drag. Both
                                // compare total travel since the down event with the slop, but use
                                // the latest step for direction.
                                if (Math.abs(xDiff) >= touchSlop && (scrollingLeft || scrollingRight)) {
                                    return true;
                                } else {
                                    boolean scrollingUp = yMoveDiff < 0 && zoomedRect.bottom != 1;
                                    boolean scrollingDown = yMoveDiff > 0 && zoomedRect.top != 0;
                                    if (Math.abs(yDiff) >= touchSlop && (scrollingUp || scrollingDown)) {
                                        return true;
                                    }
                                }
                                break;
                        }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(final RecyclerView ev, final MotionEvent e) {
                    // After interception, the rest of the gesture arrives here and is passed only
                    // to the image.
                    if (currentImageView != null) {
                        currentImageView.dispatchTouchEvent(e);
                    }
                }
            });
        }
    }

    public int getCurrentImageIndex() {
        return binding.pager.getCurrentItem();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ButtonPagerBinding.inflate(inflater, container, false);
        initValue();
        initView();
        return binding.getRoot();
    }

    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable value.
     */
    public static ImageViewerDialog newInstance(final List<?> imageResources, final int defaultImageIndex) {
        final Bundle args = new Bundle();
        args.putSerializable(KEY_IMAGE_RESOURCES, new ArrayList<>(imageResources));
        args.putInt(KEY_IMAGE_INDEX, defaultImageIndex);
        final ImageViewerDialog fragment = new ImageViewerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns its argument unchanged, so setImages only copies the list.
     */
    private static Object passThrough(final Object image) {
        return image;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogWindow();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViewPager();
    }

    /**
     * This runs from onStart because the dialog window exists by then. It makes the window fill
     * the screen with a black background.
     */
    private void updateDialogWindow() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * This uses imageAdapter and binding, so it can only run after onCreateView.
     */
    private void updateViewPager() {
        imageAdapter.setNewData(imageResources);
        binding.pager.setCurrentItem(defaultImageIndex);
    }

    public void setImages(final List<?> images, final int defaultImageIndex) {
        // The list is copied. Before the view exists, the copy is only stored; onViewCreated shows
        // it later, and initValue will not overwrite it because it is no longer null.
        imageResources = images.stream().map(image -> passThrough(image)).collect(Collectors.toList());
        this.defaultImageIndex = defaultImageIndex;
        if (getView() != null) {
            updateViewPager();
        }
    }

}
