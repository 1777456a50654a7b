/*
 * Gives typed access to a location tab's root, name text and count badge. The inflate overloads
 * build the view and pass it to bind, which requires both text views and casts the root to
 * LinearLayout; a missing child raises NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

/**
 * Binds the tab_item layout: a location tab with its name and its count badge.
 */
public final class TabItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemCount;

  private TabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName,
      @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemCount = tvItemCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that add the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation keeps the returned binding on the item root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block reports the view that was
      // being sought.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the tab_item root is a
      // LinearLayout.
      return new TabItemBinding((LinearLayout) rootView,
          tvItemName,
          tvItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
