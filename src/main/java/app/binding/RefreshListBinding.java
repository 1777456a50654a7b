/*
 * Gives typed access to a refresh container and a veiled recycler frame inside the
 * ConstraintLayout root of refresh_list. inflate builds the tree and passes it to bind, which
 * resolves the refresh layout and then the recycler before the private constructor stores both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding {
    private final ConstraintLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final VeilRecyclerFrameView recyclerView;

    private RefreshListBinding(ConstraintLayout rootView,
            SmartRefreshLayout refreshLayout, VeilRecyclerFrameView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; attachToParent triggers addView instead,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding bind(View rootView) {
        // Look up each required view; on the first one missing, leave the block with its id.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // This is reached only after refreshLayout was found, so when both views are missing
            // the error names refreshLayout.
            VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RefreshListBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
