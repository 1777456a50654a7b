/*
 * Instances come from inflate, which builds the tree and passes it to bind, or from a direct bind
 * call on an existing view. bind checks refreshLayout first and recyclerView second and throws on
 * the first absent one, so a constructed binding always holds both. The ids match those used by
 * RefreshListBinding; only the inflated layout resource differs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the refresh_recycler layout: a SmartRefreshLayout and a VeilRecyclerFrameView under a
 * ConstraintLayout root.
 */
public final class RefreshRecyclerBinding {
    private final ConstraintLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final VeilRecyclerFrameView recyclerView;

    private RefreshRecyclerBinding(ConstraintLayout rootView,
            SmartRefreshLayout refreshLayout, VeilRecyclerFrameView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root has no container-generated layout params and stays detached.
     */
    public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView does it when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshRecyclerBinding bind(View rootView) {
        // Look up each required view; on the first one missing, leave the block with its id.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new RefreshRecyclerBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
        }
        // id holds the first failing lookup's id, and its resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
