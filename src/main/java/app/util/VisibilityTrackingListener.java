package app.util;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 加强版OnScrollListener，相较于回调onItemRatioChanged，同时回调onItemVisibilityChanged。
 */
public abstract class VisibilityTrackingListener extends ScrollRatioListener {
    // 保存上一次状态
    private SparseArray<Float> lastRatios = new SparseArray<>();
    /**
     * Adapter positions currently counted as visible, in the order they became visible.
     */
    private List<Integer> visibleItems = new ArrayList<>();

    @Override
    protected void onItemRatioChanged(View view, float ratio, int index) {
        // Ratios are keyed by the view's hashCode, so a recycled view reused for another position
        // starts from its previous ratio. A view seen for the first time counts as previously
        // hidden, so a center ratio between 0 and 1 reports it as visible.
        Float lastRatio = lastRatios.get(view.hashCode());
        boolean lastVisibility = lastRatio != null && lastRatio >= 0 && lastRatio <= 1;
        boolean visibility = ratio >= 0 && ratio <= 1;
        lastRatios.put(view.hashCode(), ratio);

        // 状态发生变化时进行回调
        if (lastVisibility != visibility) {
            if (visibility) {
                visibleItems.add(index);
            } else {
                visibleItems.remove(Integer.valueOf(index));
            }

            onItemVisibilityChanged(view, visibility, index);
        }
    }

    protected abstract void onItemVisibilityChanged(View view, boolean isVisible, int index);

    /**
     * A read-only view of the live list, so it reflects later changes.
     */
    public List<Integer> getVisibleItems() {
        return Collections.unmodifiableList(visibleItems);
    }
}
