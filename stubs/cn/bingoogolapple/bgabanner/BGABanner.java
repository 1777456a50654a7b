// Stand-in for BGABanner (bingoogolapple), class cn.bingoogolapple.bgabanner.BGABanner: the served
// 2.1.7 is built on the old support library. Written from the app's callers; only the members they
// use.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner pages, either views given by the code or one image view per model filled by
 * the Adapter, with a bar at the bottom that shows the current page's tip and one dot per page.
 */
public class BGABanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView tipView;
    private List<View> views = new ArrayList<>();
    private List<?> models;
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private boolean needShowIndicatorOnOnlyOnePage;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /** Fills the image view of a model page. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told when a page is clicked. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        indicator.setPadding(padding, padding, padding, padding);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, indicatorParams);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        indicator.addView(tipView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Shows these views as the pages.
     */
    public void setData(List<View> views) {
        this.views = new ArrayList<>(views);
        models = null;
        tips = null;
        showPages();
    }

    /**
     * Shows one image view per model, filled by the Adapter, with the tip of the same index.
     */
    public void setData(List<?> models, List<String> tips) {
        views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            views.add(view);
        }
        this.models = new ArrayList<>(models);
        this.tips = tips;
        showPages();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setIsNeedShowIndicatorOnOnlyOnePage(boolean needShowIndicatorOnOnlyOnePage) {
        this.needShowIndicatorOnOnlyOnePage = needShowIndicatorOnOnlyOnePage;
        updateIndicator();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (onPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        onPageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * Starts again at the first page.
     */
    @SuppressWarnings("unchecked")
    private void showPages() {
        // Pages neither turn on a timer nor wrap around in this stub, unlike BGABanner, which by
        // default plays through its pages automatically in a loop.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                Object model = models == null ? null : models.get(position);
                if (models != null && adapter != null) {
                    adapter.fillBannerItem(BGABanner.this, view, model, position);
                }
                if (delegate != null) {
                    view.setOnClickListener(v -> delegate.onBannerItemClick(BGABanner.this, v, model, position));
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
    }

    private void updateIndicator() {
        int count = views.size();
        int current = viewPager.getCurrentItem();
        indicator.setVisibility(count > 1 || count == 1 && needShowIndicatorOnOnlyOnePage ? VISIBLE : GONE);
        tipView.setText(tips != null && current < tips.size() ? tips.get(current) : null);
        indicator.removeViews(1, indicator.getChildCount() - 1);
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            indicator.addView(dotView, params);
        }
    }
}
