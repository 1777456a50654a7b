/*
 * Gives the elevator lookup screen its views as fields: the search input with its scan and search
 * buttons, and the result block with the MAC row and detail button. The constructor finds each
 * view once by id and keeps null where the layout lacks that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_pair_iot: the elevator number search and its result (name, location, box MAC).
 */
public final class ActivityPairIotBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final ImageView btnHelp;

    public final EditText etElevatorNo;

    public final TextView btnScan;

    public final TextView btnSearch;

    public final LinearLayout layoutResult;

    public final TextView tvEleName;

    public final TextView tvLocation;

    public final LinearLayout layoutMac;

    public final TextView tvMacId;

    public final TextView btnDetail;

    private ActivityPairIotBinding(View rootView) {
        // Casts the inflated root, so the layout must start with a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        btnHelp = rootView.findViewById(R.id.btn_help);
        etElevatorNo = rootView.findViewById(R.id.et_elevator_no);
        btnScan = rootView.findViewById(R.id.btn_scan);
        btnSearch = rootView.findViewById(R.id.btn_search);
        layoutResult = rootView.findViewById(R.id.layout_result);
        tvEleName = rootView.findViewById(R.id.tv_ele_name);
        tvLocation = rootView.findViewById(R.id.tv_location);
        layoutMac = rootView.findViewById(R.id.layout_mac);
        tvMacId = rootView.findViewById(R.id.tv_mac_id);
        btnDetail = rootView.findViewById(R.id.btn_detail);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPairIotBinding inflate(LayoutInflater inflater) {
        // The only way to create an instance. Passing null as parent and false for attach returns
        // the layout's own root rather than a container.
        return new ActivityPairIotBinding(inflater.inflate(R.layout.activity_pair_iot, null, false));
    }
}
