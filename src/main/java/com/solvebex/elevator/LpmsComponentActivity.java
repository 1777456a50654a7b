/*
 * Shows one elevator part's lifetime usage data, lets the user edit the part's warning and
 * expected usage limits, and uploads the edits. onCreate reads the part from the launching intent
 * and wires every view and listener. loadData then fetches the part detail and its usage edit
 * history on the IO scheduler, and showComponent draws the merged result on the main thread. The
 * component field is the shared state: it starts as the intent extra, each loaded detail replaces
 * it, and it supplies the identifiers for later requests and uploads. In edit mode, validateInput
 * checks both inputs on every change, and submitEditedUsage sends a PUT, reloads the history and
 * redraws.
 */
package com.solvebex.elevator;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.al.http.bean.ApiResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.adapter.LpmsPartDocumentAdapter;
import com.solvebex.lcc.adapter.LpmsPartVideoAdapter;
import com.solvebex.lcc.adapter.LpmsUsageHistoryAdapter;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsComponentHardwareType;
import com.solvebex.lcc.bean.LpmsComponentUsageStatus;
import com.solvebex.lcc.bean.LpmsObjectI18nResources;
import com.solvebex.lcc.bean.LpmsObjectResource;
import com.solvebex.lcc.bean.LpmsObjectUnit;
import com.solvebex.lcc.bean.LpmsUsageEditHistory;
import com.solvebex.lcc.bean.UploadEditedUsageRequest;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.ObjectUnitFormatter;
import com.solvebex.lcc.view.ElevatorModelView;
import com.solvebex.lcc.view.ImageViewerDialog;
import com.solvebex.lcc.view.MessageDialog;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.sdsmdg.harjot.vectormaster.models.GroupModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;
import com.sdsmdg.harjot.vectormaster.models.VectorModel;

import app.config.ServerConfig;

import databinding.ActivityLpmsComponentBinding;

import api.ApiException;

import helper.LoginUserStore;
import app.util.SimplePageChangeListener;
import app.util.SimpleTextWatcher;
import helper.TextHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import json.JsonUtils;

import http.HttpClientProvider;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Triple;

/**
 * All view access goes through binding, which onCreate inflates before anything else runs, so no
 * method here can be called before onCreate has set it.
 */
public class LpmsComponentActivity extends AppSettingsSupportActivity {
    /**
     * Bounds for the expected usage input, in the same display units as the text fields.
     * showComponent recomputes them from the default expected usage, and validateInput reads them.
     */
    private double minExpectedUsage;
    private double maxExpectedUsage;
    /**
     * Controls the media bottom sheet. Its peek height is also the bottom margin put back on the
     * content when edit mode ends.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Subscription of the running load. It is disposed before a new load starts and in onDestroy,
     * so a stale or late result never reaches the views.
     */
    private Disposable loadDisposable;
    /**
     * Subscription of the pending usage upload. onUploadFinished clears it, and it is disposed
     * when a new submit starts or the activity is destroyed.
     */
    private Disposable uploadDisposable;
    private LpmsPartVideoAdapter videoAdapter;
    private LpmsPartDocumentAdapter documentAdapter;
    /**
     * True while the edit layouts are shown. setEditing acts only when the requested state
     * differs, and handleBack uses this flag to choose between leaving edit mode and finishing.
     */
    private boolean isEditing;
    private LpmsUsageHistoryAdapter usageHistoryAdapter;
    private ActivityLpmsComponentBinding binding;
    /**
     * Part currently on screen. It starts as the intent extra and showComponent replaces it with
     * every loaded detail, so later requests and uploads use the identifiers of the last loaded
     * copy.
     */
    private LpmsComponent component;
    /**
     * Formats the remaining usage percentage. initData sets it to truncate to whole numbers, so
     * 99.9 prints as 99 and 100 appears only for a full 100.
     */
    private final NumberFormat percentFormat = NumberFormat.getNumberInstance();

    // Keeps the outer layout from taking over the scroll while the list is being dragged
    private static boolean onListTouch(RecyclerView list, View view, MotionEvent event) {
        // Only the nested scrolling flag is toggled around the gesture. The false returned at the
        // end lets the list still handle every event itself.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (list.isNestedScrollingEnabled()) {
                list.setNestedScrollingEnabled(false);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The re-enable is posted so it runs after the current up or cancel event has finished
            // dispatching. The flag is then back on before the next gesture starts.
            list.post(() -> enableNestedScrolling(list));
        }
        return false;
    }

    /**
     * Confirm handler of the unsaved changes dialog. performClick goes through the submit button's
     * listener, so saving takes the same path as a direct tap on submit.
     */
    private boolean onSaveChangesConfirmed(BaseDialog dialog, View view) {
        dialog.doDismiss();
        binding.submitButton.performClick();
        return true;
    }

    /**
     * Discards the edits by leaving edit mode. setEditing refills the inputs from the stored
     * limits the next time edit mode is entered.
     */
    private boolean onDiscardChangesConfirmed(BaseDialog dialog, View view) {
        dialog.doDismiss();
        setEditing(false);
        return true;
    }

    /**
     * The toolbar back button shares handleBack with the system back press, but skips the
     * fullscreen video check done in onBackPressed.
     */
    private void onBackClick(View view) {
        handleBack();
    }

    /**
     * Pull-to-refresh reload. The refresh flag keeps the refresh control enabled during the load
     * and lets the result close the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true, false);
    }

    /**
     * Marks the tapped video, shows its name and starts it. showComponent only prepares the first
     * video and does not play it.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        videoAdapter.setSelectedPosition(position);
        LpmsObjectResource item = videoAdapter.getItem(position);
        if (item != null) {
            binding.videoNameText.setText(item.getName());
            binding.videoPlayer.setUp(item.getUrl(), true, "");
            binding.videoPlayer.startPlayLogic();
        }
    }

    /**
     * Opens the document URL through a chooser. When no installed app can handle the view intent,
     * resolveActivity returns null and a toast is shown instead of launching anything.
     */
    private void onDocumentItemClick(BaseQuickAdapter adapter, View view, int position) {
        LpmsObjectResource item = documentAdapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, null);
            if (chooser.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, R.string.msg_intent_handle_app_not_found, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(chooser);
            }
        }
    }

    private void onPdmNoCopyClick(View view) {
        copyPdmNo();
    }

    private void onCopyPdmNoClick(View view) {
        copyPdmNo();
    }

    private void onEditUsageClick(View view) {
        setEditing(true);
    }

    private void onSubmitClick(View view) {
        submitEditedUsage();
    }

    /**
     * Shows a fixed explanation of the warning usage setting. Nothing in the component is read or
     * changed.
     */
    private void onUsageHelpClick(View view) {
        MessageDialog.build(this).setPadding(50, 50).setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .setAlign(BaseDialog.ALIGN.DEFAULT).setBackgroundResId(R.drawable.shape_round_rect_fill_corner_8dp).setTitle(R.string.msg_lpms_component_warning_usage)
                .setMessage(R.string.msg_lpms_warning_usage_tip).setOkButton(R.string.action_ok).show();
    }

    /**
     * A tap toggles only between collapsed and expanded. While the sheet is dragging, settling or
     * in any other state, the tap does nothing.
     */
    private void onBottomSheetHeaderClick(View view) {
        int state = bottomSheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Opens the full-screen viewer over every picture URL, starting at the tapped page. For
     * example, tapping the third banner page opens the viewer at index 2.
     */
    private void onBannerItemClick(BGABanner banner, ImageView view, String url, int position) {
        LpmsObjectI18nResources pictures = component.getPictures();
        if (pictures != null) {
            DialogFragment dialog = ImageViewerDialog.newInstance(pictures.getLocalizedMedias().stream()
                    .map(LpmsObjectResource::getUrl).collect(Collectors.toList()), position);
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        }
    }

    /**
     * Opens the player's own fullscreen window. onBackPressed leaves that window before any other
     * back handling.
     */
    private void onFullscreenClick(View view) {
        binding.videoPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * Sizes the sheet to fill the space left below the detail layout. For example, a 2000 px root,
     * a detail top of 600 and a refresh layout top of 150 give a 1250 px sheet. It reads laid-out
     * positions, so showComponent posts it to run after layout.
     */
    private void adjustBottomSheetHeight() {
        ViewGroup.LayoutParams layoutParams = binding.bottomSheet.getLayoutParams();
        layoutParams.height = binding.getRoot().getHeight() - binding.detailLayout.getTop()
                - binding.refreshLayout.getTop();
        binding.bottomSheet.setLayoutParams(layoutParams);
    }

    /**
     * Runs on the IO scheduler inside Single.create and reports every failure through the emitter.
     * An IOException thrown by execute also becomes an error signal, because Single.create
     * forwards exceptions thrown from its lambda.
     */
    private void requestComponentDetail(String elevatorId, LpmsComponent component,
                                        SingleEmitter<LpmsComponent> emitter) throws IOException {
        // The part is identified by its database id plus the floor number, door number and
        // selection index, all taken from the component passed in.
        HttpUrl baseUrl = HttpUrl.parse(ServerConfig.getLcweBaseUrl() + "lcwe-java/v1/part/getPartDetail");
        Objects.requireNonNull(baseUrl);
        HttpUrl url = baseUrl.newBuilder().addQueryParameter("elevatorId", elevatorId)
                .addQueryParameter("partId", component.getDatabaseId())
                .addQueryParameter("floor", Integer.toString(component.getRelatedFloorNo()))
                .addQueryParameter("door", Integer.toString(component.getRelatedDoorNo()))
                .addQueryParameter("pcsNameIndex", Integer.toString(component.getUserSelectionIndex())).build();
        // try-with-resources closes the response on every exit, including the early returns after
        // an error has been emitted.
        try (Response response = HttpClientProvider.getInstance().getClient()
                .newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful()) {
                emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " "
                        + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                emitter.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            // The anonymous TypeToken keeps the generic argument, so Gson can build the
            // LpmsComponent inside the ApiResult wrapper.
            ApiResult<LpmsComponent> result = JsonUtils.getGson()
                    .fromJson(body.string(), new TypeToken<ApiResult<LpmsComponent>>() {}.getType());
            if (result == null) {
                emitter.onError(new IllegalStateException("Result is null"));
                return;
            }
            // A response that parses but carries a failure flag becomes an ApiException with the
            // server's code rather than a generic error.
            if (!result.isSuccessful()) {
                emitter.onError(new ApiException(result.getCode(), this));
                return;
            }
            emitter.onSuccess(result.getData());
        }
    }

    /**
     * Changes the given component in place and returns that same instance, so the detail object
     * flowing down the chain carries its history.
     */
    private static LpmsComponent attachEditHistories(LpmsComponent component, List<LpmsUsageEditHistory> histories) {
        component.setEditHistories(histories);
        return component;
    }

    /**
     * Second step of a load: fetches the history for the freshly loaded detail and yields that
     * detail with the history attached.
     */
    private SingleSource<LpmsComponent> loadEditHistories(String elevatorId, LpmsComponent component) {
        return loadUsageEditHistories(elevatorId, component).map(histories -> attachEditHistories(component, histories));
    }

    /**
     * Follows the same request and error pattern as requestComponentDetail, but calls the history
     * endpoint, which names the elevator parameter eleId instead of elevatorId.
     */
    private void requestEditHistories(String elevatorId, LpmsComponent component,
                                      SingleEmitter<List<LpmsUsageEditHistory>> emitter) throws IOException {
        HttpUrl baseUrl = HttpUrl.parse(ServerConfig.getCsBaseUrl() + "cs/v1/part/lifeHistory");
        Objects.requireNonNull(baseUrl);
        HttpUrl url = baseUrl.newBuilder().addQueryParameter("eleId", elevatorId)
                .addQueryParameter("partId", component.getDatabaseId())
                .addQueryParameter("floor", Integer.toString(component.getRelatedFloorNo()))
                .addQueryParameter("door", Integer.toString(component.getRelatedDoorNo()))
                .addQueryParameter("pcsNameIndex", Integer.toString(component.getUserSelectionIndex())).build();
        try (Response response = HttpClientProvider.getInstance().getClient()
                .newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful()) {
                emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " "
                        + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                emitter.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            ApiResult<List<LpmsUsageEditHistory>> result = JsonUtils.getGson()
                    .fromJson(body.string(), new TypeToken<ApiResult<List<LpmsUsageEditHistory>>>() {}.getType());
            if (result == null) {
                emitter.onError(new IllegalStateException("Result is null"));
                return;
            }
            if (!result.isSuccessful()) {
                emitter.onError(new ApiException(result.getCode(), this));
                return;
            }
            emitter.onSuccess(result.getData());
        }
    }

    /**
     * Runs after success or error. Refresh is re-enabled only for loads that disabled it, because
     * a pull-to-refresh load never turned it off.
     */
    private void onLoadFinished(boolean isRefresh) {
        binding.veilLayout.unVeil();
        if (!isRefresh) {
            binding.refreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * The bottom sheet that loadData hid comes back only on success. The refresh control is told
     * the refresh succeeded, and the success toast is skipped on the very first load.
     */
    private void onLoadSuccess(boolean isRefresh, boolean isFirstLoad, LpmsComponent component) {
        binding.bottomSheet.setVisibility(View.VISIBLE);
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(true);
        }
        showComponent(component);
        if (!isFirstLoad) {
            Toast.makeText(this, R.string.msg_refresh_succeeded, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides every content section and shows the error layout. The bottom sheet stays hidden
     * because loadData hid it before the request.
     */
    private void onLoadError(boolean isRefresh, Throwable error) {
        error.printStackTrace();
        binding.summaryLayout.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.GONE);
        binding.mediaLayout.setVisibility(View.GONE);
        binding.specificationLayout.setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(false);
        }
        Toast.makeText(this, R.string.error_refresh_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites both colours, so a highlighted path drops its previous look entirely.
     */
    private static void highlightPath(int strokeColor, int fillColor, PathModel path) {
        path.setStrokeColor(strokeColor);
        path.setFillColor(fillColor);
    }

    /**
     * Multiplies the current alphas, so repeated passes compound. A fill alpha of 1.0 scaled by
     * 0.3 twice becomes 0.09, which is why showComponent rebuilds the model before each highlight
     * pass.
     */
    private static void dimPath(float strokeAlphaScale, float fillAlphaScale, PathModel path) {
        path.setStrokeAlpha(path.getStrokeAlpha() * strokeAlphaScale);
        path.setFillAlpha(path.getFillAlpha() * fillAlphaScale);
    }

    /**
     * Runs on the IO scheduler. validateInput makes sure both inputs parse before it enables the
     * submit button. A missing login user or current elevator ends in a NullPointerException,
     * which reaches onUploadError through the chain.
     */
    private void uploadEditedUsage(SingleEmitter<Pair<Long, Long>> emitter) throws IOException, ApiException {
        Double warningInput = parseInput(binding.warningUsageInput);
        Objects.requireNonNull(warningInput);
        // convertValue turns the typed display value into the long form the component stores. That
        // long is what the request sends and what onUploadSuccess writes back into the component.
        long warningUsage = ObjectUnitFormatter.convertValue(warningInput, component.getUsageUnit());
        Double expectedInput = parseInput(binding.expectedUsageInput);
        Objects.requireNonNull(expectedInput);
        long expectedUsage = ObjectUnitFormatter.convertValue(expectedInput, component.getUsageUnit());
        MediaType type = MediaType.get("application/json");
        Gson gson = JsonUtils.getGson();
        LoginUser user = LoginUserStore.getInstance(this).getLoginUser();
        Objects.requireNonNull(user);
        String id = user.getId();
        AppInfo info = ElevatorRepository.getInstance().getCurrentElevator();
        Objects.requireNonNull(info);
        String ele_id = info.getEle_id();
        String databaseId = component.getDatabaseId();
        int relatedDoorNo = component.getRelatedDoorNo();
        int relatedFloorNo = component.getRelatedFloorNo();
        int userSelectionIndex = component.getUserSelectionIndex();
        // The JSON body combines the user id, the elevator id and the part's identifying fields
        // with the two new limits.
        RequestBody body = RequestBody.create(type,
                gson.toJson(new UploadEditedUsageRequest(id, ele_id, databaseId, relatedDoorNo, relatedFloorNo,
                        userSelectionIndex, warningUsage, expectedUsage)));
        // Sent as a PUT. A failed HTTP status or a server-side failure is thrown instead of
        // emitted, and Single.create turns the thrown exception into an error signal.
        try (Response response = HttpClientProvider.getInstance().getClient()
                .newCall(new Request.Builder().url(ServerConfig.getCsBaseUrl() + "cs/v1/part/life").put(body).build())
                .execute()) {
            if (!response.isSuccessful()) {
                String message = "HTTP error " + response.code() + " " + response.message();
                throw new IllegalStateException(message);
            }
            Gson responseGson = JsonUtils.getGson();
            ResponseBody responseBody = response.body();
            Objects.requireNonNull(responseBody);
            // Only the success flag and the code are read, so the payload type is left as a
            // wildcard.
            ApiResult<?> result = responseGson.fromJson(responseBody.string(), new TypeToken<ApiResult<?>>() {}.getType());
            if (!result.isSuccessful()) {
                int code = result.getCode();
                throw new ApiException(code, this);
            }
            // Emits the stored-form values that were sent, so the screen can show them without
            // reloading the detail.
            emitter.onSuccess(new Pair<>(warningUsage, expectedUsage));
        }
    }

    private static Triple<Long, Long, List<LpmsUsageEditHistory>> toResultTriple(Pair<Long, Long> usages,
                                                                                    List<LpmsUsageEditHistory> histories) {
        return new Triple<>(usages.first, usages.second, histories);
    }

    /**
     * Runs after a successful upload. It fetches the updated history and carries the two sent
     * values along in the Triple.
     */
    private SingleSource<Triple<Long, Long, List<LpmsUsageEditHistory>>> reloadEditHistories(Pair<Long, Long> usages) {
        AppInfo info = ElevatorRepository.getInstance().getCurrentElevator();
        Objects.requireNonNull(info);
        return loadUsageEditHistories(info.getEle_id(), component).map(histories -> toResultTriple(usages, histories));
    }

    /**
     * Leaves edit mode first, then writes the uploaded limits and the new history into the
     * component and redraws. The redraw also recomputes the allowed ranges from the component.
     */
    private void onUploadSuccess(Triple<Long, Long, List<LpmsUsageEditHistory>> result) {
        setEditing(false);
        component.setWarningUsage(result.getFirst());
        component.setExpectedUsage(result.getSecond());
        component.setEditHistories(result.getThird());
        showComponent(component);
        MessageDialog.build(this).setPadding(50, 50).setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .setAlign(BaseDialog.ALIGN.DEFAULT).setBackgroundResId(R.drawable.shape_round_rect_fill_corner_8dp).setTitle(R.string.msg_lpms_dialog_title_usage_edit)
                .setMessage(R.string.msg_lpms_edit_usage_success).setOkButton(R.string.action_ok).show();
    }

    /**
     * The screen stays in edit mode with the typed values kept, so the user can retry after
     * closing the failure dialog.
     */
    private void onUploadError(Throwable error) {
        Log.e("PartDetailActivity", "\u63d0\u4ea4\u90e8\u4ef6\u9608\u503c\u5931\u8d25", error);
        MessageDialog.build(this).setPadding(50, 50).setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .setAlign(BaseDialog.ALIGN.DEFAULT).setBackgroundResId(R.drawable.shape_round_rect_fill_corner_8dp).setTitle(R.string.msg_lpms_dialog_title_usage_edit)
                .setMessage(R.string.msg_lpms_edit_usage_fail).setOkButton(R.string.action_ok).show();
    }

    /**
     * Clears the handle and restores the submit button and the spinner that submitEditedUsage
     * changed. It runs after success, failure or dispose.
     */
    private void onUploadFinished() {
        uploadDisposable = null;
        binding.submitButton.setEnabled(true);
        binding.submitProgress.setVisibility(View.GONE);
    }

    /**
     * Fills every view from the given component and makes it the current component. Each optional
     * section has its visibility set in both branches, so a redraw after a refresh or an upload
     * sets each of them again rather than keeping its old state.
     */
    private void showComponent(LpmsComponent component) {
        this.component = component;
        binding.componentNameText.setText(TextHelper.orDefault(component.getComponentName(), getString(R.string.msg_not_available)));
        binding.componentNameText.setTextIsSelectable(true);
        binding.partNameText.setText(TextHelper.orDefault(component.getPartName(), getString(R.string.msg_not_available)));
        binding.partNameText.setTextIsSelectable(true);
        binding.pdmNoText.setText(TextHelper.orDefault(component.getPdmNo(), getString(R.string.msg_not_available)));
        binding.pdmNoText.setTextIsSelectable(true);
        binding.copyPdmNoButton.setVisibility(TextHelper.isEmpty(component.getPdmNo()) ? View.GONE : View.VISIBLE);
        binding.copyPdmNoButton.setVisibility(TextHelper.isEmpty(component.getPdmNo()) ? View.GONE : View.VISIBLE);
        String position = buildPositionText(component);
        if (TextUtils.isEmpty(position)) {
            binding.positionText.setVisibility(View.GONE);
        } else {
            binding.positionText.setVisibility(View.VISIBLE);
            binding.positionText.setText(position);
        }
        // The status picks the colour pair used by the ring. Through indicatorColor it also
        // colours the model highlight. A null or unlisted status falls back to the normal colours.
        LpmsComponentUsageStatus usageStatus = component.getUsageStatus();
        int trackColor;
        int indicatorColor;
        if (usageStatus == null) {
            trackColor = getResources().getColor(R.color.lpms_component_usage_normal_secondary);
            indicatorColor = getResources().getColor(R.color.lpms_component_usage_normal_primary);
        } else {
            switch (usageStatus) {
                case WARNING:
                    trackColor = getResources().getColor(R.color.lpms_component_usage_warning_secondary);
                    indicatorColor = getResources().getColor(R.color.lpms_component_usage_warning_primary);
                    break;
                case EXPIRED:
                    trackColor = getResources().getColor(R.color.lpms_component_usage_expired_secondary);
                    indicatorColor = getResources().getColor(R.color.lpms_component_usage_expired_primary);
                    break;
                default:
                    trackColor = getResources().getColor(R.color.lpms_component_usage_normal_secondary);
                    indicatorColor = getResources().getColor(R.color.lpms_component_usage_normal_primary);
                    break;
            }
        }
        float remainUsagePercentage = component.getRemainUsagePercentage();
        // Percentages outside 0 to 100 hide the ring and its label. Inside the range the ring
        // value is truncated, so 42.8 shows 42, while exactly 0 fills the ring to its maximum.
        if (remainUsagePercentage >= 0.0F && remainUsagePercentage <= 100.0F) {
            CircularProgressIndicator indicator = binding.remainUsageIndicator;
            indicator.setProgressCompat(remainUsagePercentage == 0.0F ? indicator.getMax() : (int) remainUsagePercentage,
                    false);
            binding.remainUsageIndicator.setTrackColor(trackColor);
            binding.remainUsageIndicator.setIndicatorColor(indicatorColor);
            binding.remainUsageIndicator.setVisibility(View.VISIBLE);
            binding.remainUsagePercentText.setText(percentFormat.format(remainUsagePercentage) + "%");
            binding.remainUsagePercentText.setVisibility(View.VISIBLE);
        } else {
            binding.remainUsageIndicator.setVisibility(View.GONE);
            binding.remainUsagePercentText.setVisibility(View.GONE);
        }
        // The remaining amount is shown only when an expected usage exists and the current usage
        // is known. It is clamped at zero, so an expected 1000 with a current 1200 shows 0 rather
        // than -200.
        if (component.getExpectedUsage() > 0L && component.getCurrentUsage() >= 0L) {
            binding.remainUsageLabel.setVisibility(View.VISIBLE);
            binding.remainUsageText.setText(ObjectUnitFormatter.formatValue(getResources(),
                    Math.max(0L, component.getExpectedUsage() - component.getCurrentUsage()), component.getUsageUnit()));
            binding.remainUsageText.setVisibility(View.VISIBLE);
        } else {
            binding.remainUsageLabel.setVisibility(View.GONE);
            binding.remainUsageText.setVisibility(View.GONE);
        }
        binding.currentUsageText.setText(component.getCurrentUsage() >= 0L
                ? ObjectUnitFormatter.formatValue(getResources(), component.getCurrentUsage(), component.getUsageUnit())
                : getString(R.string.msg_not_available));
        binding.currentUsageValueText.setText(component.getCurrentUsage() >= 0L
                ? ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getCurrentUsage(), component.getUsageUnit(),
                false, true)
                : getString(R.string.msg_not_available));
        binding.usageUnitText.setText(ObjectUnitFormatter.getUnitName(getResources(), component.getUsageUnit()));
        // Each limit text follows the same three-way rule: a positive value is formatted with its
        // unit, 0 means no limit, and a negative value shows as not available.
        binding.warningUsageText.setText(component.getWarningUsage() > 0L
                ? ObjectUnitFormatter.formatValue(getResources(), component.getWarningUsage(), component.getUsageUnit())
                : component.getWarningUsage() == 0L ? getString(R.string.msg_lpms_component_usage_no_limit) : getString(R.string.msg_not_available));
        binding.defaultWarningUsageText.setText(component.getDefaultWarningUsage() > 0L
                ? ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getDefaultWarningUsage(),
                component.getUsageUnit(), false, true)
                : component.getDefaultWarningUsage() == 0L ? getString(R.string.msg_lpms_component_usage_no_limit) : getString(R.string.msg_not_available));
        binding.warningUsageUnitText.setText(binding.usageUnitText.getText());
        // The input starts with the current limit in plain number form. setText also fires the
        // text watcher, which runs validateInput.
        binding.warningUsageInput.setText(ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getWarningUsage(),
                component.getUsageUnit(), false, false));
        EditText warningInput = binding.warningUsageInput;
        // The hint copies the filled-in text, so the old value stays visible as a hint if the
        // field is cleared.
        warningInput.setHint(warningInput.getText());
        TextView warningInputView = binding.warningUsageInput;
        LpmsObjectUnit usageUnit = component.getUsageUnit();
        LpmsObjectUnit timeUnit = LpmsObjectUnit.TIME;
        // Only the TIME unit accepts decimals. Every other unit takes whole numbers only.
        warningInputView.setInputType(usageUnit == timeUnit
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        binding.warningInputUnitText.setText(binding.usageUnitText.getText());
        binding.expectedUsageText.setText(component.getExpectedUsage() > 0L
                ? ObjectUnitFormatter.formatValue(getResources(), component.getExpectedUsage(), component.getUsageUnit())
                : component.getExpectedUsage() == 0L ? getString(R.string.msg_lpms_component_usage_no_limit) : getString(R.string.msg_not_available));
        binding.defaultExpectedUsageText.setText(component.getDefaultExpectedUsage() > 0L
                ? ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getDefaultExpectedUsage(),
                component.getUsageUnit(), false, true)
                : component.getDefaultExpectedUsage() == 0L ? getString(R.string.msg_lpms_component_usage_no_limit) : getString(R.string.msg_not_available));
        binding.expectedUsageUnitText.setText(binding.usageUnitText.getText());
        binding.expectedUsageInput.setText(ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getExpectedUsage(),
                component.getUsageUnit(), false, false));
        EditText expectedInput = binding.expectedUsageInput;
        expectedInput.setHint(expectedInput.getText());
        binding.expectedUsageInput.setInputType(component.getUsageUnit() == timeUnit
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        binding.expectedInputUnitText.setText(binding.usageUnitText.getText());
        // Allowed expected usage: half to twice the default
        minExpectedUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                (long) (component.getDefaultExpectedUsage() * 0.5), component.getUsageUnit(), false, false));
        // Both bounds go through the formatter and back through parseDouble, so they use the same
        // display units and rounding as the input text. With a default of 1001, the lower bound
        // starts from (long) 500.5, which is 500, and the upper bound from 2002.
        maxExpectedUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                component.getDefaultExpectedUsage() * 2L, component.getUsageUnit(), false, false));
        // The tip shows the same two bounds in the form used by the default-value texts.
        binding.expectedRangeText.setText(getString(R.string.msg_lpms_usage_edit_tip,
                ObjectUnitFormatter.formatValueWithOptions(getResources(), (long) (component.getDefaultExpectedUsage() * 0.5),
                        component.getUsageUnit(), false, true),
                ObjectUnitFormatter.formatValueWithOptions(getResources(), component.getDefaultExpectedUsage() * 2L,
                        component.getUsageUnit(), false, true)));
        // Editing is offered only when the part has a positive expected usage. A part with no
        // limit or an unknown one cannot be edited here.
        binding.editUsageButton.setVisibility(component.getExpectedUsage() > 0L ? View.VISIBLE : View.GONE);
        // Runs once more now that the bounds are updated, because the watcher calls fired by
        // setText above ran against the previous bounds.
        validateInput();
        usageHistoryAdapter.setUnit(component.getUsageUnit());
        // The history list and its unit are replaced on every redraw, so after an upload the list
        // shows the refreshed history.
        usageHistoryAdapter.setNewData(component.getEditHistories());
        binding.descriptionText.setText(TextHelper.orDefault(component.getDescription(), getString(R.string.msg_not_available)));
        binding.descriptionText.setTextIsSelectable(true);
        String locationName = null;
        String[] highlightedGroups = null;
        // Each location maps to the names of the drawing groups to highlight. A null or unmatched
        // location leaves highlightedGroups null, and then every group in the model is dimmed.
        if (component.getLocation() != null) {
            switch (component.getLocation()) {
                case MACHINE_ROOM:
                    highlightedGroups = new String[]{"machine_room"};
                    locationName = getString(R.string.msg_lpms_object_location_machine_room);
                    break;
                case SHAFT:
                    highlightedGroups = new String[]{"shaft_wall"};
                    locationName = getString(R.string.msg_lpms_object_location_shaft);
                    break;
                case LANDINGS:
                    highlightedGroups = new String[]{"upper_landing_door"};
                    locationName = getString(R.string.msg_lpms_object_location_landings);
                    break;
                case CAR_INSIDE:
                    highlightedGroups = new String[]{"car_wall", "car_door_controller", "car_door", "cop"};
                    locationName = getString(R.string.msg_lpms_object_location_car_inside);
                    break;
                case CAR_TOP:
                    highlightedGroups = new String[]{"car_top_box", "car_top_frame", "car_guide_shoes"};
                    locationName = getString(R.string.msg_lpms_object_location_car_top);
                    break;
                case PIT:
                    highlightedGroups = new String[]{"pit"};
                    locationName = getString(R.string.msg_lpms_object_location_pit);
                    break;
                default:
                    break;
            }
        }
        binding.locationText.setText(locationName);
        resetModelView();
        // The highlight fill is the status colour at alpha 76 of 255, about 30%, with an opaque
        // stroke. All other groups keep their colours, with fill alpha scaled by 0.3 and stroke
        // alpha by 0.2.
        highlightModel(Color.argb(76, Color.red(indicatorColor), Color.green(indicatorColor), Color.blue(indicatorColor)),
                Color.argb(255, Color.red(indicatorColor), Color.green(indicatorColor), Color.blue(indicatorColor)),
                0.3F, 0.2F, highlightedGroups);
        binding.manufacturerText.setText(TextHelper.orDefault(component.getManufacturerName(), getString(R.string.msg_not_available)));
        binding.manufacturerText.setTextIsSelectable(true);
        // A null hardware type and an unlisted one both show not available.
        LpmsComponentHardwareType hardwareType = component.getHardwareType();
        if (hardwareType != null) {
            switch (hardwareType) {
                case ELECTRICAL:
                    binding.hardwareTypeText.setText(R.string.msg_lpms_component_hardware_type_electrical);
                    break;
                case ELECTRONIC:
                    binding.hardwareTypeText.setText(R.string.msg_lpms_component_hardware_type_electronic);
                    break;
                case MECHANICAL:
                    binding.hardwareTypeText.setText(R.string.msg_lpms_component_hardware_type_mechanical);
                    break;
                default:
                    binding.hardwareTypeText.setText(R.string.msg_not_available);
                    break;
            }
        } else {
            binding.hardwareTypeText.setText(R.string.msg_not_available);
        }
        binding.hardwareTypeText.setTextIsSelectable(true);
        binding.hardwareVersionText.setText(TextHelper.orDefault(component.getHardwareVersion(), getString(R.string.msg_not_available)));
        binding.hardwareVersionText.setTextIsSelectable(true);
        binding.firmwareVersionText.setText(TextHelper.orDefault(component.getFirmwareVersion(), getString(R.string.msg_not_available)));
        binding.firmwareVersionText.setTextIsSelectable(true);
        binding.measuringStandardText.setText(TextHelper.orDefault(component.getMeasuringStandard(),
                getString(R.string.msg_not_available)));
        binding.measuringStandardText.setTextIsSelectable(true);
        binding.inspectionMethodText.setText(TextHelper.orDefault(component.getInspectionMethod(),
                getString(R.string.msg_not_available)));
        binding.inspectionMethodText.setTextIsSelectable(true);
        LpmsObjectI18nResources pictures = component.getPictures();
        // With no pictures, the banner becomes INVISIBLE rather than GONE, so it keeps its layout
        // space, and the no-picture image and text are shown instead.
        if (pictures != null && !pictures.getLocalizedMedias().isEmpty()) {
            List<String> pictureUrls = pictures.getLocalizedMedias().stream().map(LpmsObjectResource::getUrl)
                    .collect(Collectors.toList());
            binding.pictureBanner.setData(pictureUrls, Collections.emptyList());
            binding.pictureBanner.setVisibility(View.VISIBLE);
            // Name of the page the banner currently shows. Later page changes update it through
            // the page listener set in initViews.
            binding.pictureNameText.setText(pictures.getLocalizedMedias().get(binding.pictureBanner.getCurrentItem())
                    .getName());
            binding.pictureNameText.setVisibility(View.VISIBLE);
            binding.noPictureImage.setVisibility(View.GONE);
            binding.noPictureText.setVisibility(View.GONE);
        } else {
            binding.pictureNameText.setVisibility(View.GONE);
            binding.pictureBanner.setVisibility(View.INVISIBLE);
            binding.noPictureImage.setVisibility(View.VISIBLE);
            binding.noPictureText.setVisibility(View.VISIBLE);
        }
        LpmsObjectI18nResources videos = component.getVideos();
        // The first video is selected and loaded but not started. onVideoItemClick starts
        // playback.
        if (videos != null && !videos.getLocalizedMedias().isEmpty()) {
            videoAdapter.setNewData(videos.getLocalizedMedias());
            videoAdapter.setSelectedPosition(0);
            LpmsObjectResource resource = videos.getLocalizedMedias().get(0);
            binding.videoNameText.setText(resource.getName());
            binding.videoNameText.setVisibility(View.VISIBLE);
            binding.videoPlayer.setUp(resource.getUrl(), true, "");
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.videoList.setVisibility(View.VISIBLE);
            binding.noVideoImage.setVisibility(View.GONE);
            binding.noVideoText.setVisibility(View.GONE);
        } else {
            binding.videoNameText.setVisibility(View.GONE);
            binding.videoPlayer.setVisibility(View.INVISIBLE);
            binding.videoList.setVisibility(View.GONE);
            binding.noVideoImage.setVisibility(View.VISIBLE);
            binding.noVideoText.setVisibility(View.VISIBLE);
        }
        LpmsObjectI18nResources documents = component.getDocuments();
        if (documents != null && !documents.getLocalizedMedias().isEmpty()) {
            documentAdapter.setNewData(documents.getLocalizedMedias());
            binding.documentList.setVisibility(View.VISIBLE);
            binding.noDocumentView.setVisibility(View.GONE);
        } else {
            binding.documentList.setVisibility(View.GONE);
            binding.noDocumentView.setVisibility(View.VISIBLE);
        }
        // Posted so the sheet height is computed after the new content has been laid out.
        binding.detailLayout.post(() -> adjustBottomSheetHeight());
    }

    /**
     * The detail request runs first, then the history request for the returned detail. Both
     * Single.create calls subscribe on the IO scheduler, so neither blocking call runs on the main
     * thread.
     */
    private Single<LpmsComponent> loadComponentDetail(String elevatorId, LpmsComponent component) {
        return Single.<LpmsComponent>create(emitter -> requestComponentDetail(elevatorId, component, emitter))
                .subscribeOn(Schedulers.io())
                .flatMap(detail -> loadEditHistories(elevatorId, detail));
    }

    private Single<List<LpmsUsageEditHistory>> loadUsageEditHistories(String elevatorId, LpmsComponent component) {
        return Single.<List<LpmsUsageEditHistory>>create(emitter -> requestEditHistories(elevatorId, component, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Does nothing when no elevator is selected. Otherwise it puts the screen into the loading
     * state, cancels any earlier load so only the newest result is shown, and delivers results on
     * the main thread.
     */
    private void loadData(boolean isRefresh, boolean isFirstLoad) {
        AppInfo info = ElevatorRepository.getInstance().getCurrentElevator();
        if (info == null) {
            return;
        }
        binding.bottomSheet.setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.mediaLayout.setVisibility(View.VISIBLE);
        binding.specificationLayout.setVisibility(View.VISIBLE);
        binding.veilLayout.veil();
        // A first or non-refresh load turns pull-to-refresh off until it finishes. A
        // pull-to-refresh load leaves it on, because the refresh control is already running and
        // finishRefresh closes it.
        if (!isRefresh) {
            binding.refreshLayout.setEnableRefresh(false);
        }
        Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // doAfterTerminate runs after either callback, so the veil is lifted whether the load
        // succeeded or failed.
        loadDisposable = loadComponentDetail(info.getEle_id(), this.component)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> onLoadFinished(isRefresh))
                .subscribe(component -> onLoadSuccess(isRefresh, isFirstLoad, component),
                        error -> onLoadError(isRefresh, error));
    }

    /**
     * showComponent calls this before each highlight pass, so every pass works on a freshly built
     * model.
     */
    private void resetModelView() {
        binding.elevatorModel.setResID(R.drawable.img_elevator_model);
        // Rebuilds the vector model through the library's private methods
        try {
            Method buildVectorModelMethod = VectorMasterView.class.getDeclaredMethod("buildVectorModel");
            buildVectorModelMethod.setAccessible(true);
            buildVectorModelMethod.invoke(binding.elevatorModel);
            Method buildScaleMatrixMethod = VectorMasterView.class.getDeclaredMethod("buildScaleMatrix");
            buildScaleMatrixMethod.setAccessible(true);
            buildScaleMatrixMethod.invoke(binding.elevatorModel);
            Method scaleAllPathsMethod = VectorMasterView.class.getDeclaredMethod("scaleAllPaths");
            scaleAllPathsMethod.setAccessible(true);
            scaleAllPathsMethod.invoke(binding.elevatorModel);
            Method scaleAllStrokesMethod = VectorMasterView.class.getDeclaredMethod("scaleAllStrokes");
            scaleAllStrokesMethod.setAccessible(true);
            scaleAllStrokesMethod.invoke(binding.elevatorModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the group tree breadth first. A listed group has every path below it highlighted and
     * is not explored further. Any other group has its own paths dimmed and its children queued.
     * Paths attached directly to the model, outside any group, are left alone, and a null name
     * list dims every group path.
     */
    private void highlightModel(int fillColor, int strokeColor, float fillAlphaScale, float strokeAlphaScale,
                                String... groupNames) {
        VectorModel vectorModel = ElevatorModelView.getVectorModel(binding.elevatorModel);
        if (vectorModel == null) {
            return;
        }
        Consumer<PathModel> highlight = path -> highlightPath(strokeColor, fillColor, path);
        Consumer<PathModel> dim = path -> dimPath(strokeAlphaScale, fillAlphaScale, path);
        List<String> highlightedNames = groupNames == null
                ? Collections.<String>emptyList() : Arrays.asList(groupNames);
        LinkedList<GroupModel> queue = new LinkedList<>(vectorModel.getGroupModels());
        while (!queue.isEmpty()) {
            GroupModel group = queue.poll();
            // Null entries in a group's child list are skipped.
            if (group == null) {
                continue;
            }
            String name = group.getName();
            // Matching is by exact group name. A listed name nested inside an unlisted group is
            // still found, because the parent's children are queued.
            if (name != null && highlightedNames.contains(name)) {
                applyToGroup(group, highlight);
                continue;
            }
            for (PathModel path : group.getPathModels()) {
                dim.accept(path);
            }
            queue.addAll(group.getGroupModels());
        }
    }

    /**
     * Disables the button and shows the spinner so the upload cannot be sent twice, and disposes
     * any earlier upload. The chain uploads, reloads the history, and then on the main thread
     * either updates the screen or shows the failure dialog. doFinally restores the button in
     * every case, including dispose.
     */
    private void submitEditedUsage() {
        binding.submitButton.setEnabled(false);
        binding.submitProgress.setVisibility(View.VISIBLE);
        Disposable disposable = uploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        uploadDisposable = Single.<Pair<Long, Long>>create(emitter -> uploadEditedUsage(emitter))
                .subscribeOn(Schedulers.io())
                .flatMap(usages -> reloadEditHistories(usages))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> onUploadSuccess(result))
                .doOnError(error -> onUploadError(error))
                .doFinally(() -> onUploadFinished())
                .subscribe();
    }

    /**
     * Enables submit only when both inputs parse, each lies in its allowed range, and at least one
     * differs from the stored limit; any other outcome disables it. It also turns each range tip
     * red while its value is out of range.
     */
    private void validateInput() {
        Double expectedUsage = parseInput(binding.expectedUsageInput);
        if (expectedUsage == null) {
            binding.submitButton.setEnabled(false);
            return;
        }
        // The warning usage has to lie between 30% and 95% of the expected usage
        double minWarningUsage = expectedUsage * 0.3;
        double maxWarningUsage = expectedUsage * 0.95;
        // The warning range tip follows the expected input and updates even while the warning
        // field is empty. For example, an expected input of 1000 gives a range of 300 to 950.
        binding.warningRangeText.setText(getString(R.string.msg_lpms_usage_edit_tip,
                ObjectUnitFormatter.formatValueWithOptions(getResources(),
                        ObjectUnitFormatter.convertValue(minWarningUsage, component.getUsageUnit()),
                        component.getUsageUnit(), false, true),
                ObjectUnitFormatter.formatValueWithOptions(getResources(),
                        ObjectUnitFormatter.convertValue(maxWarningUsage, component.getUsageUnit()),
                        component.getUsageUnit(), false, true)));
        Double warningUsage = parseInput(binding.warningUsageInput);
        if (warningUsage == null) {
            binding.submitButton.setEnabled(false);
            return;
        }
        try {
            // Formatting the bounds in plain form and parsing them back rounds them the same way
            // the inputs are shown, so a warning typed as exactly the displayed bound passes. If
            // parsing fails, the unrounded bounds are kept.
            minWarningUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                    ObjectUnitFormatter.convertValue(minWarningUsage, component.getUsageUnit()),
                    component.getUsageUnit(), false, false));
            maxWarningUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                    ObjectUnitFormatter.convertValue(maxWarningUsage, component.getUsageUnit()),
                    component.getUsageUnit(), false, false));
        } catch (NumberFormatException e) {
            Log.e("PartDetailActivity", "\u8f6c\u6362\u8303\u56f4\u4e3a\u6570\u5b57\u5931\u8d25", e);
        }
        boolean warningOutOfRange;
        // The negated comparisons keep boundary values inside the range, so a warning of 950
        // passes when the maximum is 950.
        if (!(warningUsage < minWarningUsage) && !(warningUsage > maxWarningUsage)) {
            binding.warningRangeText.setTextColor(getResources().getColor(R.color.s2_on_surface_secondary));
            warningOutOfRange = false;
        } else {
            binding.warningRangeText.setTextColor(Color.RED);
            warningOutOfRange = true;
        }
        // The expected check uses the bounds computed in showComponent. The submit button can be
        // enabled only in the branch where both values are in range.
        if (!(expectedUsage < minExpectedUsage) && !(expectedUsage > maxExpectedUsage)) {
            binding.expectedRangeText.setTextColor(getResources().getColor(R.color.s2_on_surface_secondary));
            if (!warningOutOfRange) {
                try {
                    // The stored limits are formatted the same way the inputs were filled, so
                    // untouched fields compare as equal: a stored limit shown as 800 and a typed
                    // 800 count as unchanged.
                    double currentWarningUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                            component.getWarningUsage(), component.getUsageUnit(), false, false));
                    double currentExpectedUsage = Double.parseDouble(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                            component.getExpectedUsage(), component.getUsageUnit(), false, false));
                    // Nothing to submit while both values are unchanged
                    if (currentWarningUsage == warningUsage.doubleValue()
                            && currentExpectedUsage == expectedUsage.doubleValue()) {
                        binding.submitButton.setEnabled(false);
                        return;
                    }
                } catch (Exception e) {
                    Log.e("PartDetailActivity", "\u6bd4\u8f83\u9ed8\u8ba4\u503c\u548c\u4fee\u6539\u503c\u5931\u8d25",
                            e);
                    binding.submitButton.setEnabled(false);
                    return;
                }
                binding.submitButton.setEnabled(true);
                return;
            }
        } else {
            binding.expectedRangeText.setTextColor(Color.RED);
        }
        // Reached when either value is out of range.
        binding.submitButton.setEnabled(false);
    }

    /**
     * Entering edit mode hides the detail sections and the bottom sheet, drops the bottom margin
     * kept for the sheet, refills both inputs from the stored limits and turns refresh off.
     * Leaving undoes all of that and sets the margin back to the sheet's peek height.
     */
    private void setEditing(boolean editing) {
        if (isEditing != editing) {
            isEditing = editing;
            if (editing) {
                binding.detailLayout.setVisibility(View.GONE);
                binding.mediaLayout.setVisibility(View.GONE);
                binding.specificationLayout.setVisibility(View.GONE);
                binding.warningEditLayout.setVisibility(View.VISIBLE);
                binding.expectedEditLayout.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.contentLayout.setLayoutParams(layoutParams);
                binding.bottomSheet.setVisibility(View.GONE);
                binding.warningUsageInput.setText(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                        this.component.getWarningUsage(), this.component.getUsageUnit(), false, false));
                binding.expectedUsageInput.setText(ObjectUnitFormatter.formatValueWithOptions(getResources(),
                        this.component.getExpectedUsage(), this.component.getUsageUnit(), false, false));
                binding.refreshLayout.setEnableRefresh(false);
            } else {
                binding.detailLayout.setVisibility(View.VISIBLE);
                binding.mediaLayout.setVisibility(View.VISIBLE);
                binding.specificationLayout.setVisibility(View.VISIBLE);
                binding.warningEditLayout.setVisibility(View.GONE);
                binding.expectedEditLayout.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
                layoutParams.bottomMargin = bottomSheetBehavior.getPeekHeight();
                binding.contentLayout.setLayoutParams(layoutParams);
                binding.bottomSheet.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableRefresh(true);
            }
        }
    }

    /**
     * The PDM number is used as both the clip label and the clip text.
     */
    private void copyPdmNo() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(component.getPdmNo(), component.getPdmNo()));
        Toast.makeText(this, R.string.msg_copy_succeeded, Toast.LENGTH_SHORT).show();
    }

    /**
     * The 24 dp padding is converted to pixels once per adapter, for example 48 px at density 2.0,
     * and then passed to every item fill.
     */
    private BGABanner.Adapter<ImageView, String> createBannerAdapter() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F,
                getResources().getDisplayMetrics());
        return (banner, view, url, position) -> fillBannerItem(padding, banner, view, url, position);
    }

    /**
     * Each list gets a listener bound to itself, so a touch toggles nested scrolling on that list
     * only.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener createNestedScrollTouchListener(RecyclerView list) {
        return (view, event) -> onListTouch(list, view, event);
    }

    /**
     * In edit mode, an enabled submit button means valid and changed input, so the user is asked
     * whether to save; otherwise edit mode is simply left. Outside edit mode the activity
     * finishes.
     */
    private void handleBack() {
        if (isEditing) {
            if (binding.submitButton.isEnabled()) {
                MessageDialog.build(this).setPadding(50, 50).setStyle(DialogSettings.STYLE.STYLE_MIUI)
                        .setAlign(BaseDialog.ALIGN.DEFAULT).setBackgroundResId(R.drawable.shape_round_rect_fill_corner_8dp)
                        .setTitle(R.string.msg_lpms_dialog_title_usage_edit).setMessage(R.string.msg_lpms_unsaved_changes_tip)
                        .setOkButton(R.string.action_yes, (dialog, view) -> onSaveChangesConfirmed(dialog, view))
                        .setCancelButton(R.string.action_no, (dialog, view) -> onDiscardChangesConfirmed(dialog, view)).show();
            } else {
                setEditing(false);
            }
        } else {
            finish();
        }
    }

    /**
     * Applies the action depth first to every path of the group and of all its descendants.
     */
    private void applyToGroup(GroupModel group, Consumer<PathModel> action) {
        for (PathModel path : group.getPathModels()) {
            action.accept(path);
        }
        for (GroupModel child : group.getGroupModels()) {
            applyToGroup(child, action);
        }
    }

    /**
     * Returns null when the text does not parse as a double or when orDefault yields null, so
     * "12.5" gives 12.5 and "abc" gives null. Callers treat null as invalid input.
     */
    private Double parseInput(EditText input) {
        try {
            String text = TextHelper.orDefault(input.getText(), null);
            if (text != null) {
                return Double.parseDouble(text);
            }
        } catch (NumberFormatException ignored) {}
        return null;
    }

    /**
     * Floor and door tags appear only for numbers above zero, and the selection name only for an
     * index of zero or more. Empty parts are dropped before joining with " / ", so floor 0, door 2
     * and index -1 give only the door tag, and no parts at all give an empty string.
     */
    private String buildPositionText(LpmsComponent component) {
        List<String> parts = new ArrayList<>();
        if (component.getRelatedFloorNo() > 0) {
            parts.add(getString(R.string.msg_lpms_component_quantity_tag_floor, component.getRelatedFloorName()));
        }
        if (component.getRelatedDoorNo() > 0) {
            parts.add(getString(R.string.msg_lpms_component_quantity_tag_door, Integer.toString(component.getRelatedDoorNo())));
        }
        if (component.getUserSelectionIndex() >= 0) {
            parts.add(TextHelper.orDefault(component.getUserSelectionName(), ""));
        }
        return parts.stream().filter(part -> !TextUtils.isEmpty(part)).collect(Collectors.joining(" / "));
    }

    /**
     * Reads the part from the lpms_component extra and sets the percentage format to whole numbers
     * rounded down. It has to run before loadData, which sends this part's identifiers.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            component = intent.getParcelableExtra("lpms_component");
        }
        percentFormat.setRoundingMode(RoundingMode.DOWN);
        percentFormat.setMinimumFractionDigits(0);
        percentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Wires the listeners, adapters, bottom sheet, banner and video player. It must run before the
     * first showComponent, which fills the adapters created here.
     */
    @SuppressLint({"RestrictedApi", "VisibleForTests", "ClickableViewAccessibility"})
    private void initViews() {
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.copyPdmNoButton.setOnClickListener(view -> onPdmNoCopyClick(view));
        binding.copyPdmNoButton.setOnClickListener(view -> onCopyPdmNoClick(view));
        binding.editUsageButton.setOnClickListener(view -> onEditUsageClick(view));
        // Both inputs revalidate after every change, including the programmatic setText calls in
        // showComponent and setEditing.
        binding.warningUsageInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LpmsComponentActivity.this.validateInput();
            }
        });
        binding.expectedUsageInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LpmsComponentActivity.this.validateInput();
            }
        });
        binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
        binding.usageHelpButton.setOnClickListener(view -> onUsageHelpClick(view));
        usageHistoryAdapter = new LpmsUsageHistoryAdapter();
        usageHistoryAdapter.setEmptyView(R.layout.empty_usage_history, new FrameLayout(this));
        binding.usageHistoryList.setAdapter(usageHistoryAdapter);
        binding.usageHistoryList.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        bottomSheetBehavior.disableShapeAnimations();
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                // Turns the arrow from 0 degrees when collapsed to 180 when expanded.
                LpmsComponentActivity.this.binding.bottomSheetArrow.setRotation(180.0F * slideOffset);
                // Cross-fades the two headers over the last 10% of the slide
                float fraction = (Math.max(slideOffset, 0.9F) - 0.9F) / 0.1F;
                // For offsets of 0.9 or below the fraction is 0. At 0.95 it is 0.5, and at 1.0 the
                // expanded header is fully shown. Negative offsets while hiding also clamp to 0.
                LpmsComponentActivity.this.binding.bottomSheetCollapsedHeader.setAlpha(1.0F - fraction);
                LpmsComponentActivity.this.binding.bottomSheetExpandedHeader.setAlpha(fraction);
            }

            @Override
            public void onStateChanged(View view, int newState) {}
        });
        binding.bottomSheetHeader.setOnClickListener(view -> onBottomSheetHeaderClick(view));
        binding.pictureBanner.setIsNeedShowIndicatorOnOnlyOnePage(true);
        binding.pictureBanner.setOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Falls back to not available when the page index is past the end of the current
                // picture list.
                String name = LpmsComponentActivity.this.getString(R.string.msg_not_available);
                LpmsObjectI18nResources pictures = LpmsComponentActivity.this.component.getPictures();
                if (pictures != null) {
                    List<LpmsObjectResource> localizedMedias = pictures.getLocalizedMedias();
                    if (localizedMedias != null && localizedMedias.size() > position) {
                        name = localizedMedias.get(position).getName();
                    }
                }
                LpmsComponentActivity.this.binding.pictureNameText.setText(name);
            }
        });
        binding.pictureBanner.setAdapter(createBannerAdapter());
        // A tap on a banner page opens the image viewer through onBannerItemClick.
        binding.pictureBanner.setDelegate((BGABanner.Delegate<ImageView, String>)
                (banner, view, url, position) -> onBannerItemClick(banner, view, url, position));
        binding.videoPlayer.setIsTouchWiget(true);
        binding.videoPlayer.setAutoFullWithSize(true);
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        // Both adapters start empty, and showComponent fills them after each load.
        videoAdapter = new LpmsPartVideoAdapter(null);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        binding.videoList.setAdapter(videoAdapter);
        RecyclerView videoList = binding.videoList;
        // The touch listener turns nested scrolling off for the length of each gesture on this
        // list.
        videoList.setOnTouchListener(createNestedScrollTouchListener(videoList));
        documentAdapter = new LpmsPartDocumentAdapter(null);
        documentAdapter.setOnItemClickListener((adapter, view, position) -> onDocumentItemClick(adapter, view, position));
        binding.documentList.setLayoutManager(new LinearLayoutManager(this));
        binding.documentList.setAdapter(documentAdapter);
        RecyclerView documentList = binding.documentList;
        documentList.setOnTouchListener(createNestedScrollTouchListener(documentList));
    }

    /**
     * The padding frames the placeholder and the error drawable. The ready callback removes it, so
     * the loaded picture fills the whole view. Both callbacks return false, so Glide still sets
     * the drawable itself.
     */
    private void fillBannerItem(int padding, BGABanner banner, ImageView view, String url, int position) {
        view.setPadding(padding, padding, padding, padding);
        // The load gives up after 10000 ms and then shows the error drawable.
        Glide.with(this).load(url).timeout(10000).placeholder(R.drawable.img_lpms_part_picture_loading).error(R.drawable.img_lpms_part_picture_error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The padding is only meant for the placeholder
                        view.setPadding(0, 0, 0, 0);
                        return false;
                    }
                }).into(view);
    }

    private static void enableNestedScrolling(RecyclerView list) {
        list.setNestedScrollingEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // While a video is fullscreen, the first back press only leaves fullscreen.
        if (binding.videoPlayer.isIfCurrentIsFullscreen()) {
            binding.videoPlayer.onBackFullscreen();
            return;
        }
        handleBack();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityLpmsComponentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData has to run before loadData, because the request identifiers come from the
        // component it reads.
        initData();
        initViews();
        loadData(false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only when videos exist, because only then does showComponent set
        // it up with a URL.
        if (component.getVideos() != null && !component.getVideos().getLocalizedMedias().isEmpty()) {
            binding.videoPlayer.release();
        }
        // Disposing both subscriptions stops late results from reaching the destroyed views.
        Disposable load = loadDisposable;
        if (load != null) {
            load.dispose();
        }
        Disposable upload = uploadDisposable;
        if (upload != null) {
            upload.dispose();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback when the screen stops being visible. Nothing here resumes it afterwards.
        if (binding.videoPlayer.isInPlayingState()) {
            binding.videoPlayer.onVideoPause();
        }
    }
}
