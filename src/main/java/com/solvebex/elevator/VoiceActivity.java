/*
 * Screen that takes a spoken elevator call, places it through ElevatorCaller and reports progress
 * in a message list. onCreate reads the elevator from the intent, builds two status panels and the
 * hint texts, and registers with MeteorManager and, through a FloorCallListener, with
 * ElevatorCaller; it creates the speech recognizer once RECORD_AUDIO is granted. A button tap
 * starts recognition, and the final text is parsed, matched to 1-based floor numbers and sent as a
 * call. Floors stay in pendingFloors until onDataUpdate sees the car there, and while any remain,
 * leaving asks for confirmation.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.adapter.VoiceTypeAdapter;
import com.solvebex.lcc.bean.VoiceCallResult;
import com.solvebex.lcc.bean.VoiceTypeInfo;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.ElevatorCaller;
import com.solvebex.lcc.util.SpeechResultAccumulator;
import com.solvebex.lcc.util.VoiceCallParser;

import app.binding.VoiceListBinding;
import app.elevator.CallListViewHolder;
import app.elevator.ElevatorInfoHolder;
import helper.MetricsUtils;
import helper.SpeechErrorHelper;
import listener.DataListener;
import app.util.PermissionUtils;
import app.util.UserManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mainthread.MainThreadScheduler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import schedulers.Schedulers;

public class VoiceActivity extends AppSettingsSupportActivity implements DataListener {

    private static final String TAG = "VoiceActivity";

    /**
     * Backing list shared with voiceAdapter. addMessage appends to it and then notifies the
     * adapter of the new last position, keeping the two in step.
     */
    private final List<VoiceTypeInfo> messages = new ArrayList<>();
    /**
     * Holds 1-based floor numbers (same numbering as findFloorIndex) that a call was placed to and
     * whose arrival has not been reported yet. FloorCallListener adds to it and onDataUpdate
     * removes from it. While it is non-empty, back and exit ask for confirmation.
     */
    final List<Integer> pendingFloors = new ArrayList<>();
    /**
     * Holds the recognizer-creation subscription so that onDestroy can dispose it if creation is
     * still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private VoiceListBinding binding;
    /**
     * Read from the intent extra system_display_type and 0 when that extra is absent. isVisibleFor
     * uses the values 1 and 2 to choose which function system supplies the call codes.
     */
    private int displayType;
    /**
     * Elevator from the intent extra. setupViews, createMainPanel and onDataUpdate read it without
     * a null check, while handleCallResult returns early when it is null.
     */
    private AppInfo elevator;
    private VoiceTypeAdapter voiceAdapter;
    /**
     * A single Toast reused by showToast, so each new text replaces the shown one instead of
     * queueing another toast.
     */
    private Toast toast;

    private Vibrator vibrator;
    private ElevatorInfoHolder mainPanel;
    private CallListViewHolder subPanel;
    /**
     * Kept so that onDestroy removes the same instance that onCreate registered with
     * ElevatorCaller.
     */
    private ElevatorCaller.Listener eventListener;
    /**
     * Set by onDownClick and onUpClick before listening starts, and passed unchanged as the last
     * argument of every callDoor.
     */
    private boolean isDownDirection;
    /**
     * canDownCall and canUpCall hold the results from setupViews, so showIdleState restores only
     * the buttons the user was granted after each recognition.
     */
    private boolean canDownCall;
    private boolean canUpCall;
    /**
     * Floor names from the elevator; position i holds the name of 1-based floor i+1.
     * FloorCallListener also reads the list. It is null when there is no elevator or the elevator
     * has no names.
     */
    List<String> floorNames;

    /**
     * Does nothing while the recognizer is not yet created (initRecognizer finishes
     * asynchronously) or a session is already running, so repeated taps never restart recognition.
     */
    private void startListening() {
        SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
        if (recognizer == null) {
            return;
        }
        if (recognizer.isListening()) {
            return;
        }

        recognizer.startListening(new RecognizerListener() {
            // A fresh listener, and so a fresh accumulator, is created for each session, so text
            // from an earlier utterance never leaks into the next one.
            private final SpeechResultAccumulator speechAccumulator = new SpeechResultAccumulator();

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                // 音量变化
            }

            @Override
            public void onBeginOfSpeech() {
                showListening();
            }

            @Override
            public void onEndOfSpeech() {
                // The wave stops and the caption shows from the end of speech until onResult or
                // onError brings the screen back to idle.
                showProcessing();
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (results == null) {
                    return;
                }

                Log.i(TAG, "语音识别引擎返回: " + results.getResultString());
                // Partial results are fed in arrival order and the text so far is read after each
                // one, but only the text present when isLast arrives is parsed.
                speechAccumulator.addResult(results.getResultString());
                String text = speechAccumulator.getText();
                Log.i(TAG, "语音识别结果: " + text);

                if (!isLast) {
                    // 继续监听
                    return;
                }

                Log.i(TAG, "开始解析呼梯指令: " + text);

                // Empty final text is neither parsed nor echoed. In both cases the buttons are
                // restored by the following showIdleState.
                if (!TextUtils.isEmpty(text)) {
                    // 解析语音命令
                    VoiceCallResult callResult = VoiceCallParser.parseVoiceCall(text);
                    handleCallResult(callResult);
                }

                showIdleState();
            }

            // Call type 1 carries only a start floor, which is sent as both start and target; type
            // 2 needs both names to match. A call is sent and the spoken text is echoed as a type
            // 1 message only when every needed name resolves. An unmatched name or any other call
            // type falls through to addFallbackMessage, but a missing elevator adds nothing.
            private void handleCallResult(VoiceCallResult result) {
                if (VoiceActivity.this.elevator == null) {
                    return;
                }

                Log.i(TAG, "onGetVoiceCallResult: " + result);

                switch (result.getCallType()) {
                    case 1:
                        // 只找出起始楼层
                        int floorIndex = findFloorIndex(elevator, result.getStartFloorName());
                        if (floorIndex != -1) {
                            ElevatorCaller.getInstance().callDoor(floorIndex, floorIndex, isDownDirection);
                            VoiceTypeInfo t = new VoiceTypeInfo();
                            t.setWitchType(1);
                            t.setContent(result.getOriginal());
                            addMessage(t);
                            return;
                        }

                        break;
                    case 2:
                        // 需要找出起始楼层和目标楼层
                        int start = findFloorIndex(elevator, result.getStartFloorName());
                        int target = findFloorIndex(elevator, result.getTargetFloorName());
                        if (start != -1 && target != -1) {
                            ElevatorCaller.getInstance().callDoor(start, target, isDownDirection);
                            VoiceTypeInfo t = new VoiceTypeInfo();
                            t.setWitchType(1);
                            t.setContent(result.getOriginal());
                            addMessage(t);
                            return;
                        }
                        break;
                }

                addFallbackMessage(result.getOriginal());
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle arg3) {
            }

            // Known error codes get localized text from SpeechErrorHelper, and other codes get the
            // engine's own description. This path never reaches the showIdleState in onResult, so
            // it stops the wave and restores the buttons itself.
            @Override
            public void onError(SpeechError error) {
                Log.e(TAG, "语音识别出错: " + error);
                if (SpeechErrorHelper.isKnownError(error.getErrorCode())) {
                    showToast(SpeechErrorHelper.describeError(VoiceActivity.this, error.getErrorCode()));
                }
                else {
                    showToast(error.getPlainDescription(true));
                }
                binding.waveView.stop();
                binding.waveView.setVisibility(View.GONE);
                showIdleState();
            }

        });
    }

    /**
     * Returns true at once when RECORD_AUDIO is already granted. Otherwise it starts the request
     * with code 0x01 and returns false, and onRequestPermissionsResult calls initRecognizer when
     * the grant arrives; the tap that caused the request is not replayed.
     */
    private boolean hasRecordPermission() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            return true;
        }
        PermissionUtils.requestPermissionsWithCode(this, 0x01, Manifest.permission.RECORD_AUDIO);
        return false;
    }

    /**
     * The panel starts from the last type list MeteorManager holds for this elevator, if any.
     * Later updates arrive through onDataUpdate.
     */
    private ElevatorInfoHolder createMainPanel() {
        ElevatorInfoHolder holder = new ElevatorInfoHolder(this, new LinearLayout(this));
        holder.setAppInfo(elevator);
        TypeListBean typeListBean = MeteorManager.getInstance().readLocalState(elevator.getEle_id());
        if (typeListBean != null) {
            holder.updateTypeList(typeListBean);
        }
        return holder;
    }

    /**
     * Runs createRecognizerIfNeeded on the io scheduler. The Completable finishes when the
     * recognizer already exists or is created with code 0, and it fails with a RecognizerException
     * for any other code.
     */
    private Completable createRecognizerObservable() {
        return Completable.create(this::createRecognizerIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same setup as createMainPanel, but for the panel that onDataUpdate refreshes on type 6
     * entries. Both panels start from the same cached TypeListBean.
     */
    private CallListViewHolder createSubPanel() {
        CallListViewHolder holder = new CallListViewHolder(this, new LinearLayout(this));
        holder.setAppInfo(elevator);
        TypeListBean typeListBean = MeteorManager.getInstance().readLocalState(elevator.getEle_id());
        if (typeListBean != null) {
            holder.updateTypeList(typeListBean);
        }
        return holder;
    }

    /**
     * Returns the 1-based position of the first exact, case-sensitive name match. It returns -1
     * when the name or the list is null or nothing matches; for example, names [B1, 1, 2] with the
     * name "2" give 3.
     */
    private int findFloorIndex(AppInfo info, String name) {
        if (name == null) return -1;
        List<String> floorNames = info.getFloor_names();
        if (floorNames == null) {
            return -1;
        }

        for (int i = 0; i < floorNames.size(); i++) {
            if (name.equals(floorNames.get(i))) {
                return i + 1;
            }
        }

        return -1;
    }

    private ElevatorCaller.Listener createEventListener() {
        return new FloorCallListener(this);
    }

    /**
     * Called from onCreate or after the permission grant. The subscription goes into disposables
     * so onDestroy can dispose it, and it reports only failures, through showCreateError on the
     * main thread.
     */
    private void initRecognizer() {
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        disposables.add(createRecognizerObservable()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        VoiceActivity::emptyAction,
                        this::showCreateError));
    }

    /**
     * Missing extras leave elevator null and displayType 0. floorNames is set only when an
     * elevator was supplied.
     */
    private void readIntentExtras() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        Intent intent = getIntent();
        if (intent != null) {
            elevator = intent.getParcelableExtra("elevator");
            displayType = intent.getIntExtra("system_display_type", 0);
        }
        if (elevator != null) {
            floorNames = elevator.getFloor_names();
        }
    }

    /**
     * Depends on elevator and floorNames, so it must run after readIntentExtras; it dereferences
     * elevator for the footer text.
     */
    private void setupViews() {
        mainPanel = createMainPanel();
        // The bottom margin is zeroed so the two panels stack without a gap. The cast throws if a
        // holder's view carries layout params that are not margin params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mainPanel.itemView.getLayoutParams();
        params.bottomMargin = 0;
        mainPanel.itemView.setLayoutParams(params);
        binding.topLayout.addView(mainPanel.itemView);
        subPanel = createSubPanel();
        params = (ViewGroup.MarginLayoutParams)subPanel.itemView.getLayoutParams();
        params.bottomMargin = 0;
        subPanel.itemView.setLayoutParams(params);
        binding.topLayout.addView(subPanel.itemView);

        boolean canDown = false;
        boolean canUp = false;
        // The call codes come from a function system that isVisibleFor accepts for the current
        // displayType: C1001 shows the middle button and C1002 the bottom one. With no logged-in
        // user or no matching system, both buttons stay hidden.
        LoginUser loginUser = UserManager.getInstance(this).getUser();
        if (loginUser != null) {
            List<String> codes = loginUser.getFunctionSystems().stream()
                    .filter(system -> isVisibleFor(system))
                    .findAny()
                    .map(MiscUtils::getFunctionSystemCodes)
                    .orElse(new ArrayList<>());
            canDown = codes.contains("C1001");
            canUp = codes.contains("C1002");
        }
        canDownCall = canDown;
        canUpCall = canUp;
        binding.middleLayout.setOnClickListener(this::onDownClick);
        binding.middleLayout.setVisibility(canDown ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setOnClickListener(this::onUpClick);
        binding.bottomLayout.setVisibility(canUp ? View.VISIBLE : View.GONE);
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        binding.footerText.setText(elevator.getEle_name().getLanguage());

        // Takes the first two names that are not NOD and reformats any name containing a hyphen;
        // for example, [NOD, B1, 1, 2] yields B1 and then 1. A null list leaves the subtitle
        // untouched.
        if (floorNames != null) {
            // 取前两个有效楼层
            String lowestFloor = null;
            String nextFloor = null;
            for (String floorName : floorNames) {
                if (lowestFloor != null && nextFloor != null) {
                    break;
                }
                if ("NOD".equals(floorName)) {
                    continue;
                }
                String name = floorName;
                if (name.contains("-")) {
                    name = MetricsUtils.formatFloorName(name);
                }
                if (lowestFloor == null) {
                    lowestFloor = name;
                }
                else {
                    nextFloor = name;
                }
            }

            // Two names fill voice_prompt_floor, one name fills voice_call_prompt, and no usable
            // name clears the subtitle.
            if (lowestFloor != null && nextFloor != null) {
                binding.subtitleText.setText(getString(R.string.voice_prompt_floor, lowestFloor, lowestFloor, nextFloor));
            }
            else if (lowestFloor != null) {
                binding.subtitleText.setText(getString(R.string.voice_call_prompt, lowestFloor));
            }
            else {
                binding.subtitleText.setText(null);
            }
        }

        binding.iconView.setOnClickListener(this::onBackClick);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        voiceAdapter = new VoiceTypeAdapter(this, messages);
        binding.recyclerView.setAdapter(voiceAdapter);

        // Lists every name except NOD, with the same hyphen formatting, then trims the trailing
        // separator; for example, [NOD, B1, 1] gives "B1, 1". A null or empty list puts an empty
        // string into voice_hint.
        StringBuilder builder = new StringBuilder();
        for (String floorName : floorNames != null ? floorNames : new ArrayList<String>()) {
            if (!"NOD".equals(floorName)) {
                if (floorName.contains("-")) {
                    builder.append(MetricsUtils.formatFloorName(floorName))
                            .append(", ");
                }
                else {
                    builder.append(floorName)
                            .append(", ");
                }
            }
        }
        if (builder.toString().endsWith(", ")) {
            builder.delete(builder.length() - 2, builder.length());
        }
        binding.titleText.setText(getString(R.string.voice_hint, builder));
    }

    /**
     * Code 0 means the engine is ready. The parameters are set on the shared recognizer before
     * onComplete, so the first startListening already uses them. Any other code fails the
     * Completable with a RecognizerException that carries the code for showCreateError.
     */
    private static void onRecognizerCreated(CompletableEmitter emitter, int code) {
        if (code == 0) {
            SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
            // 设置返回结果格式
            recognizer.setParameter("result_type", "json");
            // 设置听写结果是否包含标点符号
            recognizer.setParameter("asr_ptt", "0");
            // 设置听写结果动态修正
            recognizer.setParameter("dwa", "wpgs");

            // Only a default locale whose language is Chinese gets zh_cn; every other locale uses
            // en_us.
            if (Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
                recognizer.setParameter("language", "zh_cn");
            }
            else {
                recognizer.setParameter("language", "en_us");
            }

            emitter.onComplete();
        }
        else {
            Log.e(TAG, "SpeechRecognizer创建失败，返回码: " + code);
            emitter.onError(new RecognizerException("Failed to create SpeechRecognizer. " + "ErrorCode: " + code, code));
        }
    }

    /**
     * An existing recognizer completes the Completable at once and is not reconfigured. Otherwise
     * completion waits for the asynchronous creation callback.
     */
    private void createRecognizerIfNeeded(CompletableEmitter emitter) {
        if (SpeechRecognizer.getRecognizer() != null) {
            // Already created
            emitter.onComplete();
            return;
        }
        SpeechRecognizer.createRecognizer(this, code -> onRecognizerCreated(emitter, code));
    }

    private static void emptyAction() {

    }

    /**
     * Only a RecognizerException produces a toast, with its code appended to voice_init_failed;
     * other errors are only printed.
     */
    private void showCreateError(Throwable e) {
        e.printStackTrace();
        if (e instanceof RecognizerException) {
            showToast(getString(R.string.voice_init_failed) + ((RecognizerException) e).getErrorCode());
        }
    }

    /**
     * displayType 1 accepts only the system with id AS1002 and 2 only AS1003. Any other value
     * accepts none, which leaves setupViews with no call buttons.
     */
    boolean isVisibleFor(FunctionSystem item) {
        boolean isVip = true;
        if (displayType == 1) {
            isVip = "AS1002".equals(item.getId());
        }
        else if (displayType == 2) {
            isVip = "AS1003".equals(item.getId());
        }
        else {
            isVip = false;
        }
        return isVip;
    }

    private void onDownClick(View view) {
        if (!hasRecordPermission()) {
            return;
        }
        isDownDirection = false;
        startListening();
    }

    private void onUpClick(View view) {
        if (!hasRecordPermission()) {
            return;
        }
        isDownDirection = true;
        startListening();
    }

    /**
     * Leaving needs confirmation only while a called floor has not yet been reported as reached.
     * onKeyUp applies the same rule to the hardware back key.
     */
    private void onBackClick(View v) {
        if (!pendingFloors.isEmpty()) {
            showExitConfirm();
        }
        else {
            finish();
        }
    }

    /**
     * Compares by value through Integer.equals, which matches for any int, unlike == on boxed
     * values outside the small-integer cache.
     */
    static boolean equalsBoxed(int value, Integer boxed) {
        return boxed.equals(value);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Hides the processing caption and shows only the buttons setupViews allowed. The wave is
     * stopped beforehand by showProcessing or onError.
     */
    private void showIdleState() {
        binding.captionText.setVisibility(View.GONE);
        binding.middleLayout.setVisibility(canDownCall ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setVisibility(canUpCall ? View.VISIBLE : View.GONE);
    }

    private void showProcessing() {
        binding.waveView.stop();
        binding.waveView.setVisibility(View.GONE);
        binding.captionText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both call buttons while the wave runs, so no second session can start from the UI
     * during recognition.
     */
    private void showListening() {
        binding.middleLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.VISIBLE);
        binding.waveView.start();
    }

    /**
     * Appends the message, notifies the adapter of the new last position and scrolls to it; for
     * example, with 3 messages the new one lands at position 3. Callers reach it on the UI thread:
     * FloorCallListener through runOnUiThread, and the other callers directly.
     */
    final void addMessage(VoiceTypeInfo info) {
        messages.add(info);
        voiceAdapter.notifyItemInserted(voiceAdapter.getItemCount() - 1);
        binding.recyclerView.smoothScrollToPosition(voiceAdapter.getItemCount() - 1);
    }

    /**
     * Adds two entries: the recognised text as type 1, then voice_doesnt_understand as a type 2
     * reply.
     */
    private void addFallbackMessage(String content) {
        VoiceTypeInfo info = new VoiceTypeInfo();
        info.setWitchType(1);
        info.setContent(content);
        addMessage(info);
        info = new VoiceTypeInfo();
        info.setWitchType(2);
        info.setContent(getString(R.string.voice_doesnt_understand));
        addMessage(info);
    }

    /**
     * The positive button finishes the activity. The negative button only cancels the dialog, so
     * the screen keeps waiting for the pending floors.
     */
    private void showExitConfirm() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.myinfo_leave, (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.exist, VoiceActivity::dismissDialog)
                .setMessage(R.string.leave_voice_call_confirm_tip)
                .create()
                .show();
    }

    private void showToast(String msg) {
        toast.setText(msg);
        toast.show();
    }

    /**
     * Ignores null updates and updates for another elevator. Type entries 1 and 6 refresh the main
     * and sub panels. Floor index, VIP, Cc and Lc state, and up to three door status strings are
     * then forwarded to ElevatorCaller in that order, with empty door strings skipped.
     */
    @Override
    public void onDataUpdate(TypeListBean typeListBean) {
        if (typeListBean == null) {
            return;
        }
        if (!typeListBean.getElevatorId().equals(elevator.getEle_id())) {
            // 设备不一致
            return;
        }
        for (int type : typeListBean.getType()) {
            if (type == 1) {
                if (mainPanel != null) {
                    mainPanel.updateTypeList(typeListBean);
                }
            }
            else if (type == 6) {
                if (subPanel != null) {
                    subPanel.updateTypeList(typeListBean);
                }
            }
        }

        if (typeListBean.getFlr() != null) {
            // idx is 1-based, like findFloorIndex: with names [B1, 1, 2], idx 3 is floor 2. An
            // out-of-range value skips the arrival check but is still passed to setFloorIndex.
            int index = typeListBean.getFlr().getIdx();
            // Floor index is 1-based into floorNames
            if (index > 0 && index <= floorNames.size()) {
                // Arrival is announced only for a pending floor. The following removal uses
                // Integer.valueOf, which removes by value rather than by position, and it stops
                // later updates at the same floor from announcing again.
                if (pendingFloors.stream().anyMatch(floor -> equalsBoxed(index, floor))) {
                    // This floor is pending, show it.
                    VoiceTypeInfo info = new VoiceTypeInfo();
                    info.setWitchType(2);
                    info.setContent(getString(R.string.lift_arrived_floor, floorNames.get(index - 1)));
                    addMessage(info);

                    // Clear pending floor
                    pendingFloors.remove(Integer.valueOf(index));
                    // Vibration is skipped once the activity is finishing, for example after the
                    // exit was confirmed.
                    if (!isFinishing()) {
                        vibrator.vibrate(1000);
                    }
                }
            }
            ElevatorCaller.getInstance().setFloorIndex(typeListBean.getFlr().getIdx());
        }

        if (typeListBean.getVip_state() != null) {
            ElevatorCaller.getInstance().updateVipState(typeListBean.getVip_state());
        }
        if (typeListBean.getCc() != null) {
            ElevatorCaller.getInstance().updateCcState(typeListBean.getCc());
        }
        if (typeListBean.getLc() != null) {
            ElevatorCaller.getInstance().updateLcState(typeListBean.getLc());
        }
        if (!TextUtils.isEmpty(typeListBean.getDr_stat())) {
            ElevatorCaller.getInstance().onDoorOperation(typeListBean.getDr_stat());
        }
        if (!TextUtils.isEmpty(typeListBean.getDr_stat_two())) {
            ElevatorCaller.getInstance().onDoorOperation(typeListBean.getDr_stat_two());
        }
        if (!TextUtils.isEmpty(typeListBean.getDr_stat_three())) {
            ElevatorCaller.getInstance().onDoorOperation(typeListBean.getDr_stat_three());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VoiceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        setupViews();
        MeteorManager.getInstance().addListener(this);
        eventListener = createEventListener();
        ElevatorCaller.getInstance().addOnEventListener(eventListener);

        if (hasRecordPermission()) {
            initRecognizer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MeteorManager.getInstance() != null) {
            MeteorManager.getInstance().removeListener(this);
        }
        if (eventListener != null) {
            ElevatorCaller.getInstance().removeOnEventListener(eventListener);
        }
        // 退出时释放连接
        SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
        if (recognizer != null) {
            if (recognizer.isListening()) {
                recognizer.cancel();
            }
            recognizer.destroy();
        }
        if (SpeechUtility.getUtility() != null) {
            SpeechUtility.getUtility().destroy();
        }

        disposables.dispose();

        Log.i(TAG, "onDestroy()");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !pendingFloors.isEmpty()) {
            showExitConfirm();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x01) {
            if (PermissionUtils.allGranted(grantResults)) {
                initRecognizer();
            }
        }
    }

    /**
     * Carries the creation return code, so showCreateError can append it to the failure toast.
     */
    public static class RecognizerException extends Exception {

        private final int errorCode;

        public RecognizerException(String message, int errorCode) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

}
