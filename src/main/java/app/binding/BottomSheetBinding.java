/*
 * Holds typed references to the views of the activity_rescue_ticket_detail layout, so callers can
 * reach them without repeated ID lookups. Both inflate overloads end in bind, and a caller that
 * already has an inflated root can pass it to bind directly. bind looks up each required view by
 * ID under the root and stops at the first one it cannot find, throwing an exception that names
 * that ID's resource. If every lookup succeeds, bind passes all the views to the private
 * constructor, which stores them in final fields. The root must be a CoordinatorLayout, and the
 * view with ID layout_local_preview is wrapped in a nested VideoCardBinding rather than stored as
 * a plain view.
 */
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

public final class BottomSheetBinding {
  /**
   * The layout root, kept private and exposed through getRoot. It is typed as CoordinatorLayout
   * because bind casts the root to that class before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to the view with ID bottom_scroll_view, the first lookup in bind.
   */
  @NonNull
  public final NestedScrollView bottomSheetScroll;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final MaterialButton audioCallButton;

  /**
   * Bound to the view with ID btn_call_end. Search for that ID, not the field name, when changing
   * the layout.
   */
  @NonNull
  public final MaterialButton realTimeButton;

  /**
   * Bound to ID btn_change_call_type. Its text is a separate view, callButtonText, bound to
   * tv_change_call_type, so changing the label means setting that text view rather than this
   * button.
   */
  @NonNull
  public final MaterialButton callButton;

  /**
   * Bound to ID btn_change_ticket_status.
   */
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

  /**
   * Bound to ID btn_exit.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton localCameraButton;

  @NonNull
  public final MaterialButton localMicButton;

  /**
   * Bound to ID btn_locate_both, next to btn_locate_elevator and btn_locate_rescuer below.
   */
  @NonNull
  public final MaterialButton fitMapButton;

  @NonNull
  public final MaterialButton locateElevatorButton;

  @NonNull
  public final MaterialButton locateRescuerButton;

  @NonNull
  public final MaterialButton videoCallButton;

  @NonNull
  public final MaterialCardView cardElevatorInfo;

  /**
   * Despite its name, this is a MaterialCardView bound to ID card_navigate, so only card and View
   * methods apply to it, not MaterialButton ones.
   */
  @NonNull
  public final MaterialCardView navigateButton;

  /**
   * Bound to ID card_preview.
   */
  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialCardView cardTicketInfo;

  /**
   * Bound to ID card_toolbar.
   */
  @NonNull
  public final MaterialCardView topBar;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Held as a plain View bound to ID indicator_status. Only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatImageView ivElevatorAddressJump;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final MaterialTextView labelCreateTime;

  @NonNull
  public final MaterialTextView labelCurrentFloor;

  @NonNull
  public final MaterialTextView labelElevatorAddress;

  @NonNull
  public final MaterialTextView labelElevatorControls;

  @NonNull
  public final MaterialTextView labelElevatorId;

  @NonNull
  public final MaterialTextView labelElevatorNo;

  @NonNull
  public final MaterialTextView labelLocalControls;

  @NonNull
  public final MaterialTextView labelMcuMode;

  @NonNull
  public final MaterialTextView labelMcuStatus;

  @NonNull
  public final MaterialTextView labelPreview;

  @NonNull
  public final MaterialTextView labelServicerName;

  @NonNull
  public final MaterialTextView labelStartTime;

  @NonNull
  public final MaterialTextView labelTicketStatus;

  @NonNull
  public final MaterialTextView labelTotalFloorsDoors;

  @NonNull
  public final MaterialTextView labelUpdateTime;

  @NonNull
  public final ConstraintLayout layoutElevatorControls;

  /**
   * Bound to ID layout_elevator_previews. It is one of three FlexboxLayout fields, and each has a
   * different ID, so the three are separate containers.
   */
  @NonNull
  public final FlexboxLayout elevatorPreviewContainer;

  /**
   * Bound to ID layout_elevator_realtime_data.
   */
  @NonNull
  public final ConstraintLayout faultInfoGroup;

  /**
   * Bound to ID layout_local_controls.
   */
  @NonNull
  public final ConstraintLayout callControlsPanel;

  /**
   * Holds the VideoCardBinding built from the view with ID layout_local_preview, not that view
   * itself. Reach the view and its children through this nested binding.
   */
  @NonNull
  public final VideoCardBinding localPreviewCard;

  @NonNull
  public final LinearLayout mapButtonsContainer;

  /**
   * Bound to ID layout_main_remote_preview.
   */
  @NonNull
  public final FlexboxLayout primaryPreviewContainer;

  /**
   * Bound to ID layout_preview, a LinearLayout distinct from the card with ID card_preview held in
   * summaryCard.
   */
  @NonNull
  public final LinearLayout elevatorPreviewGroup;

  /**
   * Bound to ID layout_preview_content.
   */
  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  /**
   * Bound to ID layout_sub_remote_previews.
   */
  @NonNull
  public final FlexboxLayout secondaryPreviewContainer;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * The six sep fields are plain Views, bound to the IDs starting with sep_ in bind; only View
   * methods such as visibility apply to them.
   */
  @NonNull
  public final View sepElevatorControls;

  @NonNull
  public final View sepElevatorInfo;

  @NonNull
  public final View sepElevatorName;

  @NonNull
  public final View sepElevatorPreview;

  @NonNull
  public final View sepFloorDoor;

  @NonNull
  public final View sepTicketTime;

  /**
   * Bound to ID tv_building_name.
   */
  @NonNull
  public final MaterialTextView addressSummaryText;

  @NonNull
  public final MaterialTextView callButtonText;

  @NonNull
  public final MaterialTextView createTimeText;

  /**
   * Bound to ID tv_current_floor.
   */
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

  /**
   * Like tvElevatorSpeakerVolume below, this field keeps the ID-style name, matching
   * tv_elevator_mic_volume.
   */
  @NonNull
  public final MaterialTextView tvElevatorMicVolume;

  @NonNull
  public final MaterialTextView elevatorNameText;

  @NonNull
  public final MaterialTextView elevatorNoText;

  @NonNull
  public final MaterialTextView tvElevatorSpeakerVolume;

  @NonNull
  public final MaterialTextView localCameraText;

  @NonNull
  public final MaterialTextView localMicText;

  @NonNull
  public final MaterialTextView mcuModeText;

  /**
   * Bound to ID tv_mcu_status.
   */
  @NonNull
  public final MaterialTextView mcuStateText;

  @NonNull
  public final MaterialTextView servicerNameText;

  @NonNull
  public final MaterialTextView startTimeText;

  /**
   * Bound to ID tv_ticket_status. The text view bound to tv_ticket_status_toolbar is held
   * separately in statusLabelText.
   */
  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView statusLabelText;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView totalDoorsText;

  @NonNull
  public final MaterialTextView totalFloorsText;

  @NonNull
  public final MaterialTextView updateTimeText;

  /**
   * Only bind calls this constructor. It stores each argument as given and checks nothing itself,
   * since the non-null guarantee comes from bind. Many neighbouring parameters share a type, so
   * swapping two MaterialTextView arguments still compiles but binds those fields to the wrong
   * views. The argument list at the end of bind must follow this parameter order exactly.
   */
  private BottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheetScroll, @NonNull FrameLayout bottomSheet,
      @NonNull MaterialButton audioCallButton, @NonNull MaterialButton realTimeButton,
      @NonNull MaterialButton callButton, @NonNull MaterialButton editStatusButton,
      @NonNull MaterialButton elevatorCameraButton, @NonNull MaterialButton elevatorMicButton,
      @NonNull MaterialButton micVolumeButton, @NonNull MaterialButton speakerVolumeButton,
      @NonNull MaterialButton backButton, @NonNull MaterialButton localCameraButton,
      @NonNull MaterialButton localMicButton, @NonNull MaterialButton fitMapButton,
      @NonNull MaterialButton locateElevatorButton, @NonNull MaterialButton locateRescuerButton,
      @NonNull MaterialButton videoCallButton,
      @NonNull MaterialCardView cardElevatorInfo, @NonNull MaterialCardView navigateButton,
      @NonNull MaterialCardView summaryCard, @NonNull MaterialCardView cardTicketInfo,
      @NonNull MaterialCardView topBar,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull View statusIndicator,
      @NonNull AppCompatImageView ivElevatorAddressJump, @NonNull AppCompatImageView ivLocation,
      @NonNull MaterialTextView labelCreateTime, @NonNull MaterialTextView labelCurrentFloor,
      @NonNull MaterialTextView labelElevatorAddress, @NonNull MaterialTextView labelElevatorControls,
      @NonNull MaterialTextView labelElevatorId, @NonNull MaterialTextView labelElevatorNo,
      @NonNull MaterialTextView labelLocalControls, @NonNull MaterialTextView labelMcuMode,
      @NonNull MaterialTextView labelMcuStatus, @NonNull MaterialTextView labelPreview,
      @NonNull MaterialTextView labelServicerName, @NonNull MaterialTextView labelStartTime,
      @NonNull MaterialTextView labelTicketStatus, @NonNull MaterialTextView labelTotalFloorsDoors,
      @NonNull MaterialTextView labelUpdateTime,
      @NonNull ConstraintLayout layoutElevatorControls, @NonNull FlexboxLayout elevatorPreviewContainer,
      @NonNull ConstraintLayout faultInfoGroup, @NonNull ConstraintLayout callControlsPanel,
      @NonNull VideoCardBinding localPreviewCard, @NonNull LinearLayout mapButtonsContainer,
      @NonNull FlexboxLayout primaryPreviewContainer, @NonNull LinearLayout elevatorPreviewGroup,
      @NonNull ConstraintLayout bottomSheetHeader, @NonNull FlexboxLayout secondaryPreviewContainer,
      @NonNull FrameLayout mapContainer, @NonNull View sepElevatorControls,
      @NonNull View sepElevatorInfo, @NonNull View sepElevatorName,
      @NonNull View sepElevatorPreview, @NonNull View sepFloorDoor,
      @NonNull View sepTicketTime, @NonNull MaterialTextView addressSummaryText,
      @NonNull MaterialTextView callButtonText, @NonNull MaterialTextView createTimeText,
      @NonNull MaterialTextView floorNameText, @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView elevatorCameraText, @NonNull MaterialTextView distanceText,
      @NonNull MaterialTextView elevatorIdText, @NonNull MaterialTextView elevatorMicText,
      @NonNull MaterialTextView tvElevatorMicVolume, @NonNull MaterialTextView elevatorNameText,
      @NonNull MaterialTextView elevatorNoText, @NonNull MaterialTextView tvElevatorSpeakerVolume,
      @NonNull MaterialTextView localCameraText, @NonNull MaterialTextView localMicText,
      @NonNull MaterialTextView mcuModeText, @NonNull MaterialTextView mcuStateText,
      @NonNull MaterialTextView servicerNameText, @NonNull MaterialTextView startTimeText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView statusLabelText,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView totalDoorsText,
      @NonNull MaterialTextView totalFloorsText, @NonNull MaterialTextView updateTimeText) {
    this.rootView = rootView;
    this.bottomSheetScroll = bottomSheetScroll;
    this.bottomSheet = bottomSheet;
    this.audioCallButton = audioCallButton;
    this.realTimeButton = realTimeButton;
    this.callButton = callButton;
    this.editStatusButton = editStatusButton;
    this.elevatorCameraButton = elevatorCameraButton;
    this.elevatorMicButton = elevatorMicButton;
    this.micVolumeButton = micVolumeButton;
    this.speakerVolumeButton = speakerVolumeButton;
    this.backButton = backButton;
    this.localCameraButton = localCameraButton;
    this.localMicButton = localMicButton;
    this.fitMapButton = fitMapButton;
    this.locateElevatorButton = locateElevatorButton;
    this.locateRescuerButton = locateRescuerButton;
    this.videoCallButton = videoCallButton;
    this.cardElevatorInfo = cardElevatorInfo;
    this.navigateButton = navigateButton;
    this.summaryCard = summaryCard;
    this.cardTicketInfo = cardTicketInfo;
    this.topBar = topBar;
    this.dragHandle = dragHandle;
    this.statusIndicator = statusIndicator;
    this.ivElevatorAddressJump = ivElevatorAddressJump;
    this.ivLocation = ivLocation;
    this.labelCreateTime = labelCreateTime;
    this.labelCurrentFloor = labelCurrentFloor;
    this.labelElevatorAddress = labelElevatorAddress;
    this.labelElevatorControls = labelElevatorControls;
    this.labelElevatorId = labelElevatorId;
    this.labelElevatorNo = labelElevatorNo;
    this.labelLocalControls = labelLocalControls;
    this.labelMcuMode = labelMcuMode;
    this.labelMcuStatus = labelMcuStatus;
    this.labelPreview = labelPreview;
    this.labelServicerName = labelServicerName;
    this.labelStartTime = labelStartTime;
    this.labelTicketStatus = labelTicketStatus;
    this.labelTotalFloorsDoors = labelTotalFloorsDoors;
    this.labelUpdateTime = labelUpdateTime;
    this.layoutElevatorControls = layoutElevatorControls;
    this.elevatorPreviewContainer = elevatorPreviewContainer;
    this.faultInfoGroup = faultInfoGroup;
    this.callControlsPanel = callControlsPanel;
    // This receives the nested binding that bind built, not the raw layout_local_preview view.
    this.localPreviewCard = localPreviewCard;
    this.mapButtonsContainer = mapButtonsContainer;
    this.primaryPreviewContainer = primaryPreviewContainer;
    this.elevatorPreviewGroup = elevatorPreviewGroup;
    this.bottomSheetHeader = bottomSheetHeader;
    this.secondaryPreviewContainer = secondaryPreviewContainer;
    this.mapContainer = mapContainer;
    this.sepElevatorControls = sepElevatorControls;
    this.sepElevatorInfo = sepElevatorInfo;
    this.sepElevatorName = sepElevatorName;
    this.sepElevatorPreview = sepElevatorPreview;
    this.sepFloorDoor = sepFloorDoor;
    this.sepTicketTime = sepTicketTime;
    this.addressSummaryText = addressSummaryText;
    this.callButtonText = callButtonText;
    this.createTimeText = createTimeText;
    this.floorNameText = floorNameText;
    this.addressText = addressText;
    this.elevatorCameraText = elevatorCameraText;
    this.distanceText = distanceText;
    this.elevatorIdText = elevatorIdText;
    this.elevatorMicText = elevatorMicText;
    this.tvElevatorMicVolume = tvElevatorMicVolume;
    this.elevatorNameText = elevatorNameText;
    this.elevatorNoText = elevatorNoText;
    this.tvElevatorSpeakerVolume = tvElevatorSpeakerVolume;
    this.localCameraText = localCameraText;
    this.localMicText = localMicText;
    this.mcuModeText = mcuModeText;
    this.mcuStateText = mcuStateText;
    this.servicerNameText = servicerNameText;
    this.startTimeText = startTimeText;
    this.statusText = statusText;
    this.statusLabelText = statusLabelText;
    this.tvTitle = tvTitle;
    this.totalDoorsText = totalDoorsText;
    this.totalFloorsText = totalFloorsText;
    this.updateTimeText = updateTimeText;
  }

  /**
   * Returns the root that bind received, cast to CoordinatorLayout. This is the view a caller adds
   * to a window or parent, for example through setContentView.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root then gets no layout params from a parent, so its layout_
   * attributes are not applied until the caller attaches it somewhere.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false skips the addView branch below, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the branch below
   * calls addView on it. With false, parent may be null and is used only to build layout params
   * for the root.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. LayoutInflater
    // with attach set returns the parent rather than the new root. Passing parent still lets the
    // root's layout attributes be resolved against it, and attaching is then done by hand so root
    // stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_rescue_ticket_detail, parent, false);
    if (attachToParent) {
      // addView appends root as the parent's last child and uses the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, root is already a child of parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root from any source and returns a binding, or throws NullPointerException naming
   * the first missing view. Every lookup here is required and none is optional. If any of these
   * IDs is removed from the layout, every bind fails until the matching lookup and field are
   * removed as well. The root's class is checked only after all lookups succeed.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by name below.
    int id;
    // Control leaves this block in one of two ways: the return at its end, or a break from a
    // failed lookup. The two lines after the block therefore run only when a view is missing. The
    // label and the String local after the block are both named missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Each lookup assigns id before calling ViewBindings. A new lookup added without that
      // assignment would report the previous view's ID when it fails.
      id = R.id.bottom_scroll_view;
      // A null result from ViewBindings is treated as a missing view. The cast to the local's type
      // passes null through, so it cannot fail before the check.
      NestedScrollView bottomSheetScroll = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in alphabetical order of ID name. When several views are missing, only the
      // first in that order is reported, and fixing it can reveal the next one on the following
      // run.
      if (bottomSheetScroll == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // If a view with this ID exists but is not a FrameLayout, the assignment throws
      // ClassCastException here instead of reaching the missing-view message. The same holds for
      // every lookup typed more narrowly than View.
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_audio_call;
      MaterialButton audioCallButton = ViewBindings.findChildViewById(rootView, id);
      if (audioCallButton == null) {
        break missingId;
      }

      id = R.id.btn_call_end;
      MaterialButton realTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (realTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_change_call_type;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.btn_change_ticket_status;
      MaterialButton editStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (editStatusButton == null) {
        break missingId;
      }

      id = R.id.btn_elevator_camera_switch;
      MaterialButton elevatorCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (elevatorCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_elevator_mic_switch;
      MaterialButton elevatorMicButton = ViewBindings.findChildViewById(rootView, id);
      if (elevatorMicButton == null) {
        break missingId;
      }

      id = R.id.btn_elevator_mic_volume;
      MaterialButton micVolumeButton = ViewBindings.findChildViewById(rootView, id);
      if (micVolumeButton == null) {
        break missingId;
      }

      id = R.id.btn_elevator_speaker_volume;
      MaterialButton speakerVolumeButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerVolumeButton == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_local_camera_switch;
      MaterialButton localCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (localCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_local_mic_switch;
      MaterialButton localMicButton = ViewBindings.findChildViewById(rootView, id);
      if (localMicButton == null) {
        break missingId;
      }

      id = R.id.btn_locate_both;
      MaterialButton fitMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fitMapButton == null) {
        break missingId;
      }

      id = R.id.btn_locate_elevator;
      MaterialButton locateElevatorButton = ViewBindings.findChildViewById(rootView, id);
      if (locateElevatorButton == null) {
        break missingId;
      }

      id = R.id.btn_locate_rescuer;
      MaterialButton locateRescuerButton = ViewBindings.findChildViewById(rootView, id);
      if (locateRescuerButton == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      MaterialButton videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.card_elevator_info;
      MaterialCardView cardElevatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardElevatorInfo == null) {
        break missingId;
      }

      id = R.id.card_navigate;
      MaterialCardView navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.card_preview;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.card_ticket_info;
      MaterialCardView cardTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardTicketInfo == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      MaterialCardView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      // The lookup needs a BottomSheetDragHandleView or a subclass under drag_handle; another view
      // class with that ID fails with ClassCastException at this assignment.
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.indicator_status;
      // Because this is typed as plain View, any view class under indicator_status is accepted and
      // no cast can fail here.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.iv_elevator_address_jump;
      AppCompatImageView ivElevatorAddressJump = ViewBindings.findChildViewById(rootView, id);
      if (ivElevatorAddressJump == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.label_create_time;
      MaterialTextView labelCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateTime == null) {
        break missingId;
      }

      id = R.id.label_current_floor;
      MaterialTextView labelCurrentFloor = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentFloor == null) {
        break missingId;
      }

      id = R.id.label_elevator_address;
      MaterialTextView labelElevatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelElevatorAddress == null) {
        break missingId;
      }

      id = R.id.label_elevator_controls;
      MaterialTextView labelElevatorControls = ViewBindings.findChildViewById(rootView, id);
      if (labelElevatorControls == null) {
        break missingId;
      }

      id = R.id.label_elevator_id;
      MaterialTextView labelElevatorId = ViewBindings.findChildViewById(rootView, id);
      if (labelElevatorId == null) {
        break missingId;
      }

      id = R.id.label_elevator_no;
      MaterialTextView labelElevatorNo = ViewBindings.findChildViewById(rootView, id);
      if (labelElevatorNo == null) {
        break missingId;
      }

      id = R.id.label_local_controls;
      MaterialTextView labelLocalControls = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalControls == null) {
        break missingId;
      }

      id = R.id.label_mcu_mode;
      MaterialTextView labelMcuMode = ViewBindings.findChildViewById(rootView, id);
      if (labelMcuMode == null) {
        break missingId;
      }

      id = R.id.label_mcu_status;
      MaterialTextView labelMcuStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMcuStatus == null) {
        break missingId;
      }

      id = R.id.label_preview;
      MaterialTextView labelPreview = ViewBindings.findChildViewById(rootView, id);
      if (labelPreview == null) {
        break missingId;
      }

      id = R.id.label_servicer_name;
      MaterialTextView labelServicerName = ViewBindings.findChildViewById(rootView, id);
      if (labelServicerName == null) {
        break missingId;
      }

      id = R.id.label_start_time;
      MaterialTextView labelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.label_ticket_status;
      MaterialTextView labelTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelTicketStatus == null) {
        break missingId;
      }

      id = R.id.label_total_floors_doors;
      MaterialTextView labelTotalFloorsDoors = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalFloorsDoors == null) {
        break missingId;
      }

      id = R.id.label_update_time;
      MaterialTextView labelUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateTime == null) {
        break missingId;
      }

      id = R.id.layout_elevator_controls;
      ConstraintLayout layoutElevatorControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutElevatorControls == null) {
        break missingId;
      }

      id = R.id.layout_elevator_previews;
      FlexboxLayout elevatorPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (elevatorPreviewContainer == null) {
        break missingId;
      }

      id = R.id.layout_elevator_realtime_data;
      ConstraintLayout faultInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (faultInfoGroup == null) {
        break missingId;
      }

      id = R.id.layout_local_controls;
      ConstraintLayout callControlsPanel = ViewBindings.findChildViewById(rootView, id);
      if (callControlsPanel == null) {
        break missingId;
      }

      id = R.id.layout_local_preview;
      // Also found as a plain View, so the included layout may have any root class.
      // VideoCardBinding.bind receives the view on the next step.
      View localPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewCard == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a later lookup fails, this nested
      // binding is built and then dropped with the local when the block is left. Its result, not
      // the raw view, fills the localPreviewCard slot of the constructor call.
      VideoCardBinding binding_localPreviewCard = VideoCardBinding.bind(localPreviewCard);

      id = R.id.layout_locate_buttons;
      LinearLayout mapButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsContainer == null) {
        break missingId;
      }

      id = R.id.layout_main_remote_preview;
      FlexboxLayout primaryPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryPreviewContainer == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LinearLayout elevatorPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (elevatorPreviewGroup == null) {
        break missingId;
      }

      id = R.id.layout_preview_content;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.layout_sub_remote_previews;
      FlexboxLayout secondaryPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPreviewContainer == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sep_elevator_controls;
      // This is the first of six separator lookups typed as plain View, so for these only absence
      // can stop bind, not a class mismatch.
      View sepElevatorControls = ViewBindings.findChildViewById(rootView, id);
      if (sepElevatorControls == null) {
        break missingId;
      }

      id = R.id.sep_elevator_info;
      View sepElevatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (sepElevatorInfo == null) {
        break missingId;
      }

      id = R.id.sep_elevator_name;
      View sepElevatorName = ViewBindings.findChildViewById(rootView, id);
      if (sepElevatorName == null) {
        break missingId;
      }

      id = R.id.sep_elevator_preview;
      View sepElevatorPreview = ViewBindings.findChildViewById(rootView, id);
      if (sepElevatorPreview == null) {
        break missingId;
      }

      id = R.id.sep_floor_door;
      View sepFloorDoor = ViewBindings.findChildViewById(rootView, id);
      if (sepFloorDoor == null) {
        break missingId;
      }

      id = R.id.sep_ticket_time;
      View sepTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (sepTicketTime == null) {
        break missingId;
      }

      id = R.id.tv_building_name;
      // The text view with ID tv_building_name is stored under addressSummaryText. It is a
      // separate view from addressText, which is bound to tv_elevator_address further down.
      MaterialTextView addressSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (addressSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_change_call_type;
      // This text view belongs with callButton; the two are looked up independently, so either can
      // be missing alone.
      MaterialTextView callButtonText = ViewBindings.findChildViewById(rootView, id);
      if (callButtonText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      MaterialTextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_current_floor;
      MaterialTextView floorNameText = ViewBindings.findChildViewById(rootView, id);
      if (floorNameText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_address;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_camera_switch;
      MaterialTextView elevatorCameraText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorCameraText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_distance;
      MaterialTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_id;
      MaterialTextView elevatorIdText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorIdText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_mic_switch;
      MaterialTextView elevatorMicText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorMicText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_mic_volume;
      // Mic and speaker volume have both a button and a text view each. The buttons are bound to
      // btn_elevator_mic_volume and btn_elevator_speaker_volume, the text views to the tv_ forms
      // of those names.
      MaterialTextView tvElevatorMicVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvElevatorMicVolume == null) {
        break missingId;
      }

      id = R.id.tv_elevator_name;
      MaterialTextView elevatorNameText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorNameText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_no;
      MaterialTextView elevatorNoText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorNoText == null) {
        break missingId;
      }

      id = R.id.tv_elevator_speaker_volume;
      MaterialTextView tvElevatorSpeakerVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvElevatorSpeakerVolume == null) {
        break missingId;
      }

      id = R.id.tv_local_camera_switch;
      MaterialTextView localCameraText = ViewBindings.findChildViewById(rootView, id);
      if (localCameraText == null) {
        break missingId;
      }

      id = R.id.tv_local_mic_switch;
      MaterialTextView localMicText = ViewBindings.findChildViewById(rootView, id);
      if (localMicText == null) {
        break missingId;
      }

      id = R.id.tv_mcu_mode;
      MaterialTextView mcuModeText = ViewBindings.findChildViewById(rootView, id);
      if (mcuModeText == null) {
        break missingId;
      }

      id = R.id.tv_mcu_status;
      MaterialTextView mcuStateText = ViewBindings.findChildViewById(rootView, id);
      if (mcuStateText == null) {
        break missingId;
      }

      id = R.id.tv_servicer_name;
      MaterialTextView servicerNameText = ViewBindings.findChildViewById(rootView, id);
      if (servicerNameText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      MaterialTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status_toolbar;
      // tv_ticket_status_toolbar is a different ID from tv_ticket_status just above. The two text
      // views are separate and have to be updated separately to show the same status in both
      // places.
      MaterialTextView statusLabelText = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_doors;
      MaterialTextView totalDoorsText = ViewBindings.findChildViewById(rootView, id);
      if (totalDoorsText == null) {
        break missingId;
      }

      id = R.id.tv_total_floors;
      MaterialTextView totalFloorsText = ViewBindings.findChildViewById(rootView, id);
      if (totalFloorsText == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      // This is the last lookup, so reaching the next line means every view was found.
      MaterialTextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A root of another class throws
      // ClassCastException instead of the missing-view NullPointerException. The arguments mirror
      // the constructor's parameter order, with binding_localPreviewCard in the localPreviewCard
      // slot.
      return new BottomSheetBinding((CoordinatorLayout) rootView, bottomSheetScroll, bottomSheet,
          audioCallButton, realTimeButton, callButton, editStatusButton, elevatorCameraButton,
          elevatorMicButton, micVolumeButton, speakerVolumeButton, backButton, localCameraButton,
          localMicButton, fitMapButton, locateElevatorButton, locateRescuerButton, videoCallButton,
          cardElevatorInfo, navigateButton, summaryCard, cardTicketInfo,
          topBar, dragHandle, statusIndicator, ivElevatorAddressJump, ivLocation,
          labelCreateTime, labelCurrentFloor, labelElevatorAddress, labelElevatorControls, labelElevatorId, labelElevatorNo, labelLocalControls, labelMcuMode,
          labelMcuStatus, labelPreview, labelServicerName, labelStartTime, labelTicketStatus, labelTotalFloorsDoors, labelUpdateTime,
          layoutElevatorControls, elevatorPreviewContainer, faultInfoGroup, callControlsPanel, binding_localPreviewCard,
          mapButtonsContainer, primaryPreviewContainer, elevatorPreviewGroup, bottomSheetHeader, secondaryPreviewContainer, mapContainer,
          sepElevatorControls, sepElevatorInfo, sepElevatorName, sepElevatorPreview,
          sepFloorDoor, sepTicketTime, addressSummaryText, callButtonText, createTimeText, floorNameText,
          addressText, elevatorCameraText, distanceText, elevatorIdText, elevatorMicText, tvElevatorMicVolume, elevatorNameText,
          elevatorNoText, tvElevatorSpeakerVolume, localCameraText, localMicText, mcuModeText, mcuStateText, servicerNameText,
          startTimeText, statusText, statusLabelText, tvTitle, totalDoorsText, totalFloorsText, updateTimeText);
    }
    // id still holds the ID of the lookup that failed, because each lookup sets it just before
    // searching. getResourceName returns the full package:type/entry form. For example, if the
    // FrameLayout is absent, the message ends in id/bottom_sheet, the name used in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. concat joins the fixed prefix and the resource name into the one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
