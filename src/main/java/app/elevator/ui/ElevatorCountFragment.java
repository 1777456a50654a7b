/*
 * Shows counts for the current elevator: a counter total, a component total and per-location alert
 * markers on an elevator model view whose labels open component lists. A refresh runs three
 * blocking HTTP requests in parallel on the IO scheduler, each wrapped in a Single that parses an
 * ApiResult with Gson. Single.zip joins them, and each part updates its own widget on the main
 * thread as soon as it succeeds. The refresh button and veil are restored once the whole zip ends.
 * Subscriptions sit in a CompositeDisposable that is cleared on destroy. A refresh starts from the
 * button or from an app-change event for the current elevator.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.al.http.bean.ApiResult;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.LpmsComponentListActivity;
import com.solvebex.elevator.LpmsCounterListActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ComponentCountResult;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;
import com.solvebex.lcc.util.ElevatorRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.elevator.ElevatorInfoHolder;

import ui.fragment.BaseFragment;

import app.binding.ElevatorFragmentBinding;
import app.binding.ImageTextItemBinding;

import app.config.ServerConfig;

import api.ApiException;
import http.HttpClientProvider;
import json.JsonUtils;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class ElevatorCountFragment extends BaseFragment {

    /**
     * Decides whether error toasts appear; lazyLoad sets it, so errors stay silent until that call
     * passes true.
     */
    private boolean toastEnabled;
    private ElevatorFragmentBinding binding;

    /**
     * Holds refresh subscriptions so onDestroy can cancel requests that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created lazily by showElevatorInfo and reused afterwards; it stays null until the first
     * matching app-change event, and until then onTypeUpdated binds nothing.
     */
    private ElevatorInfoHolder infoHolder;


    /**
     * Builds the header once and inserts it as the root's first child, so it sits above the rest
     * of the layout; later calls only rebind. The margin cast assumes the holder's item view
     * already carries margin layout params.
     */
    private void showElevatorInfo(AppInfo elevator) {
        if (infoHolder == null) {
            LinearLayout layout = new LinearLayout(context);
            infoHolder = new ElevatorInfoHolder(context, layout);
            ((ViewGroup.MarginLayoutParams) infoHolder.itemView.getLayoutParams())
                    .bottomMargin = 0;
            binding.getRoot().addView(infoHolder.itemView, 0);
        }
        infoHolder.bind(elevator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.elevator_fragment;
    }

    @Override
    public void onDestroy() {
        // clear disposes any in-flight refresh so its callbacks stop reaching the fragment, and
        // the container stays usable.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onAppChanged(AppInfo appInfo) {
        if (getListener() != null && getListener().getCurrentApp() != null) {
            // Reacts only when the event concerns the elevator the listener currently shows;
            // performClick runs the refresh listener, so the counts reload.
            if (appInfo.getEle_id().equals(getListener().getCurrentApp().getEle_id())) {
                showElevatorInfo(appInfo);
                binding.btnRefresh.performClick();
            }
        }
    }

    @Override
    public void onTypeUpdated(TypeListBean bean) {
        if (getListener() != null && getListener().getCurrentApp() != null) {
            if (bean.getElevatorId().equals(getListener().getCurrentApp().getEle_id())) {
                if (bean.getType() == null) {
                    return;
                }
                // Each entry equal to 1 triggers bindType and other values are ignored, so a list
                // holding 1 twice binds twice.
                for (Integer integer : bean.getType()) {
                    if (integer == 1) {
                        if (infoHolder != null) {
                            infoHolder.bindType(bean);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void bindData(List<TypeListBean> typeList) {

    }

    private void onRefreshClick(View view) {
        refresh();
    }

    /**
     * Opens the counter list with no extras, unlike label clicks, which pass a location.
     */
    private void onCounterClick(View view) {
        Intent intent = new Intent(getContext(), LpmsCounterListActivity.class);
        startActivity(intent);
    }

    private void onComponentClick(View view) {
        Intent intent = new Intent(getContext(), LpmsComponentListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad(boolean enabled) {
        toastEnabled = enabled;
    }

    @Override
    protected void initViews() {
        // The binding must exist before any refresh, because every result callback writes through
        // it.
        binding = ElevatorFragmentBinding.bind(rootView);
        binding.btnRefresh.setOnClickListener(this::onRefreshClick);
        // The model view asks for one label per model part; createLabelView returns null for parts
        // that get no label.
        binding.modelView.setLabelGenerator((pg, name, ratios) ->
                createLabelView(pg, name, ratios));
        binding.counterEntry.setOnClickListener(this::onCounterClick);
        binding.componentEntry.setOnClickListener(this::onComponentClick);
    }


    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the label does not shift when the
     * alert toggles.
     */
    private void setAlertVisible(View labelView, boolean alert) {
        ImageView ivAlert = labelView.findViewById(R.id.iv_alert);
        ivAlert.setVisibility(alert ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Blocking request for the counter total, meant to run inside Single.create on an IO thread.
     * Each failed check calls onError and then returns, and try-with-resources closes the response
     * on every path. An IOException from execute or string() leaves the method, and Single.create
     * turns it into an error. Example: HTTP 500 gives an IllegalStateException carrying code and
     * message, while HTTP 200 with an unsuccessful ApiResult gives an ApiException built from its
     * code.
     */
    private void fetchCounterTotal(String elevatorId,
                                   SingleEmitter<Integer> c) throws IOException {
        Objects.requireNonNull(elevatorId, "Elevator ID can't be null");
        Call call = HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url(ServerConfig.getRootUrl()
                        + "lcwe-java/v1/part/countLocationCounter/" + elevatorId)
                .get()
                .build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                c.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                c.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            // string() reads the whole body; the token supplies the generic type that Gson needs.
            ApiResult<LpmsObjectLocationResult> result =
                    JsonUtils.getGson().fromJson(body.string(),
                            new LocationCountToken(this).getType());
            if (result == null) {
                c.onError(new IllegalStateException("Result is null"));
                return;
            }
            if (!result.isSuccessful()) {
                c.onError(new ApiException(result.getCode(), getContext()));
                return;
            }
            c.onSuccess(result.getData().getTotalCount());
        }
    }

    /**
     * Same request pattern as fetchCounterTotal, but the id travels as an encoded query parameter
     * beside a fixed counterIndex of -1 instead of in the path.
     */
    private void fetchComponentTotal(String elevatorId,
                                     SingleEmitter<Integer> c) throws IOException {
        Objects.requireNonNull(elevatorId, "Elevator ID can't be null");
        Call call = HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url(HttpUrl.get(ServerConfig.getRootUrl() + "lcwe-java/v1/part/countLocationComponent")
                        .newBuilder()
                        .addQueryParameter("elevatorId", elevatorId)
                        .addQueryParameter("counterIndex", "-1")
                        .build())
                .get()
                .build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                c.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                c.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            ApiResult<LpmsObjectLocationResult> result =
                    JsonUtils.getGson().fromJson(body.string(),
                            new LocationListToken(this).getType());
            if (result == null) {
                c.onError(new IllegalStateException("Result is null"));
                return;
            }
            if (!result.isSuccessful()) {
                c.onError(new ApiException(result.getCode(), getContext()));
                return;
            }
            c.onSuccess(result.getData().getTotalCount());
        }
    }

    /**
     * Emits the whole data object rather than one total, because the alert markers need every
     * location's count.
     */
    private void fetchComponentCounts(String elevatorId,
                                      SingleEmitter<ComponentCountResult> c)
            throws IOException {
        Call call = HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url(ServerConfig.getRootUrl() + "lcwe-java/v1/part/listLocation/" + elevatorId)
                .get()
                .build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                c.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                c.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            ApiResult<ComponentCountResult> result =
                    JsonUtils.getGson().fromJson(body.string(),
                            new ComponentCountToken(this).getType());
            if (result == null) {
                c.onError(new IllegalStateException("Result is null"));
                return;
            }
            if (!result.isSuccessful()) {
                c.onError(new ApiException(result.getCode(), getContext()));
                return;
            }
            c.onSuccess(result.getData());
        }
    }

    /**
     * Each subscription runs a new request, and subscribeOn(io) keeps the blocking execute off the
     * main thread.
     */
    private Single<Integer> observeCounterTotal(String id) {
        return Single.<Integer>create(c -> fetchCounterTotal(id, c))
                .subscribeOn(Schedulers.io());
    }

    private Single<Integer> observeComponentTotal(String id) {
        return Single.<Integer>create(c -> fetchComponentTotal(id, c))
                .subscribeOn(Schedulers.io());
    }

    private Single<ComponentCountResult> observeComponentCounts(String id) {
        return Single.<ComponentCountResult>create(c -> fetchComponentCounts(id, c))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Label click target: opens the component list with the tapped location as an extra under the
     * key lpms_object_location.
     */
    private void openLocation(LpmsObjectLocation location, View v) {
        Intent intent = new Intent(getContext(), LpmsComponentListActivity.class);
        intent.putExtra("lpms_object_location", location);
        startActivity(intent);
    }

    private void showRefreshFailed(Integer code) {
        if (toastEnabled) {
            Toast.makeText(context, R.string.refresh_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showCounterTotal(Integer total) {
        // Integer.toString matters here, because passing the int itself to setText would be read
        // as a string resource id.
        binding.tvCounterTotal.setText(Integer.toString(total));
    }

    private void showComponentTotal(Integer total) {
        binding.tvComponentTotal.setText(Integer.toString(total));
    }

    /**
     * zip needs a combiner, but the three results are already shown by doOnSuccess and the
     * subscriber ignores this value, so a constant is enough.
     */
    private static Integer combineResults(Object t0, Object t1, Object t2) {
        return 0;
    }

    /**
     * Runs from doFinally after success, error or disposal, undoing the disabled button and the
     * veil set at the start of refresh.
     */
    private void finishLoading() {
        binding.btnRefresh.setEnabled(true);
        binding.veilLayout.unVeil();
    }

    /**
     * The stack trace is always logged; the toast appears only when toastEnabled is set.
     */
    private void showError(Throwable error) {
        error.printStackTrace();
        if (toastEnabled) {
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps a model part name to its label text and location. The ratios array belongs to the
     * caller, so writing to it passes values back to the model view. Only shaft_wall sets the
     * first two entries to 0.2, and the other cases leave the array untouched. Unknown names
     * return null. Example: car_guide_shoes yields its label, and a click opens the CAR_TOP
     * location.
     */
    private View createLabelView(Context context, String tag, float[] ratios) {
        String labelText;
        LpmsObjectLocation location;
        switch (tag) {
            case "machine_room":
                labelText = getString(R.string.machine_room);
                location = LpmsObjectLocation.MACHINE_ROOM;
                break;
            case "shaft_wall":
                labelText = getString(R.string.shaft_wall);
                ratios[0] = .2f;
                ratios[1] = .2f;
                location = LpmsObjectLocation.SHAFT;
                break;
            case "car_wall":
                labelText = getString(R.string.car_wall);
                location = LpmsObjectLocation.CAR_INSIDE;
                break;
            case "pit":
                labelText = getString(R.string.pit2);
                location = LpmsObjectLocation.PIT;
                break;
            case "car_guide_shoes":
                labelText = getString(R.string.car_guide_shoes);
                location = LpmsObjectLocation.CAR_TOP;
                break;
            case "upper_landing_door":
                labelText = getString(R.string.upper_landing_door);
                location = LpmsObjectLocation.LANDINGS;
                break;
            default:
                return null;
        }
        // Inflated against a throwaway FrameLayout with attach false, so layout params are created
        // but the view stays unattached and the model view can place it.
        ImageTextItemBinding b = ImageTextItemBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
        b.label.setText(labelText);
        b.getRoot().setOnClickListener(v -> openLocation(location, v));
        return b.getRoot();
    }

    /**
     * Uses the repository's current elevator, not the listener's app; with no elevator nothing
     * happens and the button stays enabled.
     */
    private void refresh() {
        AppInfo elevator = ElevatorRepository.getInstance().getCurrentElevator();
        if (elevator == null) {
            return;
        }
        // Disabling the button prevents overlapping refreshes until finishLoading runs.
        binding.btnRefresh.setEnabled(false);
        binding.veilLayout.veil();
        // Each source switches to the main thread before its doOnSuccess, so a total shows as soon
        // as its own request ends. If one source fails, zip errors and disposes the others:
        // results already shown stay, later ones are dropped, and showError runs. Example: the
        // counter total arrives and the component total returns HTTP 500, so the counter text
        // updates, the component text and markers keep their old values, and one toast appears.
        Disposable disposable = Single.zip(observeCounterTotal(elevator
                                .getEle_id())
                        .observeOn(MainThreadScheduler.get())
                        .doOnSuccess(this::showCounterTotal),
                observeComponentTotal(elevator.getEle_id())
                        .observeOn(MainThreadScheduler.get())
                        .doOnSuccess(this::showComponentTotal),
                observeComponentCounts(elevator.getEle_id())
                        .observeOn(MainThreadScheduler.get())
                        .doOnSuccess(this::showComponentLabels),
                ElevatorCountFragment::combineResults)
                .observeOn(MainThreadScheduler.get())
                .doFinally(this::finishLoading)
                .subscribe(ignored -> { }, this::showError);
        // Tracked so onDestroy can cancel it.
        disposables.add(disposable);
    }

    /**
     * Each marker shows when its location count is positive, so a pit count of 3 shows the pit
     * alert and 0 hides it. The part names must match the names createLabelView accepts.
     * requestLayout remeasures after the visibility changes.
     */
    private void showComponentLabels(ComponentCountResult result) {
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "machine_room"), result.getMachineRoomCount() > 0);
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "shaft_wall"), result.getShaftCount() > 0);
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "upper_landing_door"), result.getLandingCount() > 0);
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "car_guide_shoes"), result.getCarTopCount() > 0);
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "car_wall"), result.getCarInsideCount() > 0);
        setAlertVisible(binding.modelView.getLabelViewByModelPartName(
                "pit"), result.getPitCount() > 0);
        binding.modelView.requestLayout();
    }
}
