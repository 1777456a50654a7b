/*
 * Plays a camera's live stream or a recorded file through EZOpenSDK players onto a TextureView,
 * with overlay panels for play/stop, quality choice, error text and voice talk. Calls follow an
 * order: play(...) builds a preview player and a talk player and stores the device details, then
 * startPlay or playRecord starts output. Without a surface yet, those two set pendingPlay, and
 * onSurfaceTextureAvailable later calls play again and runs the deferred start. SDK callbacks and
 * timer ticks arrive as messages on a PlayerHandler, which drives updateState, the error panel and
 * one-shot restarts through shared flags such as playing, stopped, restarting and verifyPending.
 */
package com.solvebex.android.library_ez_media.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.solvebex.android.library_ez_media.R;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放界面。
 */
public class EZPlayerView extends RelativeLayout implements View.OnClickListener {

    // 设备序列号
    protected String deviceSerial;
    // 设备通道号
    protected int cameraNo;
    // 视频加密密码
    protected String verifyCode;
    // 视频名称
    protected String title;

    // 播放器
    protected EZPlayer player;
    // 语音对讲播放器
    protected EZPlayer talkPlayer;
    /**
     * Recording last passed to playRecord; the surface callback replays it when a deferred start
     * was in record mode (autoPlay false).
     */
    protected EZDeviceRecordFile recordFile;
    // 显示播放界面
    protected TextureView textureView;
    // 加载进度
    protected ProgressBar loadingBar;
    // 图层面板
    protected View layerView;
    // 功能面板 （上）
    protected RelativeLayout topPanel;
    // 控制面板 （下）
    protected RelativeLayout bottomPanel;
    // 清晰度选择面板
    protected LinearLayout qualityPanel;
    // 清晰度按钮
    protected Button qualityButton;
    /**
     * Quality buttons map to setVideoQuality levels 2, 1 and 0; onClick hides the quality panel
     * after each pick.
     */
    protected Button quality2Button;
    protected Button quality1Button;
    protected Button quality0Button;
    // 播放或者暂停按钮
    protected ImageButton playButton;
    // 返回按钮
    protected ImageButton backButton;
    // 全屏按钮
    protected ImageButton fullScreenButton;
    // 显示标题
    protected TextView titleView;
    // 播放错误信息
    protected LinearLayout errorPanel;
    /**
     * Holds the current error message; it is reset to an empty string once the error panel has
     * faded out.
     */
    protected TextSwitcher errorSwitcher;
    protected ImageButton replayButton;
    protected ViewGroup talkLayout;
    protected ProgressBar talkProgress;
    protected ImageButton talkButton;
    protected ImageButton playInScreenButton;
    protected View screenMask;

    /**
     * Switched to speakerphone in communication mode when talk starts (message 113) and back to
     * normal mode on message 115; both branches check it for null first.
     */
    private AudioManager audioManager;

    /**
     * Receives SDK callbacks and timer ticks so that all view updates run on the thread that built
     * this view, not on Timer or worker threads.
     */
    protected Handler handler;
    /**
     * Each timer is replaced, not reused, after cancel, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    protected Timer hideTimer;
    protected Timer errorTimer;
    /**
     * Times in milliseconds: 300 for each panel animation, 5000 before panels auto-hide and before
     * an error message fades.
     */
    protected int animDuration = 300;
    protected long panelDuration = 5 * 1000;
    protected long errorDuration = 5 * 1000;
    /**
     * Track whether the top and bottom panels are shown; a tap on the video flips both.
     */
    protected boolean panelShown = true;
    protected boolean bottomShown = true;
    /**
     * Set by release and cleared by play; startPlay and playRecord show an error instead of
     * starting while it is true.
     */
    protected boolean stopped;
    /**
     * Kept within 0..2 by its setter; the shown code only returns it from the getter.
     */
    protected int defaultQuality = 1;
    protected boolean qualityPanelShown;
    protected boolean playing;
    protected boolean wasPlayingBeforeDestroy;
    /**
     * True between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; players get the
     * texture only while it holds.
     */
    protected boolean surfaceReady;
    /**
     * Counts restarts after a quality change; the stop handler allows one restart and then gives
     * up.
     */
    protected int retryCount;
    /**
     * Set by message 1924 so that the next stop message restarts playback instead of showing the
     * stopped state.
     */
    protected boolean restarting;
    /**
     * When true, the next stop message only clears this flag and leaves the UI as it is.
     */
    protected boolean ignoreStop;
    protected boolean keyHandled;

    /**
     * Talk mode codes: 110 no talk support, 111 full duplex, 112 half duplex; toggleVoiceTalk
     * cycles talkStatus differently for 111 and 112.
     */
    protected int talkMode = 110; // 不支持对讲
    /**
     * talkStatus is the status toggleVoiceTalk asked for; talkState is copied from it only when
     * the SDK sends message 113, so it trails talkStatus until then.
     */
    protected int talkStatus = 100; // 未对讲
    protected int talkState = 100; // 未对讲
    /**
     * Set when the SDK reports error code 400035 or 400036; while set, startPlay, playRecord and
     * toggleVoiceTalk open the password dialog instead of acting.
     */
    private boolean verifyPending;
    /**
     * Set when a start was asked for before the surface existed; the surface callback runs the
     * start and clears it.
     */
    protected boolean pendingPlay;

    /**
     * True for live preview (startPlay) and false for recordings (playRecord); it picks what the
     * play button and the deferred start do.
     */
    protected boolean autoPlay = true;
    protected Bundle bundle = new Bundle();

    /**
     * Holds the device serial and a stopRequested flag; startConnectThread and release set the
     * flag to ask a running instance to stop, without waiting for it.
     */
    class ConnectThread extends Thread {
        String source;
        boolean stopRequested;

        public ConnectThread(String source) {
            this.source = source;
        }

        @Override
        public void run() {
        }
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Holds the view weakly so queued messages and pending timer tasks do not keep a detached view
     * alive; messages that arrive after it is collected are dropped.
     */
    protected static class PlayerHandler extends Handler {
        WeakReference<com.solvebex.android.library_ez_media.view.EZPlayerView> viewRef;

        PlayerHandler(com.solvebex.android.library_ez_media.view.EZPlayerView ezPlayerView) {
            viewRef = new WeakReference<>(ezPlayerView);
        }

        @Override
        public void handleMessage(Message msg) {
            com.solvebex.android.library_ez_media.view.EZPlayerView view = viewRef.get();
            if (view == null) {
                return;
            }
            Log.d("EZPlayerView", "handleMessage: " + msg.toString());

            switch (msg.what) {
                case 133: // 停止播放
                    Log.d("EZPlayerView", "EZPlayerView onStopRealPlay,DeviceSerial:" + view.getDeviceSerial());

                    // Example: after a quality change, message 1924 sets restarting and retryCount
                    // 0. The first stop shows state 3, calls startPlay and raises retryCount to 1.
                    // A second stop before any start message resets both flags and shows the
                    // stopped state.
                    if (view.restarting) {
                        if (view.retryCount < 1) { // 重连1次
                            view.updateState(3);
                            view.startPlay();
                            ++view.retryCount;
                        } else { // 超过重连次数
                            view.restarting = false;
                            view.retryCount = 0;
                            view.updateState(0);
                        }
                    } else {
                        if (view.ignoreStop) {
                            view.ignoreStop = false;
                        } else {
                            view.updateState(0);
                        }
                    }
                    break;
                case 102: // 启动播放了
                    view.updateState(2);
                    // Playback started: reset the panel hide countdown, fade out any earlier
                    // error, and clear restarting so later stops take the normal path.
                    view.restartHideTimer();
                    sendEmptyMessage(1921);
                    view.restarting = false;
                    Log.d("EZPlayerView", "EZPlayerView onStartRealPlay,DeviceSerial:" + view.getDeviceSerial());
                    break;
                case 1921: // 隐藏错误信息
                    // Visibility becomes GONE and the text is cleared only in the end listener, so
                    // the fade is visible before the panel is removed from layout.
                    view.errorPanel.animate().alpha(0f).setDuration(view.animDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    view.errorPanel.setVisibility(GONE);
                                    view.errorSwitcher.setText("");
                                }
                            }).start();
                    break;
                case 1922: // 隐藏面板
                    view.setPanelsVisible(false, false);
                    break;
                case 1923: // 视频质量模式改变
                    Log.d("EZPlayerView", "EZPlayerView onQualityChange,DeviceSerial:" + view.getDeviceSerial());
                    // arg1 carries the level sent by setVideoQuality; a value outside 0..2 leaves
                    // the button with empty text.
                    view.qualityButton.setText(msg.arg1 == 0 ? view.getResources().getText(R.string.quality_0) :
                            msg.arg1 == 1 ? view.getResources().getText(R.string.quality_1) :
                                    msg.arg1 == 2 ? view.getResources().getText(R.string.quality_2) : "");
                    // The level only applies after a restart, so a restart is queued only if video
                    // is playing; otherwise the new level shows on the next start.
                    if (view.isPlaying()) { // 重新开始播放
                        sendEmptyMessage(1924);
                    }
                    break;
                case 1924: // 重新开始播放
                    // Builds a fresh player without starting it; the start itself comes from the
                    // restarting branch of the stop message.
                    view.recreatePlayer();
                    view.restarting = true;
                    view.retryCount = 0;
                    break;
                case 1925: // 更新语音对讲模式
                    // obj must be an Integer talk mode code; updateState then shows or hides the
                    // talk controls for it.
                    view.talkMode = (Integer) msg.obj;
                    view.updateState(view.talkMode);
                    break;

                // 语音对讲
                case 113:
                    // Talk is active: audio is routed to the speaker in communication mode, then
                    // the requested talkStatus becomes the shown talkState. If talkStatus is 100,
                    // no case matches and talkState keeps its earlier value.
                    if (view.audioManager != null) {
                        view.audioManager.setSpeakerphoneOn(true);
                        view.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                    switch (view.talkStatus) {
                        case 101:
                            view.talkState = 101;
                            Toast.makeText(view.getContext(), R.string.talk_on, Toast.LENGTH_SHORT).show();
                            break;
                        case 102:
                            view.talkState = 102;
                            Toast.makeText(view.getContext(), R.string.talk_in, Toast.LENGTH_SHORT).show();
                            break;
                        case 103:
                            view.talkState = 103;
                            Toast.makeText(view.getContext(), R.string.talk_out, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    view.updateState(view.talkState);
                    break;
                case 115:
                    if (view.audioManager != null) {
                        view.audioManager.setSpeakerphoneOn(false);
                        view.audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                    // Talk stopped: restore normal audio and show the idle talk button.
                    view.talkState = 100;
                    Toast.makeText(view.getContext(), R.string.talk_off, Toast.LENGTH_SHORT).show();
                    view.updateState(view.talkState);

                    break;
                case 114:
                    // Talk failed: both talk fields go back to idle. Password errors only mark
                    // verifyPending, so the next toggle asks for the code; other errors also stop
                    // the talk session.
                    view.talkState = 100;
                    view.talkStatus = 100;
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    view.setErrorText(errorInfo.description == null ? "" : errorInfo.description);
                    // 对讲失败
                    Log.e("EZPlayerView", "PelviLorPlayer Error: " + "[" + errorInfo.errorCode + "]  " + errorInfo.description);
                    view.updateState(100);
                    // 判断当错误码为加密相关时,提示输入密码重试
                    if (errorInfo.errorCode == 400036 || errorInfo.errorCode == 400035) {
                        view.verifyPending = true;
                    } else {
                        view.talkPlayer.stopVoiceTalk();
                    }
                    break;

                // 播放发生错误
                case 103:
                    ErrorInfo playErrorInfo = (ErrorInfo) msg.obj;
                    // A null description becomes an empty string, which setErrorText ignores, so
                    // no error panel appears for it.
                    view.setErrorText(playErrorInfo.description == null ? "" : playErrorInfo.description);

                    Log.e("EZPlayerView", "PelviLorPlayer Error: " + "[" + playErrorInfo.errorCode + "]  " + playErrorInfo.description);

                    // 判断错误码
                    switch (playErrorInfo.errorCode) {
                        case 120001:
                        case 400022:
                        case 400031:
                            // 更新状态
                            view.updateState(0);
                            break;
                        case 400035:
                        case 400036:
                            // 加密相关错误，下次播放时提示输入密码
                            view.updateState(0);
                            view.verifyPending = true;
                            break;
                        default:
                            view.recreatePlayer();
                    }
                    break;
            }
        }
    }

    /**
     * 构造器，初始化加载View
     */
    public EZPlayerView(Context context) {
        // initViews must run before initListeners, because the listeners use textureView and
        // fullScreenButton that initViews looks up.
        super(context);
        initViews();
        initListeners();
    }

    public EZPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initListeners();
    }

    public EZPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    protected void initListeners() {
        // The handler must exist before restartHideTimer, whose task posts message 1922 to it.
        handler = new com.solvebex.android.library_ez_media.view.EZPlayerView.PlayerHandler(this);

        restartHideTimer();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
                    if (keyHandled) {
                        // 不拦截返回键
                    }
                }
                return false;
            }
        });

        // Stays disabled until setOnFullScreenListener receives a non-null listener.
        fullScreenButton.setEnabled(false);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d("EZPlayerView", "onSurfaceTextureAvailable: ");
                // surfaceReady is set before play so that play attaches this texture to the new
                // player; play rebuilds both players from the stored details each time a surface
                // appears, and returns early if no serial was stored.
                surfaceReady = true;
                play(deviceSerial, cameraNo, verifyCode, title);
                if (pendingPlay) {
                    if (autoPlay) {
                        startPlay();
                    } else {
                        playRecord(recordFile);
                    }
                    pendingPlay = false;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.d("EZPlayerView", "onSurfaceTextureDestroyed: ");
                // Read before release, because release calls updateState(0), which clears playing.
                wasPlayingBeforeDestroy = isPlaying();
                release();
                surfaceReady = false;
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * One entry point for player states (0 stop, 1 start, 2 started, 3 starting) and talk codes
     * (100..103, 110..112); the two ranges never overlap. Only player states change playing, and
     * only state 2 enables the quality button. Any other value changes nothing.
     */
    protected void updateState(int state) {
        switch (state) {
            case 110: //不支持语音对讲
                talkLayout.setVisibility(INVISIBLE);
                break;
            case 111: //全双工
            case 112: //半双工
                talkButton.setImageResource(R.drawable.ic_voice_off);
                talkLayout.setVisibility(VISIBLE);
                talkButton.setVisibility(VISIBLE);
                talkProgress.setVisibility(INVISIBLE);
                break;

            case 100: // 未对讲
                talkButton.setImageResource(R.drawable.ic_voice_off);
                talkButton.setVisibility(VISIBLE);
                talkProgress.setVisibility(INVISIBLE);
                break;
            case 101: // 对讲中
                talkButton.setImageResource(R.drawable.ic_voice_on);
                talkButton.setVisibility(VISIBLE);
                talkProgress.setVisibility(INVISIBLE);
                break;
            case 102: // 收听
                talkButton.setImageResource(R.drawable.ic_voice_in);
                talkButton.setVisibility(VISIBLE);
                talkProgress.setVisibility(INVISIBLE);
                break;
            case 103: // 讲话
                talkButton.setImageResource(R.drawable.ic_voice_out);
                talkButton.setVisibility(VISIBLE);
                talkProgress.setVisibility(INVISIBLE);
                break;

            case 0: // stop
                playing = false;
                playInScreenButton.setVisibility(VISIBLE);
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                qualityButton.setEnabled(false);
                loadingBar.setVisibility(GONE);
                break;
            case 3: // starting
                playing = false;
                playInScreenButton.setVisibility(VISIBLE);
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                qualityButton.setEnabled(false);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 1: // start
                playing = true;
                playInScreenButton.setVisibility(GONE);
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                qualityButton.setEnabled(false);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 2: // started
                playing = true;
                playInScreenButton.setVisibility(GONE);
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                qualityButton.setEnabled(true);
                loadingBar.setVisibility(GONE);
                break;
        }
    }

    protected void initViews() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // The whole overlay comes from one layout; every field below is looked up inside it, so
        // each id must exist there or the lookup returns null.
        View root = View.inflate(getContext(), R.layout.layout_ez_layer_view, null);
        addView(layerView = root);

        playButton = root.findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        backButton = root.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        fullScreenButton = root.findViewById(R.id.btn_full_screen);
        fullScreenButton.setOnClickListener(this);
        titleView = root.findViewById(R.id.tv_title);
        bottomPanel = root.findViewById(R.id.panel_bottom_control);
        topPanel = root.findViewById(R.id.panel_top_control);
        textureView = root.findViewById(R.id.tx_player);
        textureView.setOnClickListener(this);
        qualityButton = root.findViewById(R.id.btn_quality);
        qualityButton.setOnClickListener(this);
        qualityPanel = root.findViewById(R.id.panel_quality);
        quality0Button = root.findViewById(R.id.btn_quality_0);
        quality0Button.setOnClickListener(this);
        quality1Button = root.findViewById(R.id.btn_quality_1);
        quality1Button.setOnClickListener(this);
        quality2Button = root.findViewById(R.id.btn_quality_2);
        quality2Button.setOnClickListener(this);
        playInScreenButton = root.findViewById(R.id.btn_play_in_screen);
        playInScreenButton.setOnClickListener(this);
        loadingBar = root.findViewById(R.id.pb_loading);
        screenMask = root.findViewById(R.id.view_screen_mask);
        errorPanel = root.findViewById(R.id.panel_error);
        errorSwitcher = root.findViewById(R.id.ts_error);
        replayButton = root.findViewById(R.id.btn_replay);
        replayButton.setOnClickListener(this);
        talkLayout = root.findViewById(R.id.layout_talk);
        talkProgress = root.findViewById(R.id.pb_talk);
        talkButton = root.findViewById(R.id.btn_talk);
        talkButton.setOnClickListener(this);

        errorSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left));
        errorSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right));
        // The TextSwitcher calls this factory for the two TextViews it swaps between; new text
        // slides in from the left as the old text slides out to the right.
        errorSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
                tv.setGravity(15);
                tv.setSingleLine(true);
                return tv;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click restarts the five-second countdown, so panels stay up while the user
        // interacts.
        restartHideTimer();

        final int id = v.getId();
        if (id == R.id.btn_play) { // 播放或暂停
            // Live mode has no pause: stopping recreates the player. Record mode pauses and
            // resumes instead.
            if (autoPlay) {
                if (playing) { // 停止播放
                    recreatePlayer();
                } else { // 开始播放
                    startPlay();
                }
            } else {
                if (playing) { // 停止播放
                    pause();
                } else { // 开始播放
                    resume();
                }
            }
        } else if (id == R.id.tx_player) { // 切换面板显示
            setPanelsVisible(!panelShown, !bottomShown);
        } else if (id == R.id.btn_full_screen || id == R.id.btn_back) {
            // 全屏和返回按钮在此不做处理
        } else if (id == R.id.btn_quality) {
            setQualityPanelVisible(!qualityPanelShown);
        } else if (id == R.id.btn_quality_0) {
            setVideoQuality(0);
            setQualityPanelVisible(false);
        } else if (id == R.id.btn_quality_1) {
            setVideoQuality(1);
            setQualityPanelVisible(false);
        } else if (id == R.id.btn_quality_2) {
            setVideoQuality(2);
            setQualityPanelVisible(false);
        } else if (id == R.id.btn_play_in_screen) {
            startPlay();
        } else if (id == R.id.btn_replay) {
            // Only when a player exists: hide the error, tear down, rebuild both players from the
            // stored details and start live play again.
            if (player != null) {
                handler.sendEmptyMessage(1921);
                release();
                play(deviceSerial, cameraNo, verifyCode, title);
                startPlay();
            }
        } else if (id == R.id.btn_talk) {
            toggleVoiceTalk();
        }
    }

    /**
     * 是否播放中
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 是否语音对讲中
     */
    public boolean isTalking() {
        // Uses talkStatus, the requested status, so it turns true as soon as a toggle asks for
        // talk, before the SDK confirms it.
        if (talkMode == 110) {
            return false;
        }
        if (talkStatus == 101 ||
                talkStatus == 102 ||
                talkStatus == 103) {
            return true;
        }
        return false;
    }

    /**
     * 播放器是否释放
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * 停止播放释放资源
     */
    public void release() {

        // Each player is released before its surface and handler are detached, so later SDK
        // messages no longer reach this view. The player fields are kept, so startPlay relies on
        // stopped to refuse a released player. Cancelling hideTimer leaves the panels as they are
        // until the next click.
        if (null != player) {
            updateState(0);
            player.release();
            player.setSurfaceEx(null);
            player.setHandler(null);
        }

        if (null != talkPlayer) {
            talkPlayer.release();
            talkPlayer.setHandler(null);
        }

        if (null != errorTimer) {
            errorTimer.cancel();
        }

        if (null != hideTimer) {
            hideTimer.cancel();
        }

        if (null != connectThread) {
            connectThread.stopRequested = true;
        }

        // Talk fields return to no-support and idle until a message 1925 sets a new mode.
        updateState(110); // 不支持语音对讲
        talkMode = 110;
        talkStatus = 100;
        talkState = 100;
        stopped = true;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (null != player) {
            // updateState(0) clears playing, so the next play button click in record mode calls
            // resume.
            updateState(0);
            player.pausePlayback();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (null != player) {
            updateState(2);
            player.resumePlayback();
        }
    }

    /**
     * 第一次播放
     *
     * @param deviceSerial 设备序列号
     * @param cameraNo     设备通道号
     * @param verifyCode   视频加密密码
     * @param title        视频名称
     */
    public void play(String deviceSerial, int cameraNo, String verifyCode, String title) {
        // An empty serial returns before anything changes, so the current players stay as they
        // are.
        if (TextUtils.isEmpty(deviceSerial)) {
            // 设备序列号不能为空
            return;
        }
        // 如果在播放中，需要重新创建一个播放器播放
        if (isPlaying()) {
            recreatePlayer();
        }
        // 如果在对讲中，需要停止对讲
        if (talkPlayer != null) {
            if (talkPlayer != null && isTalking()) {
                talkPlayer.stopVoiceTalk();
            }
        }
        // 停止播放
        release();

        // 初始化预览播放器
        player = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
        player.setHandler(handler);
        player.setPlayVerifyCode(verifyCode == null ? "" : verifyCode);
        // A new code has been given, so any earlier password error no longer blocks starting.
        verifyPending = false;
        // 设置播放画面
        if (surfaceReady) {
            player.setSurfaceEx(textureView.getSurfaceTexture());
        }

        // 初始化语音对讲播放器
        talkPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
        talkPlayer.setHandler(handler);
        talkPlayer.setPlayVerifyCode(verifyCode == null ? "" : verifyCode);

        startConnectThread(deviceSerial);

        titleView.setText(title == null ? "" : title);
        qualityButton.setEnabled(false);

        // The stored details let recreatePlayer and the surface callback rebuild players later; a
        // null code or title is stored as an empty string.
        stopped = false;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.verifyCode = verifyCode == null ? "" : verifyCode;
        this.title = title == null ? "" : title;
    }

    protected ConnectThread connectThread;

    /**
     * The previous thread is only flagged to stop, not joined, so two threads can briefly overlap.
     */
    protected void startConnectThread(String deviceSerial) {
        if (null != connectThread) {
            connectThread.stopRequested = true;
        }
        connectThread = new ConnectThread(deviceSerial);
        connectThread.start();
    }

    /**
     * Does nothing without a player. Rebuilds only the preview player from the stored details and
     * leaves talkPlayer as it is. It does not start playback.
     */
    public void recreatePlayer() {
        if (player != null) {
            updateState(0);
            player.release();
            player.setSurfaceEx(null);
            player.setHandler(null);

            player = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
            player.setHandler(handler);
            player.setPlayVerifyCode(verifyCode == null ? "" : verifyCode);
            // 设置播放画面
            if (surfaceReady) {
                player.setSurfaceEx(textureView.getSurfaceTexture());
            }
        }
    }

    protected void restartHideTimer() {
        if (null != hideTimer) {
            hideTimer.cancel();
        }
        // The Timer thread only posts message 1922, so the panel animation runs on the handler's
        // thread.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1922);
            }
        }, panelDuration);
    }

    public int getDefaultQuality() {
        return defaultQuality;
    }

    public void setDefaultQuality(int defaultQuality) {
        // Values outside 0..2 are ignored and the old default stays.
        if (defaultQuality >= 0 && defaultQuality <= 2) {
            this.defaultQuality = defaultQuality;
        }
    }

    public void setBtnBackEnable(boolean btnBackEnable) {
        backButton.setVisibility(btnBackEnable ? VISIBLE : GONE);
    }

    /**
     * The top panel slides up by its own height; the bottom and error panels slide down by the
     * bottom panel's height. Hiding hides the quality panel without clearing qualityPanelShown, so
     * showing the panels again brings it back.
     */
    public void setPanelsVisible(final boolean panelShow, final boolean bottomShow) {
        this.panelShown = panelShow;
        this.bottomShown = bottomShow;

        if (!panelShow) {
            topPanel.animate().translationY(-topPanel.getHeight()).setDuration(animDuration).start();
        } else {
            topPanel.animate().translationY(0f).setDuration(animDuration).start();
        }
        if (!bottomShow) {
            bottomPanel.animate().translationY(bottomPanel.getHeight()).setDuration(animDuration).start();
            // setListener(null) drops any fade-out listener left by message 1921 on this animator;
            // without it, the end of this slide could set the panel GONE and clear the message.
            errorPanel.animate().translationY(bottomPanel.getHeight()).setDuration(animDuration).setListener(null).start();
            updateQualityPanel(false);
        } else {
            bottomPanel.animate().translationY(0f).setDuration(animDuration).start();
            errorPanel.animate().translationY(0f).setListener(null).setDuration(animDuration).start();
            if (qualityPanelShown) {
                updateQualityPanel(true);
            }
        }
    }

    public long getDurationPanelShow() {
        return panelDuration;
    }

    /**
     * The new duration in milliseconds applies at once because the countdown restarts here.
     */
    public void setDurationPanelShow(int duration) {
        panelDuration = duration;
        restartHideTimer();
    }

    public void setQualityPanelVisible(boolean show) {
        // Unlike updateQualityPanel, this also records the wanted state, which setPanelsVisible
        // reads when the bottom panel reappears.
        qualityPanelShown = show;

        if (show) {
            qualityPanel.setVisibility(View.VISIBLE);
            qualityPanel.animate().alpha(0.8f).translationY(0f).setListener(null)
                    .setDuration(animDuration).start();
        } else {
            qualityPanel.animate().alpha(0f).translationY(qualityPanel.getHeight())
                    .setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    qualityPanel.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    protected void updateQualityPanel(boolean show) {

        if (!show) {
            qualityPanel.animate().alpha(0f).translationY(qualityPanel.getHeight())
                    .setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    qualityPanel.setVisibility(View.GONE);
                }
            }).start();
        } else {
            qualityPanel.setVisibility(View.VISIBLE);
            qualityPanel.animate().alpha(0.8f).translationY(0f).setListener(null)
                    .setDuration(animDuration).start();
        }
    }

    /**
     * An empty message is ignored. Each message restarts the five-second timer, so the latest one
     * stays for the full time before message 1921 fades it.
     */
    protected void setErrorText(String error) {
        if (TextUtils.isEmpty(error)) {
            return;
        }
        errorSwitcher.setText(error);
        errorPanel.setVisibility(VISIBLE);
        errorPanel.setAlpha(0.8f);
        if (null != errorTimer) {
            errorTimer.cancel();
        }
        errorTimer = new Timer();
        errorTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1921);
            }
        }, errorDuration);
    }

    public void startPlay() {
        // Set before the checks so that a deferred start or a later play button click stays in
        // live mode.
        autoPlay = true;
        // Checks run in order: pending password, missing surface (show state 1 and defer),
        // released or missing player (error text), and only then the live start.
        if (verifyPending) {
            showVerifyCodeDialog(true);
            return;
        }
        errorPanel.setVisibility(GONE);
        errorSwitcher.setText("");

        if (!surfaceReady) {
            updateState(1);
            pendingPlay = true;
            return;
        }
        if (null == player || isStopped()) {
            if (isStopped()) {
                setErrorText("播放器已释放资源");
            } else {
                setErrorText("资源缺失");
            }
        } else {
            updateState(1);
            player.startRealPlay();
        }
    }

    /**
     * Levels outside 0..2 or a missing player are ignored. The SDK call runs on a new thread; on
     * success message 1923 carries the level in arg1, and on BaseException nothing is posted, so
     * the button text stays.
     */
    public void setVideoQuality(final int quality) {
        if (quality >= 0 && quality <= 2) {
            if (null != player) {
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, quality);
                            Message msg = new Message();
                            msg.what = 1923;
                            msg.arg1 = quality;
                            handler.sendMessage(msg);
                        } catch (BaseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        }
    }

    public void playRecord(EZDeviceRecordFile recordFile) {
        if (null == recordFile) {
            return;
        }
        // Mode and file are stored before the checks, so the deferred surface start and the play
        // button both act on this recording.
        autoPlay = false;
        this.recordFile = recordFile;
        if (verifyPending) {
            showVerifyCodeDialog(true);
            return;
        }
        errorPanel.setVisibility(GONE);
        errorSwitcher.setText("");
        if (!surfaceReady) {
            updateState(1);
            pendingPlay = true;
            return;
        }
        if (null == player || isStopped()) {
            if (isStopped()) {
                setErrorText("播放器已释放资源");
            } else {
                setErrorText("资源缺失");
            }
        } else {
            updateState(1);
            player.startPlayback(recordFile);
        }

    }

    /**
     * Full duplex: 100 goes to 101 and back. Half duplex: 100 to 103 (speak), 103 to 102 (listen),
     * 102 to 100. Example: three taps in half duplex go 103, 102, 100. The progress spinner
     * replaces the button until an SDK talk message calls updateState; for 102 the button comes
     * back at once.
     */
    public void toggleVoiceTalk() {
        if (verifyPending) {
            showVerifyCodeDialog(false);
            return;
        }

        if (talkMode == 111) {
            // 全双工：开 / 关
            talkStatus = (talkStatus == 100 ? 101 : 100);
        } else if (talkMode == 112) {
            // 半双工：讲话 -> 收听 -> 关
            talkStatus = (talkStatus == 100 ? 103 :
                    talkStatus == 103 ? 102 : 100);
        }
        talkProgress.setVisibility(VISIBLE);
        talkButton.setVisibility(INVISIBLE);
        switch (talkStatus) {
            case 102:
                talkProgress.setVisibility(INVISIBLE);
                talkButton.setVisibility(VISIBLE);
                talkPlayer.setVoiceTalkStatus(false);
                break;
            case 103:
                talkPlayer.startVoiceTalk();
                talkPlayer.setVoiceTalkStatus(true);
                break;
            case 101:
                talkPlayer.startVoiceTalk();
                break;
            case 100:
                talkPlayer.stopVoiceTalk();
                break;
            default:
                break;
        }
    }

    /**
     * With replay true (from startPlay or playRecord), OK saves the typed code and calls
     * startPlay; with false (from toggleVoiceTalk), OK only clears verifyPending. The cancel
     * button calls dialog.cancel, which runs the cancel listener and shows the stopped state when
     * replay is true.
     */
    private void showVerifyCodeDialog(final boolean replay) {
        final EditText editText = new EditText(getContext());
        editText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        editText.setText(getVerifyCode());
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 12dp converted to pixels keeps the field clear of the dialog edges.
        layoutParams.leftMargin = layoutParams.rightMargin = (int) margin;
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(editText, layoutParams);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.need_verify_code)
                .setMessage(getResources().getString(R.string.content_need_verify_code,
                        getTitle()))
                .setView(frameLayout)
                .setNegativeButton(R.string.action_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        verifyPending = false;
                        if (replay) {
                            setVerifyCode(editText.getText().toString());
                            startPlay();
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (replay) {
                    updateState(0);
                }
            }
        }).show();
    }


    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * A null code is stored as an empty string and pushed to both players, and the pending
     * password prompt is cleared.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode == null ? "" : verifyCode;
        if (null != player) {
            player.setPlayVerifyCode(this.verifyCode);
        }
        if (null != talkPlayer) {
            talkPlayer.setPlayVerifyCode(this.verifyCode);
        }
        verifyPending = false;
    }

    public String getTitle() {
        return title;
    }

// ---------------------------------------接口--------------------------------------------------------------------------

    public interface OnBtnClickListener {
    }

    public interface OnFullScreenListener {
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
    }

    public void setOnFullScreenListener(OnFullScreenListener onFullScreenListener) {
        // A non-null listener enables the button; passing null disables it again.
        fullScreenButton.setEnabled(onFullScreenListener != null);
    }

}
