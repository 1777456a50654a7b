/*
 * Exposes the views of the bound-device screen as fields, found by id once in the constructor, and
 * getRoot returns the inflated LinearLayout for the caller to show. A field is null if its id is
 * not in the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_pair_gt_iot_info: a bound GT IoT device and its elevator, with close and rebind.
 */
public final class ActivityPairGtIotInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDeviceId;

    public final TextView tvEleNo;

    public final TextView tvEleName;

    public final TextView tvLocation;

    public final TextView btnClose;

    public final TextView btnPair;

    private ActivityPairGtIotInfoBinding(View rootView) {
        // Requires the layout's root to be a LinearLayout; any other root type fails this cast.
        this.rootView = (LinearLayout) rootView;
        tvDeviceId = rootView.findViewById(R.id.tv_device_id);
        tvEleNo = rootView.findViewById(R.id.tv_ele_no);
        tvEleName = rootView.findViewById(R.id.tv_ele_name);
        tvLocation = rootView.findViewById(R.id.tv_location);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnPair = rootView.findViewById(R.id.btn_pair);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPairGtIotInfoBinding inflate(LayoutInflater inflater) {
        // There is no bind method, so an instance only comes from inflating a fresh layout here.
        return new ActivityPairGtIotInfoBinding(inflater.inflate(R.layout.activity_pair_gt_iot_info, null, false));
    }
}
