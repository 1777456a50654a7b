/*
 * Drives the sectioned elevator overview. Head rows show a colored label for an elevator type, and
 * item rows show the elevator's name, floor, direction arcs, a speed arc and a door-state icon
 * drawn on a RichPathView. onBindViewHolder records on the holder whether the bind carries
 * payloads. convert reads that flag to animate the speed arc over 500 ms on partial updates, or to
 * jump instantly on full binds. Each holder keeps its last animator so a rebind can cancel it
 * before starting another.
 */
package com.solvebex.lcc.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.common.base.adapter.SectionAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.OverallSection;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import com.richpath.animator.RichPathAnimator;

import java.util.List;

public class OverallAdapter extends SectionAdapter<OverallSection, OverallAdapter.OverallViewHolder> {
    /**
     * When false, the speed arc is never animated and stays trimmed to zero.
     */
    private boolean animateProgress;

    public OverallAdapter(List<OverallSection> data, boolean animateProgress) {
        super(R.layout.item_overall, R.layout.item_overall_head, data);
        this.animateProgress = animateProgress;
    }

    @Override
    public void onBindViewHolder(OverallViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind, and non-empty payloads a partial update. The flag is
        // stored before the two-argument bind runs so convert can read it.
        if (payloads.isEmpty()) {
            holder.setPartialUpdate(false);
        } else {
            holder.setPartialUpdate(true);
        }
        onBindViewHolder(holder, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(OverallViewHolder helper, OverallSection item) {
        // Rows whose section item carries no bean are left as they are.
        TypeListBean typeListBean = item.t;
        if (typeListBean != null) {
            AppInfo appInfo = typeListBean.getAppInfo();
            // Without app info the row is cleared and gets no click listeners.
            if (appInfo == null) {
                helper.setText(R.id.textSectionName, "");
                helper.setText(R.id.textStatus, null);
                helper.setVisible(R.id.imageStatus, false);
                return;
            }
            // Paths are looked up by name in the vector, and each may be missing, hence the null
            // checks below.
            RichPathView richPathView = helper.getView(R.id.richPathView);
            RichPath speedPath = richPathView.findRichPathByName("progress");
            RichPath arcTopPath = richPathView.findRichPathByName("arc_top");
            RichPath arcBottomPath = richPathView.findRichPathByName("arc_bottom");

            // region ele_name
            if (TextUtils.isEmpty(appInfo.getEle_custom_name())) {
                if (appInfo.getEle_name() != null) {
                    helper.setText(R.id.textSectionName, appInfo.getEle_name().getLanguage());
                } else {
                    helper.setText(R.id.textSectionName, "");
                }
            } else {
                helper.setText(R.id.textSectionName, appInfo.getEle_custom_name());
            }
            //endregion

            // region speed\direction\state
            ElevatorType elevatorType = appInfo.getElevatorType();

            // Offline and inactive elevators get the floor text cleared and both direction arcs
            // hidden. Any running speed animation is cancelled and the arc reset to 0. The status
            // icon is hidden with the closed image preset.
            if (elevatorType == ElevatorType.OFFLINE || elevatorType == ElevatorType.INACTIVE) {
                helper.setText(R.id.textStatus, null);
                if (arcTopPath != null)
                    arcTopPath.setStrokeAlpha(0);
                if (arcBottomPath != null)
                    arcBottomPath.setStrokeAlpha(0);
                if (helper.getAnimator() != null)
                    helper.getAnimator().cancel();
                if (speedPath != null)
                    speedPath.setTrimPathEnd(0f);
                helper.setVisible(R.id.imageStatus, false);
                helper.setImageResource(R.id.imageStatus, R.drawable.status_closed);
            } else {
                if (typeListBean.getFlr() != null) {
                    helper.setText(R.id.textStatus, typeListBean.getFlr().getFlr_n());
                } else {
                    helper.setText(R.id.textStatus, null);
                }
                // Direction codes are compared case-insensitively: "up" shows only the top arc,
                // "dwn" only the bottom arc, and anything else hides both.
                if (!TextUtils.isEmpty(typeListBean.getDir())) {
                    if (arcTopPath != null)
                        arcTopPath.setStrokeAlpha("up".equalsIgnoreCase(typeListBean.getDir()) ? 1f : 0f);
                    if (arcBottomPath != null)
                        arcBottomPath.setStrokeAlpha("dwn".equalsIgnoreCase(typeListBean.getDir()) ? 1f : 0f);

                } else {
                    if (arcTopPath != null)
                        arcTopPath.setStrokeAlpha(0f);
                    if (arcBottomPath != null)
                        arcBottomPath.setStrokeAlpha(0f);
                }
                if (animateProgress) {
                    // The animation left on this recycled holder is cancelled first so two
                    // animators never drive the same path.
                    if (helper.getAnimator() != null)
                        helper.getAnimator().cancel();
                    if (typeListBean.getSpd_ht() != null && !TextUtils.isEmpty(appInfo.getRated_speed_ms())) {
                        // The arc fraction is current speed divided by rated speed parsed from
                        // text, capped at 1. Speed 1.0 with rated "2.0" gives 0.5, half the arc;
                        // speed 2.5 gives 1.25, capped to a full arc. The rated speed must be
                        // numeric text, or parseFloat throws NumberFormatException.
                        float temp = (float) typeListBean.getSpd_ht().getSpd() / Float.parseFloat(appInfo.getRated_speed_ms());
                        RichPathAnimator animator = RichPathAnimator.animate(speedPath)
                                .trimPathEnd(temp > 1f ? 1f : temp).duration(helper.isPartialUpdate() ? 500L : 0L).start();
                        // Kept on the holder so the next bind can cancel it.
                        helper.setAnimator(animator);
                    } else {
                        if (speedPath != null) {
                            speedPath.setTrimPathEnd(0f);
                        }
                    }
                } else {
                    if (speedPath != null) {
                        speedPath.setTrimPathEnd(0f);
                    }
                }
                helper.setVisible(R.id.imageStatus, true);
                // Door codes "clsg", "opng", "op" and "cl" map to the closing, opening, opened and
                // closed images. An unlisted code sets nothing, so the view keeps its current
                // image. An empty code shows closed.
                if (!TextUtils.isEmpty(typeListBean.getDr_stat())) {
                    switch (typeListBean.getDr_stat()) {
                        case "clsg":
                            helper.setImageResource(R.id.imageStatus, R.drawable.status_closing);
                            break;
                        case "opng":
                            helper.setImageResource(R.id.imageStatus, R.drawable.status_opening);
                            break;
                        case "op":
                            helper.setImageResource(R.id.imageStatus, R.drawable.status_opened);
                            break;
                        case "cl":
                            helper.setImageResource(R.id.imageStatus, R.drawable.status_closed);
                            break;
                        default:
                            break;
                    }
                    // The door state stays on the bean, so binding it again shows the same image.
                } else {
                    helper.setImageResource(R.id.imageStatus, R.drawable.status_closed);
                }
            }
            //endregion

            // setting elevator icon background color.
            Resources resources = richPathView.getResources();
            // The floor-name badge is filled with the same per-type colors as the section headers.
            // Nothing changes when the badge path is missing.
            RichPath background = richPathView.findRichPathByName("background_flr_name");
            if (background != null) {
                switch (elevatorType) {
                    case NORMAL:
                        background.setFillColor(resources.getColor(R.color.normalBackgroundColor));
                        break;
                    case MAINTENANCE:
                        background.setFillColor(resources.getColor(R.color.maintenanceBackgroundColor));
                        break;
                    case FAULT:
                        background.setFillColor(resources.getColor(R.color.faultBackgroundColor));
                        break;
                    case MALFUNCTION:
                        background.setFillColor(resources.getColor(R.color.malfunctionBackgroundColor));
                        break;
                    case OFFLINE:
                        background.setFillColor(resources.getColor(R.color.offlineBackgroundColor));
                        break;
                    case INACTIVE:
                        background.setFillColor(resources.getColor(R.color.deactiveBackgroundColor));
                        break;
                }
            }
            // Click listeners are registered only for rows that reached this point, so the name
            // and the icon report child clicks through the adapter.
            helper.addOnClickListener(R.id.textSectionName);
            helper.addOnClickListener(R.id.richPathView);
        }
    }

    /**
     * Headers take their label and background color from the elevator type of their section item.
     * Nothing is set when the item or its app info is null.
     */
    @Override
    protected void convertHead(OverallViewHolder helper, OverallSection item) {
        if (item.t != null && item.t.getAppInfo() != null) {
            switch (item.t.getAppInfo().getElevatorType()) {
                case NORMAL:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.normalBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_normal);
                    break;
                case MAINTENANCE:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.maintenanceBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_maintenance);
                    break;
                case FAULT:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.faultBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_fault);
                    break;
                case MALFUNCTION:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.malfunctionBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_malfunction);
                    break;
                case OFFLINE:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.offlineBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_offline);
                    break;
                case INACTIVE:
                    helper.setBackgroundRes(R.id.layoutHead, R.color.deactiveBackgroundColor);
                    helper.setText(R.id.textHead, R.string.lift_inactive);
                    break;
            }
        }
    }

    /**
     * Per-row state: partialUpdate is written by onBindViewHolder and read by convert, and
     * animator is the last speed animation started for this row.
     */
    class OverallViewHolder extends BaseViewHolder {
        private boolean partialUpdate;

        private RichPathAnimator animator;

        public OverallViewHolder(View view) {
            super(view);
        }

        RichPathAnimator getAnimator() {
            return animator;
        }

        boolean isPartialUpdate() {
            return partialUpdate;
        }

        void setAnimator(RichPathAnimator animator) {
            this.animator = animator;
        }

        void setPartialUpdate(boolean partialUpdate) {
            this.partialUpdate = partialUpdate;
        }
    }
}
