/*
 * Replaces the divider decoration that TableView builds for its lists with one that draws a tinted
 * line_divider drawable and can give up its spacing. createItemDecoration is the hook: it builds
 * an EdgeDividerItemDecoration for the given orientation and skips the trailing divider for
 * horizontal lists. That decoration asks a SpacingItemDecoration for offsets; where the helper
 * returns none along the list's axis, the divider reserves no room either. Drawing then places the
 * drawable along each child's trailing edge.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.SpacingItemDecoration;

public class TableView2 extends TableView {

    public TableView2(Context context) {
        super(context);
    }

    public TableView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TableView2(Context context, boolean isFlingEnabled) {
        super(context, isFlingEnabled);
    }

    /**
     * Called by TableView with the list orientation. If the drawable cannot be loaded, the
     * decoration keeps the default drawable its DividerItemDecoration constructor chose.
     */
    @NonNull
    @Override
    protected DividerItemDecoration createItemDecoration(int orientation) {
        DividerItemDecoration itemDecoration =
                new EdgeDividerItemDecoration(getContext(), orientation, orientation == RecyclerView.HORIZONTAL);

        Drawable separatorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.line_divider);

        if (separatorDrawable != null) {
            // A separator color of -1 is treated as no tint, so the drawable keeps its own colors;
            // otherwise SRC_ATOP paints the color over the drawable's opaque pixels only.
            if (getSeparatorColor() != -1) {
                separatorDrawable.setColorFilter(getSeparatorColor(), PorterDuff.Mode.SRC_ATOP);
            }

            itemDecoration.setDrawable(separatorDrawable);
        }
        return itemDecoration;

    }

    /**
     * Draws one drawable per attached child at its trailing edge and leaves out the last child
     * when disableEdgeDecoration is true.
     */
    private static class EdgeDividerItemDecoration extends DividerItemDecoration {

        private final int orientation;
        private final boolean disableEdgeDecoration;
        /**
         * Used only to compute offsets; it never draws here.
         */
        private final SpacingItemDecoration myItemDecoration;


        public EdgeDividerItemDecoration(Context context, int orientation, boolean disableEdgeDecoration) {
            super(context, orientation);
            this.orientation = orientation;
            this.disableEdgeDecoration = disableEdgeDecoration;
            myItemDecoration = new SpacingItemDecoration(context,
                    1, orientation, 4);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The helper writes into a copy so its offsets do not leak into the result; only
            // whether its extent is zero matters.
            Rect temp = new Rect(outRect);
            myItemDecoration.getItemOffsets(temp, view, parent, state);
            //让父类去做默认的
            super.getItemOffsets(outRect, view, parent, state);
            //辅助装饰在该方向上没有偏移时，分割线也不占偏移
            if (orientation == RecyclerView.VERTICAL && temp.height() == 0) {
                // For vertical lists, a zero height from the helper clears the room the divider
                // would reserve, so the divider is drawn over the bottom of the child instead of
                // in a gap.
                outRect.top = 0;
                outRect.bottom = 0;
            } else if (orientation == RecyclerView.HORIZONTAL && temp.width() == 0) {
                outRect.left = 0;
                outRect.right = 0;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Without a layout manager nothing is laid out, and without a drawable there is
            // nothing to paint.
            if (parent.getLayoutManager() == null || getDrawable() == null) {
                return;
            }
            if (orientation == RecyclerView.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }

        /**
         * Scratch rectangle reused for every child so onDraw allocates nothing per child; its
         * contents are valid only within one loop pass.
         */
        private final Rect mBounds = new Rect();

        private void drawVertical(Canvas canvas, RecyclerView parent) {
            canvas.save();

            final int childCount;
            final int left;
            final int right;
            // With clipToPadding, drawing is clipped to the padded area and the divider spans
            // between the paddings; otherwise it spans the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            childCount = parent.getChildCount();

            // When edge decoration is disabled, the last attached child gets no divider; with no
            // children, childCount - 1 is -1 and the loop does not run.
            for (int i = 0; i < (disableEdgeDecoration ? childCount - 1 : childCount); i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding the rounded translation keeps dividers attached to rows while they
                // animate. Example: a decorated bottom of 120 and a translationY of 2.4 give a
                // bottom of 122 and, with a 1px drawable, a top of 121.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - getDrawable().getIntrinsicHeight();
                getDrawable().setBounds(left, top, right, bottom);
                getDrawable().draw(canvas);
            }

            canvas.restore();
        }

        private void drawHorizontal(Canvas canvas, RecyclerView parent) {
            canvas.save();

            final int childCount;
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            childCount = parent.getChildCount();

            for (int i = 0; i < (disableEdgeDecoration ? childCount - 1 : childCount); i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Same as the vertical case on the x axis: the divider's right edge sits on the
                // child's decorated right edge plus its translation, and its width is the
                // drawable's intrinsic width.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - getDrawable().getIntrinsicWidth();
                getDrawable().setBounds(left, top, right, bottom);
                getDrawable().draw(canvas);
            }

            canvas.restore();
        }



    }
}
