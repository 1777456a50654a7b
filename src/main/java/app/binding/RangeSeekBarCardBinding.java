/*
 * Binds a view tree whose root is a MaterialCardView holding a VerticalRangeSeekBar
 * (R.id.slide_volume) and a text view (R.id.tv_volume). There is no inflate and no getRoot, so
 * callers inflate the layout themselves, pass its root to bind and keep their own reference to
 * that root. bind throws NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.solvebex.elevator.R;

public final class RangeSeekBarCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final VerticalRangeSeekBar seekBar;

  @NonNull
  public final MaterialTextView valueText;

  private RangeSeekBarCardBinding(@NonNull MaterialCardView rootView,
      @NonNull VerticalRangeSeekBar seekBar, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }

  @NonNull
  public static RangeSeekBarCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.slide_volume;
      VerticalRangeSeekBar seekBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      MaterialTextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be the MaterialCardView; passing a container
      // of the card fails here even when both children are found.
      return new RangeSeekBarCardBinding((MaterialCardView) rootView, seekBar, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
