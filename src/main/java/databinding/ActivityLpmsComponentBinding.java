/*
 * Turns an inflated activity_lpms_component view tree into one object that holds a typed, final
 * reference to each required view. inflate inflates the layout, may add it to a parent, and passes
 * the root to bind. bind looks up every child by id in a fixed order, wraps the view under
 * error_layout in an IncludedLayoutBinding, casts the root to CoordinatorLayout and calls the
 * private constructor, which only stores its arguments. Either every lookup succeeds and a full
 * binding is returned, or the first missing id ends the call with a NullPointerException that
 * names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.binding.IncludedLayoutBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.skydoves.androidveil.VeilLayout;
import com.solvebex.elevator.R;

/**
 * Binds the activity_lpms_component layout: one component, its usage, media and specification, and
 * the bottom sheet with its usage edit history.
 */
public final class ActivityLpmsComponentBinding {
  /**
   * Private and reached only through getRoot; it is the view given to bind, after the cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Only the view is stored here; the binding sets no refresh listener or other behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Unlike the other fields this holds a binding, not a view: bind wraps the view found under
   * error_layout with IncludedLayoutBinding.bind, and the raw view is not kept here.
   */
  @NonNull
  public final IncludedLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView componentNameText;

  @NonNull
  public final TextView partNameText;

  @NonNull
  public final TextView pdmNoText;

  /**
   * An ImageView, not a Button, and bound like every other view here, with no click handling set
   * up by the binding.
   */
  @NonNull
  public final ImageView copyPdmNoButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as the Material CircularProgressIndicator, so the view with this id must be that class
   * or a subclass. Any other class fails at bind with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final CircularProgressIndicator remainUsageIndicator;

  @NonNull
  public final TextView remainUsagePercentText;

  @NonNull
  public final TextView remainUsageLabel;

  @NonNull
  public final TextView remainUsageText;

  @NonNull
  public final VectorMasterView elevatorModel;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView currentUsageText;

  @NonNull
  public final TextView currentUsageValueText;

  @NonNull
  public final TextView usageUnitText;

  @NonNull
  public final TextView warningUsageText;

  @NonNull
  public final TextView defaultWarningUsageText;

  @NonNull
  public final TextView warningUsageUnitText;

  @NonNull
  public final TextView expectedUsageText;

  @NonNull
  public final TextView defaultExpectedUsageText;

  @NonNull
  public final TextView expectedUsageUnitText;

  /**
   * editUsageButton and submitButton are the only fields typed Button; backButton,
   * copyPdmNoButton, usageHelpButton and bottomSheetArrow are ImageViews.
   */
  @NonNull
  public final Button editUsageButton;

  @NonNull
  public final ImageView usageHelpButton;

  @NonNull
  public final LinearLayout warningEditLayout;

  /**
   * Declared as EditText rather than TextView, so its editable text is available without a cast.
   */
  @NonNull
  public final EditText warningUsageInput;

  @NonNull
  public final TextView warningInputUnitText;

  @NonNull
  public final TextView warningRangeText;

  @NonNull
  public final LinearLayout expectedEditLayout;

  /**
   * Together with warningUsageInput, this is one of the two EditText fields in the binding.
   */
  @NonNull
  public final EditText expectedUsageInput;

  @NonNull
  public final TextView expectedInputUnitText;

  @NonNull
  public final TextView expectedRangeText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final BGABanner pictureBanner;

  @NonNull
  public final TextView pictureNameText;

  @NonNull
  public final ImageView noPictureImage;

  @NonNull
  public final TextView noPictureText;

  /**
   * Needs only the StandardGSYVideoPlayer base type, so a subclass such as MultiSampleVideo under
   * this id would also bind.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final TextView videoNameText;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final ImageView noVideoImage;

  @NonNull
  public final TextView noVideoText;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final TextView noDocumentView;

  @NonNull
  public final LinearLayout specificationLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView manufacturerText;

  @NonNull
  public final TextView hardwareTypeText;

  @NonNull
  public final TextView hardwareVersionText;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView measuringStandardText;

  @NonNull
  public final TextView inspectionMethodText;

  /**
   * bottomSheet and bottomSheetHeader are plain LinearLayouts, and the binding attaches no sheet
   * behaviour to either.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final ImageView bottomSheetArrow;

  @NonNull
  public final TextView bottomSheetCollapsedHeader;

  @NonNull
  public final TextView bottomSheetExpandedHeader;

  /**
   * Last field, and last in bind's lookup order; the fields, the constructor parameters and the
   * lookups all follow the same sequence.
   */
  @NonNull
  public final RecyclerView usageHistoryList;

  /**
   * Private, so bind is the only caller; each argument has already passed its null check there and
   * is stored unchanged.
   */
  private ActivityLpmsComponentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VeilLayout veilLayout,
      @NonNull LinearLayout contentLayout,
      @NonNull IncludedLayoutBinding errorLayout,
      @NonNull LinearLayout summaryLayout,
      @NonNull TextView componentNameText,
      @NonNull TextView partNameText,
      @NonNull TextView pdmNoText,
      @NonNull ImageView copyPdmNoButton,
      @NonNull TextView positionText,
      @NonNull TextView locationText,
      @NonNull CircularProgressIndicator remainUsageIndicator,
      @NonNull TextView remainUsagePercentText,
      @NonNull TextView remainUsageLabel,
      @NonNull TextView remainUsageText,
      @NonNull VectorMasterView elevatorModel,
      @NonNull LinearLayout detailLayout,
      @NonNull TextView currentUsageText,
      @NonNull TextView currentUsageValueText,
      @NonNull TextView usageUnitText,
      @NonNull TextView warningUsageText,
      @NonNull TextView defaultWarningUsageText,
      @NonNull TextView warningUsageUnitText,
      @NonNull TextView expectedUsageText,
      @NonNull TextView defaultExpectedUsageText,
      @NonNull TextView expectedUsageUnitText,
      @NonNull Button editUsageButton,
      @NonNull ImageView usageHelpButton,
      @NonNull LinearLayout warningEditLayout,
      @NonNull EditText warningUsageInput,
      @NonNull TextView warningInputUnitText,
      @NonNull TextView warningRangeText,
      @NonNull LinearLayout expectedEditLayout,
      @NonNull EditText expectedUsageInput,
      @NonNull TextView expectedInputUnitText,
      @NonNull TextView expectedRangeText,
      @NonNull Button submitButton,
      @NonNull ProgressBar submitProgress,
      @NonNull LinearLayout mediaLayout,
      @NonNull BGABanner pictureBanner,
      @NonNull TextView pictureNameText,
      @NonNull ImageView noPictureImage,
      @NonNull TextView noPictureText,
      @NonNull StandardGSYVideoPlayer videoPlayer,
      @NonNull TextView videoNameText,
      @NonNull RecyclerView videoList,
      @NonNull ImageView noVideoImage,
      @NonNull TextView noVideoText,
      @NonNull RecyclerView documentList,
      @NonNull TextView noDocumentView,
      @NonNull LinearLayout specificationLayout,
      @NonNull TextView descriptionText,
      @NonNull TextView manufacturerText,
      @NonNull TextView hardwareTypeText,
      @NonNull TextView hardwareVersionText,
      @NonNull TextView firmwareVersionText,
      @NonNull TextView measuringStandardText,
      @NonNull TextView inspectionMethodText,
      @NonNull LinearLayout bottomSheet,
      @NonNull LinearLayout bottomSheetHeader,
      @NonNull ImageView bottomSheetArrow,
      @NonNull TextView bottomSheetCollapsedHeader,
      @NonNull TextView bottomSheetExpandedHeader,
      @NonNull RecyclerView usageHistoryList) {
    // Assignments follow the parameter order. Many parameters share a type, so swapping two
    // arguments in bind's call would still compile but wire a view to the wrong field.
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.veilLayout = veilLayout;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.summaryLayout = summaryLayout;
    this.componentNameText = componentNameText;
    this.partNameText = partNameText;
    this.pdmNoText = pdmNoText;
    this.copyPdmNoButton = copyPdmNoButton;
    this.positionText = positionText;
    this.locationText = locationText;
    this.remainUsageIndicator = remainUsageIndicator;
    this.remainUsagePercentText = remainUsagePercentText;
    this.remainUsageLabel = remainUsageLabel;
    this.remainUsageText = remainUsageText;
    this.elevatorModel = elevatorModel;
    this.detailLayout = detailLayout;
    this.currentUsageText = currentUsageText;
    this.currentUsageValueText = currentUsageValueText;
    this.usageUnitText = usageUnitText;
    this.warningUsageText = warningUsageText;
    this.defaultWarningUsageText = defaultWarningUsageText;
    this.warningUsageUnitText = warningUsageUnitText;
    this.expectedUsageText = expectedUsageText;
    this.defaultExpectedUsageText = defaultExpectedUsageText;
    this.expectedUsageUnitText = expectedUsageUnitText;
    this.editUsageButton = editUsageButton;
    this.usageHelpButton = usageHelpButton;
    this.warningEditLayout = warningEditLayout;
    this.warningUsageInput = warningUsageInput;
    this.warningInputUnitText = warningInputUnitText;
    this.warningRangeText = warningRangeText;
    this.expectedEditLayout = expectedEditLayout;
    this.expectedUsageInput = expectedUsageInput;
    this.expectedInputUnitText = expectedInputUnitText;
    this.expectedRangeText = expectedRangeText;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
    this.mediaLayout = mediaLayout;
    this.pictureBanner = pictureBanner;
    this.pictureNameText = pictureNameText;
    this.noPictureImage = noPictureImage;
    this.noPictureText = noPictureText;
    this.videoPlayer = videoPlayer;
    this.videoNameText = videoNameText;
    this.videoList = videoList;
    this.noVideoImage = noVideoImage;
    this.noVideoText = noVideoText;
    this.documentList = documentList;
    this.noDocumentView = noDocumentView;
    this.specificationLayout = specificationLayout;
    this.descriptionText = descriptionText;
    this.manufacturerText = manufacturerText;
    this.hardwareTypeText = hardwareTypeText;
    this.hardwareVersionText = hardwareVersionText;
    this.firmwareVersionText = firmwareVersionText;
    this.measuringStandardText = measuringStandardText;
    this.inspectionMethodText = inspectionMethodText;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetArrow = bottomSheetArrow;
    this.bottomSheetCollapsedHeader = bottomSheetCollapsedHeader;
    this.bottomSheetExpandedHeader = bottomSheetExpandedHeader;
    this.usageHistoryList = usageHistoryList;
  }

  /**
   * Returns the root given to bind, already cast, so callers get CoordinatorLayout methods without
   * casting.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is attached nowhere;
   * the caller must add it.
   */
  @NonNull
  public static ActivityLpmsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLpmsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. A non-null
    // parent still supplies layout params, and the inflated root itself, not the parent, is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_lpms_component, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the exception comes only
    // after the root was already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate; the root must be a CoordinatorLayout
   * and contain every id below, or the call throws.
   */
  @NonNull
  public static ActivityLpmsComponentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // The labeled block gives each failed lookup a jump past the return to the error code below;
    // besides the return, a break is the only way out.
    missingId: {
      // id is set before each lookup and keeps its last value, so after a break it holds the child
      // that was not found.
      id = R.id.back_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id. Its generic result is cast to the declared local type, so a
      // view of another class throws ClassCastException instead of reaching the missing-id path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // SmartRefreshLayout here and VeilLayout next are third-party types; the layout must use
      // those classes, or subclasses, under these ids for the assignment to succeed.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Nesting does not matter: content_layout may sit anywhere under the root, even inside
      // veil_layout, since the search covers all descendants.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View and wrapped only after the null check, so a missing include
      // takes the same missing-id path as any other view.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so any failure inside IncludedLayoutBinding.bind
      // surfaces before summary_layout and the later ids are looked up.
      IncludedLayoutBinding errorLayoutBinding = IncludedLayoutBinding.bind(errorLayout);

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.component_name_text;
      TextView componentNameText = ViewBindings.findChildViewById(rootView, id);
      if (componentNameText == null) {
        break missingId;
      }

      id = R.id.part_name_text;
      TextView partNameText = ViewBindings.findChildViewById(rootView, id);
      if (partNameText == null) {
        break missingId;
      }

      // The order of lookups such as pdm_no_text and copy_pdm_no_button matters only for which
      // missing id is reported first.
      id = R.id.pdm_no_text;
      TextView pdmNoText = ViewBindings.findChildViewById(rootView, id);
      if (pdmNoText == null) {
        break missingId;
      }

      id = R.id.copy_pdm_no_button;
      ImageView copyPdmNoButton = ViewBindings.findChildViewById(rootView, id);
      if (copyPdmNoButton == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.remain_usage_indicator;
      // A plain ProgressBar under remain_usage_indicator would pass the null check and then fail
      // this cast, since the local is a CircularProgressIndicator.
      CircularProgressIndicator remainUsageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (remainUsageIndicator == null) {
        break missingId;
      }

      id = R.id.remain_usage_percent_text;
      TextView remainUsagePercentText = ViewBindings.findChildViewById(rootView, id);
      if (remainUsagePercentText == null) {
        break missingId;
      }

      id = R.id.remain_usage_label;
      TextView remainUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainUsageLabel == null) {
        break missingId;
      }

      id = R.id.remain_usage_text;
      TextView remainUsageText = ViewBindings.findChildViewById(rootView, id);
      if (remainUsageText == null) {
        break missingId;
      }

      id = R.id.elevator_model;
      // VectorMasterView is a separate library view type, so a view of any other class under
      // elevator_model fails at this assignment.
      VectorMasterView elevatorModel = ViewBindings.findChildViewById(rootView, id);
      if (elevatorModel == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.current_usage_text;
      TextView currentUsageText = ViewBindings.findChildViewById(rootView, id);
      if (currentUsageText == null) {
        break missingId;
      }

      id = R.id.current_usage_value_text;
      TextView currentUsageValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentUsageValueText == null) {
        break missingId;
      }

      id = R.id.usage_unit_text;
      TextView usageUnitText = ViewBindings.findChildViewById(rootView, id);
      if (usageUnitText == null) {
        break missingId;
      }

      id = R.id.warning_usage_text;
      TextView warningUsageText = ViewBindings.findChildViewById(rootView, id);
      if (warningUsageText == null) {
        break missingId;
      }

      id = R.id.default_warning_usage_text;
      // The default texts are views of their own, apart from the plain warning and expected texts;
      // each needs its own id in the layout.
      TextView defaultWarningUsageText = ViewBindings.findChildViewById(rootView, id);
      if (defaultWarningUsageText == null) {
        break missingId;
      }

      id = R.id.warning_usage_unit_text;
      TextView warningUsageUnitText = ViewBindings.findChildViewById(rootView, id);
      if (warningUsageUnitText == null) {
        break missingId;
      }

      id = R.id.expected_usage_text;
      TextView expectedUsageText = ViewBindings.findChildViewById(rootView, id);
      if (expectedUsageText == null) {
        break missingId;
      }

      id = R.id.default_expected_usage_text;
      TextView defaultExpectedUsageText = ViewBindings.findChildViewById(rootView, id);
      if (defaultExpectedUsageText == null) {
        break missingId;
      }

      id = R.id.expected_usage_unit_text;
      TextView expectedUsageUnitText = ViewBindings.findChildViewById(rootView, id);
      if (expectedUsageUnitText == null) {
        break missingId;
      }

      id = R.id.edit_usage_button;
      // Button extends TextView, but a plain TextView under edit_usage_button still fails here,
      // because the local is typed Button.
      Button editUsageButton = ViewBindings.findChildViewById(rootView, id);
      if (editUsageButton == null) {
        break missingId;
      }

      id = R.id.usage_help_button;
      ImageView usageHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (usageHelpButton == null) {
        break missingId;
      }

      id = R.id.warning_edit_layout;
      LinearLayout warningEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningEditLayout == null) {
        break missingId;
      }

      id = R.id.warning_usage_input;
      // Any EditText subclass, such as the AppCompat one, fits this local.
      EditText warningUsageInput = ViewBindings.findChildViewById(rootView, id);
      if (warningUsageInput == null) {
        break missingId;
      }

      id = R.id.warning_input_unit_text;
      TextView warningInputUnitText = ViewBindings.findChildViewById(rootView, id);
      if (warningInputUnitText == null) {
        break missingId;
      }

      id = R.id.warning_range_text;
      // bind has no optional views, so even a view that is hidden at run time must still exist in
      // the layout.
      TextView warningRangeText = ViewBindings.findChildViewById(rootView, id);
      if (warningRangeText == null) {
        break missingId;
      }

      id = R.id.expected_edit_layout;
      LinearLayout expectedEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (expectedEditLayout == null) {
        break missingId;
      }

      id = R.id.expected_usage_input;
      EditText expectedUsageInput = ViewBindings.findChildViewById(rootView, id);
      if (expectedUsageInput == null) {
        break missingId;
      }

      id = R.id.expected_input_unit_text;
      TextView expectedInputUnitText = ViewBindings.findChildViewById(rootView, id);
      if (expectedInputUnitText == null) {
        break missingId;
      }

      id = R.id.expected_range_text;
      TextView expectedRangeText = ViewBindings.findChildViewById(rootView, id);
      if (expectedRangeText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      // Any ProgressBar subclass fits here, including CircularProgressIndicator, which extends
      // ProgressBar.
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.media_layout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.picture_banner;
      // As with every lookup, a missing picture_banner stops binding here, and the views found so
      // far are dropped.
      BGABanner pictureBanner = ViewBindings.findChildViewById(rootView, id);
      if (pictureBanner == null) {
        break missingId;
      }

      id = R.id.picture_name_text;
      TextView pictureNameText = ViewBindings.findChildViewById(rootView, id);
      if (pictureNameText == null) {
        break missingId;
      }

      id = R.id.no_picture_image;
      ImageView noPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (noPictureImage == null) {
        break missingId;
      }

      id = R.id.no_picture_text;
      TextView noPictureText = ViewBindings.findChildViewById(rootView, id);
      if (noPictureText == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_name_text;
      TextView videoNameText = ViewBindings.findChildViewById(rootView, id);
      if (videoNameText == null) {
        break missingId;
      }

      id = R.id.video_list;
      // One of three RecyclerViews bound here, with document_list and usage_history_list; bind
      // only finds them and sets no adapter or layout manager.
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.no_video_image;
      ImageView noVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (noVideoImage == null) {
        break missingId;
      }

      id = R.id.no_video_text;
      TextView noVideoText = ViewBindings.findChildViewById(rootView, id);
      if (noVideoText == null) {
        break missingId;
      }

      id = R.id.document_list;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.no_document_view;
      // no_document_view is a single TextView, while the picture and video placeholders each pair
      // an ImageView with a TextView.
      TextView noDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentView == null) {
        break missingId;
      }

      id = R.id.specification_layout;
      LinearLayout specificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (specificationLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.manufacturer_text;
      // The specification texts from description_text to inspection_method_text are plain
      // TextViews; bind finds them but sets no text.
      TextView manufacturerText = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerText == null) {
        break missingId;
      }

      id = R.id.hardware_type_text;
      TextView hardwareTypeText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTypeText == null) {
        break missingId;
      }

      id = R.id.hardware_version_text;
      TextView hardwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersionText == null) {
        break missingId;
      }

      id = R.id.firmware_version_text;
      TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionText == null) {
        break missingId;
      }

      id = R.id.measuring_standard_text;
      TextView measuringStandardText = ViewBindings.findChildViewById(rootView, id);
      if (measuringStandardText == null) {
        break missingId;
      }

      id = R.id.inspection_method_text;
      TextView inspectionMethodText = ViewBindings.findChildViewById(rootView, id);
      if (inspectionMethodText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_arrow;
      ImageView bottomSheetArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_collapsed_header;
      // The collapsed and the expanded header are both required; bind finds both and does not
      // switch between them.
      TextView bottomSheetCollapsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCollapsedHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expanded_header;
      TextView bottomSheetExpandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpandedHeader == null) {
        break missingId;
      }

      id = R.id.usage_history_list;
      // Last required lookup; passing it means every child was found and the block returns before
      // reaching the error code.
      RecyclerView usageHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (usageHistoryList == null) {
        break missingId;
      }

      // The only cast of rootView: bind's parameter is a plain View, so a root of another class
      // throws ClassCastException here, after all children were found.
      return new ActivityLpmsComponentBinding((CoordinatorLayout) rootView,
          backButton,
          refreshLayout,
          veilLayout,
          contentLayout,
          errorLayoutBinding,
          summaryLayout,
          componentNameText,
          partNameText,
          pdmNoText,
          copyPdmNoButton,
          positionText,
          locationText,
          remainUsageIndicator,
          remainUsagePercentText,
          remainUsageLabel,
          remainUsageText,
          elevatorModel,
          detailLayout,
          currentUsageText,
          currentUsageValueText,
          usageUnitText,
          warningUsageText,
          defaultWarningUsageText,
          warningUsageUnitText,
          expectedUsageText,
          defaultExpectedUsageText,
          expectedUsageUnitText,
          editUsageButton,
          usageHelpButton,
          warningEditLayout,
          warningUsageInput,
          warningInputUnitText,
          warningRangeText,
          expectedEditLayout,
          expectedUsageInput,
          expectedInputUnitText,
          expectedRangeText,
          submitButton,
          submitProgress,
          mediaLayout,
          pictureBanner,
          pictureNameText,
          noPictureImage,
          noPictureText,
          videoPlayer,
          videoNameText,
          videoList,
          noVideoImage,
          noVideoText,
          documentList,
          noDocumentView,
          specificationLayout,
          descriptionText,
          manufacturerText,
          hardwareTypeText,
          hardwareVersionText,
          firmwareVersionText,
          measuringStandardText,
          inspectionMethodText,
          bottomSheet,
          bottomSheetHeader,
          bottomSheetArrow,
          bottomSheetCollapsedHeader,
          bottomSheetExpandedHeader,
          usageHistoryList);
    }
    // Reached only through a break. getResourceName turns the id into a name of the form
    // package:id/entry, so the message names the XML id, for example one ending in
    // id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a partly filled one
    // or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
