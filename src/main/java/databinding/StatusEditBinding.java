/*
 * Gives typed access to the views of the status_edit layout: five status cards and two buttons.
 * Both inflate overloads create the layout and hand its root to bind. bind looks up every ID in a
 * fixed order, stops at the first one it cannot find, and then casts each found view by its
 * position in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvebex.elevator.R;

/**
 * Binds the status_edit layout: one card per status a ticket can be set to, and the close and
 * confirm buttons.
 */
public final class StatusEditBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView openCard;

  @NonNull
  public final MaterialCardView rejectedCard;

  @NonNull
  public final MaterialCardView onTheWayCard;

  @NonNull
  public final MaterialCardView rescuingCard;

  @NonNull
  public final MaterialCardView closedCard;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  private StatusEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView openCard,
      @NonNull MaterialCardView rejectedCard, @NonNull MaterialCardView onTheWayCard,
      @NonNull MaterialCardView rescuingCard, @NonNull MaterialCardView closedCard,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.openCard = openCard;
    this.rejectedCard = rejectedCard;
    this.onTheWayCard = onTheWayCard;
    this.rescuingCard = rescuingCard;
    this.closedCard = closedCard;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's root rather than the
    // parent. A null parent with attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.status_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusEditBinding bind(@NonNull View rootView) {
    // The order of these IDs is the order of the constructor's arguments below. Adding or moving
    // an ID means changing the matching views index and its cast, or a view lands in the wrong
    // field or fails its cast.
    int[] ids = {R.id.card_open, R.id.card_rejected, R.id.card_on_the_way, R.id.card_rescuing,
        R.id.card_closed, R.id.btn_close, R.id.btn_confirm};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // For example, if card_rescuing is missing, the loop throws when i is 3, naming that ID.
      // btn_close and btn_confirm are then never looked up.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast throws ClassCastException if a view with the right ID has another type, such as a
    // plain Button at index 5.
    return new StatusEditBinding((LinearLayout) rootView, (MaterialCardView) views[0],
        (MaterialCardView) views[1], (MaterialCardView) views[2], (MaterialCardView) views[3],
        (MaterialCardView) views[4], (MaterialButton) views[5], (MaterialButton) views[6]);
  }
}
