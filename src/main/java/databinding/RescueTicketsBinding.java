/*
 * Gives typed access to the views of the rescue_tickets layout. Either inflate overload creates
 * the layout and hands its root to bind, which finds the refresh layout, the list and the included
 * error view by ID, wraps the error view in its own IncludedLayoutBinding, and builds the instance
 * or throws naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludedLayoutBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvebex.elevator.R;

/**
 * Binds the rescue_tickets layout: the pull-to-refresh ticket list and the load-error view that
 * takes its place.
 */
public final class RescueTicketsBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludedLayoutBinding errorLayout;

  private RescueTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull IncludedLayoutBinding errorLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescueTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescueTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent, and attaching is done by hand. Passing attachToParent as true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.rescue_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescueTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view leaves this block early. id still holds the ID just tried, so the exception
    // below names that view and the later lookups are skipped.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new RescueTicketsBinding((FrameLayout) rootView, refreshLayout, recyclerView,
          IncludedLayoutBinding.bind(errorLayout));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
