/*
 * Binds the tabbed_image_header layout: a ConstraintLayout root with a toolbar, two images, a tab
 * bar with its barrier and separator, a LinearLayout row, three TextViews and a ViewPager2.
 * inflate creates the tree and calls bind, which resolves eleven ids in alphabetical order. bind
 * throws NullPointerException naming the first absent id; when all are found, it builds the
 * binding through the private constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvebex.elevator.R;

public final class TabbedImageHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.barrier_tab; it is checked first, so a missing barrier is reported before any
   * other view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound to R.id.iv_back, while rightImage is bound to R.id.iv_sort.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Bound to R.id.layout_location_all.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so bind accepts any view class with R.id.separator.
   */
  @NonNull
  public final View separator;

  /**
   * Bound to R.id.tv_location_all; subtitleText holds tv_location_all_count and tvTitle holds
   * tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 pager;

  /**
   * contentLayout and separator come before tabLayout here. The two ImageViews and three TextViews can be
   * swapped in bind without any compile error.
   */
  private TabbedImageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout contentLayout, @NonNull View separator, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView tvTitle,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvTitle = tvTitle;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree detached, with no container layout params; the caller adds getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root is what bind sees; attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tabbed_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedImageHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.barrier_tab;
      Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView leftImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // iv_back is always checked first, so if iv_back is present and iv_sort is not, the error
      // names iv_sort.
      id = R.id.iv_sort;
      ImageView rightImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.layout_location_all;
      LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_location_all_count;
      TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Argument order matches both the constructor and the lookup order above. The root must be a
      // ConstraintLayout, or the cast throws.
      return new TabbedImageHeaderBinding((ConstraintLayout) rootView, barrier, leftImage,
          rightImage, contentLayout, separator, tabLayout, toolbar, titleText, subtitleText,
          tvTitle, pager);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
