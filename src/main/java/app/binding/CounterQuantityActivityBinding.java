/*
 * Binds the counter quantity screen's views to typed fields and fails fast when any required one
 * is absent. inflate builds the view tree and hands its root to bind. bind looks up each child in
 * a fixed order, binds the included empty-state layout through IncludedLayoutBinding, and only
 * then calls the private constructor, so every field of a returned instance is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.skydoves.androidveil.VeilLayout;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.TableView2;

/**
 * Binds the counter_quantity_activity layout: the quantity table of one counter.
 */
public final class CounterQuantityActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView detailButton;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final CardView tableContainer;

  @NonNull
  public final TableView2 tableView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final IncludedLayoutBinding emptyState;

  private CounterQuantityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull ImageView detailButton,
      @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull VeilLayout veilLayout,
      @NonNull CardView tableContainer,
      @NonNull TableView2 tableView,
      @NonNull LinearLayout footerView,
      @NonNull TextView summaryText,
      @NonNull IncludedLayoutBinding emptyState) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.detailButton = detailButton;
    this.swipeRefresh = swipeRefresh;
    this.veilLayout = veilLayout;
    this.tableContainer = tableContainer;
    this.tableView = tableView;
    this.footerView = footerView;
    this.summaryText = summaryText;
    this.emptyState = emptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, which leaves the root unattached.
   */
  @NonNull
  public static CounterQuantityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterQuantityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false because inflate with true would return the
    // parent instead of the layout root. The root is added by hand so that bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.counter_quantity_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterQuantityActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming that
    // view. For example, a layout without table_view leaves the block with id equal to
    // R.id.table_view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_button;
      ImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.table_container;
      CardView tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView2 tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Held as a plain View because it is the root of an included layout;
      // IncludedLayoutBinding.bind then binds that layout's own children.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      IncludedLayoutBinding emptyStateBinding = IncludedLayoutBinding.bind(emptyState);

      // Reached only when all ten lookups succeeded. The root cast needs the layout to start with
      // a LinearLayout.
      return new CounterQuantityActivityBinding((LinearLayout) rootView,
          backButton,
          titleText,
          detailButton,
          swipeRefresh,
          veilLayout,
          tableContainer,
          tableView,
          footerView,
          summaryText,
          emptyStateBinding);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a layout change that drops a view fails at bind time
    // instead of later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
