/*
 * Shows one rescue ticket to a rescuer. Ticket and elevator details sit in a bottom sheet, the
 * elevator and rescuer positions sit on a map, and the Zego engine carries live audio and video
 * with the elevator and other participants. In onCreate the activity reads the ticket id, builds
 * the views, listens for ticket change events, binds the location service and loads the ticket; a
 * paired call session response then starts the engine, joins the room and starts a 30-second
 * keep-alive timer. The call mode is held in callType (real-time, audio-call or video-call)
 * together with cameraEnabled, micEnabled and the two volumes, and each change of mode or elevator
 * device sends the whole set to the portal's switch endpoint. Remote participants are Preview
 * entries in previews, and addPreview and removePreview keep them in step with the cards in the
 * preview containers. Network work runs on the io scheduler and is collected in disposables, which
 * onDestroy disposes after it closes the call.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.al.http.bean.AlInfo;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ibm.icu.number.LocalizedNumberFormatter;
import com.ibm.icu.number.NumberFormatter;
import com.ibm.icu.number.Precision;
import com.ibm.icu.util.MeasureUnit;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.solvebex.common.bean.LocationInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.Preview;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.bean.VideoCallResponse;
import com.solvebex.lcc.service.RescuerLocationService;
import com.solvebex.lcc.util.RescueTicketManager;
import com.solvebex.lcc.view.RescueTicketStatusEditDialog;
import com.tellanix.httpagent.R;

import app.map.ClusterMapController;

import api.ApiException;

import app.config.ServerConfig;

import app.binding.BottomSheetBinding;
import app.binding.RangeSeekBarCardBinding;
import app.binding.VideoCardBinding;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import http.HttpClientProvider;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import app.loading.CircleLoadingDialog;

import map.MapClusterManager;
import map.MapHost;
import map.MapViewDelegate;

import geo.CoordinateUtil;
import geo.MapViewFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;

import util.BitmapUtils;
import app.util.PermissionUtils;
import app.util.StringUtils2;
import app.util.ThemeAttrs;
import app.util.UserManager;

/**
 * The activity is also the MapHost, so onMapReady receives the map once the delegate created in
 * setupViews has it ready.
 */
public class RescueTicketDetailActivity extends AppCompatActivity implements MapHost {
    private static final String TAG = "TicketDetailActivity";
    /**
     * onRequestPermissionsResult uses these codes to resume the call type that asked for
     * permissions.
     */
    private static final int REQUEST_CODE_AUDIO_CALL = 1;
    private static final int REQUEST_CODE_VIDEO_CALL = 2;

    /**
     * Created in setupViews and fed the activity lifecycle. Its view joins mapContainer only in
     * onMapReady.
     */
    private MapViewDelegate mapView;
    /**
     * Null until onMapReady, so the marker, camera and logo helpers return early until the map
     * exists.
     */
    private AMap map;
    /**
     * Created lazily by the update methods and removed, with their icons recycled, in
     * removeMapOverlays.
     */
    private Marker elevatorMarker;
    private Marker rescuerMarker;
    private Circle rescuerCircle;
    /**
     * A value of -1 means no fix has arrived yet; updateRescuerMarker draws nothing while it is
     * negative. Otherwise it is the circle radius in metres.
     */
    private float accuracy = -1;
    /**
     * Collects request, event and snapshot subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Default-locale date-time format, used for the ticket's create, start and update times in
     * bindTicket.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance();
    /**
     * Set by bindTicket from the ticket's coordinates. Null until the ticket loads, which keeps
     * distance and marker updates idle.
     */
    private LatLng elevatorLatLng;
    /**
     * Set by onRescuerLocationChanged from the location service.
     */
    private LatLng rescuerLatLng;
    /**
     * Built in setupViews. It formats metres with the short unit width and no fraction digits.
     */
    private LocalizedNumberFormatter distanceFormatter;

    /**
     * Left and right are 20 px. Top and bottom stay -1 until applyLayoutInsets sets them from the
     * top bar and the sheet's peek height. moveCamera clamps negative values to 0, and
     * updateMapLogoMargins waits until neither is -1.
     */
    private final Rect mapPadding = new Rect(20, -1, 20, -1);

    /**
     * Set on service connect and cleared on disconnect; unbindLocationService uses it to remove
     * the listener.
     */
    private RescuerLocationService.LocationBinder locationBinder;
    private ServiceConnection locationConnection;
    /**
     * Assigned in setupViews. It must exist before the service connects, because
     * onServiceConnected registers it.
     */
    private RescuerLocationService.LocationListener locationListener;

    /**
     * Assigned at the end of bindTicket. Nearly every call and status action returns early while
     * it is null.
     */
    private RescueTicket ticket;
    /**
     * Read from the "ticket_id" extra. Used to load the ticket and to pick out change events that
     * belong to this ticket.
     */
    private String ticketId;

    /**
     * Bottom sheet behaviour. Its state drives onBackPressed, and applyLayoutInsets sets its
     * heights.
     */
    private BottomSheetBehavior<View> bottomSheet;

    /* 音量 */
    private int speakerVolume = 80;
    /**
     * Bound to the speaker popup's content. The slider and label start at speakerVolume's initial
     * 80.
     */
    private RangeSeekBarCardBinding speakerVolumeBinding;
    /**
     * Elevator microphone volume. It is sent as volumeSet with every switch request, and changed
     * only by the mic slider.
     */
    private int micVolume = 80;
    private RangeSeekBarCardBinding micVolumeBinding;

    /* 相机 */
    boolean cameraEnabled;
    /**
     * cameraEnabled and micEnabled are the elevator's requested camera and mic. localCameraOn and
     * localMicOn are this phone's devices in a call.
     */
    boolean micEnabled;
    /**
     * Toggled by the local buttons through setLocalCamera and setLocalMic.
     */
    private boolean localCameraOn;
    private boolean localMicOn;

    /* 可选值：real-time、video-call、audio-call */
    private String callType;
    /**
     * Room, stream, token, app id and user id returned by the videoCall request. It is assigned in
     * startEngine, and the start-call and stop methods refuse to run while it is null.
     */
    private VideoCallResponse videoCallResponse;
    /**
     * Keep-alive timer subscription. Null when no timer runs, because doFinally and
     * cancelEndlessCall both clear it.
     */
    private Disposable endlessCallDisposable;

    private BottomSheetBinding binding;
    /**
     * Zero until resizePreviewTiles measures secondaryPreviewContainer. Cards created before then
     * keep their inflated width.
     */
    private int previewTileWidth;
    /**
     * System bar insets captured once by the insets listener and applied in applyLayoutInsets.
     * Zero until then.
     */
    private Insets insets = Insets.NONE;

    /**
     * setupViews must run before bindLocationService, because it assigns locationListener, which
     * the service connection registers. It also creates mapView and the elevator placeholder card.
     * requestTicketData then sets the initial real-time mode and loads the ticket and the call
     * session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 读入工单ID
        readTicketIdExtra();
        // 设置视图
        setupViews();

        // 监听工单更新
        subscribeTicketEvents();

        // 绑定定位服务
        bindLocationService();
        // 请求工单数据
        requestTicketData();

        // 启动定位
        Intent startIntent = new Intent(this, RescuerLocationService.class);
        // The service is started with action strings as well as bound, so it keeps locating while
        // bound or not. onDestroy sends stop_location and stop_monitor_ticket as the matching
        // stops.
        startIntent.setAction("start_location");
        startService(startIntent);

        // 开始监听工单
        Intent monitorIntent = new Intent(this, RescuerLocationService.class);
        monitorIntent.setAction("start_monitor_ticket");
        startService(monitorIntent);
    }

    @Override
    public void onMapReady(MapClusterManager mapClusterManager) {
        // Adds the map view filling the container (-1 is MATCH_PARENT). It then replays create,
        // start and resume, because the activity is already running when this callback arrives.
        binding.mapContainer.addView(mapView.getView(), -1, -1);
        mapView.onCreate(this, null);
        mapView.onStart();
        mapView.onResume();

        // The cast needs the manager to be a ClusterMapController. Zoom buttons are hidden because
        // the screen has its own locate and fit buttons.
        map = ((ClusterMapController) mapClusterManager).getMap();
        map.getUiSettings().setZoomControlsEnabled(false);

        // Applies padding, markers and a camera move computed before the map existed, for example
        // a ticket that loaded first.
        updateMapLogoMargins();
        updateElevatorMarker();
        updateRescuerMarker();
    }

    /**
     * onStart, onResume, onPause and onStop forward to mapView when it exists.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Order matters here. stopCall uses the engine, so it runs before destroyEngine. Its close
        // request is not added to disposables (notify is false), so the disposables.dispose()
        // below does not cancel it.
        super.onDestroy();

        // 停止定位服务
        Intent stopIntent = new Intent(this, RescuerLocationService.class);
        stopIntent.setAction("stop_location");
        startService(stopIntent);

        // 停止监听工单
        Intent monitorIntent = new Intent(this, RescuerLocationService.class);
        monitorIntent.setAction("stop_monitor_ticket");
        startService(monitorIntent);

        // Markers are removed and their icons recycled while the map still exists, before
        // mapView.onDestroy.
        removeMapOverlays();
        if (mapView != null) {
            mapView.onDestroy();
        }

        stopCall(false);
        ZegoExpressEngine.destroyEngine(null);

        // Stops the keep-alive timer if it is still running, for example when no elevator stream
        // ever arrived.
        if (endlessCallDisposable != null) {
            endlessCallDisposable.dispose();
        }

        disposables.dispose();
        // Unbinding comes last, after the service has already been sent its stop actions.
        unbindLocationService();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet and scrolls its content to the top. Only a
        // non-expanded sheet lets Back leave the activity.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            binding.bottomSheetScroll.fullScroll(View.FOCUS_UP);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-enters the call method that asked, which now passes its permission check. If any
        // permission is denied nothing happens, and unknown codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_AUDIO_CALL:
                if (PermissionUtils.allGranted(grantResults)) {
                    startAudioCall();
                }
                break;
            case REQUEST_CODE_VIDEO_CALL:
                if (PermissionUtils.allGranted(grantResults)) {
                    startVideoCall();
                }
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void openNavigation() {
        // Returns quietly until the ticket has loaded.
        if (ticket == null) {
            return;
        }
        // converted is used for the China check and, inside China, for the geo URI. Outside China,
        // the ticket's raw coordinates are used with the elevator name as a URL-encoded label,
        // which is empty when the name is missing.
        double[] converted = CoordinateUtil.convertCoordinate(ticket.getLatitude(), ticket.getLongitude());
        boolean isInChina = CoordinateUtil.isInChina(converted[0], converted[1]);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isInChina) {
            // Locale.US keeps a dot as the decimal separator, so 31.5 is written "31.500000" and
            // not "31,500000" in comma-decimal locales, which would break the geo URI.
            intent.setData(Uri.parse(String.format(Locale.US, "geo:%f,%f", converted[0], converted[1])));
        } else {
            intent.setData(Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", ticket.getLatitude(), ticket.getLongitude(), Uri.encode(Objects.toString(ticket.getElevatorName(), "")))));
        }
        // Without any installed app that handles geo URIs, resolveActivity returns null and a
        // toast is shown instead of starting anything.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.txt_map_apps_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used as a reduce operator, so it keeps the later element: reducing [a, b, c] yields c.
     */
    static String pickSecond(String a, String b) {
        return b;
    }

    /**
     * True for a non-null, non-empty string. Null and "" both count as absent.
     */
    static boolean isTextPresent(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * 开始视频通话
     */
    private void startVideoCall() {
        // videoCallResponse is set in startEngine after the ticket loads, so taps before then only
        // log.
        if (ticket == null || videoCallResponse == null) {
            Log.w(TAG, "startVideoCall failed: ticket == null || videoCallResponse == null");
            return;
        }

        // Missing camera or mic permission starts a request and returns.
        // onRequestPermissionsResult calls this method again once both are granted.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})) {
            PermissionUtils.requestPermissionsWithCode(
                    this,
                    REQUEST_CODE_VIDEO_CALL,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            );
            return;
        }

        callType = "video-call";

        // Video mode asks the elevator for both its camera and its mic, and the buttons are
        // refreshed before the request is sent.
        cameraEnabled = true;
        updateCameraButton();
        micEnabled = true;
        updateMicButton();

        // Sends the new mode with both volumes. The request runs on the io scheduler and is
        // tracked so destroy cancels it.
        Disposable switchCall = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, micVolume).subscribe();
        disposables.add(switchCall);

        binding.localPreviewCard.getRoot().setVisibility(View.VISIBLE);
        binding.callControlsPanel.setVisibility(View.VISIBLE);

        // These calls also refresh the local card's state icons and the local camera and mic
        // buttons.
        setLocalCamera(true);
        setLocalMic(true);

        binding.localCameraButton.setVisibility(View.VISIBLE);
        binding.localCameraText.setVisibility(View.VISIBLE);

        // In video mode the main call button switches to audio (see onCallButtonClick). The audio
        // and video buttons give way to the real-time button, which leaves call mode.
        binding.callButtonText.setText(R.string.txt_switch_to_audio_call);
        binding.callButton.setIconResource(R.drawable.ic_call_end_24px);
        binding.audioCallButton.setVisibility(View.GONE);
        binding.videoCallButton.setVisibility(View.GONE);
        binding.realTimeButton.setVisibility(View.VISIBLE);

        /* 启动视频通话 */
        ZegoExpressEngine.getEngine().startPreview(new ZegoCanvas(binding.localPreviewCard.videoView));
        // The local camera renders into the local card, and the stream is published under the
        // stream id the portal returned.
        ZegoExpressEngine.getEngine().startPublishingStream(videoCallResponse.getStreamId());

        // Remote participant streams play only in call modes (see addPreview), so entering a call
        // starts each non-elevator preview that already has a stream. The elevator stream keeps
        // its own playback.
        previews.stream()
                .filter(RescueTicketDetailActivity::isRemoteStreamActive)
                .forEach(RescueTicketDetailActivity::playStream);

        // A container is shown only if it holds a card. One remote participant, for example, fills
        // primary and leaves secondary gone.
        binding.primaryPreviewContainer.setVisibility(binding.primaryPreviewContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        binding.secondaryPreviewContainer.setVisibility(binding.secondaryPreviewContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始语音通话
     */
    private void startAudioCall() {
        // Mirrors startVideoCall, except that only RECORD_AUDIO is needed and the elevator camera
        // is requested off.
        if (ticket == null || videoCallResponse == null) {
            Log.w(TAG, "startAudioCall failed: ticket == null || videoCallResponse == null");
            return;
        }

        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO})) {
            PermissionUtils.requestPermissionsWithCode(
                    this,
                    REQUEST_CODE_AUDIO_CALL,
                    Manifest.permission.RECORD_AUDIO
            );
            return;
        }

        callType = "audio-call";

        cameraEnabled = false;
        updateCameraButton();
        micEnabled = true;
        updateMicButton();

        Disposable switchCall = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, micVolume).subscribe();
        disposables.add(switchCall);

        binding.localPreviewCard.getRoot().setVisibility(View.VISIBLE);
        binding.callControlsPanel.setVisibility(View.VISIBLE);

        // The local camera is switched off, and its toggle is hidden below, so this phone sends
        // audio only.
        setLocalCamera(false);
        setLocalMic(true);

        binding.localCameraButton.setVisibility(View.GONE);
        binding.localCameraText.setVisibility(View.GONE);

        // In audio mode the same call button offers the switch to video.
        binding.callButtonText.setText(R.string.txt_switch_to_video_call);
        binding.callButton.setIconResource(R.drawable.ic_call_24px);
        binding.audioCallButton.setVisibility(View.GONE);
        binding.videoCallButton.setVisibility(View.GONE);
        binding.realTimeButton.setVisibility(View.VISIBLE);

        /* 只推送音频 */
        ZegoExpressEngine.getEngine().stopPreview();
        // Preview stops, but the stream is still published. It carries the unmuted mic with the
        // camera disabled.
        ZegoExpressEngine.getEngine().startPublishingStream(videoCallResponse.getStreamId());

        previews.stream()
                .filter(RescueTicketDetailActivity::isRemoteStreamActive)
                .forEach(RescueTicketDetailActivity::playStream);

        binding.primaryPreviewContainer.setVisibility(binding.primaryPreviewContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        binding.secondaryPreviewContainer.setVisibility(binding.secondaryPreviewContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 停止电梯呼叫
     */
    private void stopCall(boolean notify) {
        // Returns early when no session exists, for example when the activity is destroyed before
        // the ticket loads.
        if (ticket == null || videoCallResponse == null) {
            Log.w(TAG, "stopCall failed: ticket == null || videoCallResponse == null");
            return;
        }

        // With notify false the disposable is dropped, so the close request outlives
        // disposables.dispose() in onDestroy. With notify true it is tracked like any other
        // request.
        Disposable closeVideoCall = closeVideoCallRequest(ticket.getElevatorId(), videoCallResponse.getRoomId()).subscribe();
        if (notify) {
            disposables.add(closeVideoCall);
        }
        // Leaves the room locally at once, without waiting for the close request to finish.
        ZegoExpressEngine.getEngine().logoutRoom();
    }

    /**
     * 切换电梯相机
     */
    private void changeElevatorCamera(boolean enable) {
        // Sends the toggled camera flag with all other current settings. The button refreshes
        // right away, before the request completes.
        if (ticket == null) {
            Log.w(TAG, "changeElevatorCamera failed: ticket == null");
            return;
        }
        cameraEnabled = enable;
        Disposable changeCamera = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, micVolume).subscribe();
        disposables.add(changeCamera);
        updateCameraButton();
    }

    /**
     * 切换电梯麦克风
     */
    private void changeElevatorMic(boolean enable) {
        // Same pattern as changeElevatorCamera, for the elevator microphone flag.
        if (ticket == null) {
            Log.w(TAG, "changeElevatorMic failed: ticket == null");
            return;
        }
        micEnabled = enable;
        Disposable changeMic = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, micVolume).subscribe();
        disposables.add(changeMic);
        updateMicButton();
    }

    /**
     * 调整电梯麦克风音量，其余参数按当前状态传入
     */
    private void changeElevatorMicVolume(int volume) {
        // Called from the mic slider's onStopTrackingTouch with micVolume, which the slider has
        // already stored. The speaker volume goes along unchanged.
        if (ticket == null) {
            Log.w(TAG, "changeElevatorMicVolume failed: ticket == null");
            return;
        }
        Disposable changeVolume = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, volume).subscribe();
        disposables.add(changeVolume);
    }

    /**
     * 调整电梯喇叭音量，其余参数按当前状态传入
     */
    private void changeSpeakerVolume(int volume) {
        // Called from the speaker slider when the drag ends. The new value is sent as hornSet and
        // the mic volume as volumeSet.
        if (ticket == null) {
            Log.w(TAG, "changeElevatorSpeakerVolume failed: ticket == null");
            return;
        }
        Disposable changeHorn = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, volume, micVolume).subscribe();
        disposables.add(changeHorn);
    }

    /**
     * 切换电梯相机/麦克风/音量
     */
    private io.reactivex.rxjava3.core.Completable switchVideoCallRequest(String eleId, String callType, boolean cameraSet, boolean audioSet, int hornSet, int volumeSet) {
        // This method takes (hornSet, volumeSet) as (speaker, mic), but switchVideoCall takes
        // (volumeSet, hornSet), so the lambda swaps them back: speaker 70 and mic 40 give a body
        // with hornSet 70 and volumeSet 40. The work runs on io, and anything thrown inside
        // reaches the subscriber as an error.
        return io.reactivex.rxjava3.core.Completable.create(emitter -> this.switchVideoCall(eleId, callType, cameraSet, audioSet, volumeSet, hornSet, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void switchVideoCall(String eleId, String callType, boolean cameraSet, boolean audioSet, int volumeSet, int hornSet, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws IOException, ApiException {
        // Posts the current settings as JSON. It completes only when the HTTP status is successful
        // and the AlInfo envelope reports success.
        JsonObject json = new JsonObject();
        json.addProperty("eleId", eleId);
        // callType is left out of the body when it is null. All other fields are always sent.
        if (callType != null) {
            json.addProperty("callType", callType);
        }
        json.addProperty("cameraSet", cameraSet);
        json.addProperty("audioSet", audioSet);
        json.addProperty("volumeSet", volumeSet);
        json.addProperty("hornSet", hornSet);
        json.addProperty("deviceType", "android-phone");
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        // try-with-resources closes the response on every path, including both throws below.
        try (Response response = client.newCall(new Request.Builder()
                .url(ServerConfig.getPortalUrl() + "ea/v1/data/switchVideoCall")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.get().toJson(json)))
                .build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status fails with IllegalStateException, carrying the code, message
                // and URL.
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            Gson gson = JsonUtils.get();
            ResponseBody body = response.body();
            // A missing body fails with NullPointerException before parsing.
            Objects.requireNonNull(body);
            AlInfo<Object> alInfo = gson.fromJson(body.string(), new TypeToken<AlInfo<Object>>() {
            }.getType());
            if (!alInfo.success()) {
                // A parsed but unsuccessful envelope becomes an ApiException with the server's
                // code and reason.
                throw new ApiException(alInfo.getCode(), alInfo.getReason());
            }
            emitter.onComplete();
        }
    }

    /**
     * 定时调用视频呼叫
     */
    private io.reactivex.rxjava3.core.Completable timingVideoCallRequest(String roomId, String userId, String eleId, String callType, boolean cameraSet, boolean audioSet) {
        // Completable for the keep-alive request, subscribed on io. It is used only through
        // endlessCallTimerRequest.
        return io.reactivex.rxjava3.core.Completable.create(emitter -> this.timingVideoCall(roomId, userId, eleId, callType, cameraSet, audioSet, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void timingVideoCall(String roomId, String userId, String eleId, String callType, boolean cameraSet, boolean audioSet, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws IOException, ApiException {
        // Posts room, user, elevator, mode and camera/mic flags to the timing endpoint. Envelope
        // handling is the same as in switchVideoCall.
        JsonObject json = new JsonObject();
        json.addProperty("roomId", roomId);
        json.addProperty("userId", userId);
        json.addProperty("eleId", eleId);
        json.addProperty("callType", callType);
        json.addProperty("cameraSet", cameraSet);
        json.addProperty("audioSet", audioSet);
        json.addProperty("deviceType", "android-phone");
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        try (Response response = client.newCall(new Request.Builder()
                .url(ServerConfig.getPortalUrl() + "ea/v1/data/timingVideoCall")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.get().toJson(json)))
                .build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            Gson gson = JsonUtils.get();
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            AlInfo<Object> alInfo = gson.fromJson(body.string(), new TypeToken<AlInfo<Object>>() {
            }.getType());
            if (!alInfo.success()) {
                throw new ApiException(alInfo.getCode(), alInfo.getReason());
            }
            emitter.onComplete();
        }
    }

    /**
     * 调用视频呼叫
     */
    private Single<VideoCallResponse> videoCallRequest(String userId, String eleId, String callType, boolean cameraSet, boolean audioSet) {
        // Single that yields the call session from the videoCall endpoint on the io scheduler.
        // fetchCallInfo uses it right after the ticket loads.
        return Single.<VideoCallResponse>create(emitter -> this.performVideoCall(userId, eleId, callType, cameraSet, audioSet, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void performVideoCall(String userId, String eleId, String callType, boolean cameraSet, boolean audioSet, SingleEmitter<VideoCallResponse> emitter) throws IOException, ApiException {
        // Unlike the other requests, this body carries the user id and no volumes or room, because
        // the room comes back in the result.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("eleId", eleId);
        json.addProperty("callType", callType);
        json.addProperty("cameraSet", cameraSet);
        json.addProperty("audioSet", audioSet);
        json.addProperty("deviceType", "android-phone");
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        try (Response response = client.newCall(new Request.Builder()
                .url(ServerConfig.getPortalUrl() + "ea/v1/data/videoCall")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.get().toJson(json)))
                .build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            Gson gson = JsonUtils.get();
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            AlInfo<VideoCallResponse> alInfo = gson.fromJson(body.string(), new TypeToken<AlInfo<VideoCallResponse>>() {
            }.getType());
            if (!alInfo.success()) {
                throw new ApiException(alInfo.getCode(), alInfo.getReason());
            }
            // The envelope's result is emitted as is. A null result reaches subscribers as a
            // NullPointerException error, since RxJava rejects null values.
            emitter.onSuccess(alInfo.getResult());
        }
    }

    /**
     * 结束电梯视频呼叫
     */
    private io.reactivex.rxjava3.core.Completable closeVideoCallRequest(String eleId, String roomId) {
        // Completable that asks the portal to end the elevator call for the given room. stopCall
        // is its only caller.
        return io.reactivex.rxjava3.core.Completable.create(emitter -> this.closeVideoCall(eleId, roomId, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private void closeVideoCall(String eleId, String roomId, io.reactivex.rxjava3.core.CompletableEmitter emitter) throws IOException, ApiException {
        // The close body holds only the elevator and room ids, with no deviceType, unlike the
        // other requests.
        JsonObject json = new JsonObject();
        json.addProperty("eleId", eleId);
        json.addProperty("roomId", roomId);
        OkHttpClient client = HttpClientProvider.getInstance().getClient();
        try (Response response = client.newCall(new Request.Builder()
                .url(ServerConfig.getPortalUrl() + "ea/v1/data/closeVideoCall")
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.get().toJson(json)))
                .build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            Gson gson = JsonUtils.get();
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            AlInfo<Object> alInfo = gson.fromJson(body.string(), new TypeToken<AlInfo<Object>>() {
            }.getType());
            if (!alInfo.success()) {
                throw new ApiException(alInfo.getCode(), alInfo.getReason());
            }
            emitter.onComplete();
        }
    }

    /**
     * 定时请求，保持视频呼叫
     */
    private io.reactivex.rxjava3.core.CompletableSource endlessCallTimerRequest(Long timing) {
        // Runs on each interval tick; the tick count is ignored. A missing user, ticket or session
        // turns the tick into an immediate completion, so the timer keeps running.
        LoginUser user = UserManager.getInstance(this).getUser();
        if (user == null) {
            Log.w(TAG, "requestCallEndless failed: not logged in");
            return io.reactivex.rxjava3.core.Completable.complete();
        }
        if (ticket == null) {
            Log.w(TAG, "requestCallEndless failed: ticket == null");
            return io.reactivex.rxjava3.core.Completable.complete();
        }
        if (videoCallResponse == null) {
            Log.w(TAG, "requestCallEndless failed: videoCallResponse == null");
            return io.reactivex.rxjava3.core.Completable.complete();
        }

        // Errors are printed and then swallowed, so one failed request does not end the interval
        // stream.
        return timingVideoCallRequest(videoCallResponse.getRoomId(), user.getId(), ticket.getElevatorId(), callType, cameraEnabled, micEnabled)
                .doOnError(Throwable::printStackTrace)
                .onErrorComplete();
    }

    private void startEndlessCallTimer() {
        // Cancels any running timer first, so at most one exists.
        cancelEndlessCall();
        // interval fires first after 30 s and then every 30 s. doFinally clears the field when the
        // stream is disposed.
        endlessCallDisposable = io.reactivex.rxjava3.core.Observable.interval(30L, TimeUnit.SECONDS).flatMapCompletable(this::endlessCallTimerRequest).doFinally(this::clearEndlessCallDisposable).subscribe();
    }

    private void clearEndlessCallDisposable() {
        endlessCallDisposable = null;
    }

    private void cancelEndlessCall() {
        if (endlessCallDisposable != null) {
            endlessCallDisposable.dispose();
            endlessCallDisposable = null;
        }
    }

    private void onRescuerLocationChanged(LatLng latLng, float accuracy) {
        // Target of locationListener. The fix's accuracy later becomes the circle radius.
        rescuerLatLng = latLng;
        this.accuracy = accuracy;
        updateRescuerMarker();
        updateDistanceText();
    }

    private void moveCamera(LatLng... latLngs) {
        // Does nothing without a map or without points.
        if (map == null) {
            return;
        }
        CameraUpdate update;
        if (latLngs.length == 0) {
            return;
        }
        if (latLngs.length == 1) {
            // A single point is centred at zoom 18.
            update = CameraUpdateFactory.newLatLngZoom(latLngs[0], 18);
        } else {
            // Several points are fitted with a quarter of the usable map size as padding on each
            // side, plus 250 px vertically. 300 px is the fallback for an unmeasured container.
            int hPadding = 300;
            int vPadding = 300;
            if (binding.mapContainer.getWidth() > 0) {
                // Example: width 1080 with 20 px side padding gives w 1040 and hPadding 260.
                // Height 1920 before insets, with top and bottom -1 clamped to 0, gives vPadding
                // 480 + 250 = 730.
                int w = binding.mapContainer.getWidth() - Math.max(mapPadding.left, 0) - Math.max(mapPadding.right, 0);
                hPadding = (int) (w * 0.25);
            }
            if (binding.mapContainer.getHeight() > 0) {
                int h = binding.mapContainer.getHeight() - Math.max(mapPadding.top, 0) - Math.max(mapPadding.bottom, 0);
                vPadding = (int) (h * 0.25);
            }
            vPadding += 250;
            final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            Arrays.stream(latLngs).forEach(boundsBuilder::include);
            update = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), hPadding, hPadding, vPadding, vPadding);
        }
        map.animateCamera(update);
    }

    private void requestTicketData() {
        // With no logged-in user nothing loads, and the screen keeps its empty views.
        LoginUser user = UserManager.getInstance(this).getUser();
        if (user == null) {
            Log.w(TAG, "requestData failed: not logged in");
            return;
        }

        final CircleLoadingDialog loading = new CircleLoadingDialog(this);
        loading.show();

        // Initial mode is real-time with the elevator camera and mic on. fetchCallInfo reads these
        // fields when it builds the videoCall request.
        callType = "real-time";
        cameraEnabled = true;
        micEnabled = true;

        // The ticket load runs first, because the call request needs the ticket's elevator id. The
        // (ticket, session) pair arrives on the main thread for onTicketLoaded, the loading dialog
        // closes on either outcome, and errors are only printed.
        Disposable disposable =
                RescueTicketManager.requestTicket(ticketId)
                        .flatMap(ticket -> fetchCallInfo(user, ticket))
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doFinally(loading::dismiss)
                        .subscribe(this::onTicketLoaded, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void startEngine(VideoCallResponse response) {
        // The app id arrives as a string and must parse as a long. Otherwise the method logs and
        // returns without creating the engine or joining the room.
        videoCallResponse = response;
        long appId;
        try {
            appId = Long.parseLong(videoCallResponse.getAppId());
        } catch (NumberFormatException e) {
            Log.w(TAG, "onVideoCallRequested failed: wrong appId", e);
            return;
        }

        // 初始化引擎
        ZegoEngineProfile engineProfile = new ZegoEngineProfile();
        engineProfile.appID = appId;
        engineProfile.application = LccApplication.getInstance();
        engineProfile.scenario = ZegoScenario.DEFAULT;
        // The event handler is tied to this activity when the engine is created.
        ZegoExpressEngine.createEngine(engineProfile, createEventHandler());

        // 加入房间
        ZegoUser zegoUser = new ZegoUser(videoCallResponse.getUserId(), videoCallResponse.getUserId());
        // The portal-issued token authorizes the room login, and isUserStatusNotify asks for user
        // join and leave notifications.
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.token = videoCallResponse.getToken();
        config.isUserStatusNotify = true;
        ZegoExpressEngine.getEngine().loginRoom(videoCallResponse.getRoomId(), zegoUser, config);
    }

    private IZegoEventHandler createEventHandler() {
        return new ZegoStreamListener(this);
    }

    private void onTicketLoaded(Pair pair) {
        // The timer starts before bindTicket sets ticket and startEngine sets videoCallResponse.
        // That is fine because the first tick comes 30 s later, when both are set.
        startEndlessCallTimer(); // 开启定时调用
        bindTicket((RescueTicket) pair.first);
        startEngine((VideoCallResponse) pair.second);
    }

    /**
     * Fills the sheet from the ticket, replacing missing strings and non-positive counts or times
     * with the unknown text.
     */
    private void bindTicket(final RescueTicket ticket) {
        /* 电梯信息 */
        binding.elevatorNameText.setText(StringUtils2.stringOrDefault(ticket.getElevatorName(), getString(R.string.txt_unknown)));
        binding.elevatorNoText.setText(StringUtils2.stringOrDefault(ticket.getElevatorNo(), getString(R.string.txt_unknown)));
        binding.elevatorIdText.setText(StringUtils2.stringOrDefault(ticket.getElevatorId(), getString(R.string.txt_unknown)));
        int totalFloors = ticket.getTotalFloors();
        binding.totalFloorsText.setText(totalFloors > 0 ? getString(R.string.txt_format_total_floors, totalFloors) : getString(R.string.txt_unknown));
        int totalDoors = ticket.getTotalDoors();
        binding.totalDoorsText.setText(totalDoors > 0 ? getString(R.string.txt_format_total_doors, totalDoors) : getString(R.string.txt_unknown));

        LocationInfo location = ticket.getLocation();
        if (location != null) {
            // Address parts are grouped into rows: country with province, city with district and
            // street, then building name.
            String[][] addresses = {
                    {location.getCountry(), location.getProvince()},
                    {location.getCity(), location.getDistrict(), location.getStreet()},
                    {location.getBuilding_name()}
            };

            // Each row joins its distinct non-empty parts with spaces, empty rows are dropped, and
            // rows are joined by newlines. {"A","B"}, {"C",null,"D"}, {""} gives "A B\nC D".
            String addressLine1 = Arrays.stream(addresses)
                    .map(RescueTicketDetailActivity::joinNonEmpty)
                    .filter(RescueTicketDetailActivity::isTextPresent)
                    .collect(Collectors.joining("\n"));

            binding.addressText.setText(StringUtils2.stringOrDefault(addressLine1, getString(R.string.txt_unknown)));

            // The summary flattens every part, drops duplicates and empty values, and keeps the
            // last one through pickSecond. The example above gives "D". An empty result is null,
            // which is shown as unknown.
            String addressLine2 = Arrays.stream(addresses)
                    .flatMap(Arrays::stream)
                    .distinct()
                    .filter(RescueTicketDetailActivity::isTextPresent)
                    .reduce(RescueTicketDetailActivity::pickSecond)
                    .orElse(null);

            binding.addressSummaryText.setText(StringUtils2.stringOrDefault(addressLine2, getString(R.string.txt_unknown)));

        } else {
            binding.addressText.setText(R.string.txt_unknown);
            binding.addressSummaryText.setText(R.string.txt_unknown);
        }

        // The marker and distance refresh as soon as the position is known. Both do nothing while
        // the map or the rescuer fix is missing.
        elevatorLatLng = new LatLng(ticket.getLatitude(), ticket.getLongitude());
        updateElevatorMarker();
        updateDistanceText();

        // Only ticket type 100 shows the fault group with floor name, MCU mode and MCU state;
        // every other type hides it.
        if (ticket.getTicketType() == 100) {
            binding.faultInfoGroup.setVisibility(View.VISIBLE);
            binding.floorNameText.setText(StringUtils2.stringOrDefault(ticket.getFloorName(), getString(R.string.txt_unknown)));
            binding.mcuModeText.setText(StringUtils2.stringOrDefault(ticket.getMcuMode(), getString(R.string.txt_unknown)));
            binding.mcuStateText.setText(StringUtils2.stringOrDefault(ticket.getMcuState(), getString(R.string.txt_unknown)));
        } else {
            binding.faultInfoGroup.setVisibility(View.GONE);
        }

        binding.servicerNameText.setText(StringUtils2.stringOrDefault(ticket.getServicerName(), getString(R.string.txt_unknown)));
        long createTime = ticket.getCreateTime();
        // Times are epoch milliseconds in the default date-time format. Zero or negative shows
        // unknown.
        binding.createTimeText.setText(createTime > 0 ? dateFormat.format(createTime) : getString(R.string.txt_unknown));
        long startTime = ticket.getStartTime();
        binding.startTimeText.setText(startTime > 0 ? dateFormat.format(startTime) : getString(R.string.txt_unknown));
        long updateTime = ticket.getUpdateTime();
        binding.updateTimeText.setText(updateTime > 0 ? dateFormat.format(updateTime) : getString(R.string.txt_unknown));

        applyStatusStyle(ticket.getStatus());

        // The field is assigned only after the views are filled, and the update event carries the
        // loaded ticket.
        this.ticket = ticket;
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ticket));
    }

    /**
     * Drops empty parts and duplicates before joining with a space, so {"X", "X", ""} gives "X".
     */
    private static String joinNonEmpty(String[] parts) {
        return Arrays.stream(parts)
                .filter(RescueTicketDetailActivity::isTextPresent)
                .distinct()
                .collect(Collectors.joining(" "));
    }

    private void updateElevatorMarker() {
        // Needs both the map and the ticket position. onMapReady and bindTicket both call it, so
        // whichever comes last draws the marker.
        if (map == null || elevatorLatLng == null) {
            return;
        }

        if (elevatorMarker != null) {
            // An exact coordinate compare skips setPosition when nothing moved.
            if (elevatorMarker.getPosition().latitude != elevatorLatLng.latitude || elevatorMarker.getPosition().longitude != elevatorLatLng.longitude) {
                elevatorMarker.setPosition(elevatorLatLng);
            }
        } else {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.getDrawable(this, R.drawable.ic_map_elevator));
            // The anchor (0.5, 1) puts the icon's bottom centre on the location, so the pin tip
            // marks the spot.
            elevatorMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 1).position(elevatorLatLng).icon(descriptor));

            /* 移动地图 */
            moveCamera(Stream.of(elevatorMarker, rescuerMarker)
                    .filter(marker -> marker != null)
                    .map(Marker::getPosition)
                    .toArray(LatLng[]::new));
        }
    }

    private void updateRescuerMarker() {
        // Waits for the map, a fix and non-negative accuracy, so nothing is drawn before the first
        // location update.
        if (map == null || rescuerLatLng == null || accuracy < 0) {
            return;
        }

        // The camera refits only when the marker or circle was just created, which means the first
        // fix after the map is ready.
        boolean moved = false;
        if (rescuerMarker != null) {
            if (rescuerMarker.getPosition().latitude != rescuerLatLng.latitude || rescuerMarker.getPosition().longitude != rescuerLatLng.longitude) {
                rescuerMarker.setPosition(rescuerLatLng);
            }
        } else {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.getDrawable(this, R.drawable.ic_map_rescuer));
            // zIndex 1 draws the rescuer marker above the elevator marker, which keeps the
            // default.
            rescuerMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 1).position(rescuerLatLng).zIndex(1F).icon(descriptor));
            moved = true;
        }
        if (rescuerCircle != null) {
            if (rescuerCircle.getCenter().latitude != rescuerLatLng.latitude || rescuerCircle.getCenter().longitude != rescuerLatLng.longitude) {
                rescuerCircle.setCenter(rescuerLatLng);
            }
        } else {
            // The fill is the theme primary colour (blue if unresolved) at alpha 32 of 255, about
            // 13% opacity, with no stroke.
            int fillColor = ThemeAttrs.resolveColorAttr(this, R.attr.colorPrimary, Color.BLUE);
            fillColor = Color.argb(32, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));

            // The radius is the accuracy truncated to whole metres, so 15.7 gives 15. Later fixes
            // move only the centre.
            rescuerCircle = map.addCircle(new CircleOptions().center(rescuerLatLng).radius((int) accuracy).fillColor(fillColor).strokeWidth(0));
            moved = true;
        }
        if (moved) {
            /* 移动地图 */
            moveCamera(Stream.of(elevatorMarker, rescuerMarker)
                    .filter(marker -> marker != null)
                    .map(Marker::getPosition)
                    .toArray(LatLng[]::new));
        }
    }

    private void updateDistanceText() {
        // The straight-line distance in metres between the two positions. With either position
        // missing, the text is left as it was.
        if (elevatorLatLng != null && rescuerLatLng != null) {
            double distance = AMapUtils.calculateLineDistance(elevatorLatLng, rescuerLatLng);
            binding.distanceText.setText(getString(R.string.distance_format, distanceFormatter.format(distance)));
        }
    }

    private void removeMapOverlays() {
        // Each marker is removed from the map before its icons are recycled, and the fields are
        // nulled so no helper touches them again.
        if (rescuerMarker != null) {
            rescuerMarker.remove();
            rescuerMarker.getIcons().stream().forEach(BitmapDescriptor::recycle);
            rescuerMarker = null;
        }
        if (rescuerCircle != null) {
            rescuerCircle.remove();
            rescuerCircle = null;
        }
        if (elevatorMarker != null) {
            elevatorMarker.remove();
            elevatorMarker.getIcons().stream().forEach(BitmapDescriptor::recycle);
            elevatorMarker = null;
        }
    }

    private void bindLocationService() {
        // On connect, the listener is registered and the service's last fix is replayed when its
        // accuracy is positive, so the marker appears without waiting for the next update.
        locationConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                locationBinder = (RescuerLocationService.LocationBinder) binder;
                RescuerLocationService service = locationBinder.getService();
                if (service != null) {
                    // 添加监听器
                    service.addLocationChangedListener(locationListener);

                    // 如果已经有定位数据，立即触发回调
                    LatLng currentLocation = service.getLastLocation();
                    float currentAccuracy = service.getAccuracy();
                    if (currentLocation != null && currentAccuracy > 0) {
                        locationListener.onLocationUpdate(currentLocation, currentAccuracy);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clears only the binder, so a later unbindLocationService skips removing the
                // listener.
                locationBinder = null;
            }
        };

        Intent intent = new Intent(this, RescuerLocationService.class);
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(intent, locationConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindLocationService() {
        // 移除监听器
        if (locationBinder != null) {
            RescuerLocationService service = locationBinder.getService();
            if (service != null) {
                service.removeLocationChangedListener(locationListener);
            }
        }

        // 解绑服务
        if (locationConnection != null) {
            unbindService(locationConnection);
        }
    }

    private static boolean isRescueTicketChanged(AppEvent event) {
        return event.getType() == EventType.RESCUE_TICKET_CHANGED;
    }

    private void subscribeTicketEvents() {
        // Events are filtered to ticket changes and handled on the main thread. retry()
        // resubscribes after any error so one failure does not stop listening, and the
        // subscription is disposed with the rest in onDestroy.
        disposables.add(
                EventBus.getInstance().toObservable()
                        .filter(RescueTicketDetailActivity::isRescueTicketChanged)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onTicketEvent)
                        .doOnError(Throwable::printStackTrace)
                        .retry()
                        .subscribe()
        );
    }

    /**
     * 处理工单变更事件
     */
    private void onTicketEvent(AppEvent event) {
        // Events whose data is not a RescueTicket are logged and ignored.
        if (event.getData() instanceof RescueTicket) {
            RescueTicket changedTicket = (RescueTicket) event.getData();
            handleTicketStatus(changedTicket);
        } else {
            Log.w(TAG, "事件的数据必须为RescueTicket " + event);
        }
    }

    private void handleTicketStatus(RescueTicket ticket) {
        RescueTicketStatus status = ticket.getStatus();
        // Only events for this activity's ticketId matter, and only CLOSED or REJECTED close the
        // screen. Other statuses are not shown here.
        if (ticket.getId().equals(ticketId)) {
            if (status == RescueTicketStatus.CLOSED) {
                Toast.makeText(this, R.string.txt_the_ticket_has_been_closed_by_control_center, Toast.LENGTH_SHORT).show();
                finish();
            } else if (status == RescueTicketStatus.REJECTED) {
                Toast.makeText(this, R.string.txt_the_ticket_has_been_rejected, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void setLocalCamera(boolean open) {
        // Turning the camera on marks the local card UNKNOWN rather than ENABLE, so the card keeps
        // its unknown view until its camera state becomes ENABLE.
        localCameraOn = open;
        ZegoExpressEngine.getEngine().enableCamera(open);
        localPreview.setCameraState(open ? Preview.DeviceState.UNKNOWN : Preview.DeviceState.DISABLE);
        updateDeviceIcons(localPreview);
        updateSpeakerButton();
    }

    private void setLocalMic(boolean open) {
        // Mutes the published audio instead of stopping the stream, and marks the card ENABLE or
        // DISABLE directly.
        localMicOn = open;
        ZegoExpressEngine.getEngine().mutePublishStreamAudio(!open);
        localPreview.setMicState(open ? Preview.DeviceState.ENABLE : Preview.DeviceState.DISABLE);
        updateDeviceIcons(localPreview);
        updateLocalMicButton();
    }

    final boolean addPreview(Preview preview) {
        if (preview.getRole() == Preview.Role.ELEVATOR) {
            // The elevator joining ends the keep-alive timer started on ticket load.
            cancelEndlessCall();

            // An elevator preview without a stream is the placeholder added in setupViews or one
            // reset by removePreview.
            List<Preview> elevators = previews.stream()
                    .filter(RescueTicketDetailActivity::isElevatorWithoutStream)
                    .collect(Collectors.toList());

            // With no free elevator card, a new card is created and the stream plays at once. true
            // tells the caller the passed preview owns this card.
            if (elevators.isEmpty()) {
                preview.setBinding(createPreviewBinding(preview));
                binding.elevatorPreviewContainer.addView(preview.getBinding().getRoot());
                updateDeviceIcons(preview);

                ZegoExpressEngine.getEngine().startPlayingStream(preview.getZegoStream().streamID, new ZegoCanvas(preview.getBinding().videoView));

                binding.elevatorPreviewGroup.setVisibility(View.VISIBLE);
                return true;
            } else {
                // Otherwise the first free card takes over the user and stream, its states reset
                // to UNKNOWN, and false tells the caller the passed preview got no card of its
                // own.
                Preview oldPreview = elevators.get(0);
                oldPreview.setZegoUser(preview.getZegoUser());
                oldPreview.setZegoStream(preview.getZegoStream());

                oldPreview.setCameraState(Preview.DeviceState.UNKNOWN);
                oldPreview.setMicState(Preview.DeviceState.UNKNOWN);

                updateDeviceIcons(oldPreview);

                ZegoExpressEngine.getEngine().startPlayingStream(oldPreview.getZegoStream().streamID, new ZegoCanvas(oldPreview.getBinding().videoView));

                binding.elevatorPreviewGroup.setVisibility(View.VISIBLE);
                return false;
            }
        } else {
            // Other roles fill primaryPreviewContainer first and then secondaryPreviewContainer,
            // so the second participant goes to secondary.
            preview.setBinding(createPreviewBinding(preview));
            if (binding.primaryPreviewContainer.getChildCount() == 0) {
                binding.primaryPreviewContainer.addView(preview.getBinding().getRoot());
            } else {
                binding.secondaryPreviewContainer.addView(preview.getBinding().getRoot());
            }
            updateDeviceIcons(preview);

            // Streams play only in audio or video call mode. In real-time mode the card is added
            // but stays hidden until startVideoCall or startAudioCall plays it.
            if (Objects.equals(callType, "audio-call") || Objects.equals(callType, "video-call")) {
                ZegoExpressEngine.getEngine().startPlayingStream(preview.getZegoStream().streamID, new ZegoCanvas(preview.getBinding().videoView));

                if (binding.primaryPreviewContainer.getChildCount() > 0) {
                    binding.primaryPreviewContainer.setVisibility(View.VISIBLE);
                }
                if (binding.secondaryPreviewContainer.getChildCount() > 0) {
                    binding.secondaryPreviewContainer.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    }

    final boolean removePreview(Preview preview) {
        if (preview.getRole() == Preview.Role.ELEVATOR) {
            List<Preview> elevators = previews.stream()
                    .filter(RescueTicketDetailActivity::isElevator)
                    .collect(Collectors.toList());

            // With one elevator entry, the card is kept and reset to a placeholder, the group is
            // hidden, and false means the preview stays in use.
            if (elevators.size() == 1) {
                Preview oldPreview = elevators.get(0);
                if (oldPreview.getZegoStream() != null) {
                    ZegoExpressEngine.getEngine().stopPlayingStream(oldPreview.getZegoStream().streamID);
                }
                oldPreview.setZegoUser(null);
                oldPreview.setZegoStream(null);

                oldPreview.setCameraState(Preview.DeviceState.UNKNOWN);
                oldPreview.setMicState(Preview.DeviceState.UNKNOWN);

                updateDeviceIcons(oldPreview);
                binding.elevatorPreviewGroup.setVisibility(View.GONE);
                return false;
            } else if (elevators.size() > 1) {
                binding.elevatorPreviewContainer.removeView(preview.getBinding().getRoot());
                if (preview.getZegoStream() != null) {
                    ZegoExpressEngine.getEngine().stopPlayingStream(preview.getZegoStream().streamID);
                }
                return true;
            }
        }

        // Generic removal detaches the card from whichever container holds it, stops playback if a
        // stream exists, and hides any container left empty.
        ViewGroup container = (ViewGroup) preview.getBinding().getRoot().getParent();
        container.removeView(preview.getBinding().getRoot());
        if (preview.getZegoStream() != null) {
            ZegoExpressEngine.getEngine().stopPlayingStream(preview.getZegoStream().streamID);
        }
        if (binding.primaryPreviewContainer.getChildCount() == 0) {
            binding.primaryPreviewContainer.setVisibility(View.GONE);
        }
        if (binding.secondaryPreviewContainer.getChildCount() == 0) {
            binding.secondaryPreviewContainer.setVisibility(View.GONE);
        }
        return true;
    }

    final Preview findPreview(String userId, String streamId) {
        // Both ids null returns null at once. Otherwise a preview matches on its user id or its
        // stream id.
        if (userId == null && streamId == null) {
            return null;
        }
        return previews.stream()
                .filter(preview -> matchesStream(userId, streamId, preview))
                .findAny()
                .orElse(null);
    }

    /**
     * 开始电梯摄像/麦克风实时预览，停止本地推流。
     */
    final void startRealTimePreview() {
        // Only the ticket is checked here. The mode returns to real-time with the elevator camera
        // and mic requested on.
        if (ticket == null) {
            Log.w(TAG, "startRealTimePreview failed: ticket == null || videoCallResponse == null");
            return;
        }

        callType = "real-time";
        cameraEnabled = true;
        updateCameraButton();
        micEnabled = true;
        updateMicButton();

        Disposable switchCall = switchVideoCallRequest(ticket.getElevatorId(), callType, cameraEnabled, micEnabled, speakerVolume, micVolume).subscribe();
        disposables.add(switchCall);

        // Leaving a call hides the local card and call controls and brings back the audio and
        // video buttons.
        binding.localPreviewCard.getRoot().setVisibility(View.GONE);
        binding.callControlsPanel.setVisibility(View.GONE);
        binding.audioCallButton.setVisibility(View.VISIBLE);
        binding.videoCallButton.setVisibility(View.VISIBLE);
        binding.realTimeButton.setVisibility(View.GONE);

        // Local preview and publishing stop, and remote participant streams stop playing. The
        // elevator stream keeps playing.
        ZegoExpressEngine.getEngine().stopPreview();
        ZegoExpressEngine.getEngine().stopPublishingStream();

        previews.stream()
                .filter(RescueTicketDetailActivity::isRemoteStreamActive)
                .forEach(RescueTicketDetailActivity::stopStream);

        binding.primaryPreviewContainer.setVisibility(View.GONE);
        binding.secondaryPreviewContainer.setVisibility(View.GONE);
    }

    private VideoCardBinding createPreviewBinding(Preview preview) {
        // Inflating against secondaryPreviewContainer without attaching gives the root
        // FlexboxLayout params, which resizePreviewTiles casts to, even when the card goes into
        // another container.
        final VideoCardBinding b = VideoCardBinding.inflate(getLayoutInflater(), binding.secondaryPreviewContainer, false);

        // Once the tile width is known, cards are 35% of it, so 1000 px gives 350 px.
        if (previewTileWidth > 0) {
            ViewGroup.LayoutParams lp = b.getRoot().getLayoutParams();
            lp.width = (int) (previewTileWidth * 0.35);
            b.getRoot().setLayoutParams(lp);
        }

        // Role picks the icon and label. ME falls to default because the local card is set up in
        // setupViews.
        switch (preview.getRole()) {
            case ELEVATOR:
                b.roleIcon.setImageResource(R.drawable.ic_role_elevator_32dp);
                b.roleText.setText(R.string.txt_role_elevator);
                break;
            case RESCUER:
                b.roleIcon.setImageResource(R.drawable.ic_role_rescuer_32dp);
                b.roleText.setText(R.string.txt_role_rescuer);
                break;
            case SERVICER:
                b.roleIcon.setImageResource(R.drawable.ic_role_servicer_32dp);
                b.roleText.setText(R.string.txt_role_servicer);
                break;
            case UNKNOWN:
                b.roleIcon.setImageResource(R.drawable.ic_role_unknown_32dp);
                b.roleText.setText(R.string.txt_role_unknown);
                break;
            default:
                break;
        }

        // The listener stays for the card's lifetime and refits the video on every layout pass.
        b.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> resizePreviewOnLayout(preview));

        return b;
    }

    private void resizePreviewOnLayout(Preview preview) {
        resizePreviewVideo(preview);
    }

    /**
     * 按视频比例 + 可用区域 -> 自适应 surface 尺寸
     */
    final void resizePreviewVideo(Preview preview) {
        // Fits the video view inside the card at the stream's aspect ratio. An unmeasured card or
        // unknown video size returns early.
        final VideoCardBinding b = preview.getBinding();

        final int w = b.getRoot().getWidth();
        final int h = b.getRoot().getHeight();
        final int vw = preview.getVideoWidth();
        final int vh = preview.getVideoHeight();
        if (w <= 0 || h <= 0 || vw <= 0 || vh <= 0) {
            return;
        }
        int[] size = fitSize(vw, vh, w, h);
        if (size[0] <= 0 || size[1] <= 0) {
            return;
        }

        final ViewGroup.LayoutParams lp = b.videoView.getLayoutParams();
        // Skipping an unchanged size matters: setLayoutParams starts a layout pass, which fires
        // the global layout listener that calls this again.
        if (lp.width == size[0] && lp.height == size[1]) {
            return;
        }
        lp.width = size[0];
        lp.height = size[1];
        b.videoView.setLayoutParams(lp);
    }

    private int[] fitSize(int videoWidth, int videoHeight, int w, int h) {
        // Letterbox fit: the side that would overflow is clamped to the view. Video 640x480 (1.33)
        // in a 400x400 view gives 400x300.
        double videoRatio = (double) videoWidth / (double) videoHeight;

        int outW, outH;

        double viewRatio = (double) w / (double) h;

        if (videoRatio > viewRatio) {
            outW = w;
            outH = (int) (w / videoRatio);
        } else {
            outH = h;
            outW = (int) (h * videoRatio);
        }

        return new int[]{outW, outH};
    }

    private void resizePreview(Preview preview) {
        resizePreviewVideo(preview);
    }

    final void updateDeviceIcons(Preview preview) {
        // Camera state picks between the video view and one overlay. The mic state sets the mic
        // icon and, only when the camera is DISABLE or ERROR, chooses the audio-only, muted or
        // unknown overlay.
        VideoCardBinding b = preview.getBinding();

        Preview.DeviceState cameraState = preview.getCameraState();
        switch (cameraState) {
            case ENABLE:
                b.cameraStateIcon.setImageResource(R.drawable.ic_videocam_24px);
                b.videoView.setVisibility(View.VISIBLE);
                // Posted so the resize runs after the now-visible video view is laid out.
                b.videoView.post(() -> resizePreview(preview));

                b.unknownStateView.setVisibility(View.GONE);
                b.audioOnlyView.setVisibility(View.GONE);
                b.mutedView.setVisibility(View.GONE);

                // A snapshot is taken only while snapshotLayout is hidden, so repeated ENABLE
                // updates do not stack requests. It waits 300 ms, retries up to three more times
                // on error, and is shown blurred on the main thread.
                if (b.snapshotLayout.getVisibility() == View.GONE) {
                    Single<Bitmap> single = preview.getRole() == Preview.Role.ME ? localSnapshotObservable() : remoteSnapshotObservable(preview.getZegoStream().streamID);
                    disposables.add(single
                            .delay(300L, TimeUnit.MILLISECONDS)
                            .retry(3L)
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> showBlurredSnapshot(b, bitmap)));
                }
                break;
            case DISABLE:
            // A disabled or failed camera hides both video and snapshot. The overlay is then
            // chosen by the mic switch below.
            case ERROR:
                b.cameraStateIcon.setImageResource(R.drawable.ic_videocam_off_24px);
                b.videoView.setVisibility(View.GONE);
                b.snapshotLayout.setVisibility(View.GONE);
                break;
            case UNKNOWN:
                b.cameraStateIcon.setImageResource(R.drawable.ic_help_outline_24px);
                b.videoView.setVisibility(View.GONE);
                b.unknownStateView.setVisibility(View.VISIBLE);
                b.audioOnlyView.setVisibility(View.GONE);
                b.mutedView.setVisibility(View.GONE);
                b.snapshotLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // With the camera on or unknown, the mic switch below changes only the mic icon.
        boolean cameraOff = cameraState == Preview.DeviceState.DISABLE || cameraState == Preview.DeviceState.ERROR;

        switch (preview.getMicState()) {
            case ENABLE:
                b.micStateIcon.setImageResource(R.drawable.ic_mic_24px);
                if (cameraOff) {
                    b.unknownStateView.setVisibility(View.GONE);
                    b.audioOnlyView.setVisibility(View.VISIBLE);
                    b.mutedView.setVisibility(View.GONE);
                }
                break;
            case DISABLE:
            case ERROR:
                b.micStateIcon.setImageResource(R.drawable.ic_mic_off_24px);
                if (cameraOff) {
                    b.unknownStateView.setVisibility(View.GONE);
                    b.audioOnlyView.setVisibility(View.GONE);
                    b.mutedView.setVisibility(View.VISIBLE);
                }
                break;
            case UNKNOWN:
                b.micStateIcon.setImageResource(R.drawable.ic_help_outline_24px);
                if (cameraOff) {
                    b.unknownStateView.setVisibility(View.VISIBLE);
                    b.audioOnlyView.setVisibility(View.GONE);
                    b.mutedView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void showBlurredSnapshot(VideoCardBinding previewBinding, Bitmap image) {
        // The camera may have turned off during the delay, so the snapshot is shown only while
        // video is still visible.
        if (previewBinding.videoView.getVisibility() == View.VISIBLE) {
            previewBinding.snapshotLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(image).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 7))
                    .into(previewBinding.snapshotImage);
        }
    }

    private SingleSource<Pair> fetchCallInfo(LoginUser user, RescueTicket ticket) {
        // Uses the mode flags requestTicketData set just before, and pairs the session with its
        // ticket for onTicketLoaded.
        return videoCallRequest(user.getId(), ticket.getElevatorId(), callType, cameraEnabled, micEnabled)
                .map(resp -> pairTicketResponse(ticket, resp));
    }

    private static Pair pairTicketResponse(RescueTicket ticket, VideoCallResponse resp) {
        return new Pair<>(ticket, resp);
    }

    static boolean isElevator(Preview preview) {
        return preview.getRole() == Preview.Role.ELEVATOR;
    }

    static boolean isElevatorWithoutStream(Preview preview) {
        return preview.getRole() == Preview.Role.ELEVATOR && preview.getZegoStream() == null;
    }

    /**
     * Non-elevator previews that have a stream. The call mode methods use it to start or stop
     * remote playback.
     */
    static boolean isRemoteStreamActive(Preview preview) {
        return preview.getRole() != Preview.Role.ELEVATOR && preview.getZegoStream() != null;
    }

    /**
     * Callers filter with isRemoteStreamActive first, so the stream is non-null here.
     */
    static void playStream(Preview preview) {
        ZegoExpressEngine.getEngine().startPlayingStream(preview.getZegoStream().streamID, new ZegoCanvas(preview.getBinding().videoView));
    }

    static void stopStream(Preview preview) {
        ZegoExpressEngine.getEngine().stopPlayingStream(preview.getZegoStream().streamID);
    }

    static boolean matchesStream(String userId, String streamId, Preview preview) {
        final ZegoUser zegoUser = preview.getZegoUser();
        // The user id is tried first and the stream id is the fallback. A null id on either side
        // does not match.
        if (userId != null && zegoUser != null && userId.equals(zegoUser.userID)) {
            return true;
        }
        final ZegoStream zegoStream = preview.getZegoStream();
        return streamId != null && zegoStream != null && streamId.equals(zegoStream.streamID);
    }

    private Single<Bitmap> localSnapshotObservable() {
        // Snapshot of this phone's published stream, requested on io. The engine answers through
        // its callback.
        return Single.create(RescueTicketDetailActivity::captureLocalSnapshot)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private static void captureLocalSnapshot(SingleEmitter<Bitmap> emitter) {
        Log.i(TAG, "正在获取本地视频截图...");
        // errorCode 0 means success. Failures use tryOnError so nothing is thrown if the
        // subscriber is already gone.
        ZegoExpressEngine.getEngine().takePublishStreamSnapshot((errorCode, bitmap) -> {
            if (errorCode == 0) {
                Log.i(TAG, "获取本地视频截图成功");
                emitter.onSuccess(bitmap);
            } else {
                IllegalStateException e = new IllegalStateException("TakePublishStreamSnapshot failed. Error[" + errorCode + "] ");
                Log.w(TAG, "获取本地视频截图失败", e);
                emitter.tryOnError(e);
            }
        });
    }

    private Single<Bitmap> remoteSnapshotObservable(String streamId) {
        // Same as the local snapshot, for the played stream with the given id.
        return Single.<Bitmap>create(emitter -> captureRemoteSnapshot(streamId, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private static void captureRemoteSnapshot(String streamId, SingleEmitter<Bitmap> emitter) {
        Log.i(TAG, "正在获取远端视频截图...");
        ZegoExpressEngine.getEngine().takePlayStreamSnapshot(streamId, (errorCode, bitmap) -> {
            if (errorCode == 0) {
                Log.i(TAG, "获取远端视频截图成功");
                emitter.onSuccess(bitmap);
            } else {
                IllegalStateException e = new IllegalStateException("TakePlayStreamSnapshot failed. Error[" + errorCode + "]");
                Log.w(TAG, "获取远端视频截图失败", e);
                emitter.tryOnError(e);
            }
        });
    }

    private void setupViews() {
        // Wires each button to its handler, then builds the map, formatter, popups, insets
        // handling and preview cards.
        binding.backButton.setOnClickListener(v -> onBackClick(v));

        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet);

        //点击地址进行导航
        binding.addressText.setOnClickListener(v -> onNavigateMenuClick(v));

        //进行导航按钮点击
        binding.navigateButton.setOnClickListener(v -> onNavigateButtonClick(v));

        //救援人员位置定位
        binding.locateRescuerButton.setOnClickListener(v -> onLocationClick(v));

        //电梯位置定位
        binding.locateElevatorButton.setOnClickListener(v -> onElevatorLocationClick(v));

        //调整适应地图
        binding.fitMapButton.setOnClickListener(v -> onFitMapClick(v));

        //地图
        mapView = MapViewFactory.create(this, 2);
        // The map arrives later through onMapReady, with this activity as host.
        mapView.getMapAsync(this);

        // Must exist before bindLocationService connects, and onCreate guarantees that by calling
        // this method first.
        locationListener = this::onRescuerLocationChanged;
        //设置数字样式格式化器，用来显示长度
        distanceFormatter = NumberFormatter
                .withLocale(Locale.getDefault())
                .unit(MeasureUnit.METER)
                .unitWidth(NumberFormatter.UnitWidth.SHORT)
                .usage("distance")
                .precision(Precision.integer());

        //视频呼叫按钮点击
        binding.videoCallButton.setOnClickListener(v -> onVideoCallClick(v));
        //单工按钮点击
        binding.audioCallButton.setOnClickListener(v -> onAudioCallClick(v));
        //视频/语音切换按钮点击
        binding.callButton.setOnClickListener(v -> onCallButtonClick(v));
        //挂断并回到实时预览
        binding.realTimeButton.setOnClickListener(v -> onRealTimeClick(v));
        //电梯摄像头开关
        binding.elevatorCameraButton.setOnClickListener(v -> onCameraToggleClick(v));
        //电梯麦克风开关
        binding.elevatorMicButton.setOnClickListener(v -> onMicToggleClick(v));

        //音量进度条设置
        setupSpeakerPopup();
        // Both volume popups bind their sliders now, so their labels show the starting values
        // before first use.
        setupMicPopup();

        //本地摄像头
        binding.localCameraButton.setOnClickListener(v -> onLocalCameraClick(v));
        //本地麦克风
        binding.localMicButton.setOnClickListener(v -> onLocalMicClick(v));
        //状态编辑
        binding.editStatusButton.setOnClickListener(v -> onStatusEditClick(v));

        // Insets handling is installed before any layout pass, so the first insets dispatch is
        // caught.
        setupStatusBar();

        //添加电梯监控窗口
        final Preview elevatorPreview = new Preview(Preview.Role.ELEVATOR);
        // The elevator placeholder card is in previews from the start, so addPreview can attach
        // the elevator stream to it.
        elevatorPreview.setBinding(createPreviewBinding(elevatorPreview));
        previews.add(elevatorPreview);
        binding.elevatorPreviewContainer.addView(elevatorPreview.getBinding().getRoot());
        updateDeviceIcons(elevatorPreview);

        // The local preview reuses the card already in the layout instead of inflating one.
        localPreview.setBinding(binding.localPreviewCard);
        binding.localPreviewCard.roleIcon.setImageResource(R.drawable.ic_role_rescuer_32dp);
        binding.localPreviewCard.roleText.setText(R.string.txt_role_me);
        //本地视频布局变化时调整画面尺寸
        binding.localPreviewCard.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this::refreshLocalPreview);
        //远端视频容器布局变化时调整窗口宽度
        binding.secondaryPreviewContainer.getViewTreeObserver().addOnGlobalLayoutListener(this::onPreviewLayoutReady);
    }

    private void onPreviewLayoutReady() {
        // Runs on every global layout of the container. Once it is measured, a tile resize is
        // posted.
        if (binding.secondaryPreviewContainer.getWidth() > 0 && binding.secondaryPreviewContainer.getHeight() > 0) {
            scheduleResizeTiles();
        }
    }

    private void refreshLocalPreview() {
        // Refits the local video whenever the local card is laid out.
        resizePreviewVideo(localPreview);
    }

    /**
     * 设置电梯喇叭音量
     */
    private void setupSpeakerPopup() {
        // Popup with every show and dismiss animation turned off, opened above its button on a
        // transparent background.
        final BasePopupWindow speakerPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_volume_adjustment)
                .build()
                .setDismissAnimation(null)
                .setDismissAnimator(null)
                .setMaskViewDismissAnimation(null)
                .setMaskViewShowAnimation(null)
                .setShowAnimation(null)
                .setShowAnimator(null)
                .setPopupGravity(Gravity.TOP)
                .setBackgroundColor(Color.TRANSPARENT);
        // Each tap on the speaker button opens the popup.
        binding.speakerVolumeButton.setOnClickListener(speakerPopup::showPopupWindow);

        speakerVolumeBinding = RangeSeekBarCardBinding.bind(speakerPopup.getContentView());

        // The label and slider start from speakerVolume, which is 80 unless it was changed
        // earlier.
        speakerVolumeBinding.valueText.setText(Integer.toString(speakerVolume));
        speakerVolumeBinding.seekBar.setProgress(speakerVolume);
        speakerVolumeBinding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The label and icon follow the slider live, with the value truncated (79.9 gives
                // 79). The elevator is updated only from onStopTrackingTouch. Volume 0 shows the
                // off icon tinted red.
                speakerVolume = (int) leftValue;
                speakerVolumeBinding.valueText.setText(Integer.toString(speakerVolume));
                if (speakerVolume != 0) {
                    binding.speakerVolumeButton.setIconResource(R.drawable.ic_volume_up_24px);
                    binding.speakerVolumeButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
                } else {
                    binding.speakerVolumeButton.setIconResource(R.drawable.ic_volume_off_24px);
                    binding.speakerVolumeButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The elevator gets one request per drag, with the final value.
                changeSpeakerVolume(speakerVolume);
            }
        });
    }

    /**
     * 设置电梯麦克风音量
     */
    private void setupMicPopup() {
        // Same popup setup as the speaker popup, bound to the mic volume button.
        BasePopupWindow micPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_volume_adjustment)
                .build()
                .setDismissAnimation(null)
                .setDismissAnimator(null)
                .setMaskViewDismissAnimation(null)
                .setMaskViewShowAnimation(null)
                .setShowAnimation(null)
                .setShowAnimator(null)
                .setPopupGravity(Gravity.TOP)
                .setBackgroundColor(Color.TRANSPARENT);
        binding.micVolumeButton.setOnClickListener(micPopup::showPopupWindow);

        micVolumeBinding = RangeSeekBarCardBinding.bind(micPopup.getContentView());

        micVolumeBinding.valueText.setText(Integer.toString(micVolume));
        micVolumeBinding.seekBar.setProgress(micVolume);
        micVolumeBinding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same rule as the speaker slider: the live value updates the label and icon, and
                // onStopTrackingTouch sends it.
                micVolume = (int) leftValue;
                micVolumeBinding.valueText.setText(Integer.toString(micVolume));
                if (micVolume != 0) {
                    binding.micVolumeButton.setIconResource(R.drawable.ic_mic_24px);
                    binding.micVolumeButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
                } else {
                    binding.micVolumeButton.setIconResource(R.drawable.ic_mic_off_24px);
                    binding.micVolumeButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Sends the final mic volume once the drag ends.
                changeElevatorMicVolume(micVolume);
            }
        });
    }

    private void setupStatusBar() {
        // Draws edge to edge behind transparent system bars with dark status bar icons. The insets
        // are then applied by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        WindowCompat.getInsetsController(getWindow(), binding.getRoot()).setAppearanceLightStatusBars(true);

        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar, new OnApplyWindowInsetsListener() {
            private boolean handled;

            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {
                // Only the first insets dispatch is used. Later ones return CONSUMED without
                // effect, so later inset changes are not applied.
                if (handled) {
                    return WindowInsetsCompat.CONSUMED;
                }
                // The system bar insets are stored and applied on a post, when the top bar and
                // sheet have their heights.
                RescueTicketDetailActivity.this.insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                scheduleInsetsUpdate();
                handled = true;
                return WindowInsetsCompat.CONSUMED;
            }
        });
    }

    private void scheduleInsetsUpdate() {
        // Posting defers applyLayoutInsets until after the current layout, so the heights it reads
        // are measured.
        binding.topBar.post(this::applyLayoutInsets);
    }

    private void scheduleResizeTiles() {
        // Posted so the resize runs after the layout that triggered it.
        binding.secondaryPreviewContainer.post(this::resizePreviewTiles);
    }

    private void resizePreviewTiles() {
        // Records the container width for later cards and resizes the existing ones to 35% of it.
        int w = binding.secondaryPreviewContainer.getWidth();
        int h = binding.secondaryPreviewContainer.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        previewTileWidth = w;

        for (int i = 0; i < binding.secondaryPreviewContainer.getChildCount(); i++) {
            View v = binding.secondaryPreviewContainer.getChildAt(i);
            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) v.getLayoutParams();
            lp.width = (int) (previewTileWidth * 0.35);
            v.setLayoutParams(lp);
        }
    }

    private void applyLayoutInsets() {
        // The top bar sits 12 dp below the status bar. At density 3 that is 36 px, so a 72 px
        // inset gives a 108 px top margin.
        final int spacing12dp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        final ViewGroup.MarginLayoutParams topLp = ((ViewGroup.MarginLayoutParams) binding.topBar.getLayoutParams());
        topLp.topMargin = insets.top + spacing12dp;
        binding.topBar.setLayoutParams(topLp);

        // The sheet may grow to the root height minus the top bar and its margins, so it never
        // covers the bar.
        bottomSheet.setMaxHeight(binding.getRoot().getHeight()
                - binding.topBar.getHeight() - topLp.topMargin - topLp.bottomMargin);
        // The peek height shows the sheet down to the start of the summary card's content, plus
        // the bottom inset.
        bottomSheet.setPeekHeight(binding.bottomSheetHeader.getTop()
                + binding.summaryCard.getTop()
                + binding.summaryCard.getContentPaddingTop()
                + insets.bottom, true);

        binding.bottomSheetScroll.setPadding(binding.bottomSheetScroll.getPaddingLeft(), binding.bottomSheetScroll.getPaddingTop(),
                binding.bottomSheetScroll.getPaddingRight(), insets.bottom);

        // The map stops above the navigation bar, and the scroll content gets matching bottom
        // padding.
        final ViewGroup.MarginLayoutParams mapLp = (ViewGroup.MarginLayoutParams) binding.mapContainer.getLayoutParams();
        mapLp.bottomMargin = insets.bottom;
        binding.mapContainer.setLayoutParams(mapLp);

        // Once set here, the map padding leaves -1, which lets updateMapLogoMargins act and
        // moveCamera count it.
        mapPadding.bottom = bottomSheet.getPeekHeight();
        mapPadding.top = binding.topBar.getHeight() + topLp.topMargin + topLp.bottomMargin;

        final ViewGroup.MarginLayoutParams fitMapLp = (ViewGroup.MarginLayoutParams) binding.mapButtonsContainer.getLayoutParams();
        // The map buttons float above the collapsed sheet.
        fitMapLp.bottomMargin = mapLp.bottomMargin + mapPadding.bottom;
        binding.mapButtonsContainer.setLayoutParams(fitMapLp);

        updateMapLogoMargins();
    }

    private void updateMapLogoMargins() {
        // Waits for both the map and the computed padding, because either can come first.
        if (map != null && mapPadding.top != -1 && mapPadding.bottom != -1) {
            map.getUiSettings().setLogoLeftMargin(mapPadding.left);
            map.getUiSettings().setLogoBottomMargin(mapPadding.bottom);
        }
    }

    private void readTicketIdExtra() {
        Intent intent = getIntent();
        // Without an intent or extra, ticketId stays null.
        if (intent != null) {
            ticketId = intent.getStringExtra("ticket_id");
        }
    }

    /**
     * Every remote participant card, starting with the elevator placeholder. addPreview and
     * removePreview keep it in step with the card containers.
     */
    final List<Preview> previews = new ArrayList<>();
    /**
     * This phone's own card state. It is bound to the layout card in setupViews.
     */
    final Preview localPreview = new Preview(Preview.Role.ME);

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 地图导航
     */
    private void onNavigateMenuClick(View v) {
        openNavigation();
    }

    /**
     * 直接进行导航
     */
    private void onNavigateButtonClick(View v) {
        openNavigation();
    }

    /**
     * 定位救援人员
     */
    private void onLocationClick(View v) {
        // Centres on the rescuer at zoom 18 once a fix exists; otherwise the tap does nothing.
        if (rescuerLatLng != null) {
            moveCamera(rescuerLatLng);
        }
    }

    /**
     * 定位电梯
     */
    private void onElevatorLocationClick(View v) {
        if (elevatorLatLng != null) {
            moveCamera(elevatorLatLng);
        }
    }

    /**
     * 调整适应地图
     */
    private void onFitMapClick(View v) {
        // Fits both positions when both are known, otherwise centres on whichever exists. With
        // neither, nothing moves.
        if (rescuerLatLng != null && elevatorLatLng != null) {
            moveCamera(rescuerLatLng, elevatorLatLng);
        } else if (rescuerLatLng != null) {
            moveCamera(rescuerLatLng);
        } else if (elevatorLatLng != null) {
            moveCamera(elevatorLatLng);
        }
    }

    /**
     * 实时视频
     */
    private void onRealTimeClick(View v) {
        startRealTimePreview();
    }

    /**
     * 单工
     */
    private void onAudioCallClick(View v) {
        startAudioCall();
    }

    /**
     * 视频呼叫
     */
    private void onVideoCallClick(View v) {
        startVideoCall();
    }

    /**
     * 视频/或者是单工
     */
    private void onCallButtonClick(View v) {
        // In video-call mode the button switches to audio. In any other mode, including real-time,
        // it starts video.
        if ("video-call".equals(callType)) {
            startAudioCall();
        } else {
            startVideoCall();
        }
    }

    /**
     * 通过视频呼叫-切换相机
     */
    private void onCameraToggleClick(View v) {
        // Flips the elevator camera request; the button refreshes at once in changeElevatorCamera.
        changeElevatorCamera(!cameraEnabled);
    }

    /**
     * 通过视频呼叫-切换麦克风
     */
    private void onMicToggleClick(View v) {
        changeElevatorMic(!micEnabled);
    }

    /**
     * 切换本地摄像头
     */
    private void onLocalCameraClick(View v) {
        setLocalCamera(!localCameraOn);
    }

    /**
     * 切换本地麦克风
     */
    private void onLocalMicClick(View v) {
        setLocalMic(!localMicOn);
    }

    final void updateCameraButton() {
        // The label names the action a tap performs: with the camera on it reads camera-off. The
        // off state uses a fixed off tint.
        if (cameraEnabled) {
            binding.elevatorCameraButton.setIconResource(R.drawable.ic_videocam_24px);
            binding.elevatorCameraButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
            binding.elevatorCameraText.setText(R.string.txt_camera_off);
        } else {
            binding.elevatorCameraButton.setIconResource(R.drawable.ic_videocam_off_24px);
            binding.elevatorCameraButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
            binding.elevatorCameraText.setText(R.string.txt_camera_on);
        }
    }

    private void updateSpeakerButton() {
        // Shows the local camera state on the local camera button, with the same labels and tints
        // as the elevator button.
        if (localCameraOn) {
            binding.localCameraButton.setIconResource(R.drawable.ic_videocam_24px);
            binding.localCameraButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
            binding.localCameraText.setText(R.string.txt_camera_off);
        } else {
            binding.localCameraButton.setIconResource(R.drawable.ic_videocam_off_24px);
            binding.localCameraButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
            binding.localCameraText.setText(R.string.txt_camera_on);
        }
    }

    final void updateMicButton() {
        // Same pattern for the elevator mic. The label names the action a tap would take.
        if (micEnabled) {
            binding.elevatorMicButton.setIconResource(R.drawable.ic_mic_24px);
            binding.elevatorMicButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
            binding.elevatorMicText.setText(R.string.txt_mic_off);
        } else {
            binding.elevatorMicButton.setIconResource(R.drawable.ic_mic_off_24px);
            binding.elevatorMicButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
            binding.elevatorMicText.setText(R.string.txt_mic_on);
        }
    }

    private void updateLocalMicButton() {
        // Shows the local mic state on the local mic button.
        if (localMicOn) {
            binding.localMicButton.setIconResource(R.drawable.ic_mic_24px);
            binding.localMicButton.setIconTint(ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(binding.getRoot(), R.attr.colorPrimary)));
            binding.localMicText.setText(R.string.txt_mic_off);
        } else {
            binding.localMicButton.setIconResource(R.drawable.ic_mic_off_24px);
            binding.localMicButton.setIconTint(ColorStateList.valueOf(0xFFEF5350));
            binding.localMicText.setText(R.string.txt_mic_on);
        }
    }

    /**
     * 编辑状态
     */
    private void onStatusEditClick(View v) {
        showStatusEditDialog();
    }

    private void showStatusEditDialog() {
        // No dialog opens before the ticket loads.
        if (ticket == null) {
            return;
        }
        RescueTicketStatusEditDialog dialog = RescueTicketStatusEditDialog.newInstance(ticket);
        // The dialog reports the chosen status back through onStatusChanged.
        dialog.setOnFinishListener(this::onStatusChanged);
        dialog.show(this.getSupportFragmentManager(), dialog.getTag());
    }

    private void onStatusChanged(RescueTicketStatus status) {
        // ticket is non-null here, because the dialog opens only with a loaded ticket.
        ticket.setStatus(status);
        applyStatusStyle(status);
    }

    private void applyStatusStyle(RescueTicketStatus status) {
        int bgColor = Color.BLACK;
        int textId = R.string.txt_unknown;
        // A null status shows black with the unknown text and returns early. Statuses without a
        // case below also end up black and unknown.
        if (status == null) {
            ViewCompat.setBackgroundTintList(binding.statusIndicator, ColorStateList.valueOf(bgColor));
            binding.statusText.setText(textId);
            binding.statusLabelText.setText(textId);
            binding.statusLabelText.setTextColor(bgColor);
            return;
        }

        switch (status) {
            case OPEN: {
                bgColor = getResources().getColor(R.color.status_open);
                textId = R.string.txt_status_open;
                break;
            }
            case REASSIGNED: {
                bgColor = getResources().getColor(R.color.status_reassigned);
                textId = R.string.txt_status_reassigned;
                break;
            }
            case PENDING: {
                bgColor = getResources().getColor(R.color.status_pending);
                textId = R.string.txt_status_pending;
                break;
            }
            case ACCEPTED: {
                bgColor = getResources().getColor(R.color.status_accepted);
                textId = R.string.txt_status_accepted;
                break;
            }
            case REJECTED: {
                bgColor = getResources().getColor(R.color.status_rejected);
                textId = R.string.txt_status_rejected;
                break;
            }
            case ON_THE_WAY: {
                bgColor = getResources().getColor(R.color.status_on_the_way);
                textId = R.string.txt_status_on_the_way;
                break;
            }
            case RESCUING: {
                bgColor = getResources().getColor(R.color.status_rescuing);
                textId = R.string.txt_status_rescuing;
                break;
            }
            case CLOSED: {
                bgColor = getResources().getColor(R.color.status_closed);
                textId = R.string.txt_status_closed;
                break;
            }
            default:
                break;
        }
        // The indicator tint and both text colours share the status colour.
        ViewCompat.setBackgroundTintList(binding.statusIndicator, ColorStateList.valueOf(bgColor));
        binding.statusText.setText(textId);
        binding.statusText.setTextColor(bgColor);
        binding.statusLabelText.setText(textId);
        binding.statusLabelText.setTextColor(bgColor);
    }
}
