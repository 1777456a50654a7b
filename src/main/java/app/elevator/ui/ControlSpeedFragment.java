/*
 * Shows a speed control panel for the selected elevator, keeps it current from incoming status
 * frames, and sends up, down and set-speed commands to the server. onAppChanged binds a new
 * elevator, but queues the binding in pendingActions until initViews has set prefs and
 * speedContainer. bindElevator then builds a SpeedViewHolder and wires its listener and the up and
 * down buttons. onTypeUpdated reads frames for the bound elevator into currentFloor,
 * elevatorState, elevatorType and the speed view, and updateViewState turns those fields into a
 * button state. Commands go through sendInstruction, and the "SetSpeed" preference links a speed
 * request to the result frame that answers it.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.util.ElevatorCaller;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.ElevatorTypeMapper;
import com.solvebex.lcc.util.HexUtils;
import com.solvebex.lcc.util.LogUploader;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.elevator.SpeedViewHolder;
import app.util.ToastUtils;
import app.util.UserManager;
import app.config.ServerConfig;
import ui.fragment.BaseFragment;
import http.HttpClientProvider;
import json.JsonUtils;
import api.ApiException;
import schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class ControlSpeedFragment extends BaseFragment {
    private ViewGroup speedContainer;
    private SpeedViewHolder speedView;
    /**
     * Handler() with no argument uses the looper of the thread that creates the fragment; it
     * delays the success log upload.
     */
    private final Handler handler = new Handler();
    private ElevatorInfo.FlrBean currentFloor;
    /**
     * Raw state code taken from type 1 frames; updateViewState lets the floor decide only when it
     * equals 4.
     */
    private int elevatorState;
    private ElevatorType elevatorType;
    private SharedPreferences prefs;
    /**
     * Bindings asked for before initViews ran; each one needs prefs and speedContainer, which
     * initViews sets.
     */
    private final List<Runnable> pendingActions = new ArrayList<>();

    public static ControlSpeedFragment newInstance() {
        return new ControlSpeedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control_speed;
    }

    @Override
    protected void bindData(List<TypeListBean> data) {

    }

    /**
     * Clears floor and state left over from the previous elevator. Binding waits in pendingActions
     * until initViews has found speedContainer.
     */
    @Override
    public void onAppChanged(AppInfo appInfo) {
        // Resetting these keeps the previous elevator's floor and state from showing until a type
        // 1 frame arrives; with state 0 the button shows paused unless the type is offline,
        // inactive or null.
        this.currentFloor = null;
        this.elevatorState = 0;
        this.elevatorType = appInfo.getElevatorType();
        Runnable fun = () -> bindElevator(appInfo);
        if (this.speedContainer == null)
            pendingActions.add(fun);
        else fun.run();
    }

    @Override
    public void onTypeUpdated(TypeListBean bean) {
        // Frames are ignored while no app is current, and so are frames for any elevator other
        // than the bound one.
        if (getListener() == null || getListener().getCurrentApp() == null) return;
        if (!bean.getElevatorId().equals(getListener().getCurrentApp().getEle_id())) return;
        if (bean.getType() == null) return;
        // One frame can carry several type codes, handled in list order; a 15 frame with subcode 4
        // returns from the whole method, so codes listed after it are skipped.
        for (Integer i : bean.getType()) {
            switch(i) {
                // Status frame: the floor and type change only when the frame supplies them, the
                // state only when the mapper finds a new one, and then the button is recomputed.
                case 1: {
                    if (bean.getFlr() != null) {
                        this.currentFloor = bean.getFlr();
                    }
                    if (!ElevatorTypeMapper.isNoNewState(bean))
                        this.elevatorState = bean.getNew_state().getState();
                    ElevatorType type = ElevatorTypeMapper.toElevatorType(bean);
                    if (type != null)
                        this.elevatorType = type;
                    updateViewState();
                    break;
                }
                // Live speed reading, dropped until a speed view has been built.
                case 2: {
                    if (this.speedView == null)
                        break;
                    if (bean.getSpd_ht() != null) {
                        this.speedView.setSpeed((float) bean.getSpd_ht().getSpd());
                    }
                    break;
                }
                case 15: {
                    List funcList = bean.getEle_func();

                    // Subcode 3 reads entry 5, so frames with fewer than six entries are dropped.
                    if (this.speedView == null || funcList == null || funcList.size() < 6)
                        break;

                    // Entry 1 picks the sub-frame: 1 feeds the speed range, 2 feeds the seek
                    // range, 3 is the answer to a set request, and 4 ends handling of the frame.
                    switch((Byte)funcList.get(1)) {
                    case 1: {
                        double curSpeed = readSpeed(bean);
                        Log.i("ControlSpeedFragment", "电梯当前设置速度：" + curSpeed);
                        this.speedView.setSpeedRange((float) curSpeed);
                        break;
                    }
                    case 2:
                        double maxSpeed = readSpeed(bean);
                        Log.i("ControlSpeedFragment", "电梯最大设置速度：" + maxSpeed);
                        this.speedView.setSeekRange((float) maxSpeed);
                        break;

                    case 3: {
                        Log.i("ControlSpeedFragment", "电梯速度修改结果 " + funcList);
                        // Entry 5 picks the outcome, and any other value changes nothing; toasts
                        // show only while SetSpeed is true, which onSelect sets, and each branch
                        // clears it so one request gives at most one toast.
                        switch((Byte)funcList.get(5)) {
                        case 0:
                            if (prefs.getBoolean("SetSpeed", false)) {
                                ToastUtils.showCenteredToast(context, context.getResources().getString(R.string.speed_set_falures));
                                this.speedView.updateButton(SpeedViewHolder.STATE_RUNNING);
                                prefs.edit().putBoolean("SetSpeed", false).apply();
                            }
                            break;
                        case 1:
                            // On value 1, the speed read back from entries 3 and 4 becomes the new
                            // range and the button goes idle, whether or not this device made the
                            // request.
                            double curSpeed = readSpeed(bean);
                            // The OK log is sent 3 s later, under the elevator bound when this
                            // frame arrived.
                            String okEleId = getListener().getCurrentApp().getEle_id();
                            this.handler.postDelayed(() -> LogUploader.uploadLog(context, okEleId,
                                    "SC-" + curSpeed + "-OK"), 3000);
                            this.speedView.setSpeedRange((float) curSpeed);
                            this.speedView.updateButton(SpeedViewHolder.STATE_IDLE);
                            if (prefs.getBoolean("SetSpeed", false)) {
                                ToastUtils.showCenteredToast(context, context.getResources().getString(R.string.speed_set_ok));
                                prefs.edit().putBoolean("SetSpeed", false).apply();
                            }
                            break;

                        case 2:
                            this.speedView.updateButton(SpeedViewHolder.STATE_PAUSED);
                            if (prefs.getBoolean("SetSpeed", false)) {
                                ToastUtils.showCenteredToast(context, context.getResources().getString(R.string.speed_set_no));
                                prefs.edit().putBoolean("SetSpeed", false).apply();
                            }
                            break;
                        }
                        break;
                    }

                    case 4:
                        return;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the value that sendSpeedCommand splits into a high and a low byte, by joining the
     * hex text of entries 3 and 4 (high first) and parsing it; dividing by 1000 undoes the
     * scaling, so a parsed 1750 gives 1.75.
     */
    private double readSpeed(TypeListBean bean) {
        return HexUtils.hexToInt(
                HexUtils.toHex((Byte) bean.getEle_func().get(3))
                        + HexUtils.toHex((Byte) bean.getEle_func().get(4))
        ) / 1000d;
    }

    @Override
    protected void initViews() {
        // prefs must exist before any queued binding runs, because bindElevator writes to it.
        prefs = context.getSharedPreferences("landingCall_Command", Context.MODE_PRIVATE);
        speedContainer = rootView.findViewById(R.id.speedContainer);
        // Replays the bindings that onAppChanged queued before the view was found.
        for (Runnable fun : pendingActions) {
            fun.run();
        }
    }

    private void setupSpeedView(AppInfo appInfo) {
        // Each binding builds a new holder; bindElevator has already cleared the container, so
        // only one holder is shown.
        speedView = new SpeedViewHolder(context, new LinearLayout(context));
        speedView.setOnEventListener(new SpeedViewHolder.OnEventListener() {
            @Override
            public void onStop() {
                ElevatorCaller.getInstance().callDoor(1, 1, false);
            }

            @Override
            public void onSelect(float speed) {
                sendInstruction(appInfo.getEle_id(), 3, speed).subscribe();
                LogUploader.uploadLog(context, appInfo.getEle_id(), "SC-" + speed + "-Sent");
                prefs.edit().putBoolean("SetSpeed", true).apply();
                speedView.updateButton(SpeedViewHolder.STATE_DONE);
            }
        });
        ((ViewGroup.MarginLayoutParams)speedView.itemView.getLayoutParams())
                .topMargin = 0;
        speedContainer.addView(speedView.itemView);
        // The up and down listeners capture this appInfo, so each rebinding replaces them with
        // listeners for the new elevator.
        rootView.findViewById(R.id.moveCarUp)
                .setOnClickListener(v -> onUpClick(appInfo, v));
        rootView.findViewById(R.id.moveCarDown)
                .setOnClickListener(v -> onDownClick(appInfo, v));
    }

    private void onUpClick(AppInfo appInfo, View v) {
        sendInstruction(appInfo.getEle_id(), 1, 0)
                .subscribe();
    }

    private void onDownClick(AppInfo appInfo, View v) {
        sendInstruction(appInfo.getEle_id(), 2, 0)
                .subscribe();
    }

    private void reportSpeedOk(double curSpeed) {
        if (getListener() != null && getListener().getCurrentApp() != null)
            LogUploader.uploadLog(context, getListener().getCurrentApp().getEle_id(),
                    "SC-" + curSpeed + "-OK");
    }

    private void bindElevator(AppInfo appInfo) {
        // Drops a SetSpeed flag left from an earlier elevator, so a result frame for this one
        // toasts only after a request made for it.
        prefs.edit().remove("SetSpeed").apply();
        speedContainer.removeAllViews();
        setupSpeedView(appInfo);
        if (speedView != null) {
            try {
                // Both ranges start from the rated speed text; if it is missing or not a number,
                // the exception is printed and neither range is set here.
                speedView.setSpeedRange(Float.parseFloat(appInfo.getRated_speed_ms()));
                speedView.setSeekRange(Float.parseFloat(appInfo.getRated_speed_ms()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Applies the state just reset in onAppChanged, so the button reflects the type taken from
        // appInfo.
        updateViewState();
    }

    private Completable sendInstruction(String elevatorId, int type, float speed) {
        // Nothing is sent until subscription, and sendSpeedCommand then runs on the IO scheduler;
        // an exception it throws, such as an unknown id or no logged-in user, reaches the
        // subscriber as an error.
        return Completable.create(emitter -> sendSpeedCommand(elevatorId, speed, type, emitter))
                .subscribeOn(Schedulers.io());
    }

    private void sendSpeedCommand(String elevatorId, float speed, int type, CompletableEmitter emitter) throws IOException {
        // The elevator must be in the repository list, because its controller and IoT types go
        // into the request body.
        AppInfo appInfo = ElevatorRepository.getInstance().getElevators()
            .stream()
            .filter(e -> sameElevatorId(elevatorId, e))
            .findAny()
            .orElse(null);
        if (appInfo == null)
            throw new NoSuchElementException("找不到对应该ID的电梯 " + elevatorId);

        LoginUser user = UserManager.getInstance(LccApplication.getInstance()).getUser();
        if (user == null)
            throw new IllegalStateException("用户未登录");

        // Speed is sent in thousandths, truncated: 1.75 gives 1750, split into high byte 6 and low
        // byte 214, which as a signed byte is written as -42. Only the low 16 bits are kept, and
        // commands other than 3 send zeros.
        int milliSpeed = (int) (speed * 1000);
        JsonObject root = new JsonObject();
        root.addProperty("type", type);
        JsonArray data = new JsonArray();
        data.add(1);
        data.add(type == 3 ? (byte)(milliSpeed >> 8) : (byte)0);
        data.add(type == 3 ? (byte)(milliSpeed) : (byte)0);
        data.add(1);
        data.add(0);
        root.add("data", data);
        root.addProperty("systemType", appInfo.getControllerType());
        root.addProperty("deviceId", elevatorId);
        root.addProperty("elevatorId", elevatorId);
        root.addProperty("userId", user.getId());
        root.addProperty("iotType", appInfo.getIotType());
        root.addProperty("typePlatform", 3);

        Request sRequest = new Request.Builder()
            .url(ServerConfig.getServerUrl() + "common/instruction/v1/speedAndLog")
            .post(RequestBody.create(MediaType.get("application/json"), JsonUtils.getGson().toJson(root)))
            .build();

        // try-with-resources closes the response. A 2xx whose body reports success completes; an
        // API failure becomes an ApiException with its code; any other HTTP status is reported
        // with its code and message.
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(sRequest).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body == null) {
                    emitter.onError(new IllegalStateException("ResponseBody is null"));
                    return;
                }

                ApiResult<Object> result = JsonUtils.getGson().fromJson(body.string(),
                        new ResultTypeToken(this).getType());
                if (result == null) {
                    emitter.onError(new IllegalStateException("Result is null"));
                    return;
                }

                if (result.isSuccessful()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new ApiException(result.getCode(), LccApplication.getInstance()));
                }

                return;
            }
            emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
        }
    }

    /**
     * Checks run in order: a null or offline type gives pending, inactive gives canceled, and any
     * state other than 4 gives paused. With state 4 the floor decides: floor index 1 gives idle,
     * and any other floor or no floor yet gives running.
     */
    private void updateViewState() {
        if (speedView == null)
            return;

        if (elevatorType == null || elevatorType == ElevatorType.OFFLINE)
            speedView.updateButton(SpeedViewHolder.STATE_PENDING);
        else if (elevatorType == ElevatorType.INACTIVE)
            speedView.updateButton(SpeedViewHolder.STATE_CANCELED);
        else if (elevatorState != 4)
            speedView.updateButton(SpeedViewHolder.STATE_PAUSED);
        else {
            boolean onRest = currentFloor != null && (currentFloor.getIdx() == 1);
            if (onRest)
                speedView.updateButton(SpeedViewHolder.STATE_IDLE);
            else speedView.updateButton(SpeedViewHolder.STATE_RUNNING);
        }
    }

    private static boolean sameElevatorId(String elevatorId, AppInfo appInfo) {
        // Objects.equals lets a null id match only an elevator whose id is also null.
        return Objects.equals(appInfo.getEle_id(), elevatorId);
    }

    public static boolean matchesElevator(String elevatorId, AppInfo appInfo) {
        return sameElevatorId(elevatorId, appInfo);
    }

    @Override
    protected void lazyLoad(boolean beta) {
        // When beta is true and an elevator is current, sends command 1 and then command 2 with
        // zero speed, each as its own subscription.
        if (beta && getListener() != null && getListener().getCurrentApp() != null) {
            sendInstruction(getListener().getCurrentApp().getEle_id(), 1, 0).subscribe();
            sendInstruction(getListener().getCurrentApp().getEle_id(), 2, 0).subscribe();
        }
    }
}
