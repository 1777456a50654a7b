/*
 * Binds each LpmsComponent into an item_lpms_component row: a Glide-loaded thumbnail, the part
 * name, usage figures or a quantity count, a remaining-percentage bar, and status colors and icon.
 * The isIncludeQuantity flag drives several sections at once. It picks between the quantity line
 * and the used/expected figures, and it also replaces the percentage bar with the unknown-quantity
 * text. Status colors are picked in one switch and then applied to the text, icon, marker card and
 * progress bar together. The shared NumberFormat is used only for the percentage label.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsComponentUsageStatus;
import com.solvebex.lcc.bean.LpmsObjectI18nResources;
import com.solvebex.lcc.bean.LpmsObjectResource;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import org.jetbrains.annotations.NotNull;

import app.util.StringUtils2;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Optional;

public class LpmsComponentAdapter extends BaseQuickAdapter<LpmsComponent, BaseViewHolder> {
    /**
     * Formats the remaining percentage as a whole number in the default locale. It is built once
     * in the constructor and reused for every row.
     */
    private final NumberFormat numberFormat;

    public LpmsComponentAdapter(@Nullable List<LpmsComponent> data) {
        super(R.layout.item_lpms_component, data);
        numberFormat = NumberFormat.getNumberInstance();
        // DOWN truncates toward zero instead of rounding, so 99.9 shows as "99%" rather than
        // "100%". With zero fraction digits allowed, no decimals are ever printed.
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(0);
    }

    /**
     * Returns the first localized media entry, or empty when the list has none. On empty, convert
     * falls back to the default graphic.
     */
    private static Optional<LpmsObjectResource> getFirstLocalizedMedia(@NotNull LpmsObjectI18nResources pictures) {
        return pictures.getLocalizedMedias().stream()
                .findFirst();
    }

    @Override
    protected void convert(BaseViewHolder holder, LpmsComponent item) {
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();

        ImageView icon = holder.getView(R.id.imageIcon);
        // A URL is loaded with a 10-second timeout, a loading placeholder and a broken-image
        // drawable on error. It is then center-cropped and given 10 px rounded corners. Rounding
        // after the crop keeps the corners on the visible edges.
        Optional.of(item.getPictures())
                .flatMap(LpmsComponentAdapter::getFirstLocalizedMedia)
                .ifPresentOrElse(
                        localizedMedia ->
                                Glide.with(context)
                                        .load(localizedMedia.getUrl())
                                        .timeout(10000)
                                        .error(R.drawable.default_graphic_broken)
                                        .placeholder(R.drawable.default_graphic_loading)
                                        .transform(
                                                new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)
                                        )
                                        .into(icon),
                        () ->
                                icon.setImageResource(R.drawable.default_graphic)

                );
        // stringOrDefault supplies the unknown label when the component has no usable name.
        holder.setText(R.id.textPartName,
                StringUtils2.stringOrDefault(
                        item.getComponentName(),
                        resources.getString(R.string.lift_unknown)));

        var textUsed = (TextView) holder.getView(R.id.textUsed);
        var textExpected = (TextView) holder.getView(R.id.textExpected);

        // visible textQuantityCount
        if (item.isIncludeQuantity()) {
            // In this adapter setGone(id, true) shows a view and setGone(id, false) removes it
            // from layout. So this branch hides the used/expected labels and shows the quantity
            // count.
            holder.setGone(R.id.textUsedLabel, false);
            holder.setGone(R.id.textExpectedLabel, false);

            holder.setGone(R.id.textQuantityCount, true);
        }
        // visible textUsedLabel textExpectedLabel textUsed textExpected
        else {
            holder.setGone(R.id.textUsedLabel, true);
            holder.setGone(R.id.textExpectedLabel, true);

            holder.setGone(R.id.textQuantityCount, false);
            // A negative current usage means unknown; zero or more is formatted with the
            // component's unit by ObjectUnitFormatter.
            textUsed.setText(
                    item.getCurrentUsage() < 0
                            ? resources.getString(R.string.lift_unknown)
                            : ObjectUnitFormatter.formatValue(resources, item.getCurrentUsage(), item.getUsageUnit())
            );
            // Expected usage has three cases: negative shows unknown, exactly 0 shows the forever
            // label, and a positive value is formatted with the usage unit.
            textExpected.setText(
                    item.getExpectedUsage() < 0
                            ? resources.getString(R.string.lift_unknown)
                            : item.getExpectedUsage() == 0
                            ? resources.getString(R.string.lift_forever)
                            : ObjectUnitFormatter.formatValue(resources, item.getExpectedUsage(), item.getUsageUnit())
            );
        }

        //region Percentage
        var remainPercentage = item.getRemainUsagePercentage();
        var progress = (LinearProgressIndicator) holder.getView(R.id.progressIndicator);
        // visible textQuantityUnknown
        if (item.isIncludeQuantity() || !(remainPercentage >= 0 && remainPercentage <= 100)) {
            holder.setGone(R.id.linearPercentage, false);
            holder.setVisible(R.id.textQuantityUnknown, true);
        }
        // visible linearPercentage
        else {
            // A remaining value of exactly 0 fills the bar to its maximum instead of leaving it
            // empty. Other values are truncated to int, so 45.9 draws 45. The false argument sets
            // progress without animating.
            progress.setProgressCompat(
                    remainPercentage == 0
                            ? progress.getMax()
                            : (int) remainPercentage,
                    false
            );

            // Same truncation as the bar: 45.9 becomes "45%".
            holder.setText(R.id.textCapacity, numberFormat.format(remainPercentage) + "%");

            holder.setVisible(R.id.linearPercentage, true);
            holder.setGone(R.id.textQuantityUnknown, false);
        }
        //endregion

        //region Status
        LpmsComponentUsageStatus status = item.getUsageStatus();
        // EXPIRED uses the past-due colors with the overdue text and error icon, and WARNING uses
        // the warning set. UNLIMITED shares NORMAL's on-track look.
        @ColorInt
        int trackColor;
        @ColorInt
        int indicatorColor;
        @StringRes
        int statusString;
        @DrawableRes
        int statusIcon;
        if (status != null) {
            switch (status) {
                case EXPIRED:
                    trackColor = resources.getColor(R.color.status_pastdue_track);
                    indicatorColor = resources.getColor(R.color.status_pastdue);
                    statusString = R.string.lift_overdue;
                    statusIcon = R.drawable.ic_error;
                    break;
                case WARNING:
                    trackColor = resources.getColor(R.color.status_warning_track);
                    indicatorColor = resources.getColor(R.color.status_warning);
                    statusString = R.string.lift_almost_due;
                    statusIcon = R.drawable.ic_warning;
                    break;
                case UNLIMITED:
                case NORMAL:
                    trackColor = resources.getColor(R.color.status_on_track_track);
                    indicatorColor = resources.getColor(R.color.status_on_track);
                    statusString = R.string.lift_on_track;
                    statusIcon = R.drawable.ic_ok;
                    break;
                default:
                    trackColor = 0;
                    indicatorColor = 0;
                    statusString = 0;
                    statusIcon = 0;
                    break;
            }

            // The indicator color goes to the status text, the icon tint, the bar indicator and
            // the capacity text. The track color goes to the marker card and the bar track, so all
            // of them match.
            var imageStatus = (TextView) holder.getView(R.id.textCapacityStatus);
            imageStatus.setText(statusString);
            imageStatus.setTextColor(indicatorColor);

            var imageCapacityStatus = (ImageView) holder.getView(R.id.imageCapacityStatus);
            imageCapacityStatus.setImageResource(statusIcon);
            ImageViewCompat.setImageTintList(imageCapacityStatus, ColorStateList.valueOf(indicatorColor));

            ViewCompat.setBackgroundTintList(
                    holder.getView(R.id.cardMarker),
                    ColorStateList.valueOf(trackColor)
            );

            holder.setVisible(R.id.cardMarker, true);
            progress.setTrackColor(trackColor);
            progress.setIndicatorColor(indicatorColor);
            holder.setTextColor(R.id.textCapacity, indicatorColor);
        } else {
            // With no status, the marker is made invisible but keeps its space, and no colors are
            // changed.
            holder.setVisible(R.id.cardMarker, false);
        }
        //endregion

        if (!item.isIncludeQuantity()) {
            // The quantity line appears only for quantity-counted components. A negative count
            // shows unknown; otherwise the count fills the lift_includes_quantity format string.
            holder.setVisible(R.id.textQuantity, false);
        } else {
            holder.setVisible(R.id.textQuantity, true);
            holder.setText(R.id.textQuantity,
                    item.getQuantityCount() >= 0
                            ? resources.getString(R.string.lift_includes_quantity, item.getQuantityCount())
                            : resources.getString(R.string.lift_unknown)
            );
        }
    }
}
