/*
 * Lets the user pick a start floor and a target floor on two wheel pickers and send them as a
 * call. Floor names come from AppInfo, and entries equal to "NOD" are dropped. Each item keeps its
 * position in the full name list, so picker positions and floor numbers can differ. Type-list
 * updates are forwarded part by part to the ElevatorCaller singleton. A delayed handler message
 * can later move both pickers to given floors unless the user selects first. Scrolling gives
 * throttled tick sounds and haptics. release() cancels pending work and frees the sound pool.
 */
package app.elevator;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.util.ElevatorCaller;
import com.solvebex.lcc.view.MyWheelPicker;

import app.binding.FloorPickerBinding;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FloorPickerHolder extends ElevatorInfoHolder {

	/**
	 * Only disposed in release(). After that, a CompositeDisposable disposes anything added to it
	 * straight away.
	 */
	private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
	/**
	 * Built during field initialization, so the handler is bound to the looper of the thread that
	 * constructs the holder.
	 */
	private final PickerSyncHandler handler = new PickerSyncHandler(this);
	private FloorPickerBinding binding;
	private boolean soundEnabled;
	private boolean hapticEnabled;
	private SoundPool soundPool;
	private int soundId;

	private static class FloorItem {
		private final String label;
		/**
		 * Lookups and calls convert between this 0-based index and 1-based floor numbers. Because
		 * skipped names leave gaps, index and picker position are searched for rather than assumed
		 * equal.
		 */
		private final int index; // 0-based position in the floor name list

		public FloorItem(String label, int index) {
			this.label = label;
			this.index = index;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	private static class PickerSyncHandler extends Handler {
		/**
		 * Held weakly so a queued delayed message does not keep the holder alive. Once the holder
		 * is collected, messages are ignored.
		 */
		private final WeakReference<FloorPickerHolder> ref;

		public PickerSyncHandler(FloorPickerHolder host) {
			ref = new WeakReference<>(host);
		}

		@Override
		public void handleMessage(Message msg) {
			FloorPickerHolder host = ref.get();
			if (host == null) {
				return;
			}
			switch (msg.what) {
				case 1: {
					int startFloor = msg.arg1;
					int startPosition = -1;
					List items = host.binding.firstPicker.getData();
					for (int i = 0; i < items.size(); i++) {
						Object item = items.get(i);
						if (item instanceof FloorItem) {
							// Matches the 1-based floor against the stored 0-based index. With
							// names [A, NOD, C], floor 3 has index 2 and sits at position 1.
							if (((FloorItem) item).index == (startFloor - 1)) {
								startPosition = i;
							}
						}
					}
					int targetFloor = msg.arg2;
					int targetPosition = -1;
					items = host.binding.secondPicker.getData();
					for (int i = 0; i < items.size(); i++) {
						Object item = items.get(i);
						if (item instanceof FloorItem) {
							if (((FloorItem) item).index == (targetFloor - 1)) {
								targetPosition = i;
							}
						}
					}
					// Both pickers move only when both floors are present. If either is missing,
					// neither picker changes.
					if (startPosition != -1 && targetPosition != -1) {
						host.binding.firstPicker.setSelectedItemPosition(startPosition);
						host.binding.secondPicker.setSelectedItemPosition(targetPosition);
					}
					break;
				}
			}
		}
	}

	public FloorPickerHolder(Context ctx, ViewGroup parent) {
		super(LayoutInflater.from(ctx).inflate(R.layout.view_floor_picker, parent, false));
		initSound(ctx);
	}

	/**
	 * startFloor and targetFloor are 1-based. The sync runs after 5000 ms unless a picker selection
	 * or release() removes it first.
	 */
	public void scheduleSelectionSync(int startFloor, int targetFloor) {
		// what is 1, arg1 is the start floor and arg2 is the target floor. These must match the
		// handler's case and the removeMessages(1) calls.
		Message msg = handler.obtainMessage(1, startFloor, targetFloor);
		handler.sendMessageDelayed(msg, 5000);
	}

	public void release() {
		// Clears a pending sync so the handler never touches the binding after release.
		handler.removeMessages(1);
		disposables.dispose();
		// After this release, playFeedback still calls play on the released pool if sound stays
		// enabled.
		if (soundPool != null) {
			soundPool.release();
		}
	}

	public void setFirstPickerVisible(boolean visible) {
		binding.firstPickerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public void setHapticEnabled(boolean enabled) {
		hapticEnabled = enabled;
	}

	public void setSecondPickerVisible(boolean visible) {
		binding.secondPickerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void updateTypeList(TypeListBean typeListBean) {
		super.updateTypeList(typeListBean);
		if (typeListBean.getFlr() != null) {
			// Each part is forwarded only when present. Up to three door states are sent, one
			// onDoorOperation call each, in this order.
			ElevatorCaller.getInstance().setFloorIndex(typeListBean.getFlr().getIdx());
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
		if (typeListBean.getLc() != null) {
			ElevatorCaller.getInstance().updateLcState(typeListBean.getLc());
		}
		if (typeListBean.getCc() != null) {
			ElevatorCaller.getInstance().updateCcState(typeListBean.getCc());
		}
		if (typeListBean.getVip_state() != null) {
			ElevatorCaller.getInstance().updateVipState(typeListBean.getVip_state());
		}
	}

	@Override
	public void setAppInfo(AppInfo info) {
		super.setAppInfo(info);
		// Replacing the floor list resets both pickers to their first item.
		setFloorNames(info.getFloor_names());
	}

	private void setFloorNames(List<String> floorNames) {
		List<FloorItem> data = new ArrayList<>();
		// A null list gives both pickers empty data, so getSelectedItem returns null and no call
		// is sent.
		if (floorNames != null) {
			for (int i = 0; i < floorNames.size(); i++) {
				String name = floorNames.get(i);
				if (!name.equals("NOD")) {
					data.add(new FloorItem(name, i));
				}
			}
		}
		binding.firstPicker.setData(data);
		// The reset is posted so it runs after setData, once the picker has taken the new list.
		binding.firstPicker.post(this::resetFirstPosition);

		binding.secondPicker.setData(data);
		binding.secondPicker.post(this::resetSecondPosition);
	}

	private void initSound(Context context) {
		// Up to 5 streams on the music stream. If the asset fails to open, the exception is only
		// printed and soundId keeps its default 0.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		try {
			AssetFileDescriptor afd = context.getAssets().openFd("audio/au_watch_tick.mp3");
			soundId = soundPool.load(afd, 1);
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void initView(View view) {
		binding = FloorPickerBinding.bind(view);

		binding.firstPicker.setTypeface(Typeface.DEFAULT_BOLD);
		binding.firstPicker.setData(new ArrayList<FloorItem>());
		binding.firstPicker.setOnItemScrollListener(new MyWheelPicker.OnItemScrollListener() {
			long lastTime;

			@Override
			public void onItemScrolled(int pos, Object curVal) {
				// Ticks closer than 50 ms apart are dropped. lastTime starts at 0, so the first
				// scroll always plays.
				if (System.currentTimeMillis() - lastTime < 50) {
					return;
				}
				lastTime = System.currentTimeMillis();
				playFeedbackOn(binding.firstPicker);
			}
		});
		binding.firstPicker.setOnItemSelectedListener(this::onFirstSelected);

		binding.secondPicker.setTypeface(Typeface.DEFAULT_BOLD);
		binding.secondPicker.setData(new ArrayList<FloorItem>());
		binding.secondPicker.setOnItemScrollListener(new MyWheelPicker.OnItemScrollListener() {
			long lastTime;

			@Override
			public void onItemScrolled(int pos, Object curVal) {
				if (System.currentTimeMillis() - lastTime < 50) {
					return;
				}
				lastTime = System.currentTimeMillis();
				playFeedbackOn(binding.secondPicker);
			}
		});
		binding.secondPicker.setOnItemSelectedListener(this::onSecondSelected);

		binding.firstPickerContainer.setOnClickListener(this::onFirstClick);
		binding.secondPickerContainer.setOnClickListener(this::onSecondClick);

	}

	private void playFeedbackOn(View view) {
		if (soundEnabled || hapticEnabled) {
			// Nothing is posted while both kinds of feedback are off. Otherwise the feedback runs
			// on the view's next message-queue turn.
			view.post(() -> playFeedback(view));
		}
	}

	private void resetFirstPosition() {
		binding.firstPicker.setSelectedItemPosition(0);
	}

	private void resetSecondPosition() {
		binding.secondPicker.setSelectedItemPosition(0);
	}

	private void onFirstSelected(WheelPicker picker, Object data, int pos) {
		// Any user selection cancels a pending scheduled sync, so the delayed move never overrides
		// a manual choice.
		handler.removeMessages(1);
	}

	private void onSecondSelected(WheelPicker picker, Object data, int pos) {
		handler.removeMessages(1);
	}

	private void onFirstClick(View view) {
		sendSelection();
	}

	private void onSecondClick(View view) {
		// Clicking the first container sends with false and clicking the second sends with true.
		// Both send the floors selected on both pickers.
		sendSelectionAnimated();
	}

	private void sendSelection() {
		FloorItem first = getSelectedItem(binding.firstPicker);
		FloorItem second = getSelectedItem(binding.secondPicker);

		if (first != null && second != null) {
			// Stored indices are converted back to 1-based floor numbers, so index 0 is sent as
			// floor 1.
			ElevatorCaller.getInstance().callDoor(first.index + 1, second.index + 1, false);
		}
	}

	private void sendSelectionAnimated() {
		FloorItem first = getSelectedItem(binding.firstPicker);
		FloorItem second = getSelectedItem(binding.secondPicker);

		if (first != null && second != null) {
			ElevatorCaller.getInstance().callDoor(first.index + 1, second.index + 1, true);
		}
	}

	private FloorItem getSelectedItem(MyWheelPicker picker) {
		int pos = picker.getCurrentItemPosition();
		List data = picker.getData();
		// Returns null for an out-of-range position or for an item that is not a FloorItem, so
		// callers skip sending.
		if (data != null && pos >= 0 && pos < data.size()) {
			Object item = data.get(pos);
			if (item instanceof FloorItem) {
				return (FloorItem) item;
			}
		}
		return null;
	}

	private void playFeedback(View view) {
		if (soundEnabled) {
			// Full volume on both channels, priority 1, no repeat, at playback rate 2.0.
			soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 2.0F);
		}
		if (hapticEnabled) {
			// CLOCK_TICK needs API 21, so older devices use KEYBOARD_TAP.
			// FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when the system haptic setting is
			// off.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
			} else {
				view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
			}
		}
	}
}
