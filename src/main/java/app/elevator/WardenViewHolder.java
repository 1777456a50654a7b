/*
 * Shows a warden device's emergency-call and battery status and lets the user call the warden for
 * this elevator. setAppInfo resets the card to its default rows, with the detail and value views
 * visible. Each update carrying a WardenStatus swaps those rows for the status badge and caption
 * rows. Each row is coloured by whether its check reports an error.
 */
package app.elevator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ImageViewCompat;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.common.bean.WardenStatus;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.meteor.MeteorManager;

import app.binding.HeaderBarBinding;

public class WardenViewHolder extends ElevatorInfoHolder {
    private HeaderBarBinding binding;

    public static WardenViewHolder create(Context context, ViewGroup viewGroup) {
        return new WardenViewHolder(HeaderBarBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    public WardenViewHolder(final HeaderBarBinding headerBarBinding) {
        super(headerBarBinding.getRootView());
        binding = headerBarBinding;
        // Tapping the close button calls the warden for the inherited elevator id, with null as
        // the second argument.
        headerBarBinding.closeButton.setOnClickListener(view -> onEmergencyClick(view));
    }

    private void onEmergencyClick(View view) {
        MeteorManager.getInstance().callWarden(elevatorId, null);
    }

    @Override
    public void updateTypeList(TypeListBean typeListBean) {
        super.updateTypeList(typeListBean);
        WardenStatus warden = typeListBean.getWardenStatus();
        // Updates without a warden status leave the card as it is.
        if (warden == null) {
            return;
        }
        Resources resources = this.context.getResources();
        // An emergency-call error tints the badge and status text with the error colour; otherwise
        // both use the normal state colour.
        if (warden.isEmergencyCallError()) {
            ImageViewCompat.setImageTintList(binding.badgeView, ColorStateList.valueOf(resources.getColor(R.color.color_weigh_error)));
            this.binding.statusView.setText(R.string.warden_emergency_disabled);
            this.binding.statusView.setTextColor(resources.getColor(R.color.color_weigh_error));
        } else {
            ImageViewCompat.setImageTintList(binding.badgeView, ColorStateList.valueOf(resources.getColor(R.color.smoke_state)));
            this.binding.statusView.setText(R.string.warden_emergency_enabled);
            this.binding.statusView.setTextColor(resources.getColor(R.color.smoke_state));
        }
        // Once a status is known, the badge row replaces the detail view.
        this.binding.badgeView.setVisibility(View.VISIBLE);
        this.binding.statusView.setVisibility(View.VISIBLE);
        this.binding.detailView.setVisibility(View.GONE);
        // A battery error switches to the second alert icon and the battery text in the error
        // colour; otherwise the first icon is shown with normal colouring.
        if (warden.isChargeBatteryError()) {
            this.binding.logoView.setImageResource(R.drawable.ic_alert_2);
            this.binding.captionView.setText(R.string.warden_battery_disabled);
            this.binding.captionView.setTextColor(resources.getColor(R.color.color_weigh_error));
        } else {
            this.binding.logoView.setImageResource(R.drawable.ic_alert_1);
            this.binding.captionView.setText(R.string.warden_emergency_enabled);
            this.binding.captionView.setTextColor(resources.getColor(R.color.smoke_state));
        }
        this.binding.logoView.setVisibility(View.VISIBLE);
        this.binding.captionView.setVisibility(View.VISIBLE);
        this.binding.valueView.setVisibility(View.GONE);
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        super.setAppInfo(appInfo);
        // New app info hides both status rows until the next warden update arrives.
        this.binding.badgeView.setVisibility(View.GONE);
        this.binding.statusView.setVisibility(View.GONE);
        this.binding.detailView.setVisibility(View.VISIBLE);
        this.binding.logoView.setVisibility(View.GONE);
        this.binding.captionView.setVisibility(View.GONE);
        this.binding.valueView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(View view) {
    }
}
