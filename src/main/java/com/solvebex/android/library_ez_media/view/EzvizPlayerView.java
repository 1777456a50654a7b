/*
 * Wraps an EZOpenSDK player in a FrameLayout that shows live video or recorded playback, runs
 * voice talk and animates its own overlay controls. Each player operation is an Observable of
 * PlayerTaskStep whose checks run on the main thread. createPlayerTask then runs it on one
 * single-thread executor, so operations execute in the order they are submitted. Steps that wait
 * on the SDK park a CompletableEmitter in EventHandler's lists, and SDK messages to that handler
 * complete or fail them and trigger retries, stops or resets. currentVideoState and
 * currentTalkState drive the controls. Deferred flags replay a start or resume once the surface or
 * device init is ready.
 */
package com.solvebex.android.library_ez_media.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import app.pelvilor.AccessTokenManager;

import com.ezviz.hcnetsdk.EZLoginDeviceInfo;
import com.solvebex.android.library_ez_media.R;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.EZHCNetDeviceSDK;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableCompletableObserver;

import model.EzvizRecord;

import player.LanEZPlayer;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EzvizPlayerView extends FrameLayout
		implements View.OnClickListener, TextureView.SurfaceTextureListener {
	/**
	 * Video states. currentVideoState starts at 0, so a fresh view is STATE_IDLE. currentTalkState
	 * reuses STATE_IDLE, STATE_LOADING, STATE_WAITING_STOP and STATE_ERROR alongside the two
	 * talk-only values below.
	 */
	private static final int STATE_IDLE         = 0;
	private static final int STATE_LOADING      = 1;
	private static final int STATE_PLAYING      = 2;
	private static final int STATE_PAUSED       = 3;
	private static final int STATE_WAITING_STOP = 4;
	private static final int STATE_ERROR        = 5;

	/**
	 * Set while a device is being created or logged in. isInitedVideoPlayer reports false in this
	 * state, and start or resume requests made during it are deferred through playAfterLogin or
	 * resumeAfterLogin.
	 */
	private static final int STATE_WAITING_LOGIN = 6;

	/**
	 * Talk-only states; 7 and 8 stay clear of the shared video values 0 to 6.
	 */
	private static final int STATE_TALK_ON  = 7;
	private static final int STATE_TALK_OFF = 8;

	/**
	 * Values for lanCameraLoginState, which is a separate field from the player states, so the
	 * numeric overlap with STATE_IDLE and STATE_LOADING has no effect. The field defaults to
	 * STATE_LOGOUT.
	 */
	public static final int STATE_LOGOUT     = 0;
	public static final int STATE_LOGGING_IN = 1;
	public static final int STATE_LOGGED_IN  = 2;

	/**
	 * Width-to-height ratio used by onMeasure and by the fullscreen layout; 1.78 is close to 16:9.
	 */
	public static final float DEFAULT_VIEW_RATIO = 1.78F;
	/**
	 * Levels passed straight to EZOpenSDK.setVideoLevel by setVideoQuality, which rejects anything
	 * outside 0 to 2.
	 */
	public static final int QUALITY_LOW          = 0;
	public static final int QUALITY_NORMAL       = 1;
	public static final int QUALITY_HIGH         = 2;

	private static final String TAG = "EzvizPlayerView";

	/**
	 * Receives SDK messages from both players plus the view's own timer messages: -900 hides the
	 * controls, -901 hides the error, -903 is the OSD poll. It is created in initData, so it binds
	 * to the looper of the thread that constructs the view, and handleMessage runs there.
	 */
	private static class EventHandler extends Handler {
		/**
		 * Weak so that queued or delayed messages do not keep a discarded view alive;
		 * handleMessage returns early once the reference is cleared.
		 */
		private WeakReference<EzvizPlayerView> activityRef;

		/**
		 * Emitters of steps waiting for the SDK to confirm a start or stop. A success message
		 * completes its own list and fails the opposite list, so a step waiting for a stop is
		 * released if the player starts instead.
		 */
		private ArrayList<CompletableEmitter> playerStartCallbacks  = new ArrayList<>();
		private ArrayList<CompletableEmitter> playerStopCallbacks   = new ArrayList<>();
		private ArrayList<CompletableEmitter> talkStartCallbacks    = new ArrayList<>();
		private ArrayList<CompletableEmitter> talkStopCallbacks     = new ArrayList<>();

		private EventHandler(EzvizPlayerView activity) {
			activityRef = new WeakReference<>(activity);
		}

		/**
		 * Logging aid that collects the names of int constants, in each target class and its
		 * non-enum nested classes, whose value equals the message's what. A class whose fields
		 * cannot be read is reported with a stack trace and skipped, so the result may be partial
		 * or empty.
		 */
		private List<String> findEventConstants(int event, Class<?>... targets) {
			List<String> result = new ArrayList<>();
			for (Class<?> target : targets) {
				try {
					result.addAll(findConstantsInClass(event, target));
				} catch (Exception e) {
					e.printStackTrace();
				}
				for (Class<?> clazz : target.getDeclaredClasses()) {
					if (!clazz.isEnum()) {
						try {
							result.addAll(findConstantsInClass(event, clazz));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			return result;
		}

		/**
		 * Only final int fields are read, and getInt(null) reads static values. Any exception ends
		 * the scan of this class and reaches the caller's catch.
		 */
		private static List<String> findConstantsInClass(int event, Class<?> clazz)
				throws IllegalAccessException {
			List<String> result = new ArrayList<>();
			for (Field field : clazz.getDeclaredFields()) {
				if (Modifier.isFinal(field.getModifiers()) && int.class == field.getType() && event == field.getInt(null)) {
					result.add(field.getName());
				}
			}
			return result;
		}

		/**
		 * Signals every emitter currently waiting and drops it from the list. Iterating over a
		 * clone lets the list change during the loop without disturbing it, and an emitter added
		 * during the loop stays queued for the next message.
		 */
		private void completeAll(ArrayList<CompletableEmitter> emitters) {
			ArrayList<CompletableEmitter> copy = (ArrayList<CompletableEmitter>) emitters.clone();
			for (int i = 0; i < copy.size(); i++) {
				CompletableEmitter emitter = copy.get(i);
				emitter.onComplete();
				emitters.remove(emitter);
			}
		}

		/**
		 * Works like completeAll but delivers the error to each waiter. The error comes back from
		 * blockingGet in createPlayerTask and reaches that task's error callback.
		 */
		private void errorAll(ArrayList<CompletableEmitter> emitters, Throwable error) {
			ArrayList<CompletableEmitter> copy = (ArrayList<CompletableEmitter>) emitters.clone();
			for (int i = 0; i < copy.size(); i++) {
				CompletableEmitter emitter = copy.get(i);
				emitter.onError(error);
				emitters.remove(emitter);
			}
		}

		/**
		 * Builds a short log form of a message, for example "{ what=-903 arg1=2 obj=5000 }". Zero
		 * args and a null obj are left out.
		 */
		private String describeMessage(Message msg) {
			StringBuilder builder = new StringBuilder();
			builder.append("{");
			if (msg.getCallback() != null) {
				builder.append(" callback=");
				builder.append(msg.getCallback().getClass().getName());
			} else {
				builder.append(" what=");
				builder.append(msg.what);
			}
			if (msg.arg1 != 0) {
				builder.append(" arg1=");
				builder.append(msg.arg1);
			}
			if (msg.arg2 != 0) {
				builder.append(" arg2=");
				builder.append(msg.arg2);
			}
			if (msg.obj != null) {
				builder.append(" obj=");
				builder.append(msg.obj);
			}
			builder.append(" }");
			return builder.toString();
		}

		@Override
		public void handleMessage(Message msg) {
			EzvizPlayerView activity = activityRef.get();
			if (activity == null) {
				return;
			}
			// The reflective lookup runs for every message, including the 500 ms playback poll.
			Log.d(TAG, activity.getLogTag() + "EventHandler message: " + describeMessage(msg)
					   + " available value: " + findEventConstants(msg.what, EZConstants.class, EventHandler.class));
			switch (msg.what) {
				// A start success completes pending start waiters and fails pending stop waiters
				// with InterruptedException, which the error callbacks keep off the error panel.
				case EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
				case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCESS: {
					if (msg.what == EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCESS) {
						// playback started: begin polling the OSD time to detect the record end
						sendEmptyMessage(-903);
					}
					completeAll(playerStartCallbacks);
					errorAll(playerStopCallbacks, new InterruptedException("By player start"));
					break;
				}
				// A stop success mirrors the start case. For remote playback it also cancels any
				// queued OSD poll, so the poll cannot fire after the stop.
				case EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
				case EZRealPlayConstants.MSG_REMOTEPLAYBACK_STOP_SUCCESS: {
					if (msg.what == EZRealPlayConstants.MSG_REMOTEPLAYBACK_STOP_SUCCESS) {
						removeMessages(-903);
					}
					completeAll(playerStopCallbacks);
					errorAll(playerStartCallbacks, new InterruptedException("By player stop"));
					break;
				}
				// Reached from the SDK or from the OSD poll below. The flag makes
				// onStopPlayComplete call onPlayFinish once the stop finishes; stopPlay queues the
				// stop through the player executor.
				case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FINISH: {
					removeMessages(-903);
					activity.notifyPlayFinishAfterStop = true;
					activity.stopPlay();
					break;
				}
				// Voice talk uses its own pair of waiter lists, so a talk success never touches
				// the video waiters.
				case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS: {
					completeAll(talkStartCallbacks);
					errorAll(talkStopCallbacks, new InterruptedException("By talk start"));
					break;
				}
				case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP: {
					completeAll(talkStopCallbacks);
					errorAll(talkStartCallbacks, new InterruptedException("By talk stop"));
					break;
				}
				// All three failure kinds share this path: show the text, fail both waiter lists
				// of the matching player, then pick a recovery by error code.
				case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
				case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
				case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL: {
					// msg.obj is expected to be an ErrorInfo for these messages; the token-fetch
					// fallback below builds one the same way.
					ErrorInfo errorInfo = (ErrorInfo) msg.obj;
					Log.e(TAG, activity.getLogTag() + "Error: " + errorInfo);
					if (msg.what == EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL) {
						removeMessages(-903);
					}

					// When the SDK description contains this substring, the user sees the
					// error_record_overwrote resource text instead.
					if (errorInfo.description.contains("回放在不")) {
						errorInfo.description = activity.getContext().getString(R.string.error_record_overwrote);
					}

					// An empty description falls back to the numeric code, so code 400035 with no
					// text shows "400035".
					String error = TextUtils.isEmpty(errorInfo.description)
							? Integer.toString(errorInfo.errorCode) : errorInfo.description;
					activity.setErrorText(error);

					// Talk failures fail only the talk waiters; live and playback failures fail
					// only the video waiters.
					if (msg.what == EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL) {
						errorAll(talkStopCallbacks, new InterruptedException("by error: " + error));
						errorAll(talkStartCallbacks, new InterruptedException("by error: " + error));
					} else {
						errorAll(playerStopCallbacks, new InterruptedException("by error: " + error));
						errorAll(playerStartCallbacks, new InterruptedException("by error: " + error));
					}

					// Codes in this group only reset the state to idle or talk-off, without
					// queuing a stop.
					switch (errorInfo.errorCode) {
						case 400031:
						case 400022:
						case 120001:
						case -1: {
							switch (msg.what) {
								case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
								case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
									activity.setVideoPlayerState(STATE_IDLE);
									break;
								default:
									activity.setTalkPlayerState(STATE_TALK_OFF);
									break;
							}
							break;
						}
						// These codes call AccessTokenManager.clearSettings, stop the player, show
						// loading and fetch a token; on success the same operation is started
						// again. If the fetch fails, the same what is re-posted with errorCode -1.
						// That lands in the first group and only resets the state, so a failing
						// fetch does not retry endlessly.
						case 400902:
						case 110002:
						case 361008: {
							AccessTokenManager.clearSettings(activity.getContext());
							switch (msg.what) {
								case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
								case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
									activity.stopPlay();
									activity.setVideoPlayerState(STATE_LOADING);
									break;
								default:
									activity.stopTalk();
									activity.setTalkPlayerState(STATE_LOADING);
									break;
							}
							// Captured because the Handler recycles msg after handleMessage
							// returns, and the callbacks below run later.
							final int what = msg.what;
							// Added to videoPlayerTasks so that clearPlayerOperationQueue disposes
							// a pending fetch along with the queued operations.
							activity.videoPlayerTasks.add(AccessTokenManager.fetchAccessToken(activity.getContext())
									.subscribeWith(new DisposableCompletableObserver() {
										@Override
										public void onComplete() {
											switch (what) {
												case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
												case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
													activity.startPlay();
													break;
												default:
													activity.startTalk();
													break;
											}
										}

										@Override
										public void onError(Throwable error) {
											error.printStackTrace();
											ErrorInfo errorInfo = new ErrorInfo();
											errorInfo.errorCode = -1;
											errorInfo.description = activity.getString(R.string.error_token_error);
											obtainMessage(what, errorInfo).sendToTarget();
										}
									}));
							break;
						}
						// These codes set wrongVerifyCode and stop. The next startRealPlay,
						// startPlayback or startTalk then opens the verify-code dialog instead of
						// calling the SDK.
						case 400036:
						case 400035: {
							activity.wrongVerifyCode = true;
							switch (msg.what) {
								case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
								case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
									activity.stopPlay();
									break;
								default:
									activity.stopTalk();
									break;
							}
							break;
						}
						// Any other code stops the affected player and leaves the state to the
						// stop callbacks.
						default: {
							switch (msg.what) {
								case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
								case EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FAIL:
									activity.stopPlay();
									break;
								default:
									activity.stopTalk();
									break;
							}
							break;
						}
					}
					break;
				}
				// OSD poll. It stops quietly in live mode or when the player or the record gives
				// no time, so it keeps running only during recorded playback with a known end
				// time.
				case -903: {
					if (activity.isRealPlay()) {
						break;
					}
					Calendar current = activity.videoPlayer.getOSDTime();
					if (current == null) {
						break;
					}
					Calendar end = activity.currentRecord.getRecordEndTime();
					if (end == null) {
						break;
					}
					if (activity.onPlaybackListener != null) {
						activity.onPlaybackListener.onPlaying(current);
					}
					// arg1 counts how many polls in a row returned the same OSD time
					int count = msg.arg1;
					Long last = (Long) msg.obj;
					// Finish is declared when the OSD time is within 2 s of the record end and has
					// repeated. With the end at 10:00:00, the first read of 09:59:59 stores obj
					// with arg1 0. The next equal read gives arg1 1 and the one after gives 2. The
					// fourth equal read passes count >= 2, so finish fires after four identical
					// reads 500 ms apart, about 1.5 s of frozen time.
					if (Math.abs(current.getTimeInMillis() - end.getTimeInMillis()) < 2000 && last != null && current.getTimeInMillis() == last && count >= 2) {
						sendEmptyMessage(EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_FINISH);
					} else {
						Message nextTask = obtainMessage(-903);
						// A changed time resets the repeat counter to 0.
						nextTask.arg1 = last != null && current.getTimeInMillis() == last ? count + 1 : 0;
						nextTask.obj = current.getTimeInMillis();
						sendMessageDelayed(nextTask, 500);
					}
					break;
				}
				// Timer message from startHideErrorTimer.
				case -901: {
					activity.enableErrorPanel(false);
					break;
				}
				// Timer message from startHidePanelTimer.
				case -900: {
					activity.enableControlPanel(false);
					break;
				}
				default:
					break;
			}
		}
	}

	// A step without a task marks the whole player task as ignored.
	private static class PlayerTaskStep {
		private Completable task;

		public PlayerTaskStep() {

		}

		/**
		 * Wraps one unit of work that createPlayerTask awaits with blockingGet on the player
		 * executor, unless the Completable picks its own scheduler.
		 */
		public PlayerTaskStep(Completable task) {
			this.task = task;
		}
	}

	/**
	 * Written only through setVideoPlayerState, which also updates the controls to match.
	 */
	private int currentVideoState;
	private int currentTalkState;
	private ViewGroup panelRoot;
	/**
	 * Saved when panelRoot moves to the activity root, and reused when it is added back to this
	 * view.
	 */
	private ViewGroup.LayoutParams layoutParamsBeforeFullScreen;
	private View fullscreenBackground;

	private EZPlayer videoPlayer;
	private EZPlayer talkPlayer;
	private EZLoginDeviceInfo loginCamera;

	private ImageButton btnPlayControl;
	private Button btnQuality;
	private Button btnQuality0;
	private Button btnQuality1;
	private Button btnQuality2;
	private FrameLayout panelTalk;
	private Button btnTalk;
	private RadioGroup panelTalkControl;
	private ProgressBar pbTalk;
	private ImageButton btnTalkError;
	private ImageButton btnBack;
	private TextSwitcher tsError;
	private ImageButton btnPlayerErrorBig;
	/**
	 * Disposable of an in-flight device init. releaseVideoPlayer disposes it, so a newer init
	 * supersedes an older one.
	 */
	private Disposable initVideoPlayerTask;
	private Disposable initTalkPlayerTask;
	private TextureView txPlayer;
	private View panelTop;
	/**
	 * Follows the TextureView surface lifetime; start and resume requests made while it is false
	 * are deferred.
	 */
	private boolean surfaceAvailable;
	private View panelBottom;
	private TextView tvTitle;
	private ImageButton btnPlayControlBig;
	private ProgressBar pbLoading;
	private Drawable pbLoadingDrawable;
	private LinearLayout panelError;
	private LinearLayout panelQuality;
	private RadioButton btnTalkOn;
	private RadioButton btnTalkOff;
	private SurfaceTexture surface;
	/**
	 * Set when the surface goes away during playing or loading, so onSurfaceTextureAvailable
	 * resumes. It is cleared for recorded playback outside LAN mode, which is not resumed
	 * automatically.
	 */
	private boolean playingBeforeSurfaceDestroy;
	private int systemUiVisibilityBeforeFullscreen;
	private boolean controlPanelDisplaying = true;
	private boolean qualityPanelDisplaying;
	private boolean talkPanelDisplaying;
	/**
	 * Deferred-action flags, set by the onPre builders and consumed once by
	 * onSurfaceTextureAvailable and by a finished device init. In both places a start flag takes
	 * precedence over a resume flag.
	 */
	private boolean playAfterSurfaceAvailable;
	private boolean resumeAfterSurfaceAvailable;
	/**
	 * Single-thread executor behind submitPlayerTask. It is created lazily and shut down by
	 * clearPlayerOperationQueue, after which the next submit makes a new one.
	 */
	private ExecutorService videoPlayerThread;
	/**
	 * Set by verify-code errors, after which start operations show the input dialog and fail.
	 * Cleared by setVerifyCode, by the dialog's OK button and by each device init.
	 */
	private boolean wrongVerifyCode;
	/**
	 * True from release until the release step inside a device init completes. While it is set,
	 * most operations fail with error_player_released.
	 */
	private boolean released;
	private String username;
	private String password;
	private boolean playAfterLogin;
	private boolean resumeAfterLogin;
	/**
	 * Login state of the LAN device path; defaults to STATE_LOGOUT.
	 */
	private int lanCameraLoginState;
	private boolean lanCamera;
	private ImageButton btnFullScreen;
	private boolean errorPanelDisplaying;
	private boolean fullscreen;
	private float rotationWhenFullScreen;
	private boolean rotatedWhenFullscreen;
	private Runnable onBackClick;
	private EventHandler eventHandler;

	/**
	 * Milliseconds for the panel slide and fade animations.
	 */
	private long panelAnimateDuration = 300L;
	/**
	 * Milliseconds the control panel stays up after the last click before the -900 timer hides it.
	 */
	private long panelDisplayDuration = 5000L;

	private long errorDisplayDuration = 5000L;
	/**
	 * Holds queued player operations and the token fetch; clearPlayerOperationQueue clears it.
	 */
	private final CompositeDisposable videoPlayerTasks = new CompositeDisposable();
	private String deviceSerial;
	private int cameraNo;
	/**
	 * Compared with 1 in setVideoPlayerState to decide whether the talk button is enabled.
	 */
	private int talkCapability;
	private String verifyCode;
	private String title;
	private int channelNo;
	/**
	 * Live mode unless a playback start switched it off; isRealPlay also treats a null record as
	 * live.
	 */
	private boolean realPlayMode = true;
	private EzvizRecord currentRecord;
	/**
	 * Set only by the play-finish path, so that onStopPlayComplete reports onPlayFinish for that
	 * one stop; each start clears it.
	 */
	private boolean notifyPlayFinishAfterStop;
	private PlaybackListener onPlaybackListener;
	private FullscreenActivityGetter fullscreenActivityGetter;
	/**
	 * Iterated through clones, so a listener may remove itself while it is being notified.
	 */
	private final ArrayList<LanCameraLoginListener> onLanCameraLoginListeners = new ArrayList<>();

	private String ip;
	private int port;

	public EzvizPlayerView(Context context) {
		this(context, null, 0);
	}

	public EzvizPlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * eventHandler is created in initData before startHidePanelTimer uses it. initView inflates
	 * the views that setDisplayBack and enableControlPanel touch.
	 */
	public EzvizPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initData();
		initView();

		setDisplayBack(false, null);
		enableControlPanel(true);

		startHidePanelTimer();
		// The back key exits fullscreen only when this view has focus, which enableFullScreen
		// requests, and a FullscreenActivityGetter is set; otherwise the key passes through.
		setOnKeyListener((v, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK && isFullscreen()) {
				if (fullscreenActivityGetter != null) {
					enableFullScreen(false, fullscreenActivityGetter.getActivity());
					return true;
				}
			}
			return false;
		});
	}

	public void addOnLanCameraLoginListener(LanCameraLoginListener listener) {
		onLanCameraLoginListeners.add(listener);
	}

	/**
	 * Drops all pending player work: disposes queued tasks and the token fetch, shuts down the
	 * executor thread and forgets every parked emitter. The emitters are cleared rather than
	 * failed, so a waiting step is released by the executor shutdown, not by the handler.
	 */
	public void clearPlayerOperationQueue() {
		videoPlayerTasks.clear();
		if (videoPlayerThread != null) {
			videoPlayerThread.shutdownNow();
			videoPlayerThread = null;
		}
		Log.d(TAG, "clearPlayerOperationQueue: ");
		if (eventHandler != null) {
			eventHandler.playerStartCallbacks.clear();
			eventHandler.playerStopCallbacks.clear();
			eventHandler.talkStartCallbacks.clear();
			eventHandler.talkStopCallbacks.clear();
		}
	}

	/**
	 * Slides the top bar up by its own height and the bottom bar down by its own height, or back
	 * to 0. Hiding also closes the quality and talk panels. The big play button is toggled here
	 * only while playing, because setVideoPlayerState sets it in every other state.
	 */
	public void enableControlPanel(boolean enable) {
		if (enable == controlPanelDisplaying) {
			return;
		}
		controlPanelDisplaying = enable;
		panelTop.animate().translationY(enable ? 0 : -panelTop.getHeight())
				.setDuration(panelAnimateDuration).start();
		panelBottom.animate().translationY(enable ? 0 : panelBottom.getHeight())
				.setDuration(panelAnimateDuration).start();

		if (!enable) {
			enableQualityPanel(false);
			enableTalkPanel(false);
		}
		if (isPlaying() && enable != (btnPlayControlBig.getVisibility() == VISIBLE)) {
			btnPlayControlBig.setVisibility(enable ? VISIBLE : GONE);
		}
	}

	/**
	 * The panel is made visible before the fade so the fade-in can be seen. After a fade-out it
	 * becomes GONE and its text is cleared, so the next error starts fresh.
	 */
	public void enableErrorPanel(final boolean enable) {
		if (enable == errorPanelDisplaying) {
			return;
		}
		errorPanelDisplaying = enable;
		panelError.setVisibility(VISIBLE);
		panelError.setAlpha(enable ? 0F : 1F);
		panelError.animate().alpha(enable ? 1F : 0F).translationY(enable ? 0 : panelBottom.getHeight())
				.setDuration(panelAnimateDuration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (!enable) {
					panelError.setVisibility(GONE);
					tsError.setCurrentText(null);
				} else {
					panelError.setVisibility(VISIBLE);
				}
			}
		}).start();
	}

	/**
	 * Moves panelRoot between this view and the activity's content root, with a full-size black
	 * background behind it; without an activity nothing changes. The size keeps
	 * DEFAULT_VIEW_RATIO. On a 1080x2340 portrait root the ratio 2.17 exceeds 1.78, so the panel
	 * is rotated 90 degrees and sized 1922 wide by 1080 high. On a 1280x800 landscape root the
	 * ratio 0.625 exceeds 0.562, giving 1280 by 719.
	 */
	public void enableFullScreen(boolean enable, Activity activity) {
		if (enable == fullscreen) {
			return;
		}
		if (activity == null) {
			Log.e(TAG, "开启或退出全屏模式必须要Activity参数");
			return;
		}
		ViewGroup root = activity.findViewById(android.R.id.content);
		if (enable) {
			systemUiVisibilityBeforeFullscreen = getSystemUiVisibility();
			setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			// Focus lets the key listener installed in the constructor receive the back key.
			setFocusableInTouchMode(true);
			requestFocus();

			root.addView(fullscreenBackground, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

			// panelRoot must leave this view before it can be added to another parent.
			removeView(panelRoot);
			int root_w = root.getWidth(), root_h = root.getHeight();
			float ratio = (float) root_h / root_w;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
			layoutParams.gravity = Gravity.CENTER;
			if (root_h > root_w) {
				// On a portrait root the panel is turned 90 degrees from its current rotation, and
				// the old rotation is kept for the restore.
				rotationWhenFullScreen = panelRoot.getRotation();
				panelRoot.setRotation(rotationWhenFullScreen + 90);
				rotatedWhenFullscreen = true;
				if (ratio > DEFAULT_VIEW_RATIO) {
					layoutParams.height = root_w;
					layoutParams.width = (int) (root_w * DEFAULT_VIEW_RATIO);
				} else {
					layoutParams.height = (int) (root_h / DEFAULT_VIEW_RATIO);
					layoutParams.width = root_h;
				}
			} else {
				if (ratio > 1F / DEFAULT_VIEW_RATIO) {
					layoutParams.width = root_w;
					layoutParams.height = (int) (root_w / DEFAULT_VIEW_RATIO);
				} else {
					layoutParams.height = root_h;
					layoutParams.width = (int) (root_h * DEFAULT_VIEW_RATIO);
				}
			}
			layoutParamsBeforeFullScreen = panelRoot.getLayoutParams();
			root.addView(panelRoot, layoutParams);

			btnFullScreen.setImageResource(R.drawable.ic_fullscreen_exit);
		} else {
			setSystemUiVisibility(systemUiVisibilityBeforeFullscreen);
			setFocusableInTouchMode(false);
			root.removeView(fullscreenBackground);
			root.removeView(panelRoot);
			// Rotation is restored only if entering fullscreen rotated the panel.
			if (rotatedWhenFullscreen) {
				panelRoot.setRotation(rotationWhenFullScreen);
			}
			addView(panelRoot, layoutParamsBeforeFullScreen);
			btnFullScreen.setImageResource(R.drawable.ic_fullscreen_black_24dp);
		}
		fullscreen = enable;
	}

	/**
	 * Slides the quality panel in from its own width on the right. It becomes INVISIBLE after
	 * sliding out, so it keeps its size for the next slide-in.
	 */
	public void enableQualityPanel(boolean enable) {
		if (enable == qualityPanelDisplaying) {
			return;
		}
		qualityPanelDisplaying = enable;
		panelQuality.setVisibility(VISIBLE);
		panelQuality.setTranslationX(enable ? panelQuality.getWidth() : 0);
		panelQuality.animate().translationX(enable ? 0 : panelQuality.getWidth())
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (!enable) {
							panelQuality.setVisibility(View.INVISIBLE);
						}
					}
				})
				.setDuration(panelAnimateDuration).start();
	}

	/**
	 * Fades and slides the talk panel up from below the bottom bar. Like the quality panel, it
	 * ends INVISIBLE so its height stays known.
	 */
	public void enableTalkPanel(boolean enable) {
		if (enable == talkPanelDisplaying) {
			return;
		}
		talkPanelDisplaying = enable;
		panelTalk.setVisibility(VISIBLE);
		panelTalk.setAlpha(enable ? 0F : 1F);
		panelTalk.setTranslationY(enable ? (panelTalk.getHeight() + panelBottom.getHeight()) : 0);
		panelTalk.animate().alpha(enable ? 1F : 0F)
				.translationY(enable ? 0 : (panelTalk.getHeight() + panelBottom.getHeight()))
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (!enable) {
							panelTalk.setVisibility(View.INVISIBLE);
						}
					}
				})
				.setDuration(panelAnimateDuration).start();
	}

	public int getCameraNo() {
		return cameraNo;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public long getErrorDisplayDuration() {
		return errorDisplayDuration;
	}

	public String getIp() {
		return ip;
	}

	public int getLanCameraLoginState() {
		return lanCameraLoginState;
	}

	public EZLoginDeviceInfo getLoginCamera() {
		return loginCamera;
	}

	public long getPanelAnimateDuration() {
		return panelAnimateDuration;
	}

	public long getPanelDisplayDuration() {
		return panelDisplayDuration;
	}

	public String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	/**
	 * Public entry that starts device setup at once. The chain's Disposable is not kept, and
	 * clearOldVideoPlayer true also clears the operation queue during release.
	 */
	public void initEzvizDevice(String deviceSerial, int cameraNo, String verifyCode,
								int talkCapability) {
		Completable task = initEzvizDevice(deviceSerial, cameraNo, verifyCode, talkCapability,
				true);
		task.subscribe();
	}

	/**
	 * Same as initEzvizDevice for a LAN device, which logs in by username, password, ip and port.
	 */
	public void initHikDevice(String username, String password, String ip, int port,
							  String verifyCode) {
		Completable task = initHikDevice(username, password, ip, port, verifyCode, true);
		task.subscribe();
	}

	public boolean isError() {
		return currentVideoState == STATE_ERROR;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public boolean isIdle() {
		return currentVideoState == STATE_IDLE;
	}

	public boolean isInitedTalkPlayer() {
		return talkPlayer != null;
	}

	/**
	 * A player object alone is not enough, because a new player is being made while the state is
	 * STATE_WAITING_LOGIN.
	 */
	public boolean isInitedVideoPlayer() {
		return videoPlayer != null && currentVideoState != STATE_WAITING_LOGIN;
	}

	public boolean isLanCamera() {
		return lanCamera;
	}

	public boolean isPaused() {
		return currentVideoState == STATE_PAUSED;
	}

	private boolean isPlaying() {
		return currentVideoState == STATE_PLAYING;
	}

	public boolean isPlayingOrLoading() {
		return isPlaying() || currentVideoState == STATE_LOADING;
	}

	/**
	 * Recorded playback requires both realPlayMode false and a stored record.
	 */
	public boolean isRealPlay() {
		return realPlayMode || currentRecord == null;
	}

	public boolean isReleased() {
		return released;
	}

	public boolean isTalkOff() {
		return currentTalkState == STATE_TALK_OFF;
	}

	public boolean isTalkOn() {
		return currentTalkState == STATE_TALK_ON;
	}

	public boolean isTalkOnOrLoading() {
		return isTalkOn() || currentTalkState == STATE_LOADING;
	}

	/**
	 * Every click restarts the control-panel hide timer before it is handled.
	 */
	@Override
	public void onClick(View v) {
		startHidePanelTimer();
		int id = v.getId();
		if (id == R.id.btn_back) {
			if (onBackClick != null) {
				onBackClick.run();
			}
		} else if (id == R.id.btn_play_control_big || id == R.id.btn_play_control) {
			// Pending operations are dropped first, so the toggle acts on the current state rather
			// than on queued ones.
			clearPlayerOperationQueue();
			if (isPlayingOrLoading()) {
				pausePlay();
			} else if (isPaused()) {
				resumePlay();
			} else if (btnPlayerErrorBig.getVisibility() == VISIBLE) {
				btnPlayerErrorBig.performClick();
			} else {
				startPlay();
			}
		} else if (id == R.id.btn_full_screen || v == fullscreenBackground) {
			if (fullscreenActivityGetter != null) {
				enableFullScreen(!fullscreen, fullscreenActivityGetter.getActivity());
			}
		} else if (id == R.id.btn_talk) {
			// Without the permission the missing-permission toast shows, and the talk player is
			// not created.
			if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(getContext(), R.string.tip_no_record_audio_permission, Toast.LENGTH_SHORT).show();
				return;
			}
			// initTalkPlayer does nothing if a talk player exists or is being made, so repeated
			// clicks only toggle the panel.
			initTalkPlayer();
			enableTalkPanel(!talkPanelDisplaying);
		} else if (id == R.id.btn_talk_error) {
			initTalkPlayer();
		} else if (id == R.id.btn_talk_on) {
			startTalk();
		} else if (id == R.id.btn_talk_off) {
			stopTalk();
		} else if (id == R.id.btn_quality) {
			enableQualityPanel(!qualityPanelDisplaying);
		} else if (id == R.id.btn_quality_0) {
			setVideoQuality(QUALITY_LOW);
			enableQualityPanel(false);
		} else if (id == R.id.btn_quality_1) {
			setVideoQuality(QUALITY_NORMAL);
			enableQualityPanel(false);
		} else if (id == R.id.btn_quality_2) {
			setVideoQuality(QUALITY_HIGH);
			enableQualityPanel(false);
		} else if (id == R.id.root || id == R.id.tx_player) {
			enableControlPanel(!controlPanelDisplaying);
		} else if (id == R.id.btn_player_error_big) {
			// Retry after an error: releases the current player without clearing the queue and
			// builds a new one from the stored settings.
			reInitDevice().subscribe();
		}
	}

	/**
	 * When the height is not exact it is derived from the width; otherwise a non-exact width is
	 * derived from the height. With an exact width of 1080 and a wrap height, the height becomes
	 * resolveSize(606, spec), so an AT_MOST limit of 500 yields 500.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		if (hMode != MeasureSpec.EXACTLY) {
			hMode = MeasureSpec.EXACTLY;
			h = resolveSize((int) (w / DEFAULT_VIEW_RATIO), heightMeasureSpec);
		} else if (wMode != MeasureSpec.EXACTLY) {
			wMode = MeasureSpec.EXACTLY;
			w = resolveSize((int) (h * DEFAULT_VIEW_RATIO), widthMeasureSpec);
		}
		measureChildren(MeasureSpec.makeMeasureSpec(w, wMode), MeasureSpec.makeMeasureSpec(h, hMode));
		setMeasuredDimension(w, h);
	}

	/**
	 * A released player is rebuilt through reInitDevice, which attaches this surface during init
	 * because surfaceAvailable is already true. A live player simply gets the new surface.
	 */
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		Log.d(TAG, getLogTag() + "SURFACE 可用");
		surfaceAvailable = true;
		this.surface = surface;
		if (isInitedVideoPlayer()) {
			if (!isReleased()) {
				videoPlayer.setSurfaceEx(surface);
			} else {
				reInitDevice().subscribe();
			}
		}

		// A deferred start takes precedence over a deferred resume, which in turn takes precedence
		// over resuming what was playing before the surface was destroyed.
		if (playAfterSurfaceAvailable) {
			Log.d(TAG, getLogTag() + "延时任务-SURFACE可用-开始播放");
			playAfterSurfaceAvailable = false;
			startPlay();
		} else if (resumeAfterSurfaceAvailable) {
			Log.d(TAG, getLogTag() + "延时任务-SURFACE可用-继续播放");
			resumeAfterSurfaceAvailable = false;
			resumePlay();
		} else if (playingBeforeSurfaceDestroy) {
			Log.d(TAG, getLogTag() + "SURFACE可用-继续播放");
			resumePlay();
		}
	}

	/**
	 * Live video and LAN devices are paused, and a live pause is a full stop, so they restart when
	 * the surface returns. Other recorded playback is not paused here and is not resumed
	 * automatically.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Log.d(TAG, getLogTag() + "SURFACE 销毁");
		surfaceAvailable = false;
		this.surface = null;

		playingBeforeSurfaceDestroy = isPlayingOrLoading();
		if (isInitedVideoPlayer()) {
			if (playingBeforeSurfaceDestroy) {
				if (isRealPlay() || isLanCamera()) {
					Log.d(TAG, getLogTag() + "SURFACE销毁-暂停播放");
					pausePlay();
				} else {
					playingBeforeSurfaceDestroy = false;
				}
			}
			videoPlayer.setSurfaceEx(null);
		}
		// Returning true lets TextureView release the SurfaceTexture. A new texture is handed to
		// the player in onSurfaceTextureAvailable.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	public void pausePlay() {
		if (isRealPlay()) {
			stopRealPlay();
		} else {
			pausePlayback();
		}
	}

	/**
	 * Pauses only recorded playback; live video has no pause, and pausePlay uses a stop instead.
	 */
	public void pausePlayback() {
		Observable<PlayerTaskStep> initTask = onPrePausePlayback();
		submitPlayerTask(initTask, this::onPausePlayComplete, this::onPausePlayError);
	}

	/**
	 * Clears the queue and resets the video state to idle. It returns the Completable, so nothing
	 * happens until the caller subscribes.
	 */
	public Completable release() {
		return release(true, false);
	}

	public void removeOnLanCameraLoginListener(LanCameraLoginListener listener) {
		onLanCameraLoginListeners.remove(listener);
	}

	/**
	 * Live video resumes by starting again, because pausing it stopped it.
	 */
	public void resumePlay() {
		if (isRealPlay()) {
			startPlay();
		} else {
			resumePlayback();
		}
	}

	public void resumePlayback() {
		Observable<PlayerTaskStep> initTask = onPreResumePlayback();
		submitPlayerTask(initTask, this::onResumePlayComplete, this::onResumePlayError);
	}

	public void setDisplayBack(boolean displayBack, Runnable onBackClick) {
		btnBack.setVisibility(displayBack ? VISIBLE : GONE);
		findViewById(R.id.sep_back).setVisibility(displayBack ? VISIBLE : GONE);
		this.onBackClick = onBackClick;
	}

	public void setDisplayFullscreen(boolean displayFullscreen,
									 FullscreenActivityGetter fullscreenActivityGetter) {
		btnFullScreen.setVisibility(displayFullscreen ? VISIBLE : INVISIBLE);
		this.fullscreenActivityGetter = fullscreenActivityGetter;
	}

	public void setDisplayPanel(boolean displayTop, boolean displayBottom) {
		panelTop.setVisibility(displayTop ? VISIBLE : INVISIBLE);
		panelBottom.setVisibility(displayBottom ? VISIBLE : INVISIBLE);
	}

	/**
	 * A negative value is logged and then stored as given.
	 */
	public void setErrorDisplayDuration(long errorDisplayDuration) {
		if (errorDisplayDuration < 0) {
			Log.e(TAG, "错误信息显示时长不能为负数");
		}
		this.errorDisplayDuration = errorDisplayDuration;
	}

	/**
	 * Cancels a running panel fade so this call's show or hide decides the final state. A
	 * non-empty text also restarts the hide timer, 5000 ms by default.
	 */
	public void setErrorText(String errorText) {
		panelError.animate().cancel();
		tsError.setText(errorText);
		if (TextUtils.isEmpty(errorText)) {
			enableErrorPanel(false);
		} else {
			enableErrorPanel(true);
			startHideErrorTimer();
		}
	}

	public void setOnPlaybackListener(PlaybackListener onPlaybackListener) {
		this.onPlaybackListener = onPlaybackListener;
	}

	public void setPanelAnimateDuration(long panelAnimateDuration) {
		if (panelAnimateDuration < 0) {
			Log.e(TAG, "面板动画时长不能为负数");
		}
		this.panelAnimateDuration = panelAnimateDuration;
	}

	/**
	 * Restarts the timer at once so the new duration applies to the panel already on screen.
	 */
	public void setPanelDisplayDuration(long panelDisplayDuration) {
		if (panelDisplayDuration < 0) {
			Log.e(TAG, "面板显示时长不能为负数");
		}
		this.panelDisplayDuration = panelDisplayDuration;
		startHidePanelTimer();
	}

	public void setTitle(String title) {
		this.title = title;
		tvTitle.setText(title);
	}

	/**
	 * Clears the wrong-code flag even when no player exists. In that case only the error text
	 * appears, and the stored code is used by the next init.
	 */
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
		wrongVerifyCode = false;
		if (isInitedVideoPlayer()) {
			videoPlayer.setPlayVerifyCode(verifyCode);
		} else {
			setErrorText(getString(R.string.error_not_init_ezviz_player));
		}
	}

	/**
	 * The quality change runs as a queued task: the check on the main thread, the SDK call on the
	 * player executor. On success the label changes and live playback is restarted by queuing
	 * pausePlay and then resumePlay; a failure only shows the message.
	 */
	public void setVideoQuality(final int qualityMode) {
		if (qualityMode < 0 || qualityMode > 2) {
			Log.e(TAG, "不支持的视频清晰度: " + qualityMode);
			return;
		}
		Observable<PlayerTaskStep> task = Observable.<PlayerTaskStep>create(emitter -> {
			if (!isInitedVideoPlayer()) {
				throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
			}
			emitter.onNext(new PlayerTaskStep(Completable.create(inner -> {
				if (EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, qualityMode)) {
					inner.onComplete();
				} else {
					throw new IllegalStateException(getString(R.string.error_change_quality_failed));
				}
			})));
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
		submitPlayerTask(task, () -> {
			btnQuality.setText(qualityMode == 0 ? R.string.quality_0
					: (qualityMode == 1 ? R.string.quality_1 : R.string.quality_2));
			if (isPlayingOrLoading()) {
				pausePlay();
				resumePlay();
			}
		}, error -> {
			error.printStackTrace();
			setErrorText(error.getMessage());
		});
	}

	public void startPlay() {
		if (isRealPlay()) {
			startRealPlay();
		} else {
			startPlayback(currentRecord);
		}
	}

	public void startPlayback(EzvizRecord record) {
		Observable<PlayerTaskStep> initTask = onPreStartPlayback(record);
		submitPlayerTask(initTask, this::onStartPlayComplete, this::onStartPlayError);
	}

	public void startRealPlay() {
		Observable<PlayerTaskStep> initTask = onPreStartRealPlay();
		submitPlayerTask(initTask, this::onStartPlayComplete, this::onStartPlayError);
	}

	public void startTalk() {
		Observable<PlayerTaskStep> initTask = onPreStartTalk();
		submitPlayerTask(initTask, this::onStartTalkComplete, this::onStartTalkError);
	}

	public void stopPlay() {
		if (isRealPlay()) {
			stopRealPlay();
		} else {
			stopPlayback();
		}
	}

	public void stopPlayback() {
		Observable<PlayerTaskStep> initTask = onPreStopPlayback();
		submitPlayerTask(initTask, this::onStopPlayComplete, this::onStopPlayError);
	}

	public void stopRealPlay() {
		Observable<PlayerTaskStep> initTask = onPreStopRealPlay();
		submitPlayerTask(initTask, this::onStopPlayComplete, this::onStopPlayError);
	}

	public void stopTalk() {
		Observable<PlayerTaskStep> initTask = onPreStopTalk();
		submitPlayerTask(initTask, this::onStopTalkComplete, this::onStopTalkError);
	}

	/**
	 * Turns a step stream into one Completable that runs on the executor thread that subscribes.
	 * Steps are pulled one at a time and each is awaited with blockingGet; a returned Throwable
	 * aborts the remaining steps and goes to error on the main thread. If no step had work, or a
	 * step without a task appears, both callbacks are skipped. Otherwise complete runs on the main
	 * thread. The Completable itself always completes, since errors go to the callback.
	 */
	private Completable createPlayerTask(Observable<PlayerTaskStep> steps, Action complete,
										 Consumer<Throwable> error) {
		return Completable.create(emitter -> {
			try {
				Log.d(TAG, getLogTag() + "播放器任务-开始");
				// Starts true so that an empty stream, such as a stop request while idle, counts
				// as ignored.
				boolean taskIgnored = true;
				// blockingIterable subscribes to steps, whose builders run on the main thread, and
				// waits here for each emission.
				for (PlayerTaskStep step : steps.blockingIterable()) {
					Log.d(TAG, getLogTag() + "播放器任务-阶段完成");
					if (step.task == null) {
						taskIgnored = true;
						break;
					}
					// Steps parked in EventHandler lists block here until an SDK message completes
					// or fails them.
					Throwable e = step.task.blockingGet();
					if (e != null) {
						throw e;
					}
					taskIgnored = false;
				}
				if (taskIgnored) {
					Log.d(TAG, getLogTag() + "播放器任务-忽略本次");
					emitter.onComplete();
					return;
				}
				if (complete != null) {
					// The callback runs on the main thread and is awaited, so the next queued task
					// sees the updated state.
					Completable.create(stepEmitter -> {
						complete.run();
						stepEmitter.onComplete();
					}).subscribeOn(AndroidSchedulers.mainThread()).blockingAwait();
				}
			} catch (Throwable e) {
				if (error != null) {
					Completable.create(stepEmitter -> {
						error.accept(e);
						stepEmitter.onComplete();
					}).subscribeOn(AndroidSchedulers.mainThread()).blockingAwait();
				}
			}
			Log.d(TAG, getLogTag() + "播放器任务-全部完成");
			emitter.onComplete();
		});
	}

	/**
	 * Log prefix such as "[Front 1A2B3C] ", using the title when it is set and the device serial
	 * otherwise.
	 */
	private String getLogTag() {
		return "[" + (!TextUtils.isEmpty(title) ? title : deviceSerial) + " "
				+ Integer.toHexString(this.hashCode()).toUpperCase() + "] ";
	}

	private String getString(int resId, Object... formatArgs) {
		return getResources().getString(resId, formatArgs);
	}

	private String getString(int resId) {
		return getResources().getString(resId);
	}

	/**
	 * SDK logging is switched off when the view is made, and the handler is created on the
	 * constructing thread.
	 */
	private void initData() {
		EZOpenSDK.showSDKLog(false);
		eventHandler = new EventHandler(this);
	}

	/**
	 * Guards against a second talk player. The Completable has no scheduler, so the SDK player is
	 * created on the calling thread. A failure shows its message and leaves the talk panel in its
	 * error look.
	 */
	private void initTalkPlayer() {
		if (initTalkPlayerTask != null || talkPlayer != null) {
			return;
		}
		initTalkPlayerTask = initTalkPlayer(deviceSerial, cameraNo, verifyCode).subscribe(() -> {
					initTalkPlayerTask = null;
				},
				throwable -> {
					throwable.printStackTrace();
					initTalkPlayerTask = null;
					setErrorText(throwable.getMessage());
				});
	}

	/**
	 * Release of the old player is prepended with startWith, so it finishes before the new player
	 * is created, and its errors are ignored. The state is kept during release, then forced back
	 * to STATE_WAITING_LOGIN with released cleared. clearOldVideoPlayer false is used from inside
	 * queued tasks, so a rebuild started there leaves that queue and its executor running.
	 */
	@SuppressLint("CheckResult")
	private Completable initEzvizDevice(String deviceSerial, int cameraNo, String verifyCode,
										int talkCapability, boolean clearOldVideoPlayer) {
		Log.d(TAG, getLogTag() + "初始化萤石云设备: " + deviceSerial);
		setVideoPlayerState(STATE_WAITING_LOGIN);
		setErrorText(null);
		this.deviceSerial = deviceSerial;
		this.cameraNo = cameraNo;
		this.verifyCode = verifyCode;
		this.talkCapability = talkCapability;
		lanCamera = false;
		wrongVerifyCode = false;
		// doOnSubscribe fires only after the release part completes, so the recorded Disposable
		// belongs to this init, and a later release can dispose it.
		return initVideoPlayer(deviceSerial, cameraNo, verifyCode)
				.doOnSubscribe(disposable -> initVideoPlayerTask = disposable)
				.doOnComplete(() -> initVideoPlayerTask = null)
				.doOnError(throwable -> {
					throwable.printStackTrace();
					initVideoPlayerTask = null;
					setErrorText(throwable.getMessage());
				})
				.startWith(release(clearOldVideoPlayer, true).onErrorComplete().doOnComplete(() -> {
					setVideoPlayerState(STATE_WAITING_LOGIN);
					released = false;
				}));
	}

	/**
	 * LAN counterpart of initEzvizDevice. The login state moves to STATE_LOGGING_IN unless already
	 * logged in. After release it is forced to STATE_LOGGING_IN, so operations defer until the
	 * login ends.
	 */
	@SuppressLint("CheckResult")
	private Completable initHikDevice(String username, String password, String ip, int port,
									  String verifyCode, boolean clearOldVideoPlayer) {
		Log.d(TAG, getLogTag() + "初始化海康设备: " + ip + ":" + port);
		setVideoPlayerState(STATE_WAITING_LOGIN);
		if (lanCameraLoginState != STATE_LOGGED_IN) {
			lanCameraLoginState = STATE_LOGGING_IN;
		}
		setErrorText(null);
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.verifyCode = verifyCode;
		lanCamera = true;
		wrongVerifyCode = false;
		return initVideoPlayer(username, password, ip, port)
				.doOnSubscribe(disposable -> initVideoPlayerTask = disposable)
				.doOnComplete(() -> initVideoPlayerTask = null)
				.doOnError(throwable -> {
					throwable.printStackTrace();
					initVideoPlayerTask = null;
					setErrorText(throwable.getMessage());
				})
				.startWith(release(clearOldVideoPlayer, true).onErrorComplete().doOnComplete(() -> {
					setVideoPlayerState(STATE_WAITING_LOGIN);
					lanCameraLoginState = STATE_LOGGING_IN;
					released = false;
				}));
	}

	/**
	 * Inflates the layout and wires each control to onClick. The error switcher builds 14 dip text
	 * views of up to two lines. The fullscreen background is a plain black view that also toggles
	 * fullscreen when clicked.
	 */
	private void initView() {
		inflate(getContext(), R.layout.layout_ezviz_player, this);

		panelRoot = findViewById(R.id.root);
		panelTop = findViewById(R.id.panel_top);
		btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		tvTitle = findViewById(R.id.tv_title);
		txPlayer = findViewById(R.id.tx_player);
		txPlayer.setSurfaceTextureListener(this);
		txPlayer.setOnClickListener(this);
		btnPlayControlBig = findViewById(R.id.btn_play_control_big);
		btnPlayControlBig.setOnClickListener(this);
		btnPlayerErrorBig = findViewById(R.id.btn_player_error_big);
		btnPlayerErrorBig.setOnClickListener(this);
		pbLoading = findViewById(R.id.pb_loading);
		// Kept so its animation can be restarted whenever the loading bar becomes visible again.
		pbLoadingDrawable = pbLoading.getIndeterminateDrawable();
		panelBottom = findViewById(R.id.panel_bottom);
		btnPlayControl = findViewById(R.id.btn_play_control);
		btnPlayControl.setOnClickListener(this);
		btnTalk = findViewById(R.id.btn_talk);
		btnTalk.setOnClickListener(this);
		btnQuality = findViewById(R.id.btn_quality);
		btnQuality.setOnClickListener(this);
		btnFullScreen = findViewById(R.id.btn_full_screen);
		btnFullScreen.setOnClickListener(this);
		setDisplayFullscreen(false, null);

		panelTalk = findViewById(R.id.panel_talk);
		panelTalkControl = findViewById(R.id.panel_talk_control);
		pbTalk = findViewById(R.id.pb_talk);
		btnTalkError = findViewById(R.id.btn_talk_error);
		btnTalkOn = findViewById(R.id.btn_talk_on);
		btnTalkOn.setOnClickListener(this);
		btnTalkOff = findViewById(R.id.btn_talk_off);
		btnTalkOff.setOnClickListener(this);

		panelQuality = findViewById(R.id.panel_quality);
		btnQuality0 = findViewById(R.id.btn_quality_0);
		btnQuality0.setOnClickListener(this);
		btnQuality1 = findViewById(R.id.btn_quality_1);
		btnQuality1.setOnClickListener(this);
		btnQuality2 = findViewById(R.id.btn_quality_2);
		btnQuality2.setOnClickListener(this);

		panelError = findViewById(R.id.panel_error);
		tsError = findViewById(R.id.ts_error);
		tsError.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
		tsError.setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
		tsError.setFactory(() -> {
			TextView errorText = new TextView(getContext());
			errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
			errorText.setTextColor(getResources().getColorStateList(R.color.selector_color_player_control));
			errorText.setGravity(Gravity.CENTER_VERTICAL);
			errorText.setMaxLines(2);
			return errorText;
		});

		fullscreenBackground = new View(getContext());
		fullscreenBackground.setBackgroundColor(Color.BLACK);
		fullscreenBackground.setOnClickListener(this);
	}

	/**
	 * The talk state goes to loading as soon as this is built. It ends as talk-off on success or
	 * STATE_ERROR on failure, which shows the talk retry button.
	 */
	private Completable initTalkPlayer(String deviceSerial, int cameraNo, String verifyCode) {
		setTalkPlayerState(STATE_LOADING);
		return Completable.create(emitter -> {
			talkPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
			if (talkPlayer == null) {
				throw new IllegalStateException(getString(R.string.error_init_player_failed));
			}
			talkPlayer.setHandler(eventHandler);
			talkPlayer.setPlayVerifyCode(verifyCode);
			emitter.onComplete();
		}).doOnComplete(() -> setTalkPlayerState(STATE_TALK_OFF)).doOnError((throwable) -> setTalkPlayerState(STATE_ERROR));
	}

	/**
	 * Creates the SDK player on the io scheduler and attaches the current surface if there is one.
	 * The result returns to the main thread, where the state goes idle and a start or resume
	 * deferred during init is replayed. A failure sets STATE_ERROR, which shows the big retry
	 * button.
	 */
	private Completable initVideoPlayer(String deviceSerial, int cameraNo, String verifyCode) {
		setVideoPlayerState(STATE_WAITING_LOGIN);
		return Completable.create(emitter -> {
			Log.d(TAG, getLogTag() + "开始初始化萤石云摄像头: " + deviceSerial);
			videoPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
			if (videoPlayer == null) {
				throw new IllegalStateException(getString(R.string.error_init_player_failed));
			}
			videoPlayer.setHandler(eventHandler);
			videoPlayer.setPlayVerifyCode(verifyCode);
			if (surfaceAvailable && surface != null) {
				videoPlayer.setSurfaceEx(surface);
			}
			emitter.onComplete();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
			Log.d(TAG, getLogTag() + "摄像头已初始化");
			setVideoPlayerState(STATE_IDLE);
			if (playAfterLogin) {
				Log.d(TAG, getLogTag() + "延时任务-初始化期间-开始播放");
				playAfterLogin = false;
				startPlay();
			} else if (resumeAfterLogin) {
				Log.d(TAG, getLogTag() + "延时任务-初始化期间-继续播放");
				resumeAfterLogin = false;
				resumePlay();
			}
		}).doOnError(throwable -> {
			setVideoPlayerState(STATE_ERROR);
		});
	}

	/**
	 * Logs in to a LAN device on the io scheduler, then wraps the session in a LanEZPlayer.
	 * Listeners hear about success or failure on the main thread, after the state is updated.
	 */
	private Completable initVideoPlayer(String username, String password, String ip, int port) {
		setVideoPlayerState(STATE_WAITING_LOGIN);
		if (lanCameraLoginState != STATE_LOGGED_IN) {
			lanCameraLoginState = STATE_LOGGING_IN;
		}
		return Completable.create(emitter -> {
			try {
				Log.d(TAG, getLogTag() + "开始登录摄像头: " + ip + ":" + port);
				loginCamera = EZHCNetDeviceSDK.getInstance().loginDeviceWithUerName(username, password, ip, port);
			} catch (Exception e) {
				throw new IllegalStateException(getString(R.string.error_login_camera_failed), e);
			}
			// Exactly one channel must exist across analog and IP channels. With 1 analog and 0 IP
			// the analog start channel is used, with 0 and 1 the IP start channel, and 1 and 1 or
			// 2 and 0 is rejected.
			if (loginCamera.getByChanNum() + loginCamera.getByIPChanNum() != 1) {
				throw new InvalidParameterException(getString(R.string.error_unsupported_camera));
			}
			if (loginCamera.getByChanNum() > 0) {
				channelNo = loginCamera.getByStartChan();
			} else {
				channelNo = loginCamera.getByStartDChan();
			}
			videoPlayer = new LanEZPlayer(loginCamera.getLoginId(), channelNo, 1);
			videoPlayer.setHandler(eventHandler);
			videoPlayer.setPlayVerifyCode(verifyCode);
			if (surfaceAvailable && surface != null) {
				videoPlayer.setSurfaceEx(surface);
			}
			emitter.onComplete();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete((() -> {
			Log.d(TAG, getLogTag() + "摄像头已登录");
			lanCameraLoginState = STATE_LOGGED_IN;
			setVideoPlayerState(STATE_IDLE);
			if (playAfterLogin) {
				Log.d(TAG, getLogTag() + "延时任务-登录期间-开始播放");
				playAfterLogin = false;
				startPlay();
			} else if (resumeAfterLogin) {
				Log.d(TAG, getLogTag() + "延时任务-登录期间-继续播放");
				resumeAfterLogin = false;
				resumePlay();
			}
			for (LanCameraLoginListener listener : (ArrayList<LanCameraLoginListener>) onLanCameraLoginListeners.clone()) {
				listener.onLoginSuccess(loginCamera);
			}
		})).doOnError(throwable -> {
			setVideoPlayerState(STATE_ERROR);
			Log.d(TAG, getLogTag() + "== STATE_LOGOUT");
			lanCameraLoginState = STATE_LOGOUT;
			for (LanCameraLoginListener listener : (ArrayList<LanCameraLoginListener>) onLanCameraLoginListeners.clone()) {
				listener.onLoginError(throwable);
			}
		});
	}

	/**
	 * Plans a playback stop. A missing surface or an unfinished login cancels the pending start
	 * instead of stopping. An idle player yields no step, so the whole task is ignored.
	 */
	private Observable<PlayerTaskStep> onPreStopPlayback() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "停止录像回放-前置");
			if (!surfaceAvailable) {
				Log.d(TAG, getLogTag() + "停止录像回放-延后-SURFACE不可用");
				playAfterSurfaceAvailable = false;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "停止录像回放-延后-摄像头未登录");
				playAfterLogin = false;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "停止录像回放-延后-摄像头未初始化");
					playAfterLogin = false;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else if (isPlayingOrLoading() || isPaused() || currentVideoState == STATE_WAITING_STOP) {
					setVideoPlayerState(STATE_WAITING_STOP);
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						// completed by the event handler when the player reports the stop
						eventHandler.playerStopCallbacks.add(stepEmitter);
						Log.d(TAG, getLogTag() + "停止录像回放-正式");
						// The emitter is removed again on an immediate failure, so a later stop
						// message cannot complete a task that has already failed.
						if (!videoPlayer.stopPlayback()) {
							eventHandler.playerStopCallbacks.remove(stepEmitter);
							throw new IllegalStateException(getString(R.string.error_stop_play_failed));
						}
					}).andThen(Completable.create(stepEmitter -> {
						// For a LAN device the player is also rebuilt after the stop, on the io
						// scheduler.
						if (isLanCamera()) {
							reInitDevice().subscribe(stepEmitter::onComplete, stepEmitter::onError);
						} else {
							stepEmitter.onComplete();
						}
					}).subscribeOn(Schedulers.io()))));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Live video is stopped by rebuilding the device with reInitDevice rather than by a stop call,
	 * so the step ends when the new player is ready.
	 */
	private Observable<PlayerTaskStep> onPreStopRealPlay() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "停止实时视频-前置");
			// Only a start still waiting for the surface is cancelled here; otherwise the stop
			// goes ahead.
			if (!surfaceAvailable && playAfterSurfaceAvailable) {
				Log.d(TAG, getLogTag() + "停止实时视频-延后-SURFACE不可用");
				playAfterSurfaceAvailable = false;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "停止实时视频-延后-摄像头未登录");
				playAfterLogin = false;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "停止实时视频-延后-摄像头未初始化");
					playAfterLogin = false;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else if (isPlayingOrLoading() || isPaused() || currentVideoState == STATE_WAITING_STOP) {
					setVideoPlayerState(STATE_WAITING_STOP);
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						Log.d(TAG, getLogTag() + "停止实时视频-正式");
						reInitDevice().subscribe(stepEmitter::onComplete, stepEmitter::onError);
					}).subscribeOn(AndroidSchedulers.mainThread())));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * A talk stop needs no surface or login check. It is planned only while talk is on, loading or
	 * already stopping.
	 */
	private Observable<PlayerTaskStep> onPreStopTalk() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "停止对讲-前置");
			if (isReleased()) {
				throw new IllegalStateException(getString(R.string.error_player_released));
			} else if (isTalkOnOrLoading() || currentTalkState == STATE_WAITING_STOP) {
				setTalkPlayerState(STATE_WAITING_STOP);
				emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
					eventHandler.talkStopCallbacks.add(stepEmitter);
					Log.d(TAG, getLogTag() + "停止对讲-正式");
					if (!talkPlayer.stopVoiceTalk()) {
						eventHandler.talkStopCallbacks.remove(stepEmitter);
						throw new IllegalStateException(getString(R.string.error_stop_talk_failed));
					}
				})));
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Plans a playback pause with the same deferral checks as a stop. The SDK call reports success
	 * directly, so no handler waiter is needed.
	 */
	private Observable<PlayerTaskStep> onPrePausePlayback() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "暂停录像回放-前置");
			if (!surfaceAvailable && playAfterSurfaceAvailable) {
				Log.d(TAG, getLogTag() + "停止实时视频-延后-SURFACE不可用");
				playAfterSurfaceAvailable = false;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "停止实时视频-延后-摄像头未登录");
				playAfterLogin = false;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "停止实时视频-延后-摄像头未初始化");
					playAfterLogin = false;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else {
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						Log.d(TAG, getLogTag() + "暂停录像回放-正式");
						if (videoPlayer.pausePlayback()) {
							stepEmitter.onComplete();
						} else {
							throw new IllegalStateException(getString(R.string.error_pause_play_failed));
						}
					})));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Plans a resume. If the surface or login is not ready, it sets a resume flag that
	 * onSurfaceTextureAvailable or the init completion consumes later.
	 */
	private Observable<PlayerTaskStep> onPreResumePlayback() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "继续录像回放-前置");
			if (!surfaceAvailable) {
				Log.d(TAG, getLogTag() + "继续录像回放-延后-SURFACE不可用");
				resumeAfterSurfaceAvailable = true;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "继续录像回放-延后-摄像头未登录");
				resumeAfterLogin = true;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "继续录像回放-延后-摄像头未初始化");
					resumeAfterLogin = true;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else {
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						Log.d(TAG, getLogTag() + "继续录像回放-正式");
						if (videoPlayer.resumePlayback()) {
							stepEmitter.onComplete();
						} else {
							throw new IllegalStateException(getString(R.string.error_resume_play_failed));
						}
					})));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Stores the record and mode before any deferral, so a later startPlay through a deferred flag
	 * plays this record. A null or empty record fails with "Record is null".
	 */
	private Observable<PlayerTaskStep> onPreStartPlayback(EzvizRecord record) {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "开始录像回放-前置");
			if (record == null || record.isNullRecord()) {
				throw new NullPointerException("Record is null");
			}
			// Taken before realPlayMode changes, so the stop below matches the mode that was
			// playing.
			boolean wasRealPlay = isRealPlay();
			realPlayMode = false;
			currentRecord = record;
			notifyPlayFinishAfterStop = false;
			setErrorText(null);
			if (wrongVerifyCode) {
				showWrongVerifyCodeDialog(true);
				throw new IllegalStateException(getString(R.string.need_verify_code));
			}
			if (!surfaceAvailable) {
				Log.d(TAG, getLogTag() + "开始录像回放-延后-SURFACE不可用");
				playAfterSurfaceAvailable = true;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "开始录像回放-延后-摄像头未登录");
				playAfterLogin = true;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "开始录像回放-延后-摄像头未初始化");
					playAfterLogin = true;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else if (isPlayingOrLoading() && lanCameraLoginState != STATE_LOGGING_IN) {
					emitter.onNext(new PlayerTaskStep(createPlayerTask(wasRealPlay ? onPreStopRealPlay() : onPreStopPlayback(), this::onStopPlayComplete, this::onStopPlayError)));
					emitter.onNext(new PlayerTaskStep(createPlayerTask(onPreStartPlayback(record), this::onStartPlayComplete, this::onStartPlayError)));
					emitter.onNext(new PlayerTaskStep());
				} else {
					// Loading is shown on the main thread before the SDK call; the start step then
					// waits for a success or failure message.
					emitter.onNext(new PlayerTaskStep(Completable.fromAction(() -> setVideoPlayerState(STATE_LOADING)).subscribeOn(AndroidSchedulers.mainThread())));
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						eventHandler.playerStartCallbacks.add(stepEmitter);
						Log.d(TAG, getLogTag() + "开始录像回放-正式");
						boolean startPlaybackSuccess;
						// Type 1 plays getDeviceRecord, type 2 plays getCloudRecord, and type 3
						// plays the start and end times; any other type fails as a start error.
						switch (record.getRecordType()) {
							case 1:
								startPlaybackSuccess = videoPlayer.startPlayback(record.getDeviceRecord());
								break;
							case 2:
								startPlaybackSuccess = videoPlayer.startPlayback(record.getCloudRecord());
								break;
							case 3:
								startPlaybackSuccess = videoPlayer.startPlayback(record.getRecordStartTime(), record.getRecordEndTime());
								break;
							default:
								startPlaybackSuccess = false;
								break;
						}
						if (!startPlaybackSuccess) {
							eventHandler.playerStartCallbacks.remove(stepEmitter);
							throw new IllegalStateException(getString(R.string.error_start_play_failed));
						}
					})));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Live start. Like playback, it checks the verify-code flag, defers on a missing surface,
	 * login or init, and stops any current playing first.
	 */
	private Observable<PlayerTaskStep> onPreStartRealPlay() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "开始实时视频-前置");
			realPlayMode = true;
			notifyPlayFinishAfterStop = false;
			setErrorText(null);
			if (wrongVerifyCode) {
				showWrongVerifyCodeDialog(true);
				throw new IllegalStateException(getString(R.string.need_verify_code));
			}
			if (!surfaceAvailable) {
				Log.d(TAG, getLogTag() + "开始实时视频-延后-SURFACE不可用");
				playAfterSurfaceAvailable = true;
				setVideoPlayerState(STATE_LOADING);
			} else if (isLanCamera() && lanCameraLoginState == STATE_LOGGING_IN) {
				Log.d(TAG, getLogTag() + "开始实时视频-延后-摄像头未登录");
				playAfterLogin = true;
				setVideoPlayerState(STATE_WAITING_LOGIN);
			} else {
				if (isLanCamera() && lanCameraLoginState == STATE_LOGOUT) {
					throw new IllegalStateException(getString(R.string.error_not_login_camera));
				}
				if (currentVideoState == STATE_WAITING_LOGIN) {
					Log.d(TAG, getLogTag() + "开始实时视频-延后-摄像头未初始化");
					playAfterLogin = true;
				} else if (!isInitedVideoPlayer()) {
					throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
				} else if (isReleased()) {
					throw new IllegalStateException(getString(R.string.error_player_released));
				} else {
					if (isPlayingOrLoading() && lanCameraLoginState != STATE_LOGGING_IN) {
						emitter.onNext(new PlayerTaskStep(createPlayerTask(isRealPlay() ? onPreStopRealPlay() : onPreStopPlayback(), this::onStopPlayComplete, this::onStopPlayError)));
					}
					emitter.onNext(new PlayerTaskStep(Completable.fromAction(() -> setVideoPlayerState(STATE_LOADING)).subscribeOn(AndroidSchedulers.mainThread())));
					emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
						eventHandler.playerStartCallbacks.add(stepEmitter);
						Log.d(TAG, getLogTag() + "开始实时视频-正式");
						if (!videoPlayer.startRealPlay()) {
							eventHandler.playerStartCallbacks.remove(stepEmitter);
							throw new IllegalStateException(getString(R.string.error_start_play_failed));
						}
					})));
				}
			}
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * A talk start requires a talk player from initTalkPlayer; a talk that is on or loading is
	 * stopped first by a nested task.
	 */
	private Observable<PlayerTaskStep> onPreStartTalk() {
		return Observable.<PlayerTaskStep>create(emitter -> {
			Log.d(TAG, getLogTag() + "开始对讲-前置");
			setErrorText(null);
			if (wrongVerifyCode) {
				showWrongVerifyCodeDialog(true);
				throw new IllegalStateException(getString(R.string.need_verify_code));
			}
			if (!isInitedTalkPlayer()) {
				throw new IllegalStateException(getString(R.string.error_not_init_ezviz_player));
			} else if (isReleased()) {
				throw new IllegalStateException(getString(R.string.error_player_released));
			} else if (isTalkOnOrLoading()) {
				emitter.onNext(new PlayerTaskStep(createPlayerTask(onPreStopTalk(), this::onStopTalkComplete, this::onStopTalkError)));
			}
			emitter.onNext(new PlayerTaskStep(Completable.fromAction(() -> setTalkPlayerState(STATE_LOADING)).subscribeOn(AndroidSchedulers.mainThread())));
			emitter.onNext(new PlayerTaskStep(Completable.create(stepEmitter -> {
				eventHandler.talkStartCallbacks.add(stepEmitter);
				Log.d(TAG, getLogTag() + "开始对讲-正式");
				if (!talkPlayer.startVoiceTalk()) {
					eventHandler.talkStartCallbacks.remove(stepEmitter);
					throw new IllegalStateException(getString(R.string.error_start_talk_failed));
				}
			})));
			emitter.onComplete();
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	private void onPausePlayComplete() {
		Log.d(TAG, getLogTag() + "onPausePlayComplete");
		setVideoPlayerState(STATE_PAUSED);
	}

	/**
	 * Each error handler shows the message unless it is empty or comes from an interrupt. An
	 * interrupt arrives either as an InterruptedException, like those the event handler sends to
	 * superseded waiters, or wrapped with a message that starts with its class name.
	 */
	private void onPausePlayError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onPausePlayError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
	}

	private void onResumePlayComplete() {
		Log.d(TAG, getLogTag() + "onResumePlayComplete");
		setVideoPlayerState(STATE_PLAYING);
	}

	private void onResumePlayError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onResumePlayError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
	}

	private void onStartPlayComplete() {
		Log.d(TAG, getLogTag() + "onStartPlayComplete");
		setVideoPlayerState(STATE_PLAYING);
		if (onPlaybackListener != null && !isRealPlay()) {
			onPlaybackListener.onStartPlay();
		}
	}

	/**
	 * A start failure returns the player to idle so the play button works again.
	 */
	private void onStartPlayError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onStartPlayError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
		setVideoPlayerState(STATE_IDLE);
	}

	private void onStartTalkComplete() {
		Log.d(TAG, getLogTag() + "onStartTalkComplete");
		setTalkPlayerState(STATE_TALK_ON);
	}

	private void onStartTalkError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onStartTalkError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
		setTalkPlayerState(STATE_TALK_OFF);
	}

	/**
	 * Idle is set only if the state is still waiting for the stop, so a state that moved on
	 * meanwhile, for example through a rebuild, is kept. A finish-triggered stop of recorded
	 * playback then reports onPlayFinish once.
	 */
	private void onStopPlayComplete() {
		Log.d(TAG, getLogTag() + "onStopPlayComplete");
		if (currentVideoState == STATE_WAITING_STOP) {
			setVideoPlayerState(STATE_IDLE);
		}
		if (!isRealPlay() && notifyPlayFinishAfterStop) {
			notifyPlayFinishAfterStop = false;
			if (onPlaybackListener != null) {
				onPlaybackListener.onPlayFinish(currentRecord);
			}
		}
	}

	/**
	 * A failed stop returns a waiting-stop state to playing.
	 */
	private void onStopPlayError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onStopPlayError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
		if (currentVideoState == STATE_WAITING_STOP) {
			setVideoPlayerState(STATE_PLAYING);
		}
	}

	private void onStopTalkComplete() {
		Log.d(TAG, getLogTag() + "onStopTalkComplete");
		setTalkPlayerState(STATE_TALK_OFF);
	}

	/**
	 * A failed talk stop moves a waiting-stop talk state to STATE_IDLE, which shows the talk
	 * controls again.
	 */
	private void onStopTalkError(Throwable throwable) {
		Log.d(TAG, getLogTag() + "onStopTalkError");
		throwable.printStackTrace();
		if (!TextUtils.isEmpty(throwable.getMessage()) && !(throwable instanceof InterruptedException)
				&& !throwable.getMessage().startsWith("java.lang.InterruptedException")) {
			setErrorText(throwable.getMessage());
		}
		if (currentTalkState == STATE_WAITING_STOP) {
			setTalkPlayerState(STATE_IDLE);
		}
	}

	/**
	 * Rebuilds the current device type from the stored settings, keeping the operation queue and
	 * the saved state.
	 */
	private Completable reInitDevice() {
		if (lanCamera) {
			return initHikDevice(username, password, ip, port, verifyCode, false);
		} else {
			return initEzvizDevice(deviceSerial, cameraNo, verifyCode, talkCapability, false);
		}
	}

	/**
	 * Runs on the io scheduler and returns on the main thread. It releases both players and
	 * removes pending -902 and -903 messages before marking the view released.
	 */
	private Completable release(boolean stopPlayerQueue, boolean saveVideoPlayerState) {
		return Completable.create(emitter -> {
			Log.d(TAG, getLogTag() + "release");
			if (stopPlayerQueue) {
				clearPlayerOperationQueue();
			}
			releaseVideoPlayer(saveVideoPlayerState);
			releaseTalkPlayer();
			eventHandler.removeMessages(-902);
			eventHandler.removeMessages(-903);
			released = true;
			emitter.onComplete();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Panel and state updates are posted to the handler because release runs on the io scheduler.
	 */
	private void releaseTalkPlayer() {
		Log.d(TAG, getLogTag() + "releaseTalkPlayer");
		eventHandler.post(() -> {
			enableTalkPanel(false);
			setTalkPlayerState(STATE_TALK_OFF);
		});
		if (initTalkPlayerTask != null) {
			initTalkPlayerTask.dispose();
			initTalkPlayerTask = null;
		}
		if (talkPlayer != null) {
			talkPlayer.release();
			talkPlayer.setSurfaceEx(null);
			talkPlayer.setHandler(null);
			talkPlayer = null;
		}
	}

	/**
	 * With saveState false, the state is set to idle on the main thread while this io thread waits
	 * for it. A LAN session is logged out, and listeners hear of a cancelled login or a logout
	 * through the handler. The login state drops to STATE_LOGOUT only when the state is not saved.
	 * The player reference is kept, and the released flag marks it unusable.
	 */
	private void releaseVideoPlayer(boolean saveState) {
		Log.d(TAG, getLogTag() + "releaseVideoPlayer");
		if (!saveState) {
			Completable.create(emitter -> {
				setVideoPlayerState(STATE_IDLE);
				emitter.onComplete();
			}).subscribeOn(AndroidSchedulers.mainThread()).blockingAwait();
		}
		if (initVideoPlayerTask != null) {
			initVideoPlayerTask.dispose();
			initVideoPlayerTask = null;
		}
		if (loginCamera != null) {
			EZHCNetDeviceSDK.getInstance().logoutDeviceWithUserId(loginCamera.getLoginId());
			loginCamera = null;
			if (lanCameraLoginState == STATE_LOGGING_IN) {
				eventHandler.post(() -> {
					for (LanCameraLoginListener listener : (ArrayList<LanCameraLoginListener>) onLanCameraLoginListeners.clone()) {
						listener.onLoginError(new IllegalStateException("Login cancel"));
					}
				});
			} else if (lanCameraLoginState == STATE_LOGGED_IN) {
				eventHandler.post(() -> {
					for (LanCameraLoginListener listener : (ArrayList<LanCameraLoginListener>) onLanCameraLoginListeners.clone()) {
						listener.onLogout();
					}
				});
			}
			if (!saveState) {
				Log.d(TAG, getLogTag() + "== STATE_LOGOUT");
				lanCameraLoginState = STATE_LOGOUT;
			}
		}
		if (videoPlayer != null) {
			videoPlayer.release();
			videoPlayer.setSurfaceEx(null);
			videoPlayer.setHandler(null);
		}
	}

	/**
	 * Returns early on an unchanged state, so the controls update only on a change. Talk-off and
	 * talk-on set the radio pair, loading and waiting-stop swap the controls for a spinner, and
	 * error shows the retry button.
	 */
	private void setTalkPlayerState(int state) {
		if (state == currentTalkState) {
			return;
		}
		currentTalkState = state;
		switch (state) {
			case STATE_TALK_OFF:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_TALK_OFF");
				panelTalkControl.setVisibility(VISIBLE);
				pbTalk.setVisibility(GONE);
				btnTalkError.setVisibility(GONE);
				btnTalkOn.setChecked(false);
				btnTalkOff.setChecked(true);
				break;
			case STATE_TALK_ON:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_TALK_ON");
				panelTalkControl.setVisibility(VISIBLE);
				pbTalk.setVisibility(GONE);
				btnTalkError.setVisibility(GONE);
				btnTalkOn.setChecked(true);
				btnTalkOff.setChecked(false);
				break;
			case STATE_WAITING_STOP:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_WAITING_STOP");
				panelTalkControl.setVisibility(INVISIBLE);
				btnTalkError.setVisibility(GONE);
				pbTalk.setVisibility(VISIBLE);
				break;
			case STATE_LOADING:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_LOADING");
				panelTalkControl.setVisibility(INVISIBLE);
				btnTalkError.setVisibility(GONE);
				pbTalk.setVisibility(VISIBLE);
				break;
			case STATE_IDLE:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_IDLE");
				panelTalkControl.setVisibility(VISIBLE);
				btnTalkError.setVisibility(GONE);
				pbTalk.setVisibility(GONE);
				break;
			case STATE_ERROR:
				Log.d(TAG, getLogTag() + "setTalkPlayerState: STATE_ERROR");
				panelTalkControl.setVisibility(INVISIBLE);
				pbTalk.setVisibility(GONE);
				btnTalkError.setVisibility(VISIBLE);
				btnTalkOn.setChecked(false);
				btnTalkOff.setChecked(false);
				break;
			default:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: " + state);
				break;
		}
	}

	/**
	 * Maps each video state to the controls. Only STATE_PLAYING enables quality, for live non-LAN
	 * video, and talk, which also needs talkCapability 1. Loading, waiting-login and waiting-stop
	 * show the spinner and restart its animation.
	 */
	private void setVideoPlayerState(int state) {
		if (state == currentVideoState) {
			return;
		}
		currentVideoState = state;
		switch (state) {
			case STATE_IDLE:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_IDLE");
				btnPlayControlBig.setVisibility(VISIBLE);
				btnPlayControlBig.setImageResource(R.drawable.ic_play);
				btnPlayControl.setImageResource(R.drawable.ic_play);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(GONE);
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			case STATE_LOADING:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_LOADING");
				btnPlayControlBig.setVisibility(GONE);
				btnPlayControl.setImageResource(R.drawable.ic_stop);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(VISIBLE);
				if (pbLoadingDrawable instanceof Animatable) {
					((Animatable) pbLoadingDrawable).start();
				}
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			case STATE_PLAYING:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_PLAYING");
				btnPlayControlBig.setVisibility(GONE);
				btnPlayControlBig.setImageResource(isRealPlay() ? R.drawable.ic_stop : R.drawable.ic_pause);
				btnPlayControl.setImageResource(isRealPlay() ? R.drawable.ic_stop : R.drawable.ic_pause);
				btnQuality.setEnabled(isRealPlay() && !isLanCamera());
				btnTalk.setEnabled(isRealPlay() && !isLanCamera() && talkCapability == 1);
				pbLoading.setVisibility(GONE);
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			case STATE_ERROR:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_ERROR");
				btnPlayControlBig.setVisibility(GONE);
				btnPlayControl.setImageResource(R.drawable.ic_player_error);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(GONE);
				btnPlayerErrorBig.setVisibility(VISIBLE);
				break;
			case STATE_PAUSED:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_PAUSED");
				btnPlayControlBig.setVisibility(VISIBLE);
				btnPlayControlBig.setImageResource(R.drawable.ic_play);
				btnPlayControl.setImageResource(R.drawable.ic_play);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(GONE);
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			case STATE_WAITING_LOGIN:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_WAITING_LOGIN");
				btnPlayControlBig.setVisibility(GONE);
				btnPlayControl.setImageResource(R.drawable.ic_stop);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(VISIBLE);
				if (pbLoadingDrawable instanceof Animatable) {
					((Animatable) pbLoadingDrawable).start();
				}
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			case STATE_WAITING_STOP:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: STATE_WAITING_STOP");
				btnPlayControlBig.setVisibility(GONE);
				btnPlayControl.setImageResource(R.drawable.ic_stop);
				btnQuality.setEnabled(false);
				btnTalk.setEnabled(false);
				pbLoading.setVisibility(VISIBLE);
				if (pbLoadingDrawable instanceof Animatable) {
					((Animatable) pbLoadingDrawable).start();
				}
				btnPlayerErrorBig.setVisibility(GONE);
				break;
			default:
				Log.d(TAG, getLogTag() + "setVideoPlayerState: " + state);
				break;
		}
	}

	/**
	 * Asks for the verify code in a password field prefilled with the current code, with 12 dip
	 * side margins. OK clears the flag and, when playAfterInput is set, stores the code and starts
	 * play. Cancel leaves the flag set, so the next start asks again.
	 */
	private void showWrongVerifyCodeDialog(boolean playAfterInput) {
		EditText editText = new EditText(getContext());
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editText.setText(getVerifyCode());
		editText.setHint(R.string.verify_code);
		int InputMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(InputMargin, 0, InputMargin, 0);
		FrameLayout container = new FrameLayout(getContext());
		container.addView(editText, lp);
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.need_verify_code)
				.setMessage(getString(R.string.content_need_verify_code, getTitle()))
				.setView(container)
				.setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.cancel())
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					wrongVerifyCode = false;
					if (playAfterInput) {
						setVerifyCode(editText.getText().toString());
						startPlay();
					}
				}).show();
	}

	/**
	 * Removing the pending message first means only the latest call schedules the hide.
	 */
	private void startHideErrorTimer() {
		eventHandler.removeMessages(-901);
		eventHandler.sendEmptyMessageDelayed(-901, errorDisplayDuration);
	}

	private void startHidePanelTimer() {
		eventHandler.removeMessages(-900);
		eventHandler.sendEmptyMessageDelayed(-900, panelDisplayDuration);
	}

	/**
	 * Queues one operation on the single-thread executor, creating the executor when absent. The
	 * observer removes itself from videoPlayerTasks when done, so the set holds only pending work.
	 */
	private void submitPlayerTask(Observable<PlayerTaskStep> steps, Action complete,
								  Consumer<Throwable> error) {
		Log.d(TAG, getLogTag() + "播放器任务-提交");
		if (videoPlayerThread == null) {
			videoPlayerThread = Executors.newSingleThreadExecutor();
		}
		try {
			videoPlayerTasks.add(createPlayerTask(steps, complete, error)
					.subscribeOn(Schedulers.from(videoPlayerThread))
					.subscribeWith(new DisposableCompletableObserver() {
						@Override
						public void onComplete() {
							videoPlayerTasks.remove(this);
						}

						@Override
						public void onError(Throwable e) {
							videoPlayerTasks.remove(this);
						}
					}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callbacks for recorded playback only. onPlaying gets the OSD time from each 500 ms poll,
	 * onStartPlay follows a successful start, and onPlayFinish follows the stop that ends a
	 * finished record.
	 */
	public static interface PlaybackListener {
		void onPlaying(Calendar position);

		void onPlayFinish(EzvizRecord record);

		void onStartPlay();
	}

	/**
	 * Supplies the activity whose content root hosts the fullscreen panel; without it the
	 * fullscreen button and the back key do nothing.
	 */
	public static interface FullscreenActivityGetter {
		Activity getActivity();
	}

	/**
	 * Called on the main thread after a LAN login succeeds or fails, and through the handler when
	 * a release cancels a login or logs out.
	 */
	public static interface LanCameraLoginListener {
		void onLoginSuccess(EZLoginDeviceInfo info);

		void onLoginError(Throwable error);

		void onLogout();
	}
}
