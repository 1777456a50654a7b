/*
 * Plays live view and recorded playback through the LAN player that the parent EZPlayer holds. The
 * constructor reaches that player by reflection, along with the parent's surface fields and the
 * player's setDataSource method. Each public start, stop, pause or resume call only queues its
 * do-method on a single-thread executor and returns at once. Each do-method builds an InitParam,
 * hands it to the player, attaches whichever surface the parent holds, then starts. Status codes
 * pass through sendMessage, which updates the active flag and forwards them to the handler from
 * setHandler. After release, the public calls return false.
 */
package player;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import app.pelvilor.NetDvrTimeUtils;

import com.ezviz.player.PelviLorPlayer;
import com.ezviz.stream.InitParam;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanEZPlayer extends EZPlayer {

	private PelviLorPlayer mPlayer;
	private ExecutorService mExecutor;
	private InitParam mInitParam;
	private Handler mHandler;
	private Method mDataSourceMethod;
	private Field mHolderField;
	private Field mTextureField;
	/**
	 * Chooses the code onInfo sends when playing starts: 102 for live view, 205 for playback.
	 */
	private volatile boolean mRealPlay = true;
	/**
	 * Set and cleared from status codes in sendMessage; doStartPlayback reads it to stop a running
	 * stream before switching source. Both flags are volatile so writes on one thread are seen on
	 * others.
	 */
	private volatile boolean mActive;
	private int mUserId;
	private int mChannelNo;
	private int mStreamType;

	public LanEZPlayer(int userId, int channelNo, int streamType) {
		super(userId, channelNo, streamType);
		mUserId = userId;
		mChannelNo = channelNo;
		mStreamType = streamType;
		mInitParam = new InitParam();
		mInitParam.iNetSDKUserId = userId;
		mInitParam.iNetSDKChannelNumber = channelNo;
		mInitParam.iStreamType = streamType;
		mInitParam.iStreamTimeOut = 30000;
		// Any failed lookup is caught and only logged, leaving the later fields null. The public
		// calls then return false when mPlayer is null, and startPlayback also returns false when
		// mDataSourceMethod is null.
		try {
			Field mPlayerField = getClass().getSuperclass().getDeclaredField("mLanPlayer");
			mPlayerField.setAccessible(true);
			mPlayer = (PelviLorPlayer) mPlayerField.get(this);
			Field mExecutorField = getClass().getSuperclass().getDeclaredField("cachedThreadPool");
			mExecutorField.setAccessible(true);
			// The parent's pool runs tasks in parallel, so a single thread keeps them in call order.
			mExecutor = Executors.newSingleThreadExecutor();
			// setDataSource is looked up on the parent class of the player's runtime class, not on
			// PelviLorPlayer by name.
			mDataSourceMethod = mPlayer.getClass().getSuperclass().getDeclaredMethod("setDataSource", InitParam.class);
			mDataSourceMethod.setAccessible(true);
			mHolderField = getClass().getSuperclass().getDeclaredField("mSurfaceHolder");
			mHolderField.setAccessible(true);
			mTextureField = getClass().getSuperclass().getDeclaredField("mSurfaceTexture");
			mTextureField.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean setHandler(Handler h) {
		// The handler is kept here and not passed to super. sendMessage drops every message until
		// one is set.
		mHandler = h;
		return true;
	}

	@Override
	@Deprecated
	public boolean startPlayback(EZDeviceRecordFile recordFile) {
		// The deprecated record-file overloads go straight to the parent and do not use the
		// executor.
		return super.startPlayback(recordFile);
	}

	@Override
	@Deprecated
	public boolean startPlayback(EZCloudRecordFile recordFile) {
		return super.startPlayback(recordFile);
	}

	@Override
	public boolean startPlayback(Calendar startTime, Calendar stopTime) {
		// Reading mExecutor once into a local means a release on another thread, which sets the
		// field to null, cannot clear it between the null check and submit.
		ExecutorService executor = mExecutor;
		if (mDataSourceMethod == null || mPlayer == null || executor == null) {
			return false;
		}
		// Work runs on a background thread, so true means queued, not playing.
		executor.submit(() -> doStartPlayback(startTime, stopTime));
		return true;
	}

	private void doStartPlayback(Calendar startTime, Calendar stopTime) {
		// Cleared before start so the start event from onInfo is reported as 205, not 102.
		mRealPlay = false;
		if (mActive) {
			mPlayer.stop();
		}
		mInitParam = new InitParam();
		mInitParam.iNetSDKUserId = mUserId;
		mInitParam.iNetSDKChannelNumber = mChannelNo;
		mInitParam.iStreamType = mStreamType;
		mInitParam.iStreamTimeOut = 30000;
		// Playback differs from live view by the source field and by the start and stop times,
		// which NetDvrTimeUtils formats from the calendars.
		mInitParam.iStreamSource = 2;
		mInitParam.szStartTime = NetDvrTimeUtils.formatCalendar(startTime);
		mInitParam.szStopTime = NetDvrTimeUtils.formatCalendar(stopTime);
		// If the invoke fails it is only logged, and the method still attaches a surface and calls
		// start.
		try {
			mDataSourceMethod.invoke(mPlayer, mInitParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SurfaceHolder sh = null;
		SurfaceTexture st = null;
		try {
			sh = (SurfaceHolder) mHolderField.get(this);
			st = (SurfaceTexture) mTextureField.get(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A SurfaceHolder takes precedence over a SurfaceTexture; when neither is set, the player
		// starts with no display attached.
		if (sh != null) {
			mPlayer.setDisplay(sh);
		} else if (st != null) {
			mPlayer.setDisplayEx(st);
		}
		mPlayer.start();
	}

	@Override
	public boolean stopPlayback() {
		ExecutorService executor = mExecutor;
		if (executor == null || mPlayer == null) {
			return false;
		}
		executor.submit(this::doStopPlayback);
		return true;
	}

	private void doStopPlayback() {
		mPlayer.stop();
		// Code 221 is sent after the stop, and sendMessage maps it to inactive.
		sendMessage(221, 0, null);
	}

	@Override
	public boolean pausePlayback() {
		ExecutorService executor = mExecutor;
		if (executor == null || mPlayer == null) {
			return false;
		}
		executor.submit(this::doPause);
		return true;
	}

	private void doPause() {
		mPlayer.pausePlayback();
	}

	@Override
	public boolean resumePlayback() {
		ExecutorService executor = mExecutor;
		if (executor == null || mPlayer == null) {
			return false;
		}
		executor.submit(this::doResume);
		return true;
	}

	/**
	 * The current surface is attached again before resuming, so a surface set while paused is the
	 * one used.
	 */
	private void doResume() {
		SurfaceHolder sh = null;
		SurfaceTexture st = null;
		try {
			sh = (SurfaceHolder) mHolderField.get(this);
			st = (SurfaceTexture) mTextureField.get(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sh != null) {
			mPlayer.setDisplay(sh);
		} else if (st != null) {
			mPlayer.setDisplayEx(st);
		}
		mPlayer.resumePlayback();
	}

	@Override
	public boolean startRealPlay() {
		ExecutorService executor = mExecutor;
		if (executor == null || mPlayer == null) {
			return false;
		}
		executor.submit(this::doStartRealPlay);
		return true;
	}

	private void doStartRealPlay() {
		// Set so that the next start event is reported as 102.
		mRealPlay = true;
		// A fresh InitParam like the constructor's, so an earlier playback source does not carry over.
		mInitParam = new InitParam();
		mInitParam.iNetSDKUserId = mUserId;
		mInitParam.iNetSDKChannelNumber = mChannelNo;
		mInitParam.iStreamType = mStreamType;
		mInitParam.iStreamTimeOut = 30000;
		try {
			mDataSourceMethod.invoke(mPlayer, mInitParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SurfaceHolder sh = null;
		SurfaceTexture st = null;
		try {
			sh = (SurfaceHolder) mHolderField.get(this);
			st = (SurfaceTexture) mTextureField.get(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sh != null) {
			mPlayer.setDisplay(sh);
		} else if (st != null) {
			mPlayer.setDisplayEx(st);
		}
		mPlayer.start();
	}

	@Override
	public boolean stopRealPlay() {
		ExecutorService executor = mExecutor;
		if (executor == null || mPlayer == null) {
			return false;
		}
		executor.submit(this::doStopRealPlay);
		return true;
	}

	private void doStopRealPlay() {
		mPlayer.stop();
		// Code 133 is sent after the stop, and sendMessage maps it to inactive.
		sendMessage(133, 0, null);
	}

	@Override
	protected void sendMessage(int what, int validParams, Object objParams) {
		// With no handler, the switch is skipped too, so mActive keeps its old value.
		if (mHandler == null) {
			return;
		}
		// Track whether the player is currently streaming
		switch (what) {
			// onInfo sends 102 and 205 when live view or playback starts; the stop methods send
			// 133 and 221, and 201 also marks the player inactive.
			case 102:
				mActive = true;
				break;
			case 133:
			case 201:
				mActive = false;
				break;
			case 205:
				mActive = true;
				break;
			case 221:
				mActive = false;
				break;
			default:
				break;
		}
		// The message carries validParams as arg1, 0 as arg2 and objParams as obj.
		mHandler.obtainMessage(what, validParams, 0, objParams).sendToTarget();
	}

	@Override
	public boolean setSurfaceEx(SurfaceTexture st) {
		super.setSurfaceEx(st);
		// After super runs, the parent's texture field is read back. st goes to the LAN player,
		// and the call returns true, only when that field is null or holds a different object than
		// st. If super stored st itself, the call returns false without calling setDisplayEx.
		try {
			SurfaceTexture texture = (SurfaceTexture) mTextureField.get(this);
			if (texture == null || st != texture) {
				mPlayer.setDisplayEx(st);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onInfo(PelviLorPlayer pelviLorPlayer, PelviLorPlayer.MediaInfo mediaInfo) {
		Log.d("LanEZPlayer", "onInfo: " + mediaInfo);
		// A size change is sent as 134 with a "width:height" string, such as "1920:1080". Every
		// other info is only logged, and true is returned in every case.
		switch (mediaInfo) {
			case MEDIA_INFO_START_PLAYING:
				sendMessage(mRealPlay ? 102 : 205, 0, null);
				break;
			case MEDIA_INFO_VIDEO_SIZE_CHANGED:
				sendMessage(134, 0, pelviLorPlayer.getVideoWidth() + ":" + pelviLorPlayer.getVideoHeight());
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void onCompletion(PelviLorPlayer pelviLorPlayer) {
		super.onCompletion(pelviLorPlayer);
	}

	@Override
	public Calendar getOSDTime() {
		return super.getOSDTime();
	}

	@Override
	public void release() {
		// The parent is released first. Then the field is cleared so later public calls return
		// false, and shutdown still lets tasks already queued run to the end.
		super.release();
		ExecutorService executor = mExecutor;
		mExecutor = null;
		if (executor != null) {
			executor.shutdown();
		}
	}
}
