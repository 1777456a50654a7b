/*
 * On every scroll event, reports where each visible item's center sits as a fraction of the list's
 * height or width, chosen by orientation. It passes this value through onItemRatioChanged for
 * subclasses to act on.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollRatioListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibility = layoutManager.findFirstVisibleItemPosition();
        int lastVisibility = layoutManager.findLastVisibleItemPosition();
        // An empty list, or one not yet laid out, reports nothing.
        if (firstVisibility == RecyclerView.NO_POSITION) return;

        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int parentHeight = recyclerView.getHeight();
            for (int i = firstVisibility; i <= lastVisibility; i++) {
                View item = layoutManager.findViewByPosition(i);
                // Example: a parent height of 1000 with item top 400 and height 200 gives (400 +
                // 100) / 1000 = 0.5. A partly visible item whose center lies outside the list gets
                // a value below 0 or above 1.
                float ratio = (item.getTop() + item.getHeight() / 2.f) / parentHeight;
                onItemRatioChanged(item, ratio, i);
            }
        } else {
            int parentWidth = recyclerView.getWidth();
            for (int i = firstVisibility; i <= lastVisibility; i++) {
                View item = layoutManager.findViewByPosition(i);
                float ratio = (item.getLeft() + item.getWidth() / 2.f) / parentWidth;
                onItemRatioChanged(item, ratio, i);
            }
        }
    }

    /**
     * Called once per visible item per scroll event, with the adapter position as index.
     */
    protected abstract void onItemRatioChanged(View view, float ratio, int index);
}
