/*
 * Binds R.layout.activity_parts_info_detail, under a CoordinatorLayout root, to typed final
 * fields. These are the layout's views plus one nested SimpleLinearBinding for the child with id
 * layout_no_data. Either inflate overload builds the tree and hands its root to bind. bind looks
 * up each id in alphabetical order of id name, which is also the order the fields are declared in.
 * It stops at the first absent id and throws with its resource name; otherwise it passes every
 * found view to the private constructor. Field names often differ from their ids, so each field's
 * id is noted where it is declared.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.skydoves.androidveil.VeilLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvebex.elevator.R;

public final class VideoDetailBinding {
    /**
     * Root of the layout. bind fills it by casting its argument, and getRoot returns it unchanged.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the BGABanner with id banner_pictures, the first id bind checks.
     */
    @NonNull
    public final BGABanner banner;

    /**
     * Holds the constraint Barrier with id barrier_videos. It is required like every other view,
     * so a layout without it makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Holds the LinearLayout with id bottom_sheet.
     */
    @NonNull
    public final LinearLayout linearFirst;

    /**
     * Holds the ImageView with id iv_bottom_sheet_indicator.
     */
    @NonNull
    public final ImageView bypassReportButton;

    /**
     * Holds the ImageView with id iv_no_document.
     */
    @NonNull
    public final ImageView iconFirst;

    /**
     * Holds the ImageView with id iv_no_picture.
     */
    @NonNull
    public final ImageView iconSecond;

    /**
     * Holds the ImageView with id iv_no_video.
     */
    @NonNull
    public final ImageView iconThird;

    /**
     * Holds the TextView with id label_current_life.
     */
    @NonNull
    public final TextView forwardButton;

    /**
     * Holds the TextView with id label_documents.
     */
    @NonNull
    public final TextView labelTextView;

    /**
     * Holds the TextView with id label_expected_life.
     */
    @NonNull
    public final TextView majorLabelSeven;

    /**
     * Holds the TextView with id label_firmware_version.
     */
    @NonNull
    public final TextView labelFirmwareVersion;

    /**
     * Holds the TextView with id label_hardware_version.
     */
    @NonNull
    public final TextView labelHardwareVersion;

    /**
     * Holds the TextView with id label_inspection_suggestion.
     */
    @NonNull
    public final TextView majorLabelZero;

    /**
     * Holds the TextView with id label_manufacturer.
     */
    @NonNull
    public final TextView mrkey;

    /**
     * Holds the TextView with id label_measuring_standard.
     */
    @NonNull
    public final TextView secondaryLabelEleven;

    /**
     * Holds the TextView with id label_part_type.
     */
    @NonNull
    public final TextView labelPartType;

    /**
     * Holds the TextView with id label_pdm_no.
     */
    @NonNull
    public final TextView labelPdmNo;

    /**
     * Holds the TextView with id label_pictures.
     */
    @NonNull
    public final TextView secondaryLabelNine;

    /**
     * Holds the TextView with id label_remaining_part_life.
     */
    @NonNull
    public final TextView secondaryLabelOne;

    /**
     * Holds the TextView with id label_sub_part_tag.
     */
    @NonNull
    public final TextView secondaryLabelSeven;

    /**
     * Holds the TextView with id label_videos.
     */
    @NonNull
    public final TextView secondaryLabelTen;

    /**
     * Holds the TextView with id label_warning_life, the last of the label_ ids in lookup order.
     */
    @NonNull
    public final TextView labelWarningLife;

    /**
     * Holds the CardView with id layout_base_info.
     */
    @NonNull
    public final CardView topTopHeadlineTextViewContainer;

    /**
     * Holds the ConstraintLayout with id layout_bottom_sheet_title.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * Holds the LinearLayout with id layout_center.
     */
    @NonNull
    public final LinearLayout linearThird;

    /**
     * Holds the CardView with id layout_description.
     */
    @NonNull
    public final CardView cardFirst;

    /**
     * Holds the CardView with id layout_life_info.
     */
    @NonNull
    public final CardView cardSecond;

    /**
     * Holds the CardView with id layout_location_info.
     */
    @NonNull
    public final CardView cardThird;

    /**
     * Nested binding for the view with id layout_no_data. It is the only field that is not itself
     * a view; reach its views through this object.
     */
    @NonNull
    public final SimpleLinearBinding includedInfo;

    /**
     * Holds the LinearLayout with id layout_no_document.
     */
    @NonNull
    public final LinearLayout linearSecond;

    /**
     * Holds the ImageView with id pair_details_iv_back.
     */
    @NonNull
    public final ImageView iconFourth;

    /**
     * Holds the CircularProgressIndicator with id pb_part_life.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Holds the RecyclerView with id rv_documents.
     */
    @NonNull
    public final RecyclerView recycleOne;

    /**
     * Holds the RecyclerView with id rv_videos.
     */
    @NonNull
    public final RecyclerView recycleTwo;

    /**
     * Holds the NestedScrollView with id scroll_view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the SmartRefreshLayout with id smart_refresh.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the appcompat Toolbar with id toolbar.
     */
    @NonNull
    public final Toolbar toolbar22;

    /**
     * Holds the TextView with id tv_bottom_sheet_title_collapsed.
     */
    @NonNull
    public final TextView actionThirtyFour;

    /**
     * Holds the TextView with id tv_bottom_sheet_title_expanded.
     */
    @NonNull
    public final TextView detailLabelOne;

    /**
     * Holds the TextView with id tv_component_location.
     */
    @NonNull
    public final TextView detailLabelTwo;

    /**
     * Holds the TextView with id tv_copy_pdm_no.
     */
    @NonNull
    public final TextView detailLabelThree;

    /**
     * Holds the TextView with id tv_current_life.
     */
    @NonNull
    public final TextView detailLabelFour;

    /**
     * Holds the TextView with id tv_description.
     */
    @NonNull
    public final TextView detailLabelFive;

    /**
     * Holds the TextView with id tv_expected_life.
     */
    @NonNull
    public final TextView detailLabelSix;

    /**
     * Holds the TextView with id tv_firmware_version.
     */
    @NonNull
    public final TextView descTwentyFour;

    /**
     * Holds the TextView with id tv_hardware_version.
     */
    @NonNull
    public final TextView descTwentyFive;

    /**
     * Holds the TextView with id tv_inspection_suggestion.
     */
    @NonNull
    public final TextView descTwentySix;

    /**
     * Holds the TextView with id tv_manufacturer.
     */
    @NonNull
    public final TextView descTwentySeven;

    /**
     * Holds the TextView with id tv_measuring_standard.
     */
    @NonNull
    public final TextView descTwentyEight;

    /**
     * Holds the TextView with id tv_no_document.
     */
    @NonNull
    public final TextView descTwentyNine;

    /**
     * Holds the TextView with id tv_no_picture.
     */
    @NonNull
    public final TextView originsZoneText;

    /**
     * Holds the TextView with id tv_no_video.
     */
    @NonNull
    public final TextView originsZoneTextTwo;

    /**
     * Holds the TextView with id tv_part_life_header.
     */
    @NonNull
    public final TextView tvPartLifeHeader;

    /**
     * Holds the TextView with id tv_part_name.
     */
    @NonNull
    public final TextView originsZoneTextFour;

    /**
     * Holds the TextView with id tv_part_type.
     */
    @NonNull
    public final TextView originsZoneTextFive;

    /**
     * Holds the TextView with id tv_pdm_no.
     */
    @NonNull
    public final TextView originsZoneTextSix;

    /**
     * Holds the TextView with id tv_picture_name.
     */
    @NonNull
    public final TextView originsZoneTextSeven;

    /**
     * Holds the TextView with id tv_remaining_part_life.
     */
    @NonNull
    public final TextView originsZoneTextEight;

    /**
     * Holds the TextView with id tv_remaining_part_life_percent.
     */
    @NonNull
    public final TextView originsZoneTextNine;

    /**
     * Holds the TextView with id tv_sub_part_tag.
     */
    @NonNull
    public final TextView originsZoneTextTen;

    /**
     * Holds the TextView with id tv_title_location.
     */
    @NonNull
    public final TextView originsZoneTextEleven;

    /**
     * Holds the TextView with id tv_video_name.
     */
    @NonNull
    public final TextView originsZoneTextTwelve;

    /**
     * Holds the TextView with id tv_warning_life.
     */
    @NonNull
    public final TextView originsZoneTextThirteen;

    /**
     * Holds the VectorMasterView with id vector_elevator_model.
     */
    @NonNull
    public final VectorMasterView vectorView;

    /**
     * Holds the VeilLayout with id veil_layout.
     */
    @NonNull
    public final VeilLayout veilLayout;

    /**
     * Holds the StandardGSYVideoPlayer with id video_player, the last id bind checks.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Only bind calls this, after null-checking every looked-up view. The argument order in that
     * call must match this parameter list exactly, because many parameters share the TextView type
     * and a swapped pair would still compile.
     */
    private VideoDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BGABanner banner,
            @NonNull Barrier barrier,
            @NonNull LinearLayout linearFirst,
            @NonNull ImageView bypassReportButton,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull TextView forwardButton,
            @NonNull TextView labelTextView,
            @NonNull TextView majorLabelSeven,
            @NonNull TextView labelFirmwareVersion,
            @NonNull TextView labelHardwareVersion,
            @NonNull TextView majorLabelZero,
            @NonNull TextView mrkey,
            @NonNull TextView secondaryLabelEleven,
            @NonNull TextView labelPartType,
            @NonNull TextView labelPdmNo,
            @NonNull TextView secondaryLabelNine,
            @NonNull TextView secondaryLabelOne,
            @NonNull TextView secondaryLabelSeven,
            @NonNull TextView secondaryLabelTen,
            @NonNull TextView labelWarningLife,
            @NonNull CardView topTopHeadlineTextViewContainer,
            @NonNull ConstraintLayout constraintContainer,
            @NonNull LinearLayout linearThird,
            @NonNull CardView cardFirst,
            @NonNull CardView cardSecond,
            @NonNull CardView cardThird,
            @NonNull SimpleLinearBinding includedInfo,
            @NonNull LinearLayout linearSecond,
            @NonNull ImageView iconFourth,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull RecyclerView recycleOne,
            @NonNull RecyclerView recycleTwo,
            @NonNull NestedScrollView scrollView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar22,
            @NonNull TextView actionThirtyFour,
            @NonNull TextView detailLabelOne,
            @NonNull TextView detailLabelTwo,
            @NonNull TextView detailLabelThree,
            @NonNull TextView detailLabelFour,
            @NonNull TextView detailLabelFive,
            @NonNull TextView detailLabelSix,
            @NonNull TextView descTwentyFour,
            @NonNull TextView descTwentyFive,
            @NonNull TextView descTwentySix,
            @NonNull TextView descTwentySeven,
            @NonNull TextView descTwentyEight,
            @NonNull TextView descTwentyNine,
            @NonNull TextView originsZoneText,
            @NonNull TextView originsZoneTextTwo,
            @NonNull TextView tvPartLifeHeader,
            @NonNull TextView originsZoneTextFour,
            @NonNull TextView originsZoneTextFive,
            @NonNull TextView originsZoneTextSix,
            @NonNull TextView originsZoneTextSeven,
            @NonNull TextView originsZoneTextEight,
            @NonNull TextView originsZoneTextNine,
            @NonNull TextView originsZoneTextTen,
            @NonNull TextView originsZoneTextEleven,
            @NonNull TextView originsZoneTextTwelve,
            @NonNull TextView originsZoneTextThirteen,
            @NonNull VectorMasterView vectorView,
            @NonNull VeilLayout veilLayout,
            @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.banner = banner;
        this.barrier = barrier;
        this.linearFirst = linearFirst;
        this.bypassReportButton = bypassReportButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.forwardButton = forwardButton;
        this.labelTextView = labelTextView;
        this.majorLabelSeven = majorLabelSeven;
        this.labelFirmwareVersion = labelFirmwareVersion;
        this.labelHardwareVersion = labelHardwareVersion;
        this.majorLabelZero = majorLabelZero;
        this.mrkey = mrkey;
        this.secondaryLabelEleven = secondaryLabelEleven;
        this.labelPartType = labelPartType;
        this.labelPdmNo = labelPdmNo;
        this.secondaryLabelNine = secondaryLabelNine;
        this.secondaryLabelOne = secondaryLabelOne;
        this.secondaryLabelSeven = secondaryLabelSeven;
        this.secondaryLabelTen = secondaryLabelTen;
        this.labelWarningLife = labelWarningLife;
        this.topTopHeadlineTextViewContainer = topTopHeadlineTextViewContainer;
        this.constraintContainer = constraintContainer;
        this.linearThird = linearThird;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.includedInfo = includedInfo;
        this.linearSecond = linearSecond;
        this.iconFourth = iconFourth;
        this.progressIndicator = progressIndicator;
        this.recycleOne = recycleOne;
        this.recycleTwo = recycleTwo;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.toolbar22 = toolbar22;
        this.actionThirtyFour = actionThirtyFour;
        this.detailLabelOne = detailLabelOne;
        this.detailLabelTwo = detailLabelTwo;
        this.detailLabelThree = detailLabelThree;
        this.detailLabelFour = detailLabelFour;
        this.detailLabelFive = detailLabelFive;
        this.detailLabelSix = detailLabelSix;
        this.descTwentyFour = descTwentyFour;
        this.descTwentyFive = descTwentyFive;
        this.descTwentySix = descTwentySix;
        this.descTwentySeven = descTwentySeven;
        this.descTwentyEight = descTwentyEight;
        this.descTwentyNine = descTwentyNine;
        this.originsZoneText = originsZoneText;
        this.originsZoneTextTwo = originsZoneTextTwo;
        this.tvPartLifeHeader = tvPartLifeHeader;
        this.originsZoneTextFour = originsZoneTextFour;
        this.originsZoneTextFive = originsZoneTextFive;
        this.originsZoneTextSix = originsZoneTextSix;
        this.originsZoneTextSeven = originsZoneTextSeven;
        this.originsZoneTextEight = originsZoneTextEight;
        this.originsZoneTextNine = originsZoneTextNine;
        this.originsZoneTextTen = originsZoneTextTen;
        this.originsZoneTextEleven = originsZoneTextEleven;
        this.originsZoneTextTwelve = originsZoneTextTwelve;
        this.originsZoneTextThirteen = originsZoneTextThirteen;
        this.vectorView = vectorView;
        this.veilLayout = veilLayout;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the view is created detached and its root
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching is done by hand below. It needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_parts_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.banner_pictures;
            // findChildViewById searches only below rootView and casts the match to the declared
            // type. A view present under this id but of another class throws ClassCastException
            // rather than reaching the missing-view message.
            BGABanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.barrier_videos;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            // Lookups follow alphabetical id order. For example, if both label_manufacturer and
            // tv_manufacturer are absent, the message names label_manufacturer.
            LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
            if (linearFirst == null) {
                break missingId;
            }

            id = R.id.iv_bottom_sheet_indicator;
            ImageView bypassReportButton = ViewBindings.findChildViewById(rootView, id);
            if (bypassReportButton == null) {
                break missingId;
            }

            id = R.id.iv_no_document;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.iv_no_picture;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.iv_no_video;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.label_current_life;
            TextView forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.label_documents;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.label_expected_life;
            TextView majorLabelSeven = ViewBindings.findChildViewById(rootView, id);
            if (majorLabelSeven == null) {
                break missingId;
            }

            id = R.id.label_firmware_version;
            TextView labelFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (labelFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.label_hardware_version;
            TextView labelHardwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (labelHardwareVersion == null) {
                break missingId;
            }

            id = R.id.label_inspection_suggestion;
            TextView majorLabelZero = ViewBindings.findChildViewById(rootView, id);
            if (majorLabelZero == null) {
                break missingId;
            }

            id = R.id.label_manufacturer;
            TextView mrkey = ViewBindings.findChildViewById(rootView, id);
            if (mrkey == null) {
                break missingId;
            }

            id = R.id.label_measuring_standard;
            TextView secondaryLabelEleven = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelEleven == null) {
                break missingId;
            }

            id = R.id.label_part_type;
            TextView labelPartType = ViewBindings.findChildViewById(rootView, id);
            if (labelPartType == null) {
                break missingId;
            }

            id = R.id.label_pdm_no;
            TextView labelPdmNo = ViewBindings.findChildViewById(rootView, id);
            if (labelPdmNo == null) {
                break missingId;
            }

            id = R.id.label_pictures;
            TextView secondaryLabelNine = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelNine == null) {
                break missingId;
            }

            id = R.id.label_remaining_part_life;
            TextView secondaryLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelOne == null) {
                break missingId;
            }

            id = R.id.label_sub_part_tag;
            TextView secondaryLabelSeven = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelSeven == null) {
                break missingId;
            }

            id = R.id.label_videos;
            TextView secondaryLabelTen = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelTen == null) {
                break missingId;
            }

            id = R.id.label_warning_life;
            TextView labelWarningLife = ViewBindings.findChildViewById(rootView, id);
            if (labelWarningLife == null) {
                break missingId;
            }

            id = R.id.layout_base_info;
            CardView topTopHeadlineTextViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topTopHeadlineTextViewContainer == null) {
                break missingId;
            }

            id = R.id.layout_bottom_sheet_title;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = R.id.layout_center;
            LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
            if (linearThird == null) {
                break missingId;
            }

            id = R.id.layout_description;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.layout_life_info;
            CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.layout_location_info;
            CardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            // Kept as a plain View because only the binding built from it is stored.
            View includedInfo = ViewBindings.findChildViewById(rootView, id);
            if (includedInfo == null) {
                break missingId;
            }
            // The included layout's own children are bound by SimpleLinearBinding.bind. An
            // exception thrown there propagates directly and bypasses the message built at the end
            // of this method.
            SimpleLinearBinding binding_includedInfo = SimpleLinearBinding.bind(includedInfo);

            id = R.id.layout_no_document;
            LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearSecond == null) {
                break missingId;
            }

            id = R.id.pair_details_iv_back;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.pb_part_life;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.rv_documents;
            RecyclerView recycleOne = ViewBindings.findChildViewById(rootView, id);
            if (recycleOne == null) {
                break missingId;
            }

            id = R.id.rv_videos;
            RecyclerView recycleTwo = ViewBindings.findChildViewById(rootView, id);
            if (recycleTwo == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar22 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar22 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_sheet_title_collapsed;
            TextView actionThirtyFour = ViewBindings.findChildViewById(rootView, id);
            if (actionThirtyFour == null) {
                break missingId;
            }

            id = R.id.tv_bottom_sheet_title_expanded;
            TextView detailLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelOne == null) {
                break missingId;
            }

            id = R.id.tv_component_location;
            TextView detailLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelTwo == null) {
                break missingId;
            }

            id = R.id.tv_copy_pdm_no;
            TextView detailLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelThree == null) {
                break missingId;
            }

            id = R.id.tv_current_life;
            TextView detailLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelFour == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView detailLabelFive = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelFive == null) {
                break missingId;
            }

            id = R.id.tv_expected_life;
            TextView detailLabelSix = ViewBindings.findChildViewById(rootView, id);
            if (detailLabelSix == null) {
                break missingId;
            }

            id = R.id.tv_firmware_version;
            TextView descTwentyFour = ViewBindings.findChildViewById(rootView, id);
            if (descTwentyFour == null) {
                break missingId;
            }

            id = R.id.tv_hardware_version;
            TextView descTwentyFive = ViewBindings.findChildViewById(rootView, id);
            if (descTwentyFive == null) {
                break missingId;
            }

            id = R.id.tv_inspection_suggestion;
            TextView descTwentySix = ViewBindings.findChildViewById(rootView, id);
            if (descTwentySix == null) {
                break missingId;
            }

            id = R.id.tv_manufacturer;
            TextView descTwentySeven = ViewBindings.findChildViewById(rootView, id);
            if (descTwentySeven == null) {
                break missingId;
            }

            id = R.id.tv_measuring_standard;
            TextView descTwentyEight = ViewBindings.findChildViewById(rootView, id);
            if (descTwentyEight == null) {
                break missingId;
            }

            id = R.id.tv_no_document;
            TextView descTwentyNine = ViewBindings.findChildViewById(rootView, id);
            if (descTwentyNine == null) {
                break missingId;
            }

            id = R.id.tv_no_picture;
            TextView originsZoneText = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneText == null) {
                break missingId;
            }

            id = R.id.tv_no_video;
            TextView originsZoneTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextTwo == null) {
                break missingId;
            }

            id = R.id.tv_part_life_header;
            TextView tvPartLifeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPartLifeHeader == null) {
                break missingId;
            }

            id = R.id.tv_part_name;
            TextView originsZoneTextFour = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextFour == null) {
                break missingId;
            }

            id = R.id.tv_part_type;
            TextView originsZoneTextFive = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextFive == null) {
                break missingId;
            }

            id = R.id.tv_pdm_no;
            TextView originsZoneTextSix = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextSix == null) {
                break missingId;
            }

            id = R.id.tv_picture_name;
            TextView originsZoneTextSeven = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextSeven == null) {
                break missingId;
            }

            id = R.id.tv_remaining_part_life;
            TextView originsZoneTextEight = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextEight == null) {
                break missingId;
            }

            id = R.id.tv_remaining_part_life_percent;
            TextView originsZoneTextNine = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextNine == null) {
                break missingId;
            }

            id = R.id.tv_sub_part_tag;
            TextView originsZoneTextTen = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextTen == null) {
                break missingId;
            }

            id = R.id.tv_title_location;
            TextView originsZoneTextEleven = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextEleven == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView originsZoneTextTwelve = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextTwelve == null) {
                break missingId;
            }

            id = R.id.tv_warning_life;
            TextView originsZoneTextThirteen = ViewBindings.findChildViewById(rootView, id);
            if (originsZoneTextThirteen == null) {
                break missingId;
            }

            id = R.id.vector_elevator_model;
            VectorMasterView vectorView = ViewBindings.findChildViewById(rootView, id);
            if (vectorView == null) {
                break missingId;
            }

            id = R.id.veil_layout;
            VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
            if (veilLayout == null) {
                break missingId;
            }

            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // This cast is the only check of the root's type. A root other than a
            // CoordinatorLayout throws ClassCastException here, after every lookup has succeeded.
            return new VideoDetailBinding((CoordinatorLayout) rootView, banner, barrier, linearFirst,
                    bypassReportButton, iconFirst, iconSecond, iconThird, forwardButton, labelTextView,
                    majorLabelSeven, labelFirmwareVersion, labelHardwareVersion, majorLabelZero, mrkey,
                    secondaryLabelEleven, labelPartType, labelPdmNo, secondaryLabelNine,
                    secondaryLabelOne, secondaryLabelSeven, secondaryLabelTen, labelWarningLife,
                    topTopHeadlineTextViewContainer, constraintContainer, linearThird, cardFirst,
                    cardSecond, cardThird, binding_includedInfo, linearSecond, iconFourth,
                    progressIndicator, recycleOne, recycleTwo, scrollView, refreshLayout, toolbar22,
                    actionThirtyFour, detailLabelOne, detailLabelTwo, detailLabelThree,
                    detailLabelFour, detailLabelFive, detailLabelSix, descTwentyFour, descTwentyFive,
                    descTwentySix, descTwentySeven, descTwentyEight, descTwentyNine,
                    originsZoneText, originsZoneTextTwo, tvPartLifeHeader, originsZoneTextFour,
                    originsZoneTextFive, originsZoneTextSix, originsZoneTextSeven,
                    originsZoneTextEight, originsZoneTextNine, originsZoneTextTen,
                    originsZoneTextEleven, originsZoneTextTwelve, originsZoneTextThirteen,
                    vectorView, veilLayout, videoPlayer);
        }
        // id still holds the id set just before the failed lookup. getResourceName renders it in
        // package:id/name form, for example ending in id/tv_pdm_no when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
