/*
 * Binds a ConstraintLayout row containing an image, a plain divider View and a text to typed
 * fields. inflate creates the tree without letting the inflater attach it, attaches it itself on
 * request, and delegates to bind. bind resolves the three children in order and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;

public final class ItemDividerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so callers get only View methods on the divider unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  private ItemDividerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View divider, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced in addView and must not be null.
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here, even after all three
      // children were found.
      return new ItemDividerBinding((ConstraintLayout) rootView, imageView, divider, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
