/*
 * Tracks one bound elevator and drives a single call to it. callDoor posts a call instruction on a
 * background thread, and when it succeeds it marks which arrivals it now waits for. Elevator state
 * pushes come in through updateLcState, updateCcState and updateVipState. These fire listener
 * callbacks when a pending arrival matches the called floor, and they store the latest state so
 * that checkPendingState can replay one that arrived within 2 seconds before the call finished.
 * onDoorOperation ends a call once a door opens at the selected target floor. bindElevator must
 * run first, because calls and floor selection do nothing while no elevator id is set.
 */
package com.solvebex.lcc.util;

import android.content.Context;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.elevator.R;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.meteor.MeteorManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.config.ServerConfig;
import api.ApiException;
import http.HttpClientProvider;
import json.JsonUtils;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import app.util.ToastUtils;
import app.util.UserManager;

/**
 * 电梯控制器，处理电梯的呼叫，监听电梯变化
 */
public class ElevatorCaller {
    /**
     * Weak reference to the application context taken in bindElevator. getContext returns null
     * before binding or once the context is cleared, and callers then skip their toasts and log
     * uploads.
     */
    private WeakReference<Context> contextRef;

    public static ElevatorCaller getInstance() {
        return Holder.instance;
    }

    /**
     * Every callback loop iterates over a clone of this list, so a listener may add or remove
     * listeners from inside a callback without a ConcurrentModificationException.
     */
    private final ArrayList<Listener> listeners = new ArrayList<>();

    /**
     * Null until bindElevator sets it; callDoor and setFloorIndex return at once while it is null.
     */
    private String eleId;
    /**
     * Copied from the bound AppInfo; updateCcState uses both types to decide whether a cc update
     * also counts as an lc or vip update.
     */
    private int controllerType;
    private int iotType;
    /**
     * Floor indexes are 1-based; index n maps to element n-1 here, see getFloorName.
     */
    private List<String> floorNames = new ArrayList<>();
    /**
     * -1 after reset means no floor; every arrival check rejects -1 before comparing.
     */
    private int fromFloor;  // 呼叫的起始楼层
    private int toFloor;    // 呼叫的目标楼层
    private int selectedFloor; // 手机当前选择的楼层（可以看作是预停楼层）
    private boolean innerCall;     // 是否内呼
    /**
     * Set only after a call succeeds; cleared by reset, including the reset that onDoorOperation
     * triggers.
     */
    private boolean callRunning;    // 呼叫梯控是否请求完成

    /**
     * Each pending flag comes with the last received state and the time it was received. The flag
     * is set by onDoorCallStarted, the state and time by every update call, and reset clears all
     * of them.
     */
    private boolean lcPending;  // 是否等待招手
    private ElevatorInfo.LcBean lcState;
    private long lcTime;

    private boolean ccPending;  // 是否等待到达
    private ElevatorInfo.CcBean ccState;
    private long ccTime;

    private boolean vipPending;  // 是否等待VIP状态
    private ElevatorInfo.VipStateBean vipState;
    private long vipTime;

    /**
     * True when info's ele_id equals eleId; Objects.equals treats two nulls as equal.
     */
    public static boolean isSameElevator(String eleId, AppInfo info) {
        return matchesEleId(eleId, info);
    }

    private static boolean matchesEleId(String eleId, AppInfo info) {
        return Objects.equals(info.getEle_id(), eleId);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static final ElevatorCaller instance = new ElevatorCaller();
    }

    private ElevatorCaller() {
    }

    public void addOnEventListener(Listener handler) {
        listeners.add(handler);
    }

    private Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    /**
     * 对电梯发起呼叫
     *
     * @param fromFloor 呼叫的起始楼层
     * @param toFloor   呼叫的目的楼层
     * @param innerCall 是否是内呼叫
     */
    public void callDoor(final int fromFloor, final int toFloor, final boolean innerCall) {
        if (this.eleId == null) return;

        // Resetting before the network check means even an attempt made while offline drops the
        // pending waits of an earlier call.
        this.reset();

        final Context context = getContext();
        // Only checked when a context is available; without one, the request is sent regardless of
        // the connection state.
        if (context != null && !MeteorManager.getInstance().getMeteor().isConnected()) {    // 提前判断网络状态
            ToastUtils.showCenteredToast(context, context.getString(R.string.bad_network_check));
            MeteorManager.getInstance().getMeteor().reconnect();
            return;
        }

        // The request runs on the background scheduler, while completion and error are observed on
        // the main thread, so state changes and listener callbacks happen there. Direction is null
        // and active is true here.
        buildDoorCall(eleId, fromFloor, toFloor, null, innerCall, true)
                .observeOn(MainThreadScheduler.mainThread())
                .doOnComplete(() -> onDoorCallStarted(fromFloor, toFloor, innerCall))
                .doOnError(e -> onDoorCallError(fromFloor, toFloor, e))
                .subscribe();
    }

    /**
     * Exceptions thrown by sendCallDoor, such as NoSuchElementException or IOException, reach
     * subscribers through onError just like errors the emitter signals.
     */
    private Completable buildDoorCall(final String eleId, final int fromFloor, final int toFloor, final Boolean direction, final boolean innerCall, final boolean active) {
        return Completable.create(emitter -> {
            sendCallDoor(eleId, active, fromFloor, toFloor, innerCall, direction, emitter);
        }).subscribeOn(Schedulers.background());
    }

    /**
     * The log line for a call from 1 to 5, with floor names 1F and 5F, is "LCC-1F(1)-5F(5)-AC"; an
     * out-of-range floor prints its name as null. An inner call waits only for a vip state, while
     * an outer call waits for both lc and cc.
     */
    private void onDoorCallStarted(int fromFloor, int toFloor, boolean innerCall) {
        final String src = getFloorName(fromFloor);
        final String dst = getFloorName(toFloor);
        final Context context = getContext();
        if (context != null) {
            LogUploader.uploadLog(context, this.eleId, "LCC-" + src + "(" + fromFloor + ")" + "-" + dst + "(" + toFloor + ")" + "-AC");
        }
        // 网络返回完成后，标志各个变量，等待电梯更新
        if (innerCall) {
            this.vipPending = true;
        } else {
            this.lcPending = true;
            this.ccPending = true;
        }

        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.innerCall = innerCall;
        this.callRunning = true;

        // Listeners learn of the start (hasCall and startOrError both true) before
        // checkPendingState can report an arrival.
        for (Listener l : (ArrayList<Listener>) listeners.clone()) {
            l.onCallStateChanged(this.eleId, fromFloor, toFloor, true, true);
        }

        checkPendingState();
    }

    /**
     * Reports hasCall and startOrError as false; the internal state stays as callDoor's reset left
     * it.
     */
    private void onDoorCallError(int fromFloor, int toFloor, Throwable e) {
        for (Listener l : (ArrayList<Listener>) listeners.clone()) {
            l.onCallStateChanged(this.eleId, fromFloor, toFloor, false, false);
        }
    }

    /**
     * Only the first pending flag whose stored state is younger than 2000 ms is examined, and the
     * method returns after the lc or cc check even when that check did not match. Example: an lc
     * state stored at t=10000 is replayed if the call completes at 11500 (1500 < 2000), but is
     * ignored at 12100, and the next push is awaited instead.
     */
    private void checkPendingState() {
        final long nowTime = System.currentTimeMillis();
        if (this.lcPending && this.lcState != null && nowTime - lcTime < 2000) {
            final String lcStat = this.lcState.getLc_stat();
            if ("up_1".equals(lcStat) || "dwn_1".equals(lcStat)) {
                if (this.fromFloor != -1 && this.fromFloor == this.lcState.getLc_idx()) {
                    lcPending = false;
                    for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                        l.onLcArrived(this.eleId, this.fromFloor, false);
                    }
                }
            }
            return;
        }
        if (this.ccPending && this.ccState != null && nowTime - ccTime < 2000) {
            final String ccStat = this.ccState.getCc_stat();
            if ("cc_1".equals(ccStat) && this.toFloor != -1 && this.toFloor == this.ccState.getCc_idx()) {
                ccPending = false;
                for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                    l.onCcArrived(this.eleId, this.toFloor, false);
                }
            }
            return;
        }
        if (this.vipPending && this.vipState != null && nowTime - vipTime < 2000) {
            final int floorIndex = vipState.getFloor_index();
            final int status = vipState.getState();
            // 判断起始楼层是否到达
            if (status == 0x20 && this.fromFloor != -1 && this.fromFloor == floorIndex) {
                // Stays pending when the target differs from the start, so a later state at
                // toFloor can still report onCcArrived.
                vipPending = (this.fromFloor != this.toFloor);
                for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                    l.onLcArrived(this.eleId, this.toFloor, true);
                }
            }
            // 判断目标楼层是否到达
            else if (status == 0x20 && this.toFloor != -1 && this.toFloor == floorIndex) {
                vipPending = false;
                for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                    l.onCcArrived(this.eleId, this.toFloor, true);
                }
            }
        }
    }

    /**
     * 更新当前选择的楼层
     *
     * @param floorIndex 选择的楼层
     */
    public void setFloorIndex(int floorIndex) {
        // selectedFloor is later compared with toFloor in onDoorOperation.
        if (this.eleId == null) return;

        this.selectedFloor = floorIndex;
    }

    /**
     * 移除监听
     *
     * @param listener Listener实现类
     */
    public void removeOnEventListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 电梯门操作
     *
     * @param doorState 门状态，如 op、opng
     */
    public void onDoorOperation(String doorState) {
        // Example: for a call from 2 to 8 with selectedFloor 8, a door state of "op" fires
        // onDoorOperated(eleId, 2, 8, innerCall) and resets; with selectedFloor 6 nothing happens.
        // Requiring positive floors keeps a reset call (-1) from matching.
        if (this.callRunning && ("op".equals(doorState) || "opng".equals(doorState)) &&
                this.selectedFloor > 0 && this.fromFloor > 0 && this.toFloor > 0 && this.selectedFloor == this.toFloor) {
            for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                l.onDoorOperated(this.eleId, this.fromFloor, this.toFloor, this.innerCall);
            }
            // Clearing callRunning keeps later door events at the same stop from firing again.
            reset();
        }
    }

    /**
     * 设置本地电梯对象
     *
     * @param context 上下文
     * @param info    电梯
     */
    public void bindElevator(Context context, AppInfo info) {
        if (context == null || info == null) return;

        // The context is replaced only when none is held or the old one was cleared.
        if (this.contextRef == null || this.contextRef.get() == null) {
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }

        final String eleId = info.getEle_id();
        // Binding the same id again keeps the running call's state; only a different id updates
        // the fields and resets.
        if (eleId == null || eleId.equals(this.eleId))
            return;

        this.eleId = eleId;
        this.controllerType = info.getControllerType();
        this.iotType = info.getIotType();
        this.floorNames = info.getFloor_names() == null ? new ArrayList<>() : info.getFloor_names();

        this.reset();
    }

    // 重置内部状态
    private void reset() {
        // selectedFloor is not touched, so the last selection survives a reset.
        this.fromFloor = -1;
        this.toFloor = -1;
        this.innerCall = false;
        this.callRunning = false;

        this.lcPending = false;
        this.ccPending = false;
        this.vipPending = false;

        this.ccState = null;
        this.ccTime = 0;

        this.lcState = null;
        this.lcTime = 0;

        this.vipState = null;
        this.vipTime = 0;
    }

    /**
     * The arrival check uses the pending flag before the new state is stored. For controller types
     * 3 and 4, a cc_1 state is also fed in as an lc "up_1" at the same index; for type 4 with
     * iotType 1 it is also fed in as a vip state 0x20. Example: type 4, iotType 1 and cc_1 at
     * floor 5 calls both updateLcState and updateVipState with floor 5, so one push can fire
     * onCcArrived and onLcArrived together.
     */
    public void updateCcState(ElevatorInfo.CcBean cc) {
        final String ccStat = cc.getCc_stat();
        if (this.ccPending && "cc_1".equals(ccStat) && this.toFloor != -1 && this.toFloor == cc.getCc_idx()) {
            ccPending = false;
            for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                l.onCcArrived(this.eleId, this.toFloor, false);
            }
        }
        this.ccState = cc;
        this.ccTime = System.currentTimeMillis();

        // 控制器类型为3或4时，将cc转为lc
        if (this.controllerType == 3 || this.controllerType == 4) {
            if ("cc_1".equals(ccStat)) {
                final ElevatorInfo.LcBean lc = new ElevatorInfo.LcBean();
                lc.setLc_stat("up_1");
                lc.setLc_idx(cc.getCc_idx());
                this.updateLcState(lc);
            }
        }

        // 控制器类型为4且iotType为1时，将cc转为vip状态
        if (this.controllerType == 4 && this.iotType == 1) {
            if ("cc_1".equals(ccStat)) {
                final ElevatorInfo.VipStateBean vip = new ElevatorInfo.VipStateBean();
                vip.setState(0x20);
                vip.setFloor_index(cc.getCc_idx());
                this.updateVipState(vip);
            }
        }
    }

    /**
     * An up_1 or dwn_1 state at fromFloor clears lcPending, so onLcArrived fires once per call;
     * the state is stored even when it does not match.
     */
    public void updateLcState(ElevatorInfo.LcBean lc) {
        final String lcStat = lc.getLc_stat();
        if (this.lcPending && ("up_1".equals(lcStat) || "dwn_1".equals(lcStat)) &&
                this.fromFloor != -1 && this.fromFloor == lc.getLc_idx()) {
            lcPending = false;
            for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                l.onLcArrived(this.eleId, this.fromFloor, false);
            }
        }

        this.lcState = lc;
        this.lcTime = System.currentTimeMillis();
    }

    /**
     * Example for a call from 3 to 7: status 0x20 at floor 3 fires onLcArrived(eleId, 7, true) and
     * vipPending stays true; a later 0x20 at floor 7 fires onCcArrived and clears it. For a call
     * from 5 to 5, the first match clears it. Any other status is only stored.
     */
    public void updateVipState(ElevatorInfo.VipStateBean vip) {
        final int status = vip.getState();
        if (this.vipPending && status == 0x20) {
            if (this.fromFloor != -1 && this.fromFloor == vip.getFloor_index()) {
                vipPending = (this.fromFloor != this.toFloor);
                for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                    l.onLcArrived(this.eleId, this.toFloor, true);
                }
            } else if (this.toFloor != -1 && this.toFloor == vip.getFloor_index()) {
                vipPending = false;
                for (Listener l : (ArrayList<Listener>) listeners.clone()) {
                    l.onCcArrived(this.eleId, this.toFloor, true);
                }
            }
        }

        this.vipState = vip;
        this.vipTime = System.currentTimeMillis();
    }

    /**
     * Runs on the background thread. The elevator is looked up in ElevatorRepository's list with
     * AppInfoTargetFilter, and systemType and iotType in the body come from that entry, not from
     * the bound fields. A missing elevator or logged-out user throws.
     */
    private void sendCallDoor(final String eleId, final boolean active, final int fromFloor, final int toFloor, final boolean innerCall, final Boolean direction, CompletableEmitter emitter) throws IOException {
        AppInfo elevator = ElevatorRepository.getInstance().getElevators().stream().filter(new AppInfoTargetFilter(eleId)).findAny().orElse(null);
        if (elevator == null) {
            throw new NoSuchElementException("找不到对应该ID的电梯 " + eleId);
        }

        LoginUser user = UserManager.getInstance(LccApplication.getInstance()).getUser();
        if (user == null) {
            throw new IllegalStateException("用户未登录");
        }

        String url = ServerConfig.getServerUrl() + "common/instruction/v1/callDoor";
        JsonObject json = new JsonObject();
        json.addProperty("door", 3);
        json.addProperty("activeState", active ? 1 : 0);
        json.addProperty("systemType", elevator.getControllerType());
        json.addProperty("deviceId", eleId);
        json.addProperty("elevatorId", eleId);
        json.addProperty("userId", user.getId());
        json.addProperty("iotType", elevator.getIotType());
        json.addProperty("typePlatform", 3);

        // 起始楼层和目标楼层都有效
        if (fromFloor > 0 && toFloor > 0) {
            json.addProperty("instructionType", innerCall ? 0x51 : 0x50);
            json.addProperty("initialValue", fromFloor);
            json.addProperty("targetValue", toFloor);
        }
        // 只有起始楼层
        else if (fromFloor > 0) {
            // 内呼
            if (innerCall) {
                json.addProperty("instructionType", 0x41);
                json.addProperty("initialValue", fromFloor);
                json.addProperty("targetValue", 0);
            }
            // 未指定上下行
            else if (direction == null) {
                json.addProperty("instructionType", 0x21);
                json.addProperty("initialValue", fromFloor);
                json.addProperty("targetValue", 0);
            }
            // 向上/向下呼梯
            else {
                // 上行
                if (direction) {
                    json.addProperty("instructionType", 0x22);
                    json.addProperty("initialValue", fromFloor);
                    json.addProperty("targetValue", 0);
                }
                // 下行
                else {
                    json.addProperty("instructionType", 0x24);
                    json.addProperty("initialValue", fromFloor);
                    json.addProperty("targetValue", 0);
                }
            }
        }
        // 不能创建任何任务
        else {
            // A fromFloor that is not positive sends no request.
            return;
        }

        RequestBody body = RequestBody.create(MediaType.get("application/json"), JsonUtils.getGson().toJson(json));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // A synchronous OkHttp call that blocks the background thread; an IOException propagates
        // out as the Completable's error.
        final Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        // A non-2xx response is closed and reported with its HTTP code and message.
        if (!response.isSuccessful()) {
            response.close();
            emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
            return;
        }
        final ResponseBody responseBody = response.body();
        if (responseBody == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        // The TypeToken subclass gives Gson the full ApiResult<Object> type. A result that is not
        // successful is turned into an ApiException carrying its code.
        final ApiResult<Object> result = JsonUtils.getGson().fromJson(responseBody.string(), new ApiResultTypeToken(this).getType());
        if (result == null) {
            emitter.onError(new IllegalStateException("Result is null"));
        } else if (!result.isSuccessful()) {
            emitter.onError(new ApiException(result.getCode(), LccApplication.getInstance()));
        } else {
            emitter.onComplete();
        }
    }

    private String getFloorName(int floorIndex) {
        // Example: with names [B1, 1F, 2F], index 1 gives B1 and index 3 gives 2F, while 0 or 4 (4
        // >= 3 + 1) gives null.
        if (this.floorNames == null || floorIndex <= 0 || floorIndex >= this.floorNames.size() + 1) return null;

        return floorNames.get(floorIndex - 1);
    }

    /**
     * The inner flag is true when the event comes from the vip path; onCallStateChanged reports
     * both start and failure.
     */
    public interface Listener {
        void onLcArrived(String eleId, int floorIndex, boolean inner);

        void onCcArrived(String eleId, int floorIndex, boolean inner);

        void onCallStateChanged(String eleId, int fromFloor, int toFloor, boolean hasCall, boolean startOrError);

        void onDoorOperated(String eleId, int fromFloor, int toFloor, boolean innerCall);
    }
}
