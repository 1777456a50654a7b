package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import com.solvebex.elevator.R;

/**
 * Holds typed references to the views of one inflated bottom-sheet layout. Instances come only
 * from bind, which checks every lookup before construction, so every public field is non-null once
 * an instance exists.
 */
public final class BottomSheetBinding {
  /**
   * Private so callers reach the root only through getRoot. bind casts it to CoordinatorLayout, so
   * the layout's root must be that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheetScroll;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final MaterialButton audioCallButton;

  @NonNull
  public final MaterialButton realTimeButton;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton editStatusButton;

  @NonNull
  public final MaterialButton elevatorCameraButton;

  @NonNull
  public final MaterialButton elevatorMicButton;

  @NonNull
  public final MaterialButton micVolumeButton;

  @NonNull
  public final MaterialButton speakerVolumeButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton localCameraButton;

  @NonNull
  public final MaterialButton localMicButton;

  @NonNull
  public final MaterialButton fitMapButton;

  @NonNull
  public final MaterialButton locateElevatorButton;

  @NonNull
  public final MaterialButton locateRescuerButton;

  @NonNull
  public final MaterialButton videoCallButton;

  @NonNull
  public final MaterialCardView materialCardView1;

  @NonNull
  public final MaterialCardView navigateButton;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView topBar;

  /**
   * The drag handle is looked up and cast like any other child. The layout must declare it as a
   * BottomSheetDragHandleView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BottomSheetDragHandleView materialDragHandleView;

  /**
   * Typed as plain View, so bind does no cast here and any view class with this ID is accepted.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatImageView router1;

  @NonNull
  public final AppCompatImageView router2;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView textView8;

  @NonNull
  public final MaterialTextView textView9;

  @NonNull
  public final MaterialTextView textView10;

  @NonNull
  public final MaterialTextView textView11;

  @NonNull
  public final MaterialTextView textView12;

  @NonNull
  public final MaterialTextView textView13;

  @NonNull
  public final MaterialTextView textView14;

  @NonNull
  public final MaterialTextView textView15;

  @NonNull
  public final ConstraintLayout volumeView;

  @NonNull
  public final FlexboxLayout elevatorPreviewContainer;

  @NonNull
  public final ConstraintLayout faultInfoGroup;

  @NonNull
  public final ConstraintLayout callControlsPanel;

  /**
   * This field holds a nested binding, not a view. Reach the views of that section through
   * VideoCardBinding's own fields. Its root is found by ID in this layout first.
   */
  @NonNull
  public final VideoCardBinding localPreviewCard;

  @NonNull
  public final LinearLayout mapButtonsContainer;

  @NonNull
  public final FlexboxLayout primaryPreviewContainer;

  @NonNull
  public final LinearLayout elevatorPreviewGroup;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final FlexboxLayout secondaryPreviewContainer;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * The dividers are plain Views and are never cast, so changing their class in the layout needs
   * no change here.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final View horizontalDivider3;

  @NonNull
  public final View horizontalDivider4;

  @NonNull
  public final View horizontalDivider5;

  @NonNull
  public final MaterialTextView addressSummaryText;

  @NonNull
  public final MaterialTextView callButtonText;

  @NonNull
  public final MaterialTextView createTimeText;

  @NonNull
  public final MaterialTextView floorNameText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView elevatorCameraText;

  @NonNull
  public final MaterialTextView distanceText;

  @NonNull
  public final MaterialTextView elevatorIdText;

  @NonNull
  public final MaterialTextView elevatorMicText;

  @NonNull
  public final MaterialTextView textView25;

  @NonNull
  public final MaterialTextView elevatorNameText;

  @NonNull
  public final MaterialTextView elevatorNoText;

  @NonNull
  public final MaterialTextView textView28;

  @NonNull
  public final MaterialTextView localCameraText;

  @NonNull
  public final MaterialTextView localMicText;

  @NonNull
  public final MaterialTextView mcuModeText;

  @NonNull
  public final MaterialTextView mcuStateText;

  @NonNull
  public final MaterialTextView servicerNameText;

  @NonNull
  public final MaterialTextView startTimeText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView statusLabelText;

  @NonNull
  public final MaterialTextView textView37;

  @NonNull
  public final MaterialTextView totalDoorsText;

  @NonNull
  public final MaterialTextView totalFloorsText;

  @NonNull
  public final MaterialTextView updateTimeText;

  /**
   * Private and does no checks of its own. Non-null is guaranteed only because bind calls it after
   * all lookups succeed. Any other caller would have to keep that rule.
   */
  private BottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView nestedScrollView1, @NonNull FrameLayout frameLayout1,
      @NonNull MaterialButton materialButton1, @NonNull MaterialButton materialButton2,
      @NonNull MaterialButton materialButton3, @NonNull MaterialButton materialButton4,
      @NonNull MaterialButton materialButton5, @NonNull MaterialButton materialButton6,
      @NonNull MaterialButton materialButton7, @NonNull MaterialButton materialButton8,
      @NonNull MaterialButton materialButton9, @NonNull MaterialButton materialButton10,
      @NonNull MaterialButton materialButton11, @NonNull MaterialButton materialButton12,
      @NonNull MaterialButton materialButton13, @NonNull MaterialButton materialButton14,
      @NonNull MaterialButton materialButton15,
      @NonNull MaterialCardView materialCardView1, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialCardView materialCardView5,
      @NonNull BottomSheetDragHandleView materialDragHandleView, @NonNull View materialSpaceMiddle,
      @NonNull AppCompatImageView router1, @NonNull AppCompatImageView router2,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView textView3, @NonNull MaterialTextView textView4,
      @NonNull MaterialTextView textView5, @NonNull MaterialTextView textView6,
      @NonNull MaterialTextView textView7, @NonNull MaterialTextView textView8,
      @NonNull MaterialTextView textView9, @NonNull MaterialTextView textView10,
      @NonNull MaterialTextView textView11, @NonNull MaterialTextView textView12,
      @NonNull MaterialTextView textView13, @NonNull MaterialTextView textView14,
      @NonNull MaterialTextView textView15,
      @NonNull ConstraintLayout volumeView, @NonNull FlexboxLayout volumeView2,
      @NonNull ConstraintLayout volumeView3, @NonNull ConstraintLayout volumeView4,
      @NonNull VideoCardBinding volumeView5, @NonNull LinearLayout volumeView6,
      @NonNull FlexboxLayout volumeView7, @NonNull LinearLayout volumeView8,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout buttonCollection,
      @NonNull FrameLayout frameLayout2, @NonNull View horizontalDivider,
      @NonNull View horizontalDivider1, @NonNull View horizontalDivider2,
      @NonNull View horizontalDivider3, @NonNull View horizontalDivider4,
      @NonNull View horizontalDivider5, @NonNull MaterialTextView textView16,
      @NonNull MaterialTextView textView17, @NonNull MaterialTextView textView18,
      @NonNull MaterialTextView textView19, @NonNull MaterialTextView textView20,
      @NonNull MaterialTextView textView21, @NonNull MaterialTextView textView22,
      @NonNull MaterialTextView textView23, @NonNull MaterialTextView textView24,
      @NonNull MaterialTextView textView25, @NonNull MaterialTextView textView26,
      @NonNull MaterialTextView textView27, @NonNull MaterialTextView textView28,
      @NonNull MaterialTextView textView29, @NonNull MaterialTextView textView30,
      @NonNull MaterialTextView textView31, @NonNull MaterialTextView textView32,
      @NonNull MaterialTextView textView33, @NonNull MaterialTextView textView34,
      @NonNull MaterialTextView textView35, @NonNull MaterialTextView textView36,
      @NonNull MaterialTextView textView37, @NonNull MaterialTextView textView38,
      @NonNull MaterialTextView textView39, @NonNull MaterialTextView textView40) {
    this.rootView = rootView;
    this.bottomSheetScroll = nestedScrollView1;
    this.bottomSheet = frameLayout1;
    this.audioCallButton = materialButton1;
    this.realTimeButton = materialButton2;
    this.callButton = materialButton3;
    this.editStatusButton = materialButton4;
    this.elevatorCameraButton = materialButton5;
    this.elevatorMicButton = materialButton6;
    this.micVolumeButton = materialButton7;
    this.speakerVolumeButton = materialButton8;
    this.backButton = materialButton9;
    this.localCameraButton = materialButton10;
    this.localMicButton = materialButton11;
    this.fitMapButton = materialButton12;
    this.locateElevatorButton = materialButton13;
    this.locateRescuerButton = materialButton14;
    this.videoCallButton = materialButton15;
    this.materialCardView1 = materialCardView1;
    this.navigateButton = materialCardView2;
    this.summaryCard = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.topBar = materialCardView5;
    this.materialDragHandleView = materialDragHandleView;
    this.statusIndicator = materialSpaceMiddle;
    this.router1 = router1;
    this.router2 = router2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.volumeView = volumeView;
    this.elevatorPreviewContainer = volumeView2;
    this.faultInfoGroup = volumeView3;
    this.callControlsPanel = volumeView4;
    this.localPreviewCard = volumeView5;
    this.mapButtonsContainer = volumeView6;
    this.primaryPreviewContainer = volumeView7;
    this.elevatorPreviewGroup = volumeView8;
    this.bottomSheetHeader = constraintLayout;
    this.secondaryPreviewContainer = buttonCollection;
    this.mapContainer = frameLayout2;
    this.horizontalDivider = horizontalDivider;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.horizontalDivider3 = horizontalDivider3;
    this.horizontalDivider4 = horizontalDivider4;
    this.horizontalDivider5 = horizontalDivider5;
    this.addressSummaryText = textView16;
    this.callButtonText = textView17;
    this.createTimeText = textView18;
    this.floorNameText = textView19;
    this.addressText = textView20;
    this.elevatorCameraText = textView21;
    this.distanceText = textView22;
    this.elevatorIdText = textView23;
    this.elevatorMicText = textView24;
    this.textView25 = textView25;
    this.elevatorNameText = textView26;
    this.elevatorNoText = textView27;
    this.textView28 = textView28;
    this.localCameraText = textView29;
    this.localMicText = textView30;
    this.mcuModeText = textView31;
    this.mcuStateText = textView32;
    this.servicerNameText = textView33;
    this.startTimeText = textView34;
    this.statusText = textView35;
    this.statusLabelText = textView36;
    this.textView37 = textView37;
    this.totalDoorsText = textView38;
    this.totalFloorsText = textView39;
    this.updateTimeText = textView40;
  }

  /**
   * Returns the same view that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout's root is not attached, and LayoutInflater has no parent
   * to build the root's layout params from.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would search the
    // wrong view. Passing parent still lets the root's layout params be built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_rescue_ticket_detail, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so the binding is built from the inflated view
      // itself. Attachment happens before bind, so a missing view still leaves the root added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID, in a fixed order, and stops at the first one
   * that is null. When several views are missing, only the first in this order is reported. A view
   * found with the wrong class fails with ClassCastException from its cast, not with the
   * missing-view exception.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name below.
    int id;
    // Every failed check breaks out of this block with id still holding the ID just tried. Control
    // reaches the code after the block only on a failure, because the success path always returns
    // inside it.
    missingId: {
      // Each lookup assigns id before calling ViewBindings. A new lookup added without that
      // assignment would report the previous view's ID when it fails.
      id = R.id.bottom_scroll_view;
      // A null result from ViewBindings is treated as a missing view. The cast to the local's type
      // passes null through, so it cannot fail before the check.
      NestedScrollView nestedScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_audio_call;
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton1 == null) {
        break missingId;
      }

      id = R.id.btn_call_end;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.btn_change_call_type;
      MaterialButton materialButton3 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton3 == null) {
        break missingId;
      }

      id = R.id.btn_change_ticket_status;
      MaterialButton materialButton4 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton4 == null) {
        break missingId;
      }

      id = R.id.btn_elevator_camera_switch;
      MaterialButton materialButton5 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton5 == null) {
        break missingId;
      }

      id = R.id.btn_elevator_mic_switch;
      MaterialButton materialButton6 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton6 == null) {
        break missingId;
      }

      id = R.id.btn_elevator_mic_volume;
      MaterialButton materialButton7 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton7 == null) {
        break missingId;
      }

      id = R.id.btn_elevator_speaker_volume;
      MaterialButton materialButton8 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton8 == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton materialButton9 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton9 == null) {
        break missingId;
      }

      id = R.id.btn_local_camera_switch;
      MaterialButton materialButton10 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton10 == null) {
        break missingId;
      }

      id = R.id.btn_local_mic_switch;
      MaterialButton materialButton11 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton11 == null) {
        break missingId;
      }

      id = R.id.btn_locate_both;
      MaterialButton materialButton12 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton12 == null) {
        break missingId;
      }

      id = R.id.btn_locate_elevator;
      MaterialButton materialButton13 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton13 == null) {
        break missingId;
      }

      id = R.id.btn_locate_rescuer;
      MaterialButton materialButton14 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton14 == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      MaterialButton materialButton15 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton15 == null) {
        break missingId;
      }

      id = R.id.card_elevator_info;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.card_navigate;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.card_preview;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.card_ticket_info;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView materialDragHandleView = ViewBindings.findChildViewById(rootView, id);
      if (materialDragHandleView == null) {
        break missingId;
      }

      id = R.id.indicator_status;
      // Not cast, matching the plain View field type.
      View materialSpaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (materialSpaceMiddle == null) {
        break missingId;
      }

      id = R.id.iv_elevator_address_jump;
      AppCompatImageView router1 = ViewBindings.findChildViewById(rootView, id);
      if (router1 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView router2 = ViewBindings.findChildViewById(rootView, id);
      if (router2 == null) {
        break missingId;
      }

      id = R.id.label_create_time;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.label_current_floor;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.label_elevator_address;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.label_elevator_controls;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.label_elevator_id;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.label_elevator_no;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.label_local_controls;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.label_mcu_mode;
      MaterialTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.label_mcu_status;
      MaterialTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.label_preview;
      MaterialTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.label_servicer_name;
      MaterialTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.label_start_time;
      MaterialTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.label_ticket_status;
      MaterialTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.label_total_floors_doors;
      MaterialTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.label_update_time;
      MaterialTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.layout_elevator_controls;
      ConstraintLayout volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.layout_elevator_previews;
      FlexboxLayout volumeView2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView2 == null) {
        break missingId;
      }

      id = R.id.layout_elevator_realtime_data;
      ConstraintLayout volumeView3 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView3 == null) {
        break missingId;
      }

      id = R.id.layout_local_controls;
      ConstraintLayout volumeView4 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView4 == null) {
        break missingId;
      }

      id = R.id.layout_local_preview;
      // Found as a plain View because the field wraps it in a nested binding rather than storing
      // the view itself.
      View volumeView5 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView5 == null) {
        break missingId;
      }
      // Built only after the null check above, so VideoCardBinding.bind never receives null from
      // here. It runs before the lookups that follow, so anything it raises surfaces before later
      // IDs are checked.
      VideoCardBinding binding_volumeView5 = VideoCardBinding.bind(volumeView5);

      id = R.id.layout_locate_buttons;
      LinearLayout volumeView6 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView6 == null) {
        break missingId;
      }

      id = R.id.layout_main_remote_preview;
      FlexboxLayout volumeView7 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView7 == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LinearLayout volumeView8 = ViewBindings.findChildViewById(rootView, id);
      if (volumeView8 == null) {
        break missingId;
      }

      id = R.id.layout_preview_content;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_sub_remote_previews;
      FlexboxLayout buttonCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollection == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // The six divider lookups keep the results as plain Views without casts. Only their presence
      // is required.
      id = R.id.sep_elevator_controls;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.sep_elevator_info;
      View horizontalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.sep_elevator_name;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.sep_elevator_preview;
      View horizontalDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider3 == null) {
        break missingId;
      }

      id = R.id.sep_floor_door;
      View horizontalDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider4 == null) {
        break missingId;
      }

      id = R.id.sep_ticket_time;
      View horizontalDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider5 == null) {
        break missingId;
      }

      id = R.id.tv_building_name;
      MaterialTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_change_call_type;
      MaterialTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      MaterialTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_current_floor;
      MaterialTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_address;
      MaterialTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_camera_switch;
      MaterialTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_distance;
      MaterialTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_id;
      MaterialTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_mic_switch;
      MaterialTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_mic_volume;
      MaterialTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_name;
      MaterialTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_no;
      MaterialTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tv_elevator_speaker_volume;
      MaterialTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tv_local_camera_switch;
      MaterialTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_local_mic_switch;
      MaterialTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_mcu_mode;
      MaterialTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_mcu_status;
      MaterialTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_servicer_name;
      MaterialTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      MaterialTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      MaterialTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status_toolbar;
      MaterialTextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.tv_total_doors;
      MaterialTextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_total_floors;
      MaterialTextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      MaterialTextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // The root cast is the last step. A root of another class fails here with
      // ClassCastException, only after every child lookup has succeeded. Argument order must match
      // the constructor exactly. Many neighbouring parameters share a type, so a swap would still
      // compile and bind fields to the wrong views.
      return new BottomSheetBinding((CoordinatorLayout) rootView, nestedScrollView1, frameLayout1,
          materialButton1, materialButton2, materialButton3, materialButton4, materialButton5,
          materialButton6, materialButton7, materialButton8, materialButton9, materialButton10,
          materialButton11, materialButton12, materialButton13, materialButton14, materialButton15,
          materialCardView1, materialCardView2, materialCardView3, materialCardView4,
          materialCardView5, materialDragHandleView, materialSpaceMiddle, router1, router2,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, textView12, textView13, textView14, textView15,
          volumeView, volumeView2, volumeView3, volumeView4, binding_volumeView5,
          volumeView6, volumeView7, volumeView8, constraintLayout, buttonCollection, frameLayout2,
          horizontalDivider, horizontalDivider1, horizontalDivider2, horizontalDivider3,
          horizontalDivider4, horizontalDivider5, textView16, textView17, textView18, textView19,
          textView20, textView21, textView22, textView23, textView24, textView25, textView26,
          textView27, textView28, textView29, textView30, textView31, textView32, textView33,
          textView34, textView35, textView36, textView37, textView38, textView39, textView40);
    }
    // Reached only by a break, so id is always the ID of the first lookup that returned null.
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a nullable result, so callers of bind and inflate
    // never receive a partly filled binding. Example message: "Missing required view with ID: "
    // followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
