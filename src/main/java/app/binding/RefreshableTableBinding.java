/*
 * Binds the refreshable_table layout: a ConstraintLayout root with two cards, a back image, a
 * toolbar, title and count texts, a pull-to-refresh container, a veil layout, a table view and an
 * included empty-state layout. inflate builds the tree and calls bind, which looks up twelve
 * children by id in a fixed order and throws NullPointerException naming the first one missing.
 * The included layout is not stored as a raw View. bind wraps it in its own IncludedLayoutBinding,
 * so callers reach the empty-state views through layoutEmpty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvebex.lcc.view.TableView2;
import com.skydoves.androidveil.VeilLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvebex.elevator.R;

public final class RefreshableTableBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.card_component, while layoutContent below is bound to R.id.card_table.
   */
  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound to R.id.label_related_component_count; tvQuantity is the separate view
   * R.id.tv_related_component_count.
   */
  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding built in bind from the view with id R.id.layout_empty, rather than that view
   * itself.
   */
  @NonNull
  public final IncludedLayoutBinding layoutEmpty;

  @NonNull
  public final TextView tvComponentName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final TableView2 tableView;

  /**
   * layoutHeader and layoutContent are both CardView and five parameters are TextViews. The positional
   * order in bind must match this list exactly.
   */
  private RefreshableTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutHeader, @NonNull CardView layoutContent, @NonNull ImageView ivBack,
      @NonNull TextView labelQuantity, @NonNull IncludedLayoutBinding layoutEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TableView2 tableView,
      @NonNull Toolbar toolbar, @NonNull TextView tvComponentName,
      @NonNull TextView tvQuantity, @NonNull TextView tvTitle,
      @NonNull VeilLayout veilLayout) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutContent = layoutContent;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.labelQuantity = labelQuantity;
    this.toolbar = toolbar;
    this.layoutEmpty = layoutEmpty;
    this.tvComponentName = tvComponentName;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.veilLayout = veilLayout;
    this.tableView = tableView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and addView attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.refreshable_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableTableBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.card_component;
      CardView layoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.card_table;
      CardView layoutContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label_related_component_count;
      TextView labelQuantity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Typed as a plain View because it is only handed to IncludedLayoutBinding.bind and is not
      // stored.
      View layoutEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are looked up. Any exception it raises
      // leaves this method ahead of a missing-id error for smart_refresh or any later view.
      IncludedLayoutBinding layoutEmptyBinding = IncludedLayoutBinding.bind(layoutEmpty);

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView2 tableView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      id = R.id.tv_related_component_count;
      TextView tvQuantity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      // The cast requires the root of refreshable_table to be a ConstraintLayout.
      return new RefreshableTableBinding((ConstraintLayout) rootView, layoutHeader, layoutContent,
          ivBack, labelQuantity, layoutEmptyBinding, refreshLayout, tableView, toolbar,
          tvComponentName, tvQuantity, tvTitle, veilLayout);
    }
    // id holds whichever lookup broke out; for example, a missing veil_layout reaches this line
    // only after the eleven earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
