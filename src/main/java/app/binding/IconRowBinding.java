/*
 * Wraps a view that was already inflated elsewhere. bind casts the view to LinearLayout, finds the
 * one required icon under it, and stores both. This class has no inflate or getRootView, so
 * callers keep their own reference to the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class IconRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  private IconRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // The root itself doubles as the content layout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // The cast above runs before the lookup. A root that is not a LinearLayout therefore throws
    // ClassCastException before any missing-view check.
    int id;
    missingId: {
      id = R.id.mcpuHelpIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new IconRowBinding((LinearLayout) rootView, contentLayout, iconView);
    }
    // Example: if no mcpuHelpIcon exists under the root, the NullPointerException message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
