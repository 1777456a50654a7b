/*
 * Holds the views of the layout for binding one device to an elevator. They are looked up once in
 * the constructor so callers reach them as fields. Each field is null if the layout has no view
 * with that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_pair_gt_iot_ele: the device to bind, the elevator search and the chosen elevator.
 */
public final class ActivityPairGtIotEleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDeviceId;

    public final EditText etSearch;

    public final TextView btnSearch;

    public final LinearLayout layoutEleInfo;

    public final TextView tvEleName;

    public final TextView tvLocation;

    public final TextView btnBind;

    private ActivityPairGtIotEleBinding(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        tvDeviceId = rootView.findViewById(R.id.tv_device_id);
        etSearch = rootView.findViewById(R.id.et_search);
        btnSearch = rootView.findViewById(R.id.btn_search);
        layoutEleInfo = rootView.findViewById(R.id.layout_ele_info);
        tvEleName = rootView.findViewById(R.id.tv_ele_name);
        tvLocation = rootView.findViewById(R.id.tv_location);
        btnBind = rootView.findViewById(R.id.btn_bind);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPairGtIotEleBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the root are not applied until the
        // caller adds the root to a container.
        return new ActivityPairGtIotEleBinding(inflater.inflate(R.layout.activity_pair_gt_iot_ele, null, false));
    }
}
