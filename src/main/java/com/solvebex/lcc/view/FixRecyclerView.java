package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 触摸到已添加的可滚动子View时，请求父容器不拦截触摸事件
 */
public class FixRecyclerView extends RecyclerView {
    private static final String TAG = "MyRecyclerView";

    private ArrayList<View> mScrollableViews = new ArrayList<>();

    public FixRecyclerView(Context context) {
        super(context);
    }

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 递归判断View层中是否包含已添加的可滚动View
     *
     * @param target    屏幕点击的View
     * @return 是否包含可滚动的View
     */
    private boolean isViewScrollable(View target) {
        // Descendants of the target, ViewGroups included, are compared with the registered views.
        // The target itself never matches. A null target (no child
        // under the touch) gives false.
        if (target == null) {
            return false;
        }
        if (target instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) target).getChildCount(); i++) {
                View childAt = ((ViewGroup) target).getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    if (mScrollableViews.contains(childAt) || isViewScrollable(childAt)) {
                        return true;
                    }
                } else {
                    if (mScrollableViews.contains(childAt)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加可滚动的View
     *
     * @param view 可滚动的View
     * @return 是否添加成功
     */
    public boolean addScrollableView(View view) {
        // Duplicates are rejected and return false, so each view is held once.
        if (!containsScrollableView(view)) {
            return mScrollableViews.add(view);
        }
        return false;
    }

    /**
     * 删除添加的可滚动View
     *
     * @param view 可滚动的View
     * @return 是否已删除
     */
    public boolean removeScrollableView(View view) {
        return mScrollableViews.remove(view);
    }

    /**
     * 清空已添加的可滚动View
     */
    public void clearScrollableView() {
        mScrollableViews.clear();
    }

    /**
     * 判断是否包含可滚动的View
     *
     * @param view 可滚动的View
     * @return 是否包含
     */
    public boolean containsScrollableView(View view) {
        return mScrollableViews.contains(view);
    }

    /**
     * 获取可滚动View的数量
     *
     * @return 可滚动View的数量
     */
    public int getScrollableViewSize() {
        return mScrollableViews.size();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View viewUnder = findChildViewUnder(e.getX(), e.getY());
        if (isViewScrollable(viewUnder)) {
            // 屏幕点击的View包含可滚动的View时，请求父容器不拦截触摸事件
            requestDisallowInterceptTouchEvent(true);
        }
        // Still delegates so RecyclerView keeps its normal scroll interception for other touches.
        return super.onInterceptTouchEvent(e);
    }
}
