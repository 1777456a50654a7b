/*
 * Shows the details of one elevator part. The part is read from the serializable "data" extra of
 * the launching Intent into partStatus, and every helper reads it from there. onCreate inflates
 * the binding, then bindPartData fills the texts in the language picked by LocaleUtil (code 2
 * Chinese, 3 German, anything else English). It also derives a usage status from the current,
 * warning and expected life values, uses it to colour a remaining-life bar and a vector drawing of
 * the lift, and builds the picture banner, video list and document list. setupBottomSheet then
 * wires the sliding sheet, and the lifecycle callbacks pause, resume and release the video player.
 */
package com.solvebex.lcc.maintenance;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.LpmsPartDocumentAdapter;
import com.solvebex.lcc.adapter.LpmsPartVideoAdapter;
import com.solvebex.lcc.bean.LpmsComponentHardwareType;
import com.solvebex.lcc.bean.LpmsComponentUsageStatus;
import com.solvebex.lcc.bean.LpmsObjectI18nResources;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.LpmsObjectResource;
import com.solvebex.lcc.bean.LpmsObjectUnit;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.bean.Picture;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.util.ObjectUnitFormatter;
import com.solvebex.lcc.view.ElevatorModelView;
import com.solvebex.lcc.view.ImageViewerDialog;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import app.util.SimplePageChangeListener;
import app.util.StringUtils2;

import app.binding.VideoDetailBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import com.sdsmdg.harjot.vectormaster.models.VectorModel;
import com.sdsmdg.harjot.vectormaster.models.GroupModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

public class PartsInfoDetailActivity extends AppSettingsSupportActivity {

    /**
     * Created in onCreate before anything else touches the views; every other method reads it.
     */
    private VideoDetailBinding binding;
    /**
     * Stays null until setupBottomSheet runs; toggleBottomSheet depends on it being set.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Null when the Intent has no usable extra. The helpers dereference it without checking, so
     * they must only be called once it is set.
     */
    private PartStatusBean partStatus;

    /**
     * Puts the given pair of colours on one path; highlightComponents passes a translucent fill
     * and an opaque stroke of the same hue.
     */
    private static void applyVectorStyle(int strokeColor, int fillColor, PathModel path) {
        path.setStrokeColor(strokeColor);
        path.setFillColor(fillColor);
    }

    /**
     * Multiplies the existing alphas instead of setting them: stroke alpha by scaleX, fill alpha
     * by scaleY. With the factors bindPartData uses (0.2 stroke, 0.3 fill), a fully opaque path
     * ends at 0.2 and 0.3. Applying it again to the same path would compound this to 0.04 and
     * 0.09.
     */
    private static void scaleVectorNode(float scaleX, float scaleY, PathModel path) {
        path.setStrokeAlpha(path.getStrokeAlpha() * scaleX);
        path.setFillAlpha(path.getFillAlpha() * scaleY);
    }

    // Pauses nested scrolling while the list is being touched and restores it afterwards.
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener createRecyclerTouchListener(RecyclerView recyclerView) {
        // Returning false leaves the event to the RecyclerView, so it still scrolls its own items.
        return (view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // The check avoids a redundant call on every ACTION_MOVE, which arrives many
                    // times per gesture.
                    if (recyclerView.isNestedScrollingEnabled()) {
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Posting defers re-enabling to a later pass of the main loop, after the
                    // current up or cancel event has been dispatched.
                    recyclerView.post(() -> recyclerView.setNestedScrollingEnabled(true));
                    break;
            }
            return false;
        };
    }

    /**
     * Depth first: a group's own paths are handed to the action before any child group is visited,
     * and the recursion reaches every nested level.
     */
    private void forEachModelPart(GroupModel group, Consumer<PathModel> action) {
        for (PathModel path : group.getPathModels()) {
            action.accept(path);
        }
        for (GroupModel child : group.getGroupModels()) {
            forEachModelPart(child, action);
        }
    }

    /**
     * Maps the stored component type code: 0 electronic, 1 electrical, 2 mechanical. Any other
     * code gives null, which bindPartData shows as question_string.
     */
    private LpmsComponentHardwareType hardwareTypeOf(int type) {
        if (type == 0) {
            return LpmsComponentHardwareType.ELECTRONIC;
        }
        if (type == 1) {
            return LpmsComponentHardwareType.ELECTRICAL;
        }
        if (type == 2) {
            return LpmsComponentHardwareType.MECHANICAL;
        }
        return null;
    }

    /**
     * Copies the name and URL of each document Picture into a new LpmsObjectResource, one list per
     * language, and never returns null. The version resources, their document holder and all three
     * lists must be non-null, since none of them is checked.
     */
    private LpmsObjectI18nResources documentResources() {
        LpmsObjectI18nResources resource = new LpmsObjectI18nResources();

        List<LpmsObjectResource> zhCnDocuments = new ArrayList<>();
        // An empty language list skips the setter, so that language keeps whatever list a fresh
        // LpmsObjectI18nResources holds.
        if (partStatus.getVersionResources().getDocuments().getChineseList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getDocuments().getChineseList()) {
                LpmsObjectResource zhCnDocument = new LpmsObjectResource();
                zhCnDocument.setUrl(document.getUrl());
                zhCnDocument.setName(document.getName());
                zhCnDocuments.add(zhCnDocument);
            }
            resource.setChineseMedias(zhCnDocuments);
        }

        List<LpmsObjectResource> deDeDocuments = new ArrayList<>();
        if (partStatus.getVersionResources().getDocuments().getGermanList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getDocuments().getGermanList()) {
                LpmsObjectResource deDeDocument = new LpmsObjectResource();
                deDeDocument.setUrl(document.getUrl());
                deDeDocument.setName(document.getName());
                deDeDocuments.add(deDeDocument);
            }
            resource.setGermanMedias(deDeDocuments);
        }

        List<LpmsObjectResource> enUsDocuments = new ArrayList<>();
        if (partStatus.getVersionResources().getDocuments().getEnglishList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getDocuments().getEnglishList()) {
                LpmsObjectResource enUsDocument = new LpmsObjectResource();
                enUsDocument.setUrl(document.getUrl());
                enUsDocument.setName(document.getName());
                enUsDocuments.add(enUsDocument);
            }
            resource.setEnglishMedias(enUsDocuments);
        }

        return resource;
    }

    /**
     * Codes 0, 1 and 2 map to count, time and distance. Unlike the other mappers, any other code
     * falls back to TIME instead of null, so the life texts always get a unit.
     */
    private LpmsObjectUnit lifeUnitOf(int unit) {
        if (unit == 0) {
            return LpmsObjectUnit.COUNT;
        }
        if (unit == 1) {
            return LpmsObjectUnit.TIME;
        }
        if (unit == 2) {
            return LpmsObjectUnit.DISTANCE;
        }
        return LpmsObjectUnit.TIME;
    }

    /**
     * Codes 0 to 6 map to places in and around the lift; any other code returns null, which leaves
     * the location text empty. ELEVATOR has no case in bindPartData's location switch, so there it
     * gets neither a description nor highlight keys.
     */
    private LpmsObjectLocation currentLocation() {
        int location = partStatus.getLocation();
        switch (location) {
            case 0:
                return LpmsObjectLocation.MACHINE_ROOM;
            case 1:
                return LpmsObjectLocation.SHAFT;
            case 2:
                return LpmsObjectLocation.PIT;
            case 3:
                return LpmsObjectLocation.CAR_INSIDE;
            case 4:
                return LpmsObjectLocation.CAR_TOP;
            case 5:
                return LpmsObjectLocation.LANDINGS;
            case 6:
                return LpmsObjectLocation.ELEVATOR;
            default:
                return null;
        }
    }

    /**
     * A door number above zero, e.g. 2, is formatted through door_number_string. Zero or a
     * negative number returns "", which bindPartData shows as not applicable.
     */
    private String doorText() {
        StringBuilder builder = new StringBuilder();
        if (partStatus.getDoor() > 0) {
            return builder.append("")
                    .append(getString(R.string.door_number_string, Integer.toString(partStatus.getDoor()))).toString();
        }
        return "";
    }


    /**
     * Same conversion as documentResources, but over the video lists and with the same non-null
     * precondition.
     */
    private LpmsObjectI18nResources videoResources() {
        LpmsObjectI18nResources resource = new LpmsObjectI18nResources();

        List<LpmsObjectResource> zhCnVideos = new ArrayList<>();
        if (partStatus.getVersionResources().getVideos().getChineseList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getVideos().getChineseList()) {
                LpmsObjectResource zhCnDocument = new LpmsObjectResource();
                zhCnDocument.setUrl(document.getUrl());
                zhCnDocument.setName(document.getName());
                zhCnVideos.add(zhCnDocument);
            }
            resource.setChineseMedias(zhCnVideos);
        }

        List<LpmsObjectResource> deDeVideos = new ArrayList<>();
        if (partStatus.getVersionResources().getVideos().getGermanList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getVideos().getGermanList()) {
                LpmsObjectResource deDeDocument = new LpmsObjectResource();
                deDeDocument.setUrl(document.getUrl());
                deDeDocument.setName(document.getName());
                deDeVideos.add(deDeDocument);
            }
            resource.setGermanMedias(deDeVideos);
        }

        List<LpmsObjectResource> enUsVideos = new ArrayList<>();
        if (partStatus.getVersionResources().getVideos().getEnglishList().size() > 0) {
            for (Picture document : partStatus.getVersionResources().getVideos().getEnglishList()) {
                LpmsObjectResource enUsDocument = new LpmsObjectResource();
                enUsDocument.setUrl(document.getUrl());
                enUsDocument.setName(document.getName());
                enUsVideos.add(enUsDocument);
            }
            resource.setEnglishMedias(enUsVideos);
        }

        return resource;
    }

    /**
     * Fills the whole screen from partStatus. refreshVectorModel must run before
     * highlightComponents, because the drawable is reset there before its paths are styled. The
     * usage status is computed twice: once for the life bar and once for the drawing colour.
     */
    private void bindPartData() {
        // Without the extra the method returns at once and the inflated layout stays as is;
        // setupBottomSheet still runs afterwards.
        partStatus = (PartStatusBean) this.getIntent().getSerializableExtra("data");
        if (partStatus == null) {
            return;
        }
        // Language code 2 selects the Chinese text, 3 the German, anything else the English, with
        // question_string as the fallback handed to StringUtils2.stringOrDefault. The same choice
        // recurs for the manufacturer, measuring standard, inspection method, pictures and
        // description.
        if (LocaleUtil.getLanguageCode() == 2) {
            binding.originsZoneTextFour.setText(StringUtils2.stringOrDefault(partStatus.getPartName().getZhCn(), getString(R.string.question_string)));
        } else if (LocaleUtil.getLanguageCode() == 3) {
            binding.originsZoneTextFour.setText(StringUtils2.stringOrDefault(partStatus.getPartName().getDeDe(), getString(R.string.question_string)));
        } else {
            binding.originsZoneTextFour.setText(StringUtils2.stringOrDefault(partStatus.getPartName().getEnUs(), getString(R.string.question_string)));
        }

        binding.originsZoneTextSix.setText(StringUtils2.stringOrDefault(partStatus.getPdmPartNo(), getString(R.string.question_string)));
        binding.originsZoneTextSix.setTextIsSelectable(true);
        // detailLabelThree is also the copy button wired in setupBottomSheet, so a blank part
        // number also hides the way to copy it.
        binding.detailLabelThree.setVisibility(StringUtils2.isBlank(partStatus.getPdmPartNo())?View.GONE:View.VISIBLE);

        String doorText = doorText();
        // Only the non-empty branch forces the label and value visible; the empty branch keeps
        // their inflated visibility and just sets the not-applicable text.
        if (TextUtils.isEmpty(doorText)) {
            binding.originsZoneTextTen.setText(getString(R.string.not_applicable_string));
        } else {
            binding.secondaryLabelSeven.setVisibility(View.VISIBLE);
            binding.originsZoneTextTen.setVisibility(View.VISIBLE);
            binding.originsZoneTextTen.setText(doorText);
        }

        LpmsComponentUsageStatus componentUsageStatus = currentUsageStatus();
        // A null status counts as NORMAL for the bar. Null occurs, for example, when current,
        // warning and expected life are all 0. color becomes the track colour; progressColor
        // becomes the indicator and percentage colour.
        LpmsComponentUsageStatus status = componentUsageStatus == null ? LpmsComponentUsageStatus.NORMAL : componentUsageStatus;
        int color = 0, progressColor = 0;

        switch (status) {
            case NORMAL:
                color = getResources().getColor(R.color.semi_transparent_green);
                progressColor = getResources().getColor(R.color.green);
                break;
            case WARNING:
                color = getResources().getColor(R.color.semi_transparent_orange);
                progressColor = getResources().getColor(R.color.orange);
                break;
            case EXPIRED:
                color = getResources().getColor(R.color.semi_transparent_red);
                progressColor = getResources().getColor(R.color.red);
                break;
        }

        Log.e("morgan", "partStatusBean.getCurrentLife() :" + partStatus.getCurrentLife());
        Log.e("morgan", "partStatusBean.getExpectedLife() :" + partStatus.getExpectedLife());

        hardwareTypeOf(partStatus.getComponentType());
        // A negative current life or a non-positive expected life hides the bar and its texts;
        // this also keeps the division below from dividing by zero.
        if (partStatus.getCurrentLife() < 0 || partStatus.getExpectedLife() <= 0) {
            binding.progressIndicator.setVisibility(View.GONE);
            binding.secondaryLabelOne.setVisibility(View.GONE);
            binding.originsZoneTextNine.setVisibility(View.GONE);
            binding.originsZoneTextEight.setVisibility(View.GONE);
        } else {
            // Remaining fraction of the expected life, capped so it never drops below 0. Example:
            // current 300 and expected 1000 give 1 - 0.3 = 0.7; current 1200 gives 1 - min(1.2, 1)
            // = 0.
            float progress = 1f - Math.min((float) partStatus.getCurrentLife() / (float) partStatus.getExpectedLife(), 1);
            // A used-up part (progress 0) fills the bar to its maximum in the status colour
            // instead of leaving it empty, while the percentage text reads 0%.
            if (progress == 0) {
                binding.progressIndicator.setProgressCompat(binding.progressIndicator.getMax(), false);
            } else {
                // The cast truncates: with a maximum of 100 and progress 0.706, the bar gets 70.
                binding.progressIndicator.setProgressCompat((int) (binding.progressIndicator.getMax() * progress), false);
            }

            binding.progressIndicator.setTrackColor(color);
            binding.progressIndicator.setIndicatorColor(progressColor);
            binding.progressIndicator.setVisibility(View.VISIBLE);

            // The text rounds while the bar truncates, so the two can differ by one: 0.706 gives
            // "71%" next to a bar at 70.
            binding.originsZoneTextNine.setText(Math.round(progress*100) + "%");
            binding.originsZoneTextNine.setTextColor(progressColor);
            binding.originsZoneTextNine.setVisibility(View.VISIBLE);

            // Remaining life in the part's unit, clamped at 0. A part past its expected life, e.g.
            // 1200 of 1000, shows 0 rather than a negative value.
            binding.originsZoneTextEight.setText(ObjectUnitFormatter.formatValue(getResources(), Math.max(0, partStatus.getExpectedLife() - partStatus.getCurrentLife()), lifeUnitOf(partStatus.getLifeUnit())));
            binding.originsZoneTextEight.setVisibility(View.VISIBLE);
        }

        // A negative current life is shown as missing data.
        binding.detailLabelFour.setText(partStatus.getCurrentLife() >= 0 ?
                ObjectUnitFormatter.formatValue(getResources(), partStatus.getCurrentLife(), lifeUnitOf(partStatus.getLifeUnit())) :
                getString(R.string.failed_to_obtain_data_string));

        // A positive value is formatted with the life unit, zero shows no_string, and a negative
        // value shows the missing-data text. The expected life below follows the same three-way
        // rule.
        binding.originsZoneTextThirteen.setText(partStatus.getCreateWarningAt() > 0 ?
                ObjectUnitFormatter.formatValue(getResources(), partStatus.getCreateWarningAt(), lifeUnitOf(partStatus.getLifeUnit())) :
                (partStatus.getCreateWarningAt() == 0 ? getString(R.string.no_string) : getString(R.string.failed_to_obtain_data_string)));

        binding.detailLabelSix.setText(partStatus.getExpectedLife() > 0 ?
                ObjectUnitFormatter.formatValue(getResources(), partStatus.getExpectedLife(), lifeUnitOf(partStatus.getLifeUnit())) :
                (partStatus.getExpectedLife() == 0 ? getString(R.string.no_string) : getString(R.string.failed_to_obtain_data_string)));

        binding.detailLabelFive.setText(StringUtils2.stringOrDefault(localizedDescription(), getString(R.string.question_string)));
        binding.detailLabelFive.setTextIsSelectable(true);

        // Recomputed for the drawing; null and NORMAL both end up green. highlightColorResId holds
        // a resolved colour int from getColor, whose channels are split apart further down.
        LpmsComponentUsageStatus usageStatus = currentUsageStatus();
        int highlightColorResId = 0;
        if (usageStatus == null) {
            color = getResources().getColor(R.color.semi_transparent_green);
            highlightColorResId = getResources().getColor(R.color.green);
        } else {
            // default is listed first, but a Java switch matches by label, not by order, so
            // WARNING and EXPIRED still reach their own cases.
            switch (usageStatus) {
                default:
                    color = getResources().getColor(R.color.semi_transparent_green);
                    highlightColorResId = getResources().getColor(R.color.green);
                    break;
                case WARNING:
                    color = getResources().getColor(R.color.semi_transparent_orange);
                    highlightColorResId = getResources().getColor(R.color.orange);
                    break;
                case EXPIRED:
                    color = getResources().getColor(R.color.semi_transparent_red);
                    highlightColorResId = getResources().getColor(R.color.red);
                    break;
            }
        }

        // Both stay null when the location is null or ELEVATOR.
        String[] keysToHighlight = null;
        String locationDescription = null;

        LpmsObjectLocation location = currentLocation();
        if (location != null) {
            // Each key is compared with group names in the lift drawing, and a location can name
            // several groups, as CAR_INSIDE does with four.
            switch (location) {
                case SHAFT:
                    locationDescription = getString(R.string.shaft_location_string);
                    keysToHighlight = new String[]{"shaft_wall"};
                    break;
                case PIT:
                    locationDescription = getString(R.string.pit_location_string);
                    keysToHighlight = new String[]{"pit"};
                    break;
                case MACHINE_ROOM:
                    locationDescription = getString(R.string.machine_room_location_string);
                    keysToHighlight = new String[]{"machine_room"};
                    break;
                case CAR_INSIDE:
                    locationDescription = getString(R.string.car_inside_location_string);
                    keysToHighlight = new String[]{"car_wall", "car_door_controller", "car_door", "cop"};
                    break;
                case LANDINGS:
                    locationDescription = getString(R.string.landings_location_string);
                    keysToHighlight = new String[]{"upper_landing_door"};
                    break;
                case CAR_TOP:
                    locationDescription = getString(R.string.car_top_location_string);
                    keysToHighlight = new String[]{"car_top_box", "car_top_frame", "car_guide_shoes"};
                    break;
            }
        }
        // A null description clears the text.
        binding.detailLabelTwo.setText(locationDescription);

        refreshVectorModel();
        // The fill uses alpha 76 of 255 (about 30%) and the stroke is fully opaque, both in the
        // status hue. Groups that are not named are dimmed by 0.3 on fill and 0.2 on stroke. With
        // keysToHighlight null, Arrays.asList throws inside highlightComponents' try, and the
        // drawing stays as refreshed.
        highlightComponents(Color.argb(76, Color.red(highlightColorResId), Color.green(highlightColorResId), Color.blue(highlightColorResId)), Color.argb(255, Color.red(highlightColorResId), Color.green(highlightColorResId), Color.blue(highlightColorResId)), 0.3f, 0.2f, keysToHighlight);

        if (LocaleUtil.getLanguageCode() == 2) {
            binding.descTwentySeven.setText(StringUtils2.stringOrDefault(partStatus.getManufacturerName().getZhCn(), getString(R.string.question_string)));
        } else if (LocaleUtil.getLanguageCode() == 3) {
            binding.descTwentySeven.setText(StringUtils2.stringOrDefault(partStatus.getManufacturerName().getDeDe(), getString(R.string.question_string)));
        } else {
            binding.descTwentySeven.setText(StringUtils2.stringOrDefault(partStatus.getManufacturerName().getEnUs(), getString(R.string.question_string)));
        }
        binding.descTwentySeven.setTextIsSelectable(true);

        // Null from an unknown code shows question_string; the three known types each get their
        // own label.
        LpmsComponentHardwareType type = hardwareTypeOf(partStatus.getComponentType());
        if (type != null) {
            switch (type) {
                case MECHANICAL:
                    binding.originsZoneTextFive.setText(R.string.mechanical_component_string);
                    break;
                case ELECTRICAL:
                    binding.originsZoneTextFive.setText(R.string.electrical_component_string);
                    break;
                case ELECTRONIC:
                    binding.originsZoneTextFive.setText(R.string.electronic_component_string);
                    break;
                default:
                    binding.originsZoneTextFive.setText(R.string.failed_to_obtain_data_string);
            }
        } else {
            binding.originsZoneTextFive.setText(R.string.question_string);
        }
        binding.originsZoneTextFive.setTextIsSelectable(true);


        // Missing hardware and firmware versions fall back to the missing-data text rather than
        // question_string.
        binding.descTwentyFive.setText(StringUtils2.stringOrDefault(partStatus.getVersionResources().getHardwareVersion(), getString(R.string.failed_to_obtain_data_string)));
        binding.descTwentyFive.setTextIsSelectable(true);

        binding.descTwentyFour.setText(StringUtils2.stringOrDefault(partStatus.getVersionResources().getFirmwareVersion(), getString(R.string.failed_to_obtain_data_string)));
        binding.descTwentyFour.setTextIsSelectable(true);

        if (LocaleUtil.getLanguageCode() == 2) {
            binding.descTwentyEight.setText(StringUtils2.stringOrDefault(partStatus.getMeasuringStandard().getZhCn(), getString(R.string.question_string)));
        } else if (LocaleUtil.getLanguageCode() == 3) {
            binding.descTwentyEight.setText(StringUtils2.stringOrDefault(partStatus.getMeasuringStandard().getDeDe(), getString(R.string.question_string)));
        } else {
            binding.descTwentyEight.setText(StringUtils2.stringOrDefault(partStatus.getMeasuringStandard().getEnUs(), getString(R.string.question_string)));
        }
        binding.descTwentyEight.setTextIsSelectable(true);

        if (LocaleUtil.getLanguageCode() == 2) {
            binding.descTwentySix.setText(StringUtils2.stringOrDefault(partStatus.getInspectionMethod().getZhCn(), getString(R.string.question_string)));
        } else if (LocaleUtil.getLanguageCode() == 3) {
            binding.descTwentySix.setText(StringUtils2.stringOrDefault(partStatus.getInspectionMethod().getDeDe(), getString(R.string.question_string)));
        } else {
            binding.descTwentySix.setText(StringUtils2.stringOrDefault(partStatus.getInspectionMethod().getEnUs(), getString(R.string.question_string)));
        }
        binding.descTwentySix.setTextIsSelectable(true);

        List<Picture> pictures = new ArrayList<>();
        // Any exception while reaching the picture lists is swallowed, leaving pictures empty so
        // the placeholder branch below runs.
        try {
            if (LocaleUtil.getLanguageCode() == 2) {
                if (partStatus.getVersionResources().getPictures().getChineseList().size() > 0) {
                    pictures.addAll(partStatus.getVersionResources().getPictures().getChineseList());
                }
            } else if (LocaleUtil.getLanguageCode() == 3) {
                if (partStatus.getVersionResources().getPictures().getGermanList().size() > 0) {
                    pictures.addAll(partStatus.getVersionResources().getPictures().getGermanList());
                }
            } else if (partStatus.getVersionResources().getPictures().getEnglishList().size() > 0) {
                pictures.addAll(partStatus.getVersionResources().getPictures().getEnglishList());
            }
        } catch (Exception e) {
        }

        // With pictures, the banner is shown and the placeholder icon and text are hidden;
        // otherwise the reverse.
        if (!pictures.isEmpty() && pictures.size() > 0) {
            // 24 dp in pixels, e.g. 48 px at density 2.0. Each banner image is padded by this
            // while it loads.
            final int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

            binding.banner.setIsNeedShowIndicatorOnOnlyOnePage(true);
            // The caption follows the selected page. position indexes pictures directly, which
            // lines up because the banner data below is built from pictures in the same order.
            binding.banner.setOnPageChangeListener(new SimplePageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    binding.originsZoneTextSeven.setText(pictures.get(position).getName());
                }
            });
            binding.banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> loadBannerImage(paddingPx, banner, itemView, model, position));

            List<String> imageUrls = new ArrayList<>();
            List<String> imageNames = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                imageUrls.add(pictures.get(i).getUrl());
                imageNames.add(pictures.get(i).getName());
            }
            // Tapping a banner image opens the viewer on all URLs, starting at the tapped
            // position.
            binding.banner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position) -> showImageViewer(imageUrls, banner, itemView, model, position));
            binding.banner.setData(imageUrls, imageNames);

            binding.banner.setVisibility(View.VISIBLE);
            // Sets the caption for the page shown before any page change happens.
            binding.originsZoneTextSeven.setText(pictures.get(binding.banner.getCurrentItem()).getName());
            binding.originsZoneTextSeven.setVisibility(View.VISIBLE);
            binding.iconSecond.setVisibility(View.GONE);
            binding.originsZoneText.setVisibility(View.GONE);
        } else {
            binding.originsZoneTextSeven.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the banner's space in the layout.
            binding.banner.setVisibility(View.INVISIBLE);
            binding.iconSecond.setVisibility(View.VISIBLE);
            binding.originsZoneText.setVisibility(View.VISIBLE);
        }

        LpmsObjectI18nResources videoI18nResource = videoResources();
        // With no video to list, the player keeps its space but is hidden, and a placeholder icon
        // and text replace the list and title.
        if (videoI18nResource == null || videoI18nResource.getLocalizedMedias().isEmpty()) {
            binding.videoPlayer.setVisibility(View.INVISIBLE);
            binding.recycleTwo.setVisibility(View.GONE);
            binding.originsZoneTextTwelve.setVisibility(View.GONE);
            binding.iconThird.setVisibility(View.VISIBLE);
            binding.originsZoneTextTwo.setVisibility(View.VISIBLE);
        } else {
            binding.videoPlayer.setIsTouchWiget(true);
            binding.videoPlayer.setAutoFullWithSize(true);
            binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            binding.videoPlayer.getBackButton().setVisibility(View.GONE);
            // The player's own fullscreen button is rerouted to onFullscreenClick.
            binding.videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
            binding.videoPlayer.setVisibility(View.VISIBLE);

            binding.recycleTwo.setLayoutManager(new LinearLayoutManager(this));

            // onVideoItemClick later indexes videoI18nResource's localized list by the tapped row
            // position.
            LpmsPartVideoAdapter adapter = new LpmsPartVideoAdapter(videoI18nResource.getLocalizedMedias());
            adapter.setOnItemClickListener((quickAdapter, view, position) -> onVideoItemClick(adapter, videoI18nResource, quickAdapter, view, position));

            binding.recycleTwo.setAdapter(adapter);
            binding.recycleTwo.setVisibility(View.VISIBLE);
            binding.recycleTwo.setOnTouchListener(createRecyclerTouchListener(binding.recycleTwo));

            binding.iconThird.setVisibility(View.GONE);
            binding.originsZoneTextTwo.setVisibility(View.GONE);
            // The first video is selected and prepared with setUp but not started;
            // onVideoItemClick, by contrast, also starts playback.
            adapter.setSelectedPosition(0);
            LpmsObjectResource zhCnDocument = videoI18nResource.getLocalizedMedias().get(0);
            binding.originsZoneTextTwelve.setText(zhCnDocument.getName());
            binding.videoPlayer.setUp(zhCnDocument.getUrl(), true, "");
        }

        LpmsObjectI18nResources documentI18nResource = documentResources();
        // With no documents, the list is removed and linearSecond is shown in its place.
        if (documentI18nResource == null || documentI18nResource.getLocalizedMedias().isEmpty()) {
            binding.recycleOne.setVisibility(View.GONE);
            binding.linearSecond.setVisibility(View.VISIBLE);
        } else {
            binding.recycleOne.setLayoutManager(new LinearLayoutManager(this));

            LpmsPartDocumentAdapter adapter = new LpmsPartDocumentAdapter(documentI18nResource.getLocalizedMedias());
            // Each row opens its document's URL in another app through onDocumentItemClick.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> onDocumentItemClick(documentI18nResource, quickAdapter, view, position));

            binding.recycleOne.setAdapter(adapter);
            binding.recycleOne.setVisibility(View.VISIBLE);
            // Same nested-scrolling pause as the video list.
            binding.recycleOne.setOnTouchListener(createRecyclerTouchListener(binding.recycleOne));
            binding.linearSecond.setVisibility(View.GONE);
        }
    }

    @SuppressLint("RestrictedApi")
    private void setupBottomSheet() {
        binding.refreshLayout.setEnableRefresh(false);

        binding.detailLabelThree.setOnClickListener(this::copyPartNumber);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.linearFirst);
        bottomSheetBehavior.disableShapeAnimations();
        // The arrow turns with the slide, from 0 to 180 degrees. The collapsed and expanded titles
        // swap only over the last tenth of the slide. For example, offset 0.95 gives (0.95 - 0.9) / 0.1
        // = 0.5, so both are at half alpha. Offsets below 0.9, including negative ones, give 0.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                binding.bypassReportButton.setRotation(180 * slideOffset);
                float descriptionOffset = (Math.max(slideOffset, 0.9f) - 0.9f) / 0.1f;
                binding.actionThirtyFour.setAlpha(1f - descriptionOffset);
                binding.detailLabelOne.setAlpha(descriptionOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }
        });
        binding.constraintContainer.setOnClickListener(this::toggleBottomSheet);
        // Posted because view positions and sizes are only known after a layout pass; reading them
        // directly in onCreate would give zeros.
        binding.linearThird.post(this::adjustSheetHeight);
    }

    /**
     * The padding frames the placeholder while loading. PaddingRemovingListener clears it once the
     * image is ready, while a failed load keeps it around the error drawable. Glide gives up after
     * 10000 ms.
     */
    private void loadBannerImage(int paddingPx, BGABanner banner, ImageView itemView, String model, int position) {
        itemView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        Glide.with(this).load(model)
                .timeout(10000)
                .placeholder(R.drawable.glide_failure_placeholder_image)
                .error(R.drawable.glide_placeholder_image)
                .listener(new PaddingRemovingListener(this, itemView))
                .into(itemView);
    }

    /**
     * Hands the viewer every URL plus the tapped position, and uses the dialog's class name as the
     * fragment tag.
     */
    private void showImageViewer(List<String> imageUrls, BGABanner banner, ImageView itemView, String model, int position) {
        DialogFragment instance = ImageViewerDialog.newInstance(imageUrls, position);
        instance.show(getSupportFragmentManager(), instance.getClass().getName());
    }

    private void onFullscreenClick(View view) {
        binding.videoPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * Marks the tapped row, shows its name above the player, loads its URL and starts playing at
     * once.
     */
    private void onVideoItemClick(LpmsPartVideoAdapter adapter, LpmsObjectI18nResources i18nResources, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        adapter.setSelectedPosition(position);
        LpmsObjectResource resource = i18nResources.getLocalizedMedias().get(position);
        binding.originsZoneTextTwelve.setText(resource.getName());
        binding.videoPlayer.setUp(resource.getUrl(), true, "");
        binding.videoPlayer.startPlayLogic();
    }

    /**
     * Builds an ACTION_VIEW intent for the document URL, carrying FLAG_ACTIVITY_NEW_TASK, and
     * wraps it in a system chooser with no title so the user picks which app opens it.
     */
    private void onDocumentItemClick(LpmsObjectI18nResources i18nResources, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        LpmsObjectResource resource = i18nResources.getLocalizedMedias().get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(resource.getUrl()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent, null);
        // When resolveActivity finds nothing to handle the chooser, a toast is shown instead of
        // starting it.
        if (chooser.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(PartsInfoDetailActivity.this, R.string.non_installed_software_string, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(chooser);
        }
    }

    /**
     * Copies the part-number field's current text, using it as both clip label and clip text, then
     * confirms with a toast.
     */
    private void copyPartNumber(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(binding.originsZoneTextSix.getText(), binding.originsZoneTextSix.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(PartsInfoDetailActivity.this, R.string.copied_string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the two settled states toggle; a tap while the sheet is dragging, settling or in any
     * other state does nothing.
     */
    private void toggleBottomSheet(View view) {
        int state = bottomSheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Sizes the sheet to the room below linearThird. Example: root height 2000, linearThird top
     * 600 and refreshLayout top 100 give 1300 px. Each top is measured relative to that view's own
     * parent.
     */
    private void adjustSheetHeight() {
        ViewGroup.LayoutParams params = binding.linearFirst.getLayoutParams();
        params.height = binding.getRoot().getHeight() - binding.linearThird.getTop() - binding.refreshLayout.getTop();
        binding.linearFirst.setLayoutParams(params);
    }

    /**
     * Wired to iconFourth in onCreate; closes the screen.
     */
    private void onBackClick(View view) {
        finish();
    }

    // Calls VectorMasterView's private methods by reflection after the resource is changed.
    private void refreshVectorModel() {
        // The four private steps run in this order. If any lookup or call fails, the later steps
        // are skipped and only the stack trace is printed.
        binding.vectorView.setResID(R.drawable.lift_vector);
        try {
            Method method = VectorMasterView.class.getDeclaredMethod("buildVectorModel");
            method.setAccessible(true);
            method.invoke(binding.vectorView);
            method = VectorMasterView.class.getDeclaredMethod("buildScaleMatrix");
            method.setAccessible(true);
            method.invoke(binding.vectorView);
            method = VectorMasterView.class.getDeclaredMethod("scaleAllPaths");
            method.setAccessible(true);
            method.invoke(binding.vectorView);
            method = VectorMasterView.class.getDeclaredMethod("scaleAllStrokes");
            method.setAccessible(true);
            method.invoke(binding.vectorView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Colors every path of the groups named in keys; paths of all other groups are scaled down.
    private void highlightComponents(int fillColor, int strokeColor, float fillScale, float strokeScale, String... keys) {
        // Walks the groups breadth first, starting from the model's top-level groups. A matching
        // group has its whole subtree styled and is not walked further. A non-matching group has
        // only its own paths dimmed and its children queued, so each path outside a matching group
        // is dimmed once. Groups without a name never match, and any exception ends the walk
        // silently.
        VectorModel model = ElevatorModelView.getVectorModel(binding.vectorView);
        // If ElevatorModelView yields no model, nothing is styled.
        if (model == null) {
            return;
        }
        Consumer<PathModel> applyStyle =
                path -> applyVectorStyle(strokeColor, fillColor, path);
        Consumer<PathModel> scalePaths =
                path -> scaleVectorNode(strokeScale, fillScale, path);
        try {
            List<String> componentKeys = Arrays.asList(keys);
            LinkedList<GroupModel> queue = new LinkedList<>(model.getGroupModels());
            while (!queue.isEmpty()) {
                GroupModel group = queue.poll();
                if (group == null) {
                    continue;
                }
                String key = group.getName();
                if (key != null && componentKeys.contains(key)) {
                    forEachModelPart(group, applyStyle);
                    continue;
                }
                for (PathModel path : group.getPathModels()) {
                    scalePaths.accept(path);
                }
                queue.addAll(group.getGroupModels());
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Picks the description by the same language codes as bindPartData and returns it unchanged,
     * possibly null; the caller supplies the fallback.
     */
    public String localizedDescription() {
        String description;
        if (LocaleUtil.getLanguageCode() == 2) {
            description = partStatus.getDescription().getZhCn();
        } else {
            if (LocaleUtil.getLanguageCode() == 3) {
                description = partStatus.getDescription().getDeDe();
            } else {
                description = partStatus.getDescription().getEnUs();
            }
        }
        return description;
    }

    /**
     * Checked in order. At or below a positive warning level is NORMAL. Otherwise, at or above the
     * warning level but below the expected life is WARNING. At or above a positive expected life
     * is EXPIRED, and anything else is null. Example with warning 800 and expected 1000: 500 is
     * NORMAL, 900 WARNING, 1000 EXPIRED. With warning 0, any life from 0 up to just below the
     * expected life is WARNING.
     */
    public LpmsComponentUsageStatus currentUsageStatus() {
        long ll_usage = partStatus.getCurrentLife();
        long ll_warn = partStatus.getCreateWarningAt();
        long ll_scrap = partStatus.getExpectedLife();
        if (ll_usage <= ll_warn && ll_warn > 0) {
            return LpmsComponentUsageStatus.NORMAL;
        } else if (ll_usage >= ll_warn && ll_usage < ll_scrap) {
            return LpmsComponentUsageStatus.WARNING;
        } else if (ll_usage >= ll_scrap && ll_scrap > 0) {
            return LpmsComponentUsageStatus.EXPIRED;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.iconFourth.setOnClickListener(this::onBackClick);
        bindPartData();
        setupBottomSheet();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the player in step with the activity: paused here, resumed in onResume, released
        // in onDestroy.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; nothing in this activity uses the player afterwards.
        binding.videoPlayer.release();
    }
}
