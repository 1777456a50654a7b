/*
 * Resolves four TextViews of an inflated slow_confirm_volume_dialog by id and keeps only those.
 * There is no root reference and no inflate method, so the caller must inflate the layout and hold
 * its root itself.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.solvebex.elevator.R;

/**
 * Binds the slow_confirm_volume_dialog layout: where the volumes come from and the three levels.
 */
public final class StatusNameMapper {
  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView mediaVolumeText;

  @NonNull
  public final TextView floorVolumeText;

  @NonNull
  public final TextView alarmVolumeText;

  private StatusNameMapper(@NonNull TextView sourceText,
      @NonNull TextView mediaVolumeText, @NonNull TextView floorVolumeText,
      @NonNull TextView alarmVolumeText) {
    this.sourceText = sourceText;
    this.mediaVolumeText = mediaVolumeText;
    this.floorVolumeText = floorVolumeText;
    this.alarmVolumeText = alarmVolumeText;
  }

  @NonNull
  public static StatusNameMapper bind(@NonNull View rootView) {
    int id;
    // The four ids are tried in the order source, media, floor, alarm; the first that is absent
    // ends the block with id still set to it.
    missingId: {
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.media_volume_text;
      TextView mediaVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (mediaVolumeText == null) {
        break missingId;
      }

      id = R.id.floor_volume_text;
      TextView floorVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (floorVolumeText == null) {
        break missingId;
      }

      id = R.id.alarm_volume_text;
      TextView alarmVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeText == null) {
        break missingId;
      }

      // No cast of the root here, so any View that contains all four ids can be bound.
      return new StatusNameMapper(sourceText, mediaVolumeText, floorVolumeText, alarmVolumeText);
    }
    // Reached only through a break, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
