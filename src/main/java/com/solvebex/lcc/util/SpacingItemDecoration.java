/*
 * RecyclerView item decoration that puts a fixed gap after each item along one axis. edgeMode
 * decides whether the first item also gets a gap before it and whether the last item keeps its gap
 * after it.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Px
    private final int spacingPx;
    private final int orientation;
    private final int edgeMode;

    /**
     * 构造函数。
     *
     * @param context     Context
     * @param dp          项与项之间的间距（单位 dp）
     * @param orientation 方向：0=水平，1=垂直
     * @param edgeMode    首尾模式：1=首项前加间距；2=首项前加间距且末项后不加；4=末项后不加间距；其他值首项前不加、末项后加
     */
    public SpacingItemDecoration(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp, int orientation, int edgeMode) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converted to pixels once and truncated, e.g. 8 dp at density 2.0 gives 16 px.
        this.spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        this.orientation = orientation;
        this.edgeMode = edgeMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return;

        int pos = parent.getChildAdapterPosition(view);
        int count = adapter.getItemCount();

        int leadingOffset = 0;
        // Example for mode 2 with 5 items and 16 px: item 0 gets 16 before and 16 after, items 1
        // to 3 get 0 and 16, and item 4 gets 0 and 0.
        int trailingOffset = spacingPx;

        // 首项在模式 1、2 下前面加间距
        if (pos == 0 && (edgeMode == 2 || edgeMode == 1)) {
            leadingOffset = spacingPx;
        }
        // 末项在模式 4、2 下后面不加间距
        if (pos == count - 1 && (edgeMode == 4 || edgeMode == 2)) {
            trailingOffset = 0;
        }

        // Any orientation other than 0 or 1 leaves the rect as the super call set it.
        if (orientation == 0) {
            outRect.left = leadingOffset;
            outRect.right = trailingOffset;
        } else if (orientation == 1) {
            outRect.top = leadingOffset;
            outRect.bottom = trailingOffset;
        }
    }
}
