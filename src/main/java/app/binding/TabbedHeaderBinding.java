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

/**
 * Holds typed references to the children of one inflated layout with a ConstraintLayout root. Each
 * field is set once in the constructor and is never null once bind has returned.
 */
public final class TabbedHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final TextView viewpagerClassRv;

  @NonNull
  public final TextView viewpagerClassXr;

  @NonNull
  public final TextView viewpagerDaysRv;

  @NonNull
  public final TextView viewpagerDaysXr;

  @NonNull
  public final TextView viewpagerHearing;

  @NonNull
  public final TextView viewpagerMeasureRv;

  @NonNull
  public final TextView viewpagerMeasureXr;

  @NonNull
  public final TextView viewpagerTime;

  @NonNull
  public final ViewPager2 viewpagerWavRv;

  /**
   * Parameter order differs from field order: viewpagerClassRv and viewpagerClassXr come before
   * linearLayout. Most parameters are TextViews, so a swapped argument in bind still compiles and
   * binds the wrong view.
   */
  private TabbedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull TextView viewpagerClassRv, @NonNull TextView viewpagerClassXr,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView viewpagerMeasureRv,
      @NonNull TextView viewpagerMeasureXr, @NonNull TextView viewpagerDaysRv,
      @NonNull TextView viewpagerDaysXr, @NonNull TextView viewpagerHearing,
      @NonNull TextView viewpagerTime, @NonNull ViewPager2 viewpagerWavRv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.view = view;
    this.viewpagerClassRv = viewpagerClassRv;
    this.viewpagerClassXr = viewpagerClassXr;
    this.viewpagerDaysRv = viewpagerDaysRv;
    this.viewpagerDaysXr = viewpagerDaysXr;
    this.viewpagerHearing = viewpagerHearing;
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
  public static TabbedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from until
    // the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, which
    // is what bind needs. The parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(2131492914, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Any missing child jumps straight past the constructor call to the error below. At that point
    // id always holds the id of the lookup that failed.
    missingId: {
      id = 2131296537;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296742;
      CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131297183;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297384;
      TextView viewpagerClassRv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerClassRv == null) {
        break missingId;
      }

      id = 2131297385;
      TextView viewpagerClassXr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerClassXr == null) {
        break missingId;
      }

      id = 2131297478;
      LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298200;
      // Kept as a plain View with no cast, so any view type at this id is accepted.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      id = 2131298635;
      TextView viewpagerDaysRv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDaysRv == null) {
        break missingId;
      }

      id = 2131298637;
      TextView viewpagerDaysXr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDaysXr == null) {
        break missingId;
      }

      id = 2131298638;
      TextView viewpagerHearing = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHearing == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout. Arguments follow the
      // constructor's parameter order, not the field order.
      return new TabbedHeaderBinding((ConstraintLayout) rootView, barrier, cardView, imageView,
          viewpagerClassRv, viewpagerClassXr, linearLayout, view, tabLayout, toolbar,
          viewpagerMeasureRv, viewpagerMeasureXr, viewpagerDaysRv, viewpagerDaysXr,
          viewpagerHearing, viewpagerTime, viewpagerWavRv);
    }
    // Failure is thrown rather than returned, so no binding with a null field ever exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
