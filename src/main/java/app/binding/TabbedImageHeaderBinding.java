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

/**
 * Binds a ConstraintLayout root with a toolbar, tabs, a ViewPager2, two images and three text
 * views. Several ids it looks up are the same numbers TabbedHeaderBinding uses.
 */
public final class TabbedImageHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imvArrowLeft;

  @NonNull
  public final ImageView imvLeftLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView viewpagerMeasureRv;

  @NonNull
  public final TextView viewpagerMeasureXr;

  @NonNull
  public final TextView viewpagerTime;

  @NonNull
  public final ViewPager2 viewpagerWavRv;

  /**
   * layout and view4 come before tabLayout here. The two ImageViews and three TextViews can be
   * swapped in bind without any compile error.
   */
  private TabbedImageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imvArrowLeft, @NonNull ImageView imvLeftLogo,
      @NonNull LinearLayout layout, @NonNull View view4, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView viewpagerMeasureRv,
      @NonNull TextView viewpagerMeasureXr, @NonNull TextView viewpagerTime,
      @NonNull ViewPager2 viewpagerWavRv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imvArrowLeft = imvArrowLeft;
    this.imvLeftLogo = imvLeftLogo;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.view4 = view4;
    this.viewpagerMeasureRv = viewpagerMeasureRv;
    this.viewpagerMeasureXr = viewpagerMeasureXr;
    this.viewpagerTime = viewpagerTime;
    this.viewpagerWavRv = viewpagerWavRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the new root rather than the parent.
    View root = inflater.inflate(2131492916, parent, false);
    // A true flag requires a non-null parent.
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
      id = 2131296537;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131297183;
      // The same id is bound as imageView in TabbedHeaderBinding and RefreshableTableBinding.
      ImageView imvArrowLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvArrowLeft == null) {
        break missingId;
      }

      id = 2131297245;
      ImageView imvLeftLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imvLeftLogo == null) {
        break missingId;
      }

      id = 2131297478;
      LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131298200;
      // Kept as a plain View with no cast, so any view type at this id is accepted.
      View view4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = 2131298318;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131298386;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298564;
      TextView viewpagerMeasureRv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMeasureRv == null) {
        break missingId;
      }

      id = 2131298565;
      TextView viewpagerMeasureXr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMeasureXr == null) {
        break missingId;
      }

      id = 2131298692;
      TextView viewpagerTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTime == null) {
        break missingId;
      }

      id = 2131298753;
      ViewPager2 viewpagerWavRv = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWavRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TabbedImageHeaderBinding((ConstraintLayout) rootView, barrier, imvArrowLeft,
          imvLeftLogo, layout, view4, tabLayout, toolbar, viewpagerMeasureRv, viewpagerMeasureXr,
          viewpagerTime, viewpagerWavRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
