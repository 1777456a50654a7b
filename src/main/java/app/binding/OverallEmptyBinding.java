package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * View binding of layout overall_empty (the hint shown while the elevator grid is empty), included
 * in fragment_overall as layout_empty.
 */
public final class OverallEmptyBinding {
    @NonNull
    public final LinearLayout emptyView;

    private OverallEmptyBinding(@NonNull LinearLayout emptyView) {
        this.emptyView = emptyView;
    }

    @NonNull
    public static OverallEmptyBinding bind(@NonNull View rootView) {
        return new OverallEmptyBinding((LinearLayout) rootView);
    }
}
