/*
 * Binds the four child views of the item_map_location layout to final typed fields on a
 * LinearLayout root: an image button, a panel layout and two text views. inflate always takes the
 * parent and flag, inflates detached and passes the root to bind. bind checks the ids in a fixed
 * order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

public final class ToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * titleView is the third parameter but the last field assigned. bind passes button, title, panel
   * and status in the order its lookups run.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView titleView, @NonNull LinearLayout actionsLayout,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionsLayout = actionsLayout;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.item_map_location, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_launch;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.label_location;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // simple_location_panel must be a LinearLayout to match actionsLayout's type. It is checked
      // after label_location and before tv_location.
      id = R.id.simple_location_panel;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, backButton, titleView, actionsLayout,
          statusView);
    }
    // Reached only through a break, with id holding the first missing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
