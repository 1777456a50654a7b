/*
 * Holds direct references to the views of the overall screen so callers skip repeated lookups.
 * bind is the only way in; it calls the private constructor, which looks up each view by id under
 * the given root once and stores it in a final field. The included empty hint goes through
 * OverallEmptyBinding, which casts the view with id layout_empty to LinearLayout. No root view is
 * stored, so callers keep hold of the root themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.elevator.R;

/**
 * View binding of layout fragment_overall: the elevator grid, the count per status (each status
 * box scrolls to its section), the back-to-top button and the empty hint.
 */
public final class FragmentOverallBinding {
    @NonNull
    public final RecyclerView rvOverall;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final TextView tvNormalCount;
    @NonNull
    public final TextView tvMaintenanceCount;
    @NonNull
    public final TextView tvFaultCount;
    @NonNull
    public final TextView tvMalfunctionCount;
    @NonNull
    public final TextView tvOfflineCount;
    @NonNull
    public final TextView tvInactiveCount;
    @NonNull
    public final LinearLayout layoutNormal;
    @NonNull
    public final LinearLayout layoutMaintenance;
    @NonNull
    public final LinearLayout layoutFault;
    @NonNull
    public final LinearLayout layoutMalfunction;
    @NonNull
    public final LinearLayout layoutOffline;
    @NonNull
    public final LinearLayout layoutInactive;
    @NonNull
    public final ImageView btnTop;
    @NonNull
    public final OverallEmptyBinding layoutEmpty;

    /**
     * Each findViewById searches the root and its descendants by id; a view that is not in the
     * inflated layout leaves its field null, as the results are not checked here.
     */
    private FragmentOverallBinding(@NonNull View rootView) {
        rvOverall = rootView.findViewById(R.id.rv_overall);
        tvTotalCount = rootView.findViewById(R.id.tv_total_count);
        tvNormalCount = rootView.findViewById(R.id.tv_normal_count);
        tvMaintenanceCount = rootView.findViewById(R.id.tv_maintenance_count);
        tvFaultCount = rootView.findViewById(R.id.tv_fault_count);
        tvMalfunctionCount = rootView.findViewById(R.id.tv_malfunction_count);
        tvOfflineCount = rootView.findViewById(R.id.tv_offline_count);
        tvInactiveCount = rootView.findViewById(R.id.tv_inactive_count);
        layoutNormal = rootView.findViewById(R.id.layout_normal);
        layoutMaintenance = rootView.findViewById(R.id.layout_maintenance);
        layoutFault = rootView.findViewById(R.id.layout_fault);
        layoutMalfunction = rootView.findViewById(R.id.layout_malfunction);
        layoutOffline = rootView.findViewById(R.id.layout_offline);
        layoutInactive = rootView.findViewById(R.id.layout_inactive);
        btnTop = rootView.findViewById(R.id.btn_top);
        // The layout_empty view must be a LinearLayout, because OverallEmptyBinding.bind casts it;
        // a view of another type throws ClassCastException at this point.
        layoutEmpty = OverallEmptyBinding.bind(rootView.findViewById(R.id.layout_empty));
    }

    @NonNull
    public static FragmentOverallBinding bind(@NonNull View rootView) {
        // Each call builds a new binding, so binding the same root twice gives two objects that
        // hold the same views.
        return new FragmentOverallBinding(rootView);
    }
}
