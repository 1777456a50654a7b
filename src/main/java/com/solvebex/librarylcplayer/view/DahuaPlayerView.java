/*
 * Plays a camera's live stream or a recorded clip through two LCOpenSDK windows that share one
 * FrameLayout. On top of the video it draws its own top bar, bottom controls, quality picker, talk
 * panel and error banner. A host calls initImouDevice for live play or initHistoryCameraData for
 * playback, then startPlay, resumePlay or playHistory, pausePlay and finally release.
 * initImouDevice also starts an asynchronous device query that fills playToken, productId, the
 * channel index and talk support. Most SDK callbacks and both auto-hide timers report through
 * messages posted to PlayerHandler, which changes the video and talk UI state on the thread that
 * built the view. Fullscreen moves the root view into the activity's content frame and back,
 * turning it 90 degrees when the screen is taller than wide.
 */
package com.solvebex.librarylcplayer.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import api.BindDeviceApi;

import com.company.NetSDK.CB_fDisConnect;
import com.company.NetSDK.CB_fDownLoadPosCallBack;
import com.company.NetSDK.CB_fHaveReConnect;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener;
import com.lorreno.opensdk.listener.LCOpenSDK_EventListener;
import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener;
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord;
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal;
import com.lorreno.opensdk.media.LCOpenSDK_ParamTalk;
import com.lorreno.opensdk.media.LCOpenSDK_Talk;
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener;
import com.lorreno.opensdk.media.playback.LCOpenSDK_PlayBackWindow;
import com.lorreno.opensdk.media.realtime.LCOpenSDK_PlayRealWindow;
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener;
import com.solvebex.librarylcplayer.R;
import com.solvebex.librarylcplayer.entity.DeviceBean;
import com.solvebex.librarylcplayer.entity.DeviceOpenDetailList;
import com.solvebex.librarylcplayer.entity.DeviceOpenDetailListResp;
import com.solvebex.librarylcplayer.entity.LcErrorInfo;
import com.solvebex.librarylcplayer.entity.LcHistoryBean;
import com.solvebex.librarylcplayer.entity.SystemBean;

import converter.ConverterFactories;

import converter.GsonConverterFactoryProvider;

import http.HttpClientProvider;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import observer.ApiObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import app.videosdk.CloudSdkManager;
import app.videosdk.SdkConstants;

/**
 * Also acts as the click listener for every control wired in initView; onClick picks the action by
 * view id, so a new button needs both setOnClickListener(this) and a branch there.
 */
public class DahuaPlayerView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "huang";
    /**
     * Set true by initDahuaDevice and false by initImouDevice. While it is true, startRealPlay,
     * pausePlay, resumePlay, startTalk and stopTalk all skip their SDK work.
     */
    private boolean lanCamera;//是否内网摄像头
    /**
     * 内网摄像机连接相关参数
     */
    private String address;
    private String port;
    private String username;
    private String password;
    public long mLoginHandler;                 // 设备句柄
    /**
     * Channel number passed to the live stream parameters. It is replaced by the first channel of
     * the matching device when the device query returns, and by the history bean's index in
     * playback mode.
     */
    public int index;                  // 通道号
    /**
     * Last playback time reported to the playback window's onPlayTime. resumePlay and the listener
     * callback both multiply it by 1000; for example, a reported 605 is forwarded as 605000.
     */
    public long timeStamp;
    public String title;
    /**
     * What-codes for PlayerHandler messages. A code that has no case in handleMessage passes
     * through its switch without any effect.
     */
    public static final int MSG_ERROR_HIDE = 1921;
    public static final int MSG_PANEL_HIDE = 1922;
    public static final int MSG_QUALITY_CHANGE = 1923;
    public static final int MSG_REAL_PLAY_RESTART = 1924;
    public static final int MSG_SUPPORT_TALK_TYPE = 1925;
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 1926;
    public static final int MSG_REALPLAY_STOP_SUCCESS = 1927;
    public static final int MSG_REALPLAY_ERROR = 1928;
    public static final int MSG_TALK_ON_SUCCESS = 1929;
    public static final int MSG_TALK_ON_ERROR = 1930;
    private Surface surface1;
    /**
     * The video states here are used by setVideoPlayerState, and the talk states by
     * setTalkPlayerState. Both share one numbering, so STATE_IDLE, STATE_LOADING,
     * STATE_WAITING_STOP and STATE_ERROR have a branch in both switches.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_WAITING_STOP = 4;
    private static final int STATE_ERROR = 5;
    private static final int STATE_WAITING_LOGIN = 6;//等待登录
    private static final int STATE_TALK_ON = 7;
    private static final int STATE_TALK_OFF = 8;
    /**
     * Width-to-height ratio assumed for the video when the fullscreen root is sized, just above
     * 16/9 (about 1.778).
     */
    public static final float DEFAULT_VIEW_RATIO = 1.78F;
    /**
     * Starts at 0, which equals STATE_IDLE, so a first setVideoPlayerState(STATE_IDLE) call
     * returns early on the equality check and changes nothing on screen.
     */
    private int currentVideoState;
    /**
     * Each timer is replaced rather than reused: the init methods cancel the old Timer and create
     * a new one, so only the latest countdown can fire.
     */
    protected Timer mAutoHidePanelTimer;
    protected Timer mAutoHideErrorTimer;
    protected int mDurationPanelSlide = 300;
    /**
     * Delay in ms before the auto-hide timers post their hide message; both initAutoHidePanelTimer
     * and initAutoHideErrorPanelTimer schedule with this value.
     */
    protected long mDurationPanelShow = 5000;
    protected long mDurationErrorShow = 5000;
    private ViewGroup.LayoutParams layoutParamsBeforeFullScreen;
    /**
     * 全屏
     */
    private View fullscreenBackground;
    private FullscreenActivityGetter fullscreenActivityGetter;
    private boolean rotatedWhenFullscreen;//全屏
    private float rotationWhenFullScreen;
    private int systemUiVisibilityBeforeFullscreen;
    /**
     * 控制面板
     */
    private long panelAnimateDuration = 300;
    private long panelDisplayDuration = 5000;
    private long errorDisplayDuration = 5000;
    /**
     * Starts true because the panels are laid out visible. enableControlPanel returns early when
     * asked for the state recorded here, so this flag must track where the panels really are.
     */
    private boolean controlPanelDisplaying = true;
    /**
     * This flag and the two below give enableQualityPanel, enableTalkPanel and enableErrorPanel
     * the same early-return guard that controlPanelDisplaying gives the control panels.
     */
    private boolean qualityPanelDisplaying;//质量面板
    private boolean talkPanelDisplaying;//对讲面板是否显示
    private boolean errorPanelDisplaying;//遇到问题面板
    private SoundStatus soundStatus = SoundStatus.PLAY;
    /**
     * Talk state machine. startTalk moves STOP to OPENING, and onTalkResult moves OPENING to PLAY
     * or back to STOP. stopTalk, pausePlay, playHistory and release reset it to STOP. The device
     * query sets NO_SUPPORT when the device lacks the talk ability.
     */
    private SpeakStatus speakStatus = SpeakStatus.STOP;
    /**
     * Created lazily on the first startTalk and reused for later talk sessions.
     */
    private AudioTalkerListener audioTalkerListener;

    /**
     * Views found in initView from layout_dahua_player_view; the methods below read and animate
     * these mDahua_ fields.
     */
    private View mDahua_root;
    private FrameLayout mDahua_player;
    private LinearLayout mDahua_panel_top;
    private ImageButton mDahua_btn_back;
    private View mDahua_sep_back;
    private TextView mDahua_tv_title;

    private LinearLayout mDahua_panel_error;
    private TextSwitcher mDahua_ts_error;//提示文字
    private LinearLayout mDahua_panel_quality;//高清标清面板
    private Button mDahua_btn_quality_0;
    private Button mDahua_btn_quality_1;
    private Button mDahua_btn_quality_2;
    private FrameLayout mDahua_panel_talk;//对讲面板
    private RadioGroup mDahua_panel_talk_control;
    private RadioButton mDahua_btn_talk_off;
    private RadioButton mDahua_btn_talk_on;
    private ProgressBar mDahua_pb_talk;
    private ImageButton mDahua_btn_talk_error;
    private RelativeLayout mDahua_panel_bottom;
    private ImageButton mDahua_btn_play_control;//暂停按钮
    private Button mDahua_btn_talk;//对讲按钮
    private Button mDahua_btn_quality;//标清或高清
    private ImageButton mDahua_btn_full_screen;//全屏按钮
    private ImageButton mDahua_btn_play_control_big;//中间暂停按钮
    private ProgressBar mDahua_pb_loading;
    private ImageButton mDahua_btn_player_error_big;
    private ImageButton mDahua_btn_talkError;
    private RadioButton mDahua_btn_talkOff;
    private RadioButton mDahua_btn_talkOn;
    private FrameLayout panelTalk;
    private RadioGroup panelTalkControl;
    private ProgressBar pbTalk;

    protected static final int MediaMain = 0;
    protected static final int MediaAssist = 1;
    protected static final int VOICE_TALK_OFF = 100;
    protected static final int VOICE_TALK_ON = 101;
    protected static final int VOICE_TALK_OPENING = 102;
    protected static final int VOICE_TALK_OUT = 103;
    protected static final int VOICE_TALK_TYPE_DISABLE = 110;
    protected static final int VOICE_TALK_TYPE_FULL = 111;
    protected static final int VOICE_TALK_TYPE_HALF = 112; // 半双工
    public static final int TIMEOUT_10S = 10 * 1000;
    public static final int TIMEOUT_30S = 30 * 1000;
    public static final float RATIO_VIEW = 1.78f;

    protected TextureView textureView;
    private Context context;
    protected PlayerHandler mHandler;
    //控制
    protected TextView mTvTitle;
    protected ImageButton mBtnBack;
    protected View mBtnBackLine;
    protected LinearLayout mPanelTop;
    // 底层控制
    protected RelativeLayout mPanelBottom;
    protected ImageButton mBtnPlay;
    protected ImageButton mBtnPlayInScreen;
    protected Button mBtnTalk;
    protected Button mBtnQuality;
    protected Button mBtnQuality0;
    protected Button mBtnQuality1;
    protected ImageButton mBtnFullScreen;
    protected ProgressBar mPbLoading;
    protected ImageView mFullScreenMask;
    // error
    protected TextSwitcher mTsError;
    protected ImageButton mBtnReplay;
    /**
     * Set by release and not cleared afterwards.
     */
    protected boolean isReleased;//释放

    protected boolean fullscreen;

    /**
     * True for live play. initHistoryCameraData sets it false to switch to recorded playback, and
     * isRealPlay and isRealPlayBack both read it.
     */
    private boolean realPlayMode = true;//实时播放

    protected int mCameraNo;
    protected int mDefaultQualityDisplay = -1;

    private boolean isOpenSound = false;// 是否开启声音
    private boolean IsPTZOpen = false; // 是否打开PTZ

    /**
     * Becomes 1 when the device query reports an ability string containing "AudioTalk". In
     * STATE_PLAYING the talk button is enabled only then, and only in live mode.
     */
    private int talkCapability = 0;

    /**
     * Passed into LCOpenSDK_ParamReal on every startRealPlay, so changing it only takes effect
     * when the stream is next started or restarted.
     */
    private int bateMode = 1;//0高清 1标清

    protected String mDeviceSerial;
    protected String mVerifyCode;
    private boolean wrongVerifyCode = false;
    /*********************
     * 上一次播放失败原因
     ***************************************/
    private int mResultSource;
    private String mCode = "";

    /**
     * getImouDeviceData2 and getImouDeviceData overwrite this token with the SDK manager's access
     * token when they send their query.
     */
    public String token = "";//接口返回的token
    public String deviceCode = "";//接口返回的deviceId
    public String playToken = "";//接口返回的playToken
    /**
     * Filled from the device query and passed to both the live and the talk parameters; it stays
     * empty until the query has matched the device.
     */
    private String productId = "";
    /**
     * When this is null (live play) or empty (talk), deviceCode is used as the key instead.
     */
    public String encryptKey;

    private int playType = 0;

    /**
     * Source of every playback parameter; playHistory dereferences it, so initHistoryCameraData
     * must run before any playback call.
     */
    private LcHistoryBean lcHistoryBean;

    /**
     * The device matched by getImouDeviceData2; startTalk reads its channel count and channel
     * list.
     */
    private DeviceBean deviceBean;

    /**
     * Both SDK windows are bound to the same mDahua_player container in initImouData. When the
     * playback window begins, it stops the live stream and the live audio.
     */
    protected LCOpenSDK_PlayRealWindow mPlayWin = new LCOpenSDK_PlayRealWindow();
    private LCOpenSDK_PlayBackWindow mPlayBackWin = new LCOpenSDK_PlayBackWindow();
    protected LCOpenSDK_EventListener listener;

    protected boolean isShowPanelQuality;//质量面板

    private boolean isLocal = false;//是否是本地
    private boolean isLocalConnect;

    private PosCallBack posCallBack = new PosCallBack();

    protected boolean isShowPanelTop = true;
    protected boolean isShowPanelBottom = true;

    protected boolean ignoreStopMsgOneTime;
    protected boolean isPlayAfterTextureAvailable;
    protected boolean isPlayingBeforeFullScreen;
    protected boolean isPlayingBeforeDestroy;
    protected boolean isPlaying;
    protected boolean isRestart;

    /**
     * Rotation the root had before the portrait fullscreen turn of 90 degrees; leaving fullscreen
     * puts it back when isRotation is set.
     */
    protected float oldRotation;
    protected boolean isRotation;//全屏是否旋转过
    private boolean isError;//是否错误
    private boolean playDisplay;//是否播放

    private DisconnectCallback mDisconnect;
    private ReconnectCallback mReconnect;

    /**
     * Supplies the activity whose content frame hosts the fullscreen view. The fullscreen button
     * and both back-key handlers do nothing while no getter has been set through
     * setDisplayFullscreen.
     */
    public interface FullscreenActivityGetter {
        Activity getActivity();
    }
    /**
     * Host callbacks for playback mode. onPlayTime receives the reported time multiplied by 1000.
     * onFinish receives the current history bean, and only if that bean is non-null.
     */
    public interface OnPlayTimeListener {
        //开始回看播放回调
        void onStartPlay();
        /***播放了回调 通知外层更新进度**/
        void onPlayTime(long timeStamp_1);
        void onFinish(LcHistoryBean lcHistoryBean);

    }
    private OnPlayTimeListener onPlayTimeListener;

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener) {
        this.onPlayTimeListener = onPlayTimeListener;
    }


    public enum SoundStatus {
        PLAY,
        STOP,
        NO_SUPPORT

    }

    /**
     * OPENING covers the gap between startTalk and onTalkResult; the talk-on button ignores taps
     * while the status is OPENING or NO_SUPPORT.
     */
    public enum SpeakStatus {
        PLAY,
        STOP,
        NO_SUPPORT,
        OPENING
    }

    /**
     * All three constructors run the same setup: inflate and wire the views, then create the
     * handler.
     */
    public DahuaPlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    public DahuaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
    }

    public DahuaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
    }

    private void initData() {
        // PlayerHandler binds to the looper of the thread that runs the constructor, normally the
        // main thread, so queued messages update the views on that thread.
        mHandler = new PlayerHandler(this);
    }

    /**
     * Binds both SDK windows to mDahua_player and installs their touch and play listeners;
     * initImouDevice runs it before starting its device query.
     */
    private void initImouData() {
        mPlayWin.initPlayWindow(context, mDahua_player, 0, false);
        mPlayBackWin.initPlayWindow(context, mDahua_player, 0, false);

        // A single tap and a double tap on the video both toggle the control panels.
        mPlayWin.setTouchListener(new LCOpenSDK_TouchListener() {

            @Override
            public void onWindowLongPressEnd(int winId) {
                Log.e(TAG, "onWindowLongPressEnd");
            }

            @Override
            public void onWindowLongPressBegin(int winId, int direction, float x, float y) {
            }

            @Override
            public void onWindowDBClick(int winId, float x, float y) {
                enableControlPanel(!controlPanelDisplaying);
            }

            @Override
            public void onControlClick(int winId, float x, float y) {
                enableControlPanel(!controlPanelDisplaying);
            }
        });

        mPlayWin.setPlayRealListener(new LCOpenSDK_PlayRealListener() {
            @Override
            public void onPlayBegin(int winId, String error) {
                super.onPlayBegin(winId, error);
                Log.e(TAG, "乐橙云onPlayBegin=" + deviceCode + ",context:" + error);
                // The live window's begin callback checks the mode. In playback mode it plays
                // audio and tells the host that playback started. In live mode it stops audio, so
                // a live stream starts muted. Both paths post MSG_REALPLAY_PLAY_SUCCESS.
                if (isRealPlayBack()) {
                    mPlayWin.playAudio();
                    Message message = new Message();
                    message.what = MSG_REALPLAY_PLAY_SUCCESS;
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                    if (onPlayTimeListener != null) {
                        onPlayTimeListener.onStartPlay();
                    }
                } else {
                    mPlayWin.stopAudio();
                    Message message = new Message();
                    LcErrorInfo lcErrorInfo = new LcErrorInfo();
                    lcErrorInfo.description = "";
                    message.obj = lcErrorInfo;
                    message.what = MSG_REALPLAY_PLAY_SUCCESS;
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onPlayFail(int winId, String error, int errorCode) {
                super.onPlayFail(winId, error, errorCode);
                Log.e(TAG, "乐橙云onPlayFail：deviceCode:" + deviceCode + ",winID=" + winId + ",errorCode:" + error + ",type:" + error);
                // The state is set to STATE_ERROR right away, so when the handler later processes
                // MSG_REALPLAY_ERROR, its own setVideoPlayerState(STATE_ERROR) is skipped by the
                // equality check and only the error text is applied.
                setVideoPlayerState(STATE_ERROR);
                Message message = new Message();
                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                // The banner text is the localized unknown-error string, a colon, then the SDK's
                // message and code separated by a space.
                lcErrorInfo.description = context.getResources().getString(R.string.lc_state_unknown_error) + ":" + error + " " + errorCode;
                message.what = MSG_REALPLAY_ERROR;
                message.obj = lcErrorInfo;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onResolutionChanged(int winId, int width, int height) {
                super.onResolutionChanged(winId, width, height);
            }

            @Override
            public void onProgressStatus(int winId, String requestId, String status) {
                super.onProgressStatus(winId, requestId, status);
            }

            @Override
            public void onPlayLoading(int winId) {
                super.onPlayLoading(winId);
                // Shows the loading spinner and closes the talk panel through the STATE_LOADING
                // branch.
                setVideoPlayerState(STATE_LOADING);
            }

            @Override
            public void onReceiveData(int winId, String requestId, int length) {
                super.onReceiveData(winId, requestId, length);
            }

            @Override
            public void onStreamLogInfo(int winId, String requestId, String message) {
                super.onStreamLogInfo(winId, requestId, message);
            }

            @Override
            public void onConnectInfoConfig(int winId, String requestId, String ip, String connectType, int port, int type) {
                super.onConnectInfoConfig(winId, requestId, ip, connectType, port, type);
            }

            @Override
            public void onStreamCallback(int winId, String requestId, byte[] data, int length) {
                super.onStreamCallback(winId, requestId, data, length);
            }

            @Override
            public void onRecordStop(int winId, String requestId, int error) {
                super.onRecordStop(winId, requestId, error);
            }

            @Override
            public void onIVSInfo(int winId, int type) {
                super.onIVSInfo(winId, type);
            }
        });

        mPlayBackWin.setTouchListener(new LCOpenSDK_TouchListener() {
            @Override
            public void onWindowLongPressEnd(int winId) {

            }

            @Override
            public void onWindowLongPressBegin(int winId, int direction, float x, float y) {

            }

            @Override
            public void onWindowDBClick(int winId, float x, float y) {
                enableControlPanel(!controlPanelDisplaying);
            }

            @Override
            public void onControlClick(int winId, float x, float y) {
                enableControlPanel(!controlPanelDisplaying);
            }
        });

        mPlayBackWin.setPlayBackListener(new LCOpenSDK_PlayBackListener() {
            @Override
            public void onPlayBegin(int winId, String error) {
                super.onPlayBegin(winId, error);
                // Starting a recorded clip stops the live stream and the live audio before
                // playback audio starts, so the two windows never both play sound.
                mPlayWin.stopRtspReal(true);
                mPlayWin.stopAudio();
                mPlayBackWin.playAudio();
                Message message = new Message();
                message.what = MSG_REALPLAY_PLAY_SUCCESS;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                if (onPlayTimeListener != null) {
                    onPlayTimeListener.onStartPlay();
                }

            }

            @Override
            public void onPlayFail(int winId, String error, int errorCode) {
                super.onPlayFail(winId, error, errorCode);
                setVideoPlayerState(STATE_ERROR);
                Message message = new Message();
                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                lcErrorInfo.description = context.getResources().getString(R.string.lc_state_unknown_error) + ":" + error + " " + errorCode;
                message.what = MSG_REALPLAY_ERROR;
                message.obj = lcErrorInfo;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onRecordStop(int winId, String requestId, int error) {
                super.onRecordStop(winId, requestId, error);
            }

            @Override
            public void onProgressStatus(int winId, String requestId, String status) {
                super.onProgressStatus(winId, requestId, status);
            }

            @Override
            public void onStreamLogInfo(int winId, String requestId, String message) {
                super.onStreamLogInfo(winId, requestId, message);
            }

            @Override
            public void onPlayFinished(int winId, String error) {
                super.onPlayFinished(winId, error);

                // The stream and its audio are stopped before the host's onFinish runs; nothing
                // happens here unless the view is in playback mode and both a listener and a
                // history bean are present.
                if (isRealPlayBack() && onPlayTimeListener != null && lcHistoryBean != null) {
                    mPlayWin.stopRtspReal(true);
                    mPlayWin.stopAudio();
                    onPlayTimeListener.onFinish(lcHistoryBean);
                }
            }

            @Override
            public void onPlayTime(int winId, String error, long time) {
                super.onPlayTime(winId, error, time);
                if (isRealPlayBack()) {
                    // The host receives the time multiplied by 1000: a reported 605 is delivered
                    // as 605000, and resumePlay later replays from that same product.
                    timeStamp = time;
                    if (onPlayTimeListener != null) {
                        onPlayTimeListener.onPlayTime(timeStamp * 1000);
                    }
                }
            }

            @Override
            public void onReceiveData(int winId, String requestId, int length) {
                super.onReceiveData(winId, requestId, length);
            }

            @Override
            public void onPlayLoading(int winId) {
                super.onPlayLoading(winId);
                setVideoPlayerState(STATE_LOADING);
            }

            @Override
            public void onResolutionChanged(int winId, int width, int height) {
                super.onResolutionChanged(winId, width, height);
            }

            @Override
            public void onConnectInfoConfig(int winId, String requestId, String ip, String connectType, int port, int type) {
                super.onConnectInfoConfig(winId, requestId, ip, connectType, port, type);
            }

            @Override
            public void onStreamCallback(int winId, String requestId, byte[] data, int length) {
                super.onStreamCallback(winId, requestId, data, length);
            }
        });

        // Concatenating with "" turns a null title into the text "null".
        mDahua_tv_title.setText(title + "");

    }

    private void initView() {
        // The layout is inflated with this view as the parent, so the root is a child of this
        // RelativeLayout until fullscreen moves it.
        inflate(getContext(), R.layout.layout_dahua_player_view, this);
        mDahua_root = findViewById(R.id.dahua_root);
        // Clicks on the root, and on the video frame below, go through onClick. For the root that
        // only restarts the auto-hide timer, because no branch matches its id.
        mDahua_root.setOnClickListener(this);
        mDahua_player = findViewById(R.id.dahua_player);
        mDahua_player.setOnClickListener(this);
        // 顶部
        mDahua_panel_top = findViewById(R.id.dahua_panel_top);
        mDahua_btn_back = findViewById(R.id.dahua_btn_back);
        mDahua_sep_back = findViewById(R.id.dahua_sep_back);
        mDahua_tv_title = findViewById(R.id.dahua_tv_title);

        // error
        mDahua_panel_error = findViewById(R.id.dahua_panel_error);
        mDahua_ts_error = findViewById(R.id.dahua_ts_error);

        // 清晰度
        mDahua_panel_quality = findViewById(R.id.dahua_panel_quality);
        mDahua_btn_quality_0 = findViewById(R.id.dahua_btn_quality_0);
        mDahua_btn_quality_0.setOnClickListener(this);
        mDahua_btn_quality_1 = findViewById(R.id.dahua_btn_quality_1);
        mDahua_btn_quality_1.setOnClickListener(this);
        mDahua_btn_quality_2 = findViewById(R.id.dahua_btn_quality_2);

        // 对讲
        mDahua_panel_talk = findViewById(R.id.dahua_panel_talk);
        mDahua_panel_talk_control = findViewById(R.id.dahua_panel_talk_control);
        mDahua_btn_talk_off = findViewById(R.id.dahua_btn_talk_off);
        mDahua_btn_talk_off.setOnClickListener(this);
        mDahua_btn_talk_on = findViewById(R.id.dahua_btn_talk_on);
        mDahua_btn_talk_on.setOnClickListener(this);
        mDahua_pb_talk = findViewById(R.id.dahua_pb_talk);
        mDahua_btn_talk_error = findViewById(R.id.dahua_btn_talk_error);
        mDahua_btn_talk_error.setOnClickListener(this);
        // 底部
        mDahua_panel_bottom = findViewById(R.id.dahua_panel_bottom);
        mDahua_btn_play_control = findViewById(R.id.dahua_btn_play_control);
        mDahua_btn_play_control.setOnClickListener(this);
        mDahua_btn_talk = findViewById(R.id.dahua_btn_talk);
        mDahua_btn_talk.setOnClickListener(this);
        mDahua_btn_quality = findViewById(R.id.dahua_btn_quality);
        mDahua_btn_quality.setOnClickListener(this);
        mDahua_btn_full_screen = findViewById(R.id.dahua_btn_full_screen);
        mDahua_btn_full_screen.setOnClickListener(this);
        mDahua_btn_play_control_big = findViewById(R.id.dahua_btn_play_control_big);
        mDahua_btn_play_control_big.setOnClickListener(this);
        mDahua_btn_player_error_big = findViewById(R.id.dahua_btn_player_error_big);
        mDahua_btn_player_error_big.setOnClickListener(this);
        mDahua_pb_loading = findViewById(R.id.dahua_pb_loading);

        // The TextSwitcher needs a factory before setText can be used; the factory builds the two
        // alternating TextViews used for the fade between messages.
        mDahua_ts_error.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        mDahua_ts_error.setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        mDahua_ts_error.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(getResources().getColorStateList(R.color.selector_color_player_control));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setMaxLines(2);
                return textView;
            }
        });

        // Sizes the root once its first layout pass has produced a measured width.
        mDahua_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the sizing runs only once, on the first
                // layout.
                mDahua_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mDahua_root.getMeasuredWidth();
                int height = mDahua_root.getMeasuredHeight();
                Configuration configuration = context.getResources().getConfiguration();
                int orientation = configuration.orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDahua_root.getLayoutParams();
                    layoutParams.width = width;
                    // Height is 9/16 of the measured width using integer division; for example, a
                    // width of 1080 gives 1080 * 9 / 16 = 607. Both orientation branches apply the
                    // same rule.
                    layoutParams.height = layoutParams.width * 9 / 16;
                    layoutParams.setMargins(0, 0, 0, 0);
                    mDahua_root.setLayoutParams(layoutParams);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDahua_root.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = layoutParams.width * 9 / 16;
                    layoutParams.setMargins(0, 0, 0, 0);
                    mDahua_root.setLayoutParams(layoutParams);
                }

            }
        });

        // A black view with this class as its click listener.
        fullscreenBackground = new View(getContext());
        fullscreenBackground.setBackgroundColor(Color.BLACK);
        fullscreenBackground.setOnClickListener(this);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This listener only fires while this view has focus; in fullscreen the root is
                // outside this view and carries its own copy.
                if (keyCode == KeyEvent.KEYCODE_BACK //系统的返回键
                        && isFullscreen() && fullscreenActivityGetter != null) {
                    // Leaving fullscreen consumes the back key; returning false for any other key
                    // lets the activity handle it.
                    enableFullScreen(false, fullscreenActivityGetter.getActivity());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Turns posted messages into UI state changes on the handler's looper. It holds the view
     * through a WeakReference, so messages still queued do not keep a discarded view alive.
     */
    protected static class PlayerHandler extends Handler {
        WeakReference<DahuaPlayerView> viewRef;

        PlayerHandler(DahuaPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            DahuaPlayerView view = viewRef.get();
            // The view may already have been collected while the message waited in the queue; in
            // that case the message is dropped.
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case MSG_REALPLAY_PLAY_SUCCESS:
                    // A successful start re-arms the panel auto-hide countdown and hides any error
                    // banner. It then clears the restart and error flags and moves to
                    // STATE_PLAYING, which refreshes the buttons for the current mode.
                    view.initAutoHidePanelTimer();
                    sendEmptyMessage(MSG_ERROR_HIDE);
                    view.isRestart = false;
                    view.isError = false;
                    view.playDisplay=true;
                    view.setVideoPlayerState(STATE_PLAYING);
                    break;
                case MSG_REALPLAY_ERROR:
                    // Casts msg.obj without a check: every sender of MSG_REALPLAY_ERROR in this
                    // class attaches an LcErrorInfo. A null description becomes an empty tip,
                    // which hides the banner.
                    LcErrorInfo lcErrorInfo = (LcErrorInfo) msg.obj;
                    Log.e(TAG, "lcErrorInfo.description==" + lcErrorInfo.description);
                    String tips = "";
                    if (lcErrorInfo.description != null) {
                        tips = lcErrorInfo.description;
                    }
                    view.setErrorText(tips);
                    view.setVideoPlayerState(STATE_ERROR);
                    break;
                case MSG_REALPLAY_STOP_SUCCESS:
                    view.setVideoPlayerState(STATE_PAUSED);
                    break;
                case MSG_TALK_ON_SUCCESS:
                    view.setTalkPlayerState(STATE_TALK_ON);
                    break;
                case MSG_TALK_ON_ERROR:
                    // The talk UI passes through STATE_TALK_OFF and ends in STATE_ERROR, which
                    // shows the talk error button and a toast.
                    view.setTalkPlayerState(STATE_TALK_OFF);
                    view.setTalkPlayerState(STATE_ERROR);
                    break;
                case MSG_QUALITY_CHANGE:
                    view.mBtnQuality.setText(msg.arg1 == 0 ? view.getResources().getText(R.string.quality_hd)
                            : msg.arg1 == 1 ? view.getResources().getText(R.string.quality_sd) : "");
                    if (view.isPlaying()) {
                        sendEmptyMessage(MSG_REAL_PLAY_RESTART);
                    }
                    break;
                case MSG_ERROR_HIDE:
                    view.enableErrorPanel(false);
                    break;
                case MSG_PANEL_HIDE:
                    view.enableControlPanel(false);
                    break;
            }
        }
    }

    /**
     * Returns whatever the live window's stopAudio reports; startTalk uses this to mute the live
     * stream before opening talk.
     */
    public boolean closeAudio() {
        return mPlayWin.stopAudio();
    }

    /**
     * Toggles the top and bottom bars with a slide animation. It returns at once when the
     * requested state is already recorded in controlPanelDisplaying.
     */
    public void enableControlPanel(boolean show) {
        if (show == controlPanelDisplaying) {
            return;
        }
        controlPanelDisplaying = show;
        // 确定末位置
        mDahua_panel_top.animate().
                translationY(show ? 0 : -mDahua_panel_top.getHeight()).
                setDuration(panelAnimateDuration).start();
        mDahua_panel_bottom.animate().
                translationY(show ? 0 : mDahua_panel_bottom.getHeight()).
                setDuration(panelAnimateDuration).start();
        if (!show) {
            // Hiding the bars also closes the quality and talk panels, so neither stays floating
            // without its bar.
            enableQualityPanel(false);
            enableTalkPanel(false);
        }

        if (isPlaying()) { // 只有播放中的操作才显示中央按钮
            // Visibility changes only when it differs from the requested state, which avoids
            // redundant layout work.
            if (show != (mDahua_btn_play_control_big.getVisibility() == View.VISIBLE)) {
                mDahua_btn_play_control_big.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 是否是回看播放模式
     *
     * @return
     */
    public boolean isRealPlayBack() {
        return !realPlayMode;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * 开启全屏
     *
     * @param enable
     * @param activity 全屏所在的activity
     */
    public void enableFullScreen(boolean enable, Activity activity) {
        // Without an activity there is no content frame to move the root into, so the call changes
        // nothing, not even the fullscreen flag.
        if (activity == null) {
            return;
        }
        if (enable) {
            // The current system UI flags are saved for restoring when fullscreen is left.
            mOldSystemUiVisibility = getSystemUiVisibility();
            setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);

            isPlayingBeforeFullScreen = isPlaying();
            ignoreStopMsgOneTime = true;
            // Because pausePlay reports the stop through a posted message, currentVideoState is
            // still STATE_PLAYING when isPlaying() is read further down.
            pausePlay();
            // 加到activity的视图里面
            final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            // The mask is built once and reused. Its click listener keeps the activity passed on
            // that first call, and tapping the mask leaves fullscreen.
            if (mFullScreenMask == null) {
                mFullScreenMask = new ImageView(getContext());
                mFullScreenMask.setAlpha(0.95f);
                mFullScreenMask.setImageDrawable(new ColorDrawable(Color.BLACK));
                mFullScreenMask.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enableFullScreen(false, activity);
                    }
                });
            }
            viewGroup.addView(mFullScreenMask, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The root is detached from this view and attached to the content frame after the
            // mask, so it draws above it.
            removeView(mDahua_root);
            viewGroup.addView(mDahua_root, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // 按原视频比例展示

            mDahua_root.post(new Runnable() {
                @Override
                public void run() {
                    // 根据窗口实际尺寸适配
                    FrameLayout.LayoutParams layoutParams;
                    // Runs from post, after the content frame has been laid out, so getWidth and
                    // getHeight return the real size instead of 0.
                    int screenWidth = viewGroup.getWidth();
                    int screenHeight = viewGroup.getHeight();//拿到实时屏幕高宽
                    float oldRatio = screenHeight / (float) screenWidth;// 屏幕高宽比
                    float viewRatio = DEFAULT_VIEW_RATIO;// 视频宽高比
                    // A screen taller than wide means portrait, so the root is turned 90 degrees
                    // and its width is sized against the screen height.
                    if (screenHeight > screenWidth) { // 竖屏时旋转90度
                        oldRotation = mDahua_root.getRotation();
                        mDahua_root.setRotation(oldRotation + 90);
                        isRotation = true;
                        layoutParams = (FrameLayout.LayoutParams) mDahua_root.getLayoutParams();
                        // Example: a 1080 x 2200 content frame gives a height-to-width ratio of
                        // about 2.04, which is above 1.78. That sets height 1080 and width
                        // (int)(1080 * 1.78) = 1922. The lines below then resize both again from
                        // the display metrics.
                        if (oldRatio > viewRatio) { // 按原视频宽度做为最大宽度
                            layoutParams.height = screenWidth;
                            layoutParams.width = (int) (screenWidth * viewRatio);

                        } else {
                            layoutParams.height = (int) (screenHeight / viewRatio);
                            layoutParams.width = screenHeight;
                        }
                        layoutParams.gravity = Gravity.CENTER;

                        // 全屏旋转90度  宽高对调
                        layoutParams = (FrameLayout.LayoutParams) mDahua_root.getLayoutParams();
                        // Casts the constructor's context to Activity, so this path requires the
                        // view to have been created with an Activity context.
                        DisplayMetrics dm = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

                        layoutParams.height = dm.widthPixels;//屏幕宽
                        // Height takes the display width and width is 16/9 of it; for example, a
                        // width of 1080 pixels gives a height of 1080 and a width of 1920.
                        layoutParams.width = layoutParams.height * 16 / 9;
                        layoutParams.setMargins(0, 0, 0, 0);
                        mDahua_root.setLayoutParams(layoutParams);
                        // Once rotated, the root sits outside this view, so it takes focus itself
                        // to receive the back key.
                        mDahua_root.setFocusableInTouchMode(true);
                        mDahua_root.requestFocus();
                        mDahua_root.setOnKeyListener(new OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK //系统的返回键
                                        && isFullscreen() && fullscreenActivityGetter != null) {
                                    enableFullScreen(false, fullscreenActivityGetter.getActivity());
                                    return true;
                                }
                                return false;
                            }
                        });

                    } else {
                        layoutParams = (FrameLayout.LayoutParams) mDahua_root.getLayoutParams();
                        // Landscape example: a 2200 x 1080 frame gives a ratio of about 0.49,
                        // which is not above 1/1.78 (about 0.56). The view therefore fills the
                        // height of 1080 and gets width (int)(1080 * 1.78) = 1922, centred by
                        // gravity.
                        if (oldRatio > 1 / viewRatio) { // 按原视频宽度做为最大宽度
                            layoutParams.width = screenWidth;
                            layoutParams.height = (int) (screenWidth / viewRatio);

                        } else {
                            layoutParams.height = screenHeight;
                            layoutParams.width = (int) (screenHeight * viewRatio);
                        }
                        layoutParams.gravity = Gravity.CENTER;
                    }
                }
            });
            // The button icon switches to the exit-fullscreen image while fullscreen is active.
            mDahua_btn_full_screen.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit_black_24dp));
            // Since the stop message has not been handled yet, a stream that was playing takes the
            // resumePlay path and restarts in its new place.
            if (isPlaying()) {
                resumePlay();
            } else {
                pausePlay();
            }
        } else {
            // Leaving is guarded by the fullscreen flag, so calling this with false while not
            // fullscreen only writes false to the flag below.
            if (fullscreen) {
                // Restores the system UI flags saved when fullscreen was entered.
                setSystemUiVisibility(mOldSystemUiVisibility);
                mDahua_root.setFocusableInTouchMode(false);
                isPlayingBeforeFullScreen = isPlaying();
                ignoreStopMsgOneTime = true;
                pausePlay();
                final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                viewGroup.removeView(mFullScreenMask);
                viewGroup.removeView(mDahua_root);
                if (isRotation) {
                    mDahua_root.setRotation(oldRotation);
                }
                // Adding the root back converts its FrameLayout params into this RelativeLayout's
                // own params type, which is what lets the cast a few lines down succeed.
                addView(mDahua_root);

                mDahua_btn_full_screen.
                        setImageResource(R.drawable.ic_fullscreen_black_24dp);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDahua_root.getLayoutParams();

                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;//屏幕宽

                layoutParams.width = width;
                // The root again takes the full display width at 16:9; for example, a width of
                // 1080 gives a height of 1080 * 9 / 16 = 607.
                layoutParams.height = layoutParams.width * 9 / 16;
                layoutParams.setMargins(0, 0, 0, 0);
                mDahua_root.setLayoutParams(layoutParams);

                if (isPlaying()) {
                    resumePlay();
                } else {
                    pausePlay();
                }
            }
        }
        // Set only after the layout moves, so during the exit branch above, isFullscreen() still
        // reports true.
        fullscreen = enable;
    }

    /**
     * System UI flags captured on entering fullscreen and written back on leaving it.
     */
    protected int mOldSystemUiVisibility;

    /**
     * 显示清晰度面板
     *
     * @param show
     */
    public void enableQualityPanel(boolean show) {
        // Returns early when the panel is already in the requested state, so repeated toggles do
        // not restart the slide.
        if (show == qualityPanelDisplaying) {
            return;
        }
        qualityPanelDisplaying = show;
        // The panel is made visible before animating so that the slide in either direction can be
        // seen.
        mDahua_panel_quality.setVisibility(View.VISIBLE);
        // Showing starts the panel one full width to the right and slides it to 0; hiding slides
        // it from 0 back out by its width.
        mDahua_panel_quality.setTranslationX(show ? mDahua_panel_quality.getWidth() : 0);
        mDahua_panel_quality.animate().
                translationX(show ? 0 : mDahua_panel_quality.getWidth()).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The panel becomes INVISIBLE only after the hide slide finishes, which
                        // keeps it drawn during the animation.
                        if (!show) {
                            mDahua_panel_quality.setVisibility(View.INVISIBLE);
                        }
                    }
                }).
                setDuration(panelAnimateDuration).start();
    }

    /**
     * 显示对讲面板
     *
     * @param show
     */
    public void enableTalkPanel(boolean show) {
        // Returns early when the talk panel is already in the requested state.
        if (show == talkPanelDisplaying) {
            return;
        }
        talkPanelDisplaying = show;
        mDahua_panel_talk.setVisibility(View.VISIBLE);
        mDahua_panel_talk.setAlpha(show ? 0 : 1);
        // The panel starts below the bottom bar and fades in: with a talk panel 120 px tall and a
        // bottom bar 48 px tall, it begins 168 px down.
        mDahua_panel_talk.setTranslationY(show ? mDahua_panel_talk.getHeight() + mDahua_panel_bottom.getHeight() : 0);
        mDahua_panel_talk.animate().
                alpha(show ? 1 : 0).
                translationY(show ? 0 : mDahua_panel_talk.getHeight() + mDahua_panel_bottom.getHeight()).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) {
                            mDahua_panel_talk.setVisibility(View.INVISIBLE);
                        }
                    }
                }).
                setDuration(panelAnimateDuration).start();
    }

    /**
     * 显示提示弹框
     *
     * @param show
     */
    public void enableErrorPanel(boolean show) {
        // Returns early when the error banner is already in the requested state.
        if (show == errorPanelDisplaying) {
            return;
        }
        errorPanelDisplaying = show;
        mDahua_panel_error.setVisibility(View.VISIBLE);
        mDahua_panel_error.setAlpha(show ? 0 : 1);
        mDahua_panel_error.
                animate().
                alpha(show ? 1 : 0).
                translationY(show ? 0 : mDahua_panel_bottom.getHeight()).
                setDuration(panelAnimateDuration).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) {
                            mDahua_panel_error.setVisibility(View.GONE);
                            // After hiding, the banner becomes GONE and its text is cleared, so a
                            // later show does not flash stale text.
                            mDahua_ts_error.setCurrentText(null);
                        } else {
                            mDahua_panel_error.setVisibility(View.VISIBLE);
                        }
                    }
                }).
                start();
    }

    /**
     * Starts or restarts the countdown that hides the control panels. Every onClick and every play
     * success calls it, so any interaction keeps the panels up for another full delay.
     */
    protected void initAutoHidePanelTimer() {
        if (mAutoHidePanelTimer != null) {
            mAutoHidePanelTimer.cancel();
        }
        mAutoHidePanelTimer = new Timer();
        mAutoHidePanelTimer.schedule(new TimerTask() {
            public void run() {
                // The Timer runs on its own background thread, so it posts to the handler instead
                // of touching views directly.
                mHandler.sendEmptyMessage(MSG_PANEL_HIDE);
            }
        }, mDurationPanelShow);
    }

    /**
     * Starts or restarts the countdown that hides the error banner; it uses the same
     * mDurationPanelShow delay as the panel timer.
     */
    protected void initAutoHideErrorPanelTimer() {
        if (mAutoHideErrorTimer != null) {
            mAutoHideErrorTimer.cancel();
        }
        mAutoHideErrorTimer = new Timer();
        mAutoHideErrorTimer.schedule(new TimerTask() {
            public void run() {
                // Runs on the Timer thread and reaches the UI only through the handler message.
                mHandler.sendEmptyMessage(MSG_ERROR_HIDE);
            }
        }, mDurationPanelShow);
    }

    /**
     * Shows or removes the back button together with its separator line.
     */
    public void setDisplayBack(boolean visible) {
        mDahua_btn_back.setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.dahua_sep_back).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDisplayFullscreen(boolean visible, FullscreenActivityGetter getter) {
        // INVISIBLE keeps the button's space in the bottom bar. The getter is stored even when the
        // button is hidden and is also used by the back-key handlers.
        mDahua_btn_full_screen.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        fullscreenActivityGetter = getter;
    }

    public void setErrorText(String text) {
        // Any running banner animation is cancelled before the text changes, so an earlier show or
        // hide does not finish on top of the new message.
        mDahua_panel_error.animate().cancel(); //取消动画
        mDahua_ts_error.setText(text);
        // Empty or null text hides the banner. Any other text shows it and arms the auto-hide
        // timer.
        if (TextUtils.isEmpty(text)) {
            enableErrorPanel(false);
        } else {
            enableErrorPanel(true);
            initAutoHideErrorPanelTimer();
        }
    }

    /**
     * Updates the play, quality, talk and loading controls for one video state. It returns early
     * when the state is unchanged, so each branch runs only on a real transition.
     */
    protected void setVideoPlayerState(int state) {
        if (state == currentVideoState) {
            return;
        }
        currentVideoState = state;
        switch (state) {
            case STATE_IDLE:
                Log.e(TAG, "setVideoPlayerState: STATE_IDLE");
                mDahua_btn_play_control_big.setVisibility(View.VISIBLE);//中间暂停按钮
                mDahua_btn_play_control_big.setImageResource(R.drawable.ic_play);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_play);//底线暂停
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.GONE);//等待动画
                mDahua_btn_player_error_big.setVisibility(GONE);//故障按钮
                break;
            case STATE_LOADING:
                Log.e(TAG, "setVideoPlayerState: STATE_LOADING");
                mDahua_btn_play_control_big.setVisibility(View.GONE);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_stop);
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.VISIBLE);
                mDahua_btn_player_error_big.setVisibility(GONE);
                enableTalkPanel(false);
                break;
            case STATE_PLAYING:
                Log.e(TAG, "setVideoPlayerState: STATE_PLAYING");
                mDahua_btn_play_control_big.setVisibility(View.GONE);
                // In STATE_PLAYING the stop icon is used for live play and the pause icon for
                // playback.
                mDahua_btn_play_control_big.setImageResource(isRealPlay() ? R.drawable.ic_stop : R.drawable.ic_pause);
                mDahua_btn_play_control.setImageResource(isRealPlay() ? R.drawable.ic_stop : R.drawable.ic_pause);
                mDahua_btn_quality.setEnabled(isRealPlay());
                // Quality change is enabled only for live play. Talk also needs the device query
                // to have reported the AudioTalk ability.
                mDahua_btn_talk.setEnabled(isRealPlay() && talkCapability == 1);
                mDahua_pb_loading.setVisibility(View.GONE);
                mDahua_btn_player_error_big.setVisibility(GONE);
                // Each new playing state resets the talk radios to off.
                mDahua_btn_talk_on.setChecked(false);
                mDahua_btn_talk_off.setChecked(true);
                break;
            case STATE_PAUSED:
                Log.e(TAG, "setVideoPlayerState: STATE_PAUSED");
                mDahua_btn_play_control_big.setVisibility(View.VISIBLE);
                mDahua_btn_play_control_big.setImageResource(R.drawable.ic_play);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_play);
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.GONE);
                mDahua_btn_player_error_big.setVisibility(GONE);
                break;
            case STATE_WAITING_LOGIN:
                Log.e(TAG, "setVideoPlayerState: STATE_WAITING_LOGIN");
                mDahua_btn_play_control_big.setVisibility(View.GONE);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_stop);
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.VISIBLE);
                mDahua_btn_player_error_big.setVisibility(GONE);
                break;
            case STATE_WAITING_STOP:
                Log.e(TAG, "setVideoPlayerState: STATE_WAITING_STOP");
                mDahua_btn_play_control_big.setVisibility(View.GONE);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_stop);
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.VISIBLE);
                mDahua_btn_player_error_big.setVisibility(GONE);
                break;
            case STATE_ERROR:
                Log.e(TAG, "setVideoPlayerState: STATE_ERROR");
                // The error state shows the large error button with a play icon, so tapping it
                // goes through onClick and calls resumePlay.
                mDahua_btn_player_error_big.setImageResource(R.drawable.ic_play);
                mDahua_btn_play_control.setImageResource(R.drawable.ic_play);
                mDahua_btn_quality.setEnabled(false);
                mDahua_btn_talk.setEnabled(false);
                mDahua_pb_loading.setVisibility(View.GONE);
                mDahua_btn_player_error_big.setVisibility(VISIBLE);
                break;
            default:
                Log.e(TAG, "setVideoPlayerState: " + state);
                break;
        }
    }

    /**
     * Unlike setVideoPlayerState, this has no equality guard, so every call reapplies its branch;
     * the error branch shows its toast on every call.
     */
    private void setTalkPlayerState(int state) {
        switch (state) {
            case STATE_IDLE:
                mDahua_panel_talk_control.setVisibility(View.VISIBLE);
                mDahua_btn_talk_error.setVisibility(View.GONE);
                mDahua_pb_talk.setVisibility(View.GONE);
                Log.d(TAG, "setTalkPlayerState: STATE_IDLE");
                break;
            case STATE_LOADING:
                mDahua_panel_talk_control.setVisibility(View.INVISIBLE);
                mDahua_btn_talk_error.setVisibility(View.GONE);
                mDahua_pb_talk.setVisibility(View.VISIBLE);
                Log.d(TAG, "setTalkPlayerState: STATE_LOADING");
                break;
            case STATE_TALK_ON:
                mDahua_panel_talk_control.setVisibility(View.VISIBLE);
                mDahua_pb_talk.setVisibility(View.GONE);
                mDahua_btn_talk_error.setVisibility(View.GONE);
                mDahua_btn_talk_on.setChecked(true);
                mDahua_btn_talk_off.setChecked(false);
                Log.d(TAG, "setTalkPlayerState: STATE_TALK_ON");
                break;
            case STATE_TALK_OFF:
                mDahua_panel_talk_control.setVisibility(View.VISIBLE);
                mDahua_pb_talk.setVisibility(View.GONE);
                mDahua_btn_talk_error.setVisibility(GONE);
                mDahua_btn_talk_on.setChecked(false);
                mDahua_btn_talk_off.setChecked(true);
                Log.d(TAG, "setTalkPlayerState: STATE_TALK_OFF");
                break;
            case STATE_ERROR:
                Log.d(TAG, "setTalkPlayerState: STATE_ERROR");
                mDahua_panel_talk_control.setVisibility(View.INVISIBLE);
                mDahua_pb_talk.setVisibility(View.GONE);
                mDahua_btn_talk_error.setVisibility(View.VISIBLE);
                mDahua_btn_talk_on.setChecked(false);
                mDahua_btn_talk_off.setChecked(true);
                Log.d(TAG, "setTalkPlayerState: STATE_ERROR");
                // Each time the talk error state is applied, a short toast with the check-failed
                // message appears.
                Toast.makeText(context, "" + context.getString(R.string.lc_state_http_check_failed), Toast.LENGTH_SHORT).show();
                break;
            case STATE_WAITING_STOP:
                mDahua_panel_talk_control.setVisibility(View.INVISIBLE);
                mDahua_btn_talk_error.setVisibility(View.GONE);
                mDahua_pb_talk.setVisibility(View.VISIBLE);
                Log.d(TAG, "setTalkPlayerState: STATE_WAITING_STOP");
                break;
            default:
                Log.d(TAG, "setVideoPlayerState: " + state);
                break;
        }
    }

    public boolean isLanCamera() {
        return lanCamera;
    }

    public boolean isPlaying() {
        return currentVideoState == STATE_PLAYING;
    }

    public boolean isPlayingOrLoading() {
        // True in both STATE_PLAYING and STATE_LOADING.
        return isPlaying() || currentVideoState == STATE_LOADING;
    }

    public boolean isPaused() {
        return currentVideoState == STATE_PAUSED;
    }

    public boolean isRealPlay() {
        return realPlayMode;
    }

    /**
     * 对讲
     *
     * @return
     */
    public boolean isTalkOn() {
        return speakStatus == SpeakStatus.PLAY;
    }

    public boolean isTalkOff() {
        // OPENING and NO_SUPPORT both count as off here.
        return speakStatus != SpeakStatus.PLAY;
    }

    @Override
    public void onClick(View v) {
        // Every click first restarts the panel auto-hide countdown, whatever control was tapped.
        initAutoHidePanelTimer();
        int id = v.getId();
        if (id == R.id.dahua_btn_play_control_big || id == R.id.dahua_btn_player_error_big
                || id == R.id.dahua_btn_play_control) {
            // The big play button, the big error button and the bottom play button all share this
            // toggle between pause and resume.
            if (isPlaying()) {
                pausePlay();
            } else {
                resumePlay();
            }
        } else if (id == R.id.dahua_player) {
            enableControlPanel(!controlPanelDisplaying);
        } else if (id == R.id.dahua_btn_quality) {
            enableQualityPanel(!qualityPanelDisplaying);
        } else if (id == R.id.dahua_btn_quality_0) {
            isError = false;
            // The first quality button selects bateMode 1, shown with the quality_sd label; the
            // second selects 0, shown with the quality_hd label.
            bateMode = 1;
            enableQualityPanel(false);
            // resumePlay restarts the live stream with the new bateMode, because startRealPlay
            // stops any running stream and then plays again.
            resumePlay();
            mDahua_btn_quality.setText(bateMode == 0 ? getResources().getText(R.string.quality_hd)
                    : bateMode == 1 ? getResources().getText(R.string.quality_sd) : "");
        } else if (id == R.id.dahua_btn_quality_1) {
            isError = false;
            bateMode = 0;
            enableQualityPanel(false);
            resumePlay();
            mDahua_btn_quality.setText(bateMode == 0 ? getResources().getText(R.string.quality_hd)
                    : bateMode == 1 ? getResources().getText(R.string.quality_sd) : "");
        } else if (id == R.id.dahua_btn_talk) {
            // 没有录音权限时不打开对讲面板
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), R.string.tip_no_record_audio_permission, Toast.LENGTH_SHORT).show();
                return;
            }
            enableTalkPanel(!talkPanelDisplaying);
        } else if (id == R.id.dahua_btn_talk_on) {
            // Taps are ignored while the device lacks talk or a talk session is still opening.
            // While talk is on, this button does nothing.
            if (speakStatus == SpeakStatus.NO_SUPPORT || speakStatus == SpeakStatus.OPENING) {
                return;
            }
            if (speakStatus == SpeakStatus.STOP) {
                startTalk();
            }
        } else if (id == R.id.dahua_btn_talk_off) {
            // An opening talk session can be cancelled as well as a running one.
            if (speakStatus == SpeakStatus.PLAY || speakStatus == SpeakStatus.OPENING) {
                stopTalk();
            }
        } else if (id == R.id.dahua_btn_talk_error) {
            // The talk error button only resets the talk UI to off; it does not retry.
            setTalkPlayerState(STATE_TALK_OFF);
        } else if (id == R.id.dahua_btn_full_screen && fullscreenActivityGetter != null) {
            // Fullscreen toggles only after a FullscreenActivityGetter has been supplied.
            enableFullScreen(!isFullscreen(), fullscreenActivityGetter.getActivity());
        }
    }

    /**
     * 初始化大华摄像机
     *
     * @param username 用户名
     * @param password 密码
     * @param address  主机
     * @param port     端口
     */
    public void initDahuaDevice(String username, String password, String address, String port, String title) {
        this.address = address;
        this.port = port;
        this.username = username;
        this.password = password;
        this.title = title;
        // Marks the view as a LAN camera, which makes the play and talk methods skip their SDK
        // calls.
        lanCamera = true;

    }

    /**
     * 初始化回看数据
     */
    public void initHistoryCameraData(LcHistoryBean lcHistoryBean) {
        // Switches the view to playback mode and copies the credentials from the bean. playHistory
        // later reads the same bean, so it must be non-null.
        realPlayMode = false;
        this.lcHistoryBean = lcHistoryBean;
        token = lcHistoryBean.getToken();
        deviceCode = lcHistoryBean.getDeviceCode();
        index = lcHistoryBean.getIndex();
        encryptKey = lcHistoryBean.getEncryptKey();
        playToken = lcHistoryBean.getPlayToken();
        title = lcHistoryBean.getTitle();
    }

    public void initImouDevice(String deviceCode, int index, String playToken, int bateMode) {
        lanCamera = false;
    }

    public void initImouDevice(String token, String deviceCode, String title) {
        this.token = token;
        this.deviceCode = deviceCode;
        this.title = title;

        // 手动初始化sdk
        if (!CloudSdkManager.getInstance().isInitialized()) {
            Log.e("huang", "初始化大华sdk...");
            CloudSdkManager.getInstance().initSdk(context, SdkConstants.APP_ID, SdkConstants.APP_SECRET, "openapi.lorreno.cn:443");
        }
        // The windows and listeners are set up before the query, so the SDK callbacks are in place
        // before any stream starts.
        initImouData();
        // The query is asynchronous. startPlay uses whatever playToken, index and productId are
        // set when it runs, so it should follow the query's result.
        getImouDeviceData2();
    }

    public void release() {
        // An open or opening talk session is closed first, and its listener detached, before the
        // windows are torn down.
        if (speakStatus == SpeakStatus.PLAY || speakStatus == SpeakStatus.OPENING) {
            LCOpenSDK_Talk.stopTalk();
            LCOpenSDK_Talk.setListener(null);
            speakStatus = SpeakStatus.STOP;
        }
        if (mPlayWin != null) {
            mPlayWin.uninitPlayWindow();
        }
        if (mPlayBackWin != null) {
            mPlayBackWin.uninitPlayWindow();
        }
        if (mHandler != null) {
            // Clears every queued message, so no handler case runs on views after release.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Cancels both auto-hide timers, so neither posts to the cleared handler afterwards.
        if (mAutoHidePanelTimer != null) {
            mAutoHidePanelTimer.cancel();
        }
        if (mAutoHideErrorTimer != null) {
            mAutoHideErrorTimer.cancel();
        }
        isReleased = true;

    }

    /**
     * 播放
     */
    public void startPlay() {
        // Only live mode starts here; playback starts through playHistory or resumePlay.
        if (isRealPlay()) {
            startRealPlay();
        }
    }

    /**
     * 播放
     */
    public void startRealPlay() {
        if (!isLanCamera()) {
            // When the manager's access token equals the literal "token", the SDK is initialised
            // again before the parameters are built.
            if ("token".equals(CloudSdkManager.getInstance().getAccessToken())) {
                Log.e(TAG, "初始化大华sdk...");
                CloudSdkManager.getInstance().initSdk(context, SdkConstants.APP_ID, SdkConstants.APP_SECRET, "openapi.lorreno.cn:443");
            }
            // A null encryptKey falls back to deviceCode. bateMode chooses the quality, and
            // productId is whatever the device query has set so far.
            LCOpenSDK_ParamReal paramReal = new LCOpenSDK_ParamReal(token, deviceCode, index, encryptKey != null ? encryptKey : deviceCode, playToken, bateMode, true, false, -1, productId);
            // Any running live stream is stopped first, so a second call restarts cleanly; quality
            // changes and resumePlay depend on this.
            mPlayWin.stopRtspReal(true);
            mPlayWin.playRtspReal(paramReal);

        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // LAN cameras skip all of this, so no stop message is posted and the state is unchanged.
        if (!isLanCamera()) {
            if (isRealPlay()) {
                //关闭物理声音
                mPlayWin.stopAudio();
                // Pausing live play also ends any talk session, since talk depends on the live
                // connection.
                LCOpenSDK_Talk.stopTalk();
                LCOpenSDK_Talk.setListener(null);
                if (speakStatus == SpeakStatus.PLAY || speakStatus == SpeakStatus.OPENING) {
                    speakStatus = SpeakStatus.STOP;
                }
                // The stream is stopped and a stop message is posted; the handler then sets
                // STATE_PAUSED.
                mPlayWin.stopRtspReal(false);
                Message message = new Message();
                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                lcErrorInfo.description = "";
                message.what = MSG_REALPLAY_STOP_SUCCESS;
                message.obj = lcErrorInfo;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            } else {
                // In playback mode the recorded stream is paused instead.
                pausePlayBack();
            }
        }
    }


    private class PosCallBack implements CB_fDownLoadPosCallBack {

        @Override
        public void invoke(long downloadHandle, int totalSize, int downloadSize) {

        }
    }

    /**
     * 从哪开始播放
     */
    public void playHistory(long timeStamp) {
        // Offset from the clip start. Example: 605000 with a start time of 500000 gives 105000,
        // which becomes an offsetTime of 105 below.
        long time = timeStamp - lcHistoryBean.getStartTime();
        // A negative timeStamp returns without starting anything. A position before the clip start
        // is clamped to 0 just below.
        if (timeStamp < 0) {
            return;
        }
        if (time < 0) {
            time = 0;
        }
        mDahua_btn_quality.setEnabled(false);
        mDahua_btn_talk.setEnabled(false);
        // An active talk session is ended before playback starts.
        if (isTalkOn()) {
            LCOpenSDK_Talk.stopTalk();
            LCOpenSDK_Talk.setListener(null);
            speakStatus = SpeakStatus.STOP;
        }
        setVideoPlayerState(STATE_LOADING);
        // The cast applies to time before the division, so 105000 becomes 105 and any remainder
        // under 1000 is dropped.
        int offsetTime = (int) time / 1000;

        // A null encryptKey falls back to the device code, the same rule used for live play.
        String key = lcHistoryBean.getEncryptKey() != null ? lcHistoryBean.getEncryptKey() : lcHistoryBean.getDeviceCode();

        LCOpenSDK_ParamDeviceRecord param = new LCOpenSDK_ParamDeviceRecord(lcHistoryBean.getToken(), lcHistoryBean.getDeviceCode(), lcHistoryBean.getIndex(), key,
                lcHistoryBean.getPlayToken(), lcHistoryBean.getRecordID(), lcHistoryBean.getStartTime(), lcHistoryBean.getEndTime(), offsetTime, lcHistoryBean.getDefinitionMode(),
                lcHistoryBean.isOpt(), "", false);
        // The result arrives through the playback listener: onPlayBegin posts success and
        // onPlayFail posts an error.
        mPlayBackWin.playRecordStream(param);
    }


    /**暂停回看**/
    private void pausePlayBack() {
        // The pause is requested asynchronously, and the stop message is posted without waiting
        // for it to take effect.
        mPlayBackWin.pauseAsync();
        Message message = new Message();
        message.what = MSG_REALPLAY_STOP_SUCCESS;
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }

    /**
     * 重试
     */
    public void resumePlay() {
        // Clears the recorded reason for the last failure before retrying, and arms the
        // error-banner auto-hide.
        mCode = "";
        mResultSource = 0;
        initAutoHideErrorPanelTimer();
        if (!isLanCamera()) {
            if (isRealPlay()) {
                startRealPlay();
            } else {
                // Playback resumes from the last reported time multiplied by 1000, the same value
                // the host received through onPlayTime.
                playHistory(timeStamp * 1000);
            }
        }
    }

    /**
     * 开始对讲
     */
    public void startTalk() {
        // Mutes the live audio, shows the talk spinner and marks the session OPENING. It then
        // starts talk through the SDK and waits for onTalkResult.
        if (!isLanCamera()) {
            //关闭物理声音
            closeAudio();
            setTalkPlayerState(STATE_LOADING);
            soundStatus = SoundStatus.STOP;
            speakStatus = SpeakStatus.OPENING;
            if (audioTalkerListener == null) {
                audioTalkerListener = new AudioTalkerListener();
            }
            LCOpenSDK_Talk.setListener(audioTalkerListener);
            // An empty or null encryptKey falls back to deviceCode.
            String secretKey = TextUtils.isEmpty(encryptKey) ? deviceCode : encryptKey;
            // The channel stays -1 unless the device reports more than one channel, in which case
            // the first channel's id is used.
            int channelId = -1;
            try {
                // If the device query has not filled deviceBean yet, the exception is swallowed
                // and -1 is kept.
                if (deviceBean.channelNum > 1) {
                    channelId = deviceBean.channelList.get(0).channelId;
                }
            } catch (Exception e) {

            }
            LCOpenSDK_ParamTalk talk = new LCOpenSDK_ParamTalk(
                    token,//token
                    deviceCode,//设备id
                    channelId,//通道
                    secretKey,//psk
                    playToken,//播放凭证
                    true,//lorrenoOpen
                    "talk",//talkType
                    productId,//设备产品ID
                    false);//tlsEnable

            Log.e(TAG, "deviceCode:" + talk.getDeviceID());//设备id
            Log.e(TAG, "channelId:" + talk.getChannelId());//通道
            Log.e(TAG, "isOpt:" + talk.isOpt());//lorrenoOpen
            Log.e(TAG, "talkType:" + talk.getTalkType());//talkType
            Log.e(TAG, "productId:" + talk.getProductId());//设备产品ID
            Log.e(TAG, "tlsEnable:" + talk.getTlsEnable());//tlsEnable
            // The outcome arrives in AudioTalkerListener.onTalkResult, which posts
            // MSG_TALK_ON_SUCCESS or MSG_TALK_ON_ERROR.
            LCOpenSDK_Talk.playTalk(talk);
        }
    }

    /**
     * 关闭对讲
     */
    public void stopTalk() {
        if (!isLanCamera()) {
            // The status is set to STOP before the SDK call, so onClick treats talk as off
            // straight away.
            speakStatus = SpeakStatus.STOP;
            LCOpenSDK_Talk.stopTalk();
            LCOpenSDK_Talk.setListener(null);
            setTalkPlayerState(STATE_TALK_OFF);
        }

    }

    /**
     * Receives the SDK's talk events; only onTalkResult acts, turning the result into a handler
     * message.
     */
    class AudioTalkerListener extends LCOpenSDK_TalkerListener {

        @Override
        public void onAudioReceive(byte[] data, int length, int format, int sampleRate, int sampleDepth) {
            super.onAudioReceive(data, length, format, sampleRate, sampleDepth);
        }

        @Override
        public void onAudioRecord(byte[] data, int length, int format, int sampleRate, int sampleDepth) {
            super.onAudioRecord(data, length, format, sampleRate, sampleDepth);
        }

        @Override
        public void onDataLength(int length) {
            super.onDataLength(length);
        }

        @Override
        public void onTalkPlayReady() {
            super.onTalkPlayReady();
        }

        @Override
        public void onTalkResult(String error, int state) {
            super.onTalkResult(error, state);
            Log.e(TAG, "乐橙对讲:error=" + error + ",type=" + state);
            // The success branch runs only when state is not 99 and error is exactly the string
            // "4". Any other combination takes the failure branch.
            if (state != 99 && !error.equals("-1000")
                    && !error.equals("0")
                    && !error.equals("1")
                    && !error.equals("3")
                    && error.equals("4")
            ) {
                speakStatus = SpeakStatus.PLAY;
                Message message = new Message();
                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                lcErrorInfo.description = "";
                message.what = MSG_TALK_ON_SUCCESS;
                message.obj = lcErrorInfo;
                if (mHandler != null) {
                    Log.e(TAG, "乐橙对讲打开成功");
                    mHandler.sendMessage(message);
                }
            } else {
                // On failure the session is closed and the listener detached. The status returns
                // to STOP, so the talk-on button can start talk again.
                LCOpenSDK_Talk.stopTalk();
                LCOpenSDK_Talk.setListener(null);
                speakStatus = SpeakStatus.STOP;
                Message message = new Message();
                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                lcErrorInfo.description = "";
                message.what = MSG_TALK_ON_ERROR;
                message.obj = lcErrorInfo;
                if (mHandler != null) {
                    Log.e(TAG, "乐橙对讲打开失败");
                    mHandler.sendMessage(message);
                }
            }
        }
    }


    /**
     * Typed variant of the device query. It posts MSG_REALPLAY_ERROR when the result code is not
     * "0", and otherwise copies playToken, channel and talk support from the matching device.
     */
    private void getImouDeviceData() {
        if (playToken.isEmpty()) {
            Retrofit retrofit = new Retrofit.Builder().client(HttpClientProvider.getInstance().getClient())
                    .baseUrl("https://openapi.lorreno.cn/openapi/")
                    .addConverterFactory(GsonConverterFactoryProvider.getCallAdapterFactory())
                    .addCallAdapterFactory(ConverterFactories.getConverterFactory())
                    .build();
            List<DeviceOpenDetailList.ParamsBean.DeviceListBean> deviceListBean = new ArrayList<>();
            DeviceOpenDetailList.ParamsBean.DeviceListBean device = new DeviceOpenDetailList.ParamsBean.DeviceListBean();
            device.setDeviceId(deviceCode);
            deviceListBean.add(device);
            DeviceOpenDetailList.ParamsBean paramsBean = new DeviceOpenDetailList.ParamsBean();
            paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
            token = CloudSdkManager.getInstance().getAccessToken();
            paramsBean.setDeviceList(deviceListBean);

            SystemBean systemBean = new SystemBean();
            DeviceOpenDetailList deviceListRequest = new DeviceOpenDetailList();
            deviceListRequest.setSystem(systemBean);
            deviceListRequest.setParams(paramsBean);
            String jsonStr = new Gson().toJson(deviceListRequest);
            // String 类型转换为 RequestBody 类型
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);

            retrofit.create(BindDeviceApi.class)
                    .getDeviceListDetail(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<DeviceOpenDetailListResp>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeviceOpenDetailListResp resp) {
                            Log.e(TAG, "====" + resp.getResult().getData().getDeviceList().toString());

                            // A non-"0" result code becomes an error banner showing the server's
                            // message.
                            if (!"0".equals(resp.getResult().getCode())) {
                                //设备查询异常：头顶显示异常信息
                                String tips = "" + resp.getResult().getMsg();
                                LcErrorInfo lcErrorInfo = new LcErrorInfo();
                                lcErrorInfo.errorCode = resp.getResult().getCode();
                                lcErrorInfo.description = tips;

                                Message message = new Message();
                                message.what = MSG_REALPLAY_ERROR;
                                message.obj = lcErrorInfo;
                                if (mHandler != null) {
                                    mHandler.sendMessage(message);
                                }
                                return;
                            }
                            if (resp.getResult().getData() != null
                                    && resp.getResult().getData().getDeviceList() != null
                                    && resp.getResult().getData().getDeviceList().size() > 0) {
                                List<DeviceOpenDetailListResp.ResultBean.DataBean.DeviceListBean> list = resp.getResult().getData().getDeviceList();
                                if (list != null && list.size() > 0) {
                                    for (DeviceOpenDetailListResp.ResultBean.DataBean.DeviceListBean bean : list) {
                                        if (deviceCode.equals(bean.getDeviceId())) {
                                            playToken = bean.getPlayToken();
                                            // The channel id arrives as a string and is parsed
                                            // from the first channel in the list.
                                            index = Integer.parseInt(bean.getChannels().get(0).getChannelId());
                                            if (!TextUtils.isEmpty(bean.getAbility()) && bean.getAbility().contains("AudioTalk")) {
                                                talkCapability = 1;
                                            } else {
                                                speakStatus = SpeakStatus.NO_SUPPORT;
                                            }
                                            return;
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "e===" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Looks up the current device and fills playToken, productId, the channel index, deviceBean
     * and talk support. The device is matched by deviceCode in the raw JSON reply. It does nothing
     * when a playToken is already known.
     */
    private void getImouDeviceData2() {
        if (playToken.isEmpty()) {

            Retrofit retrofit = new Retrofit.Builder().client(HttpClientProvider.getInstance().getClient())
                    .baseUrl("https://openapi.lorreno.cn/openapi/")
                    .addConverterFactory(GsonConverterFactoryProvider.getCallAdapterFactory())
                    .addCallAdapterFactory(ConverterFactories.getConverterFactory())
                    .build();

            List<DeviceOpenDetailList.ParamsBean.DeviceListBean> deviceListBean = new ArrayList<>();
            DeviceOpenDetailList.ParamsBean.DeviceListBean device = new DeviceOpenDetailList.ParamsBean.DeviceListBean();
            device.setDeviceId(deviceCode);
            deviceListBean.add(device);
            DeviceOpenDetailList.ParamsBean paramsBean = new DeviceOpenDetailList.ParamsBean();
            paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
            // The request uses the SDK manager's access token and also stores it in token,
            // replacing the token given to initImouDevice.
            token = CloudSdkManager.getInstance().getAccessToken();
            paramsBean.setDeviceList(deviceListBean);

            SystemBean systemBean = new SystemBean();
            // The request body is built from a map with the keys system and params, serialised by
            // Gson.
            HashMap<String, Object> deviceListRequest = new HashMap<String, Object>();
            deviceListRequest.put("system", systemBean);
            deviceListRequest.put("params", paramsBean);
            String jsonStr = new Gson().toJson(deviceListRequest);
            // String 类型转换为 RequestBody 类型
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);

            retrofit.create(BindDeviceApi.class)
                    .getDeviceListRaw(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<JsonElement>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JsonElement value) {
                            try {
                                // Any missing field or wrong type in result.code,
                                // result.data.count or result.data.deviceList throws. The catch
                                // below then shows the generic error banner.
                                String code = value.getAsJsonObject().get("result").getAsJsonObject().get("code").getAsString();
                                int count = value.getAsJsonObject().get("result").getAsJsonObject().get("data").getAsJsonObject().get("count").getAsInt();
                                // A non-"0" code or a zero count is only logged; no error banner
                                // is shown in that case.
                                if ("0".equals(code) && count > 0) {
                                    JsonArray jsonArray = value.getAsJsonObject().get("result").getAsJsonObject().get("data").getAsJsonObject().getAsJsonArray("deviceList").getAsJsonArray();
                                    Gson gson = new Gson();
                                    List<DeviceBean> modelList = gson.fromJson(jsonArray, new TypeToken<List<DeviceBean>>() {
                                    }.getType());
                                    for (DeviceBean bean : modelList) {
                                        if (deviceCode.equals(bean.getDeviceId())) {
                                            deviceBean = bean;
                                            playToken = bean.getPlayToken();
                                            productId = bean.getProductId();
                                            // The channel index is taken from the first entry of
                                            // the matched device's channel list.
                                            index = bean.getChannelList().get(0).getChannelId();
                                            // Talk support depends on the ability string
                                            // containing "AudioTalk"; otherwise talk is marked as
                                            // unsupported.
                                            if (!TextUtils.isEmpty(bean.getDeviceAbility()) && bean.getDeviceAbility().contains("AudioTalk")) {
                                                talkCapability = 1;
                                            } else {
                                                speakStatus = SpeakStatus.NO_SUPPORT;
                                            }
                                            Log.i(TAG, "乐橙云data:api数据正常:" + bean.getDeviceId());
                                            return;
                                        }
                                    }
                                } else {
                                    Log.i(TAG, "乐橙云data:api.code!=0:" + deviceCode + ",code:" + code);
                                }
                            } catch (Exception e) {
                                Log.i(TAG, "乐橙云data:api数据异常" + ":" + deviceCode);
                                // A malformed reply shows the generic unknown-error banner.
                                sendDeviceQueryError();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(TAG, "乐橙云api数据异常" + e.getMessage());
                            // A network or HTTP failure shows the same generic error banner as a
                            // malformed reply.
                            sendDeviceQueryError();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Posts MSG_REALPLAY_ERROR with the localized unknown-error text; the handler shows it in the
     * banner and moves to STATE_ERROR.
     */
    private void sendDeviceQueryError() {
        LcErrorInfo lcErrorInfo = new LcErrorInfo();
        lcErrorInfo.description = context.getResources().getString(R.string.lc_state_unknown_error);
        Message message = new Message();
        message.what = MSG_REALPLAY_ERROR;
        message.obj = lcErrorInfo;
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }

    public class ReconnectCallback implements CB_fHaveReConnect {
    }

    public class DisconnectCallback implements CB_fDisConnect {
    }

}
