/*
 * Base for the lazily loaded pager pages. onAttach keeps the host activity as context and, when it
 * implements AppInfoStore, also as the listener. onCreateView inflates the subclass layout once,
 * runs initViews and binds the initial list, then returns that same cached view on later calls.
 * Subclasses supply the layout and binding, and may override the two change callbacks the pager
 * adapters invoke.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import appinfo.AppInfoStore;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends LazyFragment {
    public Context context;
    /**
     * Stays null when the host activity does not implement AppInfoStore, so callers of getListener
     * must handle null.
     */
    private AppInfoStore listener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        if (activity instanceof AppInfoStore){
            listener = (AppInfoStore)activity;

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance; LazyFragment also checks this
        // rootView to decide whether visibility hints may trigger loading.
        if (rootView == null) {
            // Inflating with a null parent drops the layout params of the XML root, so the
            // weighted MATCH_PARENT params set next take their place.
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            rootView.setLayoutParams(params);
            // initViews runs before bindData, so subclasses have their views ready when the
            // initial list is bound.
            initViews();
            bindData(createInitialList());
        } else {
            // Reusing the cached view: detach it from its previous parent first
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if(vp != null){
                vp.removeView(rootView);
            }
        }
        return rootView;
    }

    protected abstract @LayoutRes int getLayoutId();
    protected abstract void initViews();
    protected abstract void bindData(List<TypeListBean>dataList);

    /**
     * Called by the pager adapters when another elevator is selected; pages that show one
     * elevator override it.
     */
    public void onAppChanged(AppInfo appInfo) {
    }

    /**
     * Called by the pager adapters when an elevator's live data changes.
     */
    public void onTypeUpdated(TypeListBean typeListBean) {
    }

    public AppInfoStore getListener() {
        return listener;
    }

    /**
     * Returns a fresh empty list by default; override it to seed the first bindData call with
     * content.
     */
    public List<TypeListBean> createInitialList(){
        return new ArrayList<>();
    }
}
