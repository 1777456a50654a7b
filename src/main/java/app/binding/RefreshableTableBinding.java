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

/**
 * Binds a ConstraintLayout root holding a refresh layout, a table, a veil layout, an included
 * layout and header text views.
 */
public final class RefreshableTableBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout myRefreshLayout;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final Toolbar tableToolbar;

  /**
   * Exposed as the nested binding of the included layout, not as the raw view.
   */
  @NonNull
  public final IncludedLayoutBinding textLayout;

  @NonNull
  public final TextView textViewCountPatient;

  @NonNull
  public final TextView textViewCurrentDate;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final TableView2 viewTable;

  /**
   * headerCard and contentCard are both CardView and five parameters are TextViews. The positional
   * order in bind must match this list exactly.
   */
  private RefreshableTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerCard, @NonNull CardView contentCard, @NonNull ImageView imageView,
      @NonNull TextView secondName, @NonNull IncludedLayoutBinding textLayout,
      @NonNull SmartRefreshLayout myRefreshLayout, @NonNull TableView2 viewTable,
      @NonNull Toolbar tableToolbar, @NonNull TextView textViewCountPatient,
      @NonNull TextView textViewCurrentDate, @NonNull TextView textViewTime,
      @NonNull VeilLayout veilLayout) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.contentCard = contentCard;
    this.imageView = imageView;
    this.myRefreshLayout = myRefreshLayout;
    this.secondName = secondName;
    this.tableToolbar = tableToolbar;
    this.textLayout = textLayout;
    this.textViewCountPatient = textViewCountPatient;
    this.textViewCurrentDate = textViewCurrentDate;
    this.textViewTime = textViewTime;
    this.veilLayout = veilLayout;
    this.viewTable = viewTable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the new root rather than the parent.
    View root = inflater.inflate(2131492915, parent, false);
    // A true flag requires a non-null parent.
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
      id = 2131296728;
      CardView headerCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = 2131296745;
      CardView contentCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = 2131297183;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297382;
      TextView secondName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = 2131297463;
      // The included layout is fetched as a plain View so that its own binding class can bind it.
      View textLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }
      // Runs before the remaining children are checked. Anything it throws propagates unchanged
      // and skips the message below.
      IncludedLayoutBinding textLayoutBinding = IncludedLayoutBinding.bind(textLayout);

      id = 2131298225;
      SmartRefreshLayout myRefreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myRefreshLayout == null) {
        break missingId;
      }

      id = 2131298319;
      TableView2 viewTable = (TableView2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTable == null) {
        break missingId;
      }

      id = 2131298386;
      Toolbar tableToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tableToolbar == null) {
        break missingId;
      }

      id = 2131298460;
      TextView textViewCountPatient = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewCountPatient == null) {
        break missingId;
      }

      id = 2131298634;
      TextView textViewCurrentDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentDate == null) {
        break missingId;
      }

      id = 2131298692;
      TextView textViewTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = 2131298745;
      VeilLayout veilLayout = (VeilLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RefreshableTableBinding((ConstraintLayout) rootView, headerCard, contentCard,
          imageView, secondName, textLayoutBinding, myRefreshLayout, viewTable, tableToolbar,
          textViewCountPatient, textViewCurrentDate, textViewTime, veilLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
