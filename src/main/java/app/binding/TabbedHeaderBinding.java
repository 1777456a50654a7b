/*
 * Binds the tabbed_header layout: a ConstraintLayout root with a toolbar and close image, a tab
 * bar with a barrier and separator, a counter card, an "all" row, eight TextViews and a
 * ViewPager2. inflate builds the tree and passes it to bind, which resolves sixteen child ids in a
 * fixed order and throws NullPointerException naming the first one absent. On success, bind hands
 * the views to the private constructor in its parameter order.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvebex.elevator.R;

public final class TabbedHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper found like any other child, by R.id.barrier_tab; if it is missing,
   * bind fails just as it would for a missing visible view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound to R.id.card_related_counter.
   */
  @NonNull
  public final CardView layoutCounter;

  /**
   * Bound to R.id.iv_back.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to R.id.layout_location_all; tvAllName and tvAllCount hold tv_location_all and
   * tv_location_all_count.
   */
  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so bind accepts any view class carrying R.id.separator.
   */
  @NonNull
  public final View separator;

  /**
   * The two label fields hold label_related_counter_name and label_related_counter_value.
   * tvCounterName and tvCounterValue hold tv_related_counter_name and tv_related_counter_value,
   * and tvRelatedCounter holds tv_related_counter.
   */
  @NonNull
  public final TextView labelRelatedCounterName;

  @NonNull
  public final TextView labelRelatedCounterValue;

  @NonNull
  public final TextView tvRelatedCounter;

  @NonNull
  public final TextView tvCounterName;

  @NonNull
  public final TextView tvCounterValue;

  @NonNull
  public final TextView tvAllName;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from field order: labelRelatedCounterName and labelRelatedCounterValue
   * come before layoutAll. Most parameters are TextViews, so a swapped argument in bind still compiles and
   * binds the wrong view.
   */
  private TabbedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView layoutCounter, @NonNull ImageView ivClose,
      @NonNull TextView labelRelatedCounterName, @NonNull TextView labelRelatedCounterValue,
      @NonNull LinearLayout layoutAll, @NonNull View separator, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAllName,
      @NonNull TextView tvAllCount, @NonNull TextView tvRelatedCounter,
      @NonNull TextView tvCounterName, @NonNull TextView tvCounterValue,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.layoutCounter = layoutCounter;
    this.ivClose = ivClose;
    this.layoutAll = layoutAll;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.separator = separator;
    this.labelRelatedCounterName = labelRelatedCounterName;
    this.labelRelatedCounterValue = labelRelatedCounterValue;
    this.tvRelatedCounter = tvRelatedCounter;
    this.tvCounterName = tvCounterName;
    this.tvCounterValue = tvCounterValue;
    this.tvAllName = tvAllName;
    this.tvAllCount = tvAllCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not in field order. That order decides
      // which id is reported when several are missing.
      id = R.id.barrier_tab;
      Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_related_counter;
      CardView layoutCounter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCounter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_related_counter_name;
      TextView labelRelatedCounterName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelRelatedCounterName == null) {
        break missingId;
      }

      id = R.id.label_related_counter_value;
      TextView labelRelatedCounterValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelRelatedCounterValue == null) {
        break missingId;
      }

      id = R.id.layout_location_all;
      LinearLayout layoutAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_locations;
      TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_location_all;
      TextView tvAllName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAllName == null) {
        break missingId;
      }

      id = R.id.tv_location_all_count;
      TextView tvAllCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_related_counter;
      TextView tvRelatedCounter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCounter == null) {
        break missingId;
      }

      id = R.id.tv_related_counter_name;
      TextView tvCounterName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCounterName == null) {
        break missingId;
      }

      id = R.id.tv_related_counter_value;
      TextView tvCounterValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCounterValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The cast requires a ConstraintLayout root.
      return new TabbedHeaderBinding((ConstraintLayout) rootView, barrier, layoutCounter, ivClose,
          labelRelatedCounterName, labelRelatedCounterValue, layoutAll, separator, tabLayout, toolbar,
          tvAllName, tvAllCount, tvRelatedCounter, tvCounterName,
          tvCounterValue, tvTitle, viewPager);
    }
    // For instance, if only tv_title is missing, fourteen lookups succeed and the message names
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
