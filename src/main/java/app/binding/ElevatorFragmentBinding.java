/*
 * Binds the elevator overview fragment's views and checks the seven required children before any
 * field is set. Callers use inflate for a new tree or bind for a tree that is already inflated.
 * Both paths end in bind, so an instance exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.skydoves.androidveil.VeilLayout;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.ElevatorModelView;

/**
 * Binds the elevator_fragment layout: the parts overview of one elevator.
 */
public final class ElevatorFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout counterEntry;

  @NonNull
  public final TextView tvCounterTotal;

  @NonNull
  public final LinearLayout componentEntry;

  @NonNull
  public final TextView tvComponentTotal;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final ElevatorModelView modelView;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private ElevatorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRefresh,
      @NonNull LinearLayout counterEntry,
      @NonNull TextView tvCounterTotal,
      @NonNull LinearLayout componentEntry,
      @NonNull TextView tvComponentTotal,
      @NonNull VeilLayout veilLayout,
      @NonNull ElevatorModelView modelView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.counterEntry = counterEntry;
    this.tvCounterTotal = tvCounterTotal;
    this.componentEntry = componentEntry;
    this.tvComponentTotal = tvComponentTotal;
    this.veilLayout = veilLayout;
    this.modelView = modelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, because inflating with attach set to true
    // would return the parent and bind would search for the children in the wrong view.
    View root = inflater.inflate(R.layout.elevator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each id assignment comes right before its lookup. After a break, id is the first view in
    // this order that was not found, even if later ones are also absent.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.counter_entry;
      LinearLayout counterEntry = ViewBindings.findChildViewById(rootView, id);
      if (counterEntry == null) {
        break missingId;
      }

      id = R.id.tv_counter_total;
      TextView tvCounterTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTotal == null) {
        break missingId;
      }

      id = R.id.component_entry;
      LinearLayout componentEntry = ViewBindings.findChildViewById(rootView, id);
      if (componentEntry == null) {
        break missingId;
      }

      id = R.id.tv_component_total;
      TextView tvComponentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentTotal == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.model_view;
      ElevatorModelView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      // The root cast assumes the layout starts with a LinearLayout.
      return new ElevatorFragmentBinding((LinearLayout) rootView,
          btnRefresh,
          counterEntry,
          tvCounterTotal,
          componentEntry,
          tvComponentTotal,
          veilLayout,
          modelView);
    }
    // Turns the failing id into its resource name for the message, for example the name ending in
    // id/model_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is built, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
