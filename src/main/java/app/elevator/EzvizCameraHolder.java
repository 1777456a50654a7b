/*
 * Shows one camera in a list row. A type-list update binds its camera unless the player already
 * holds that serial. Binding picks one of two player setup paths by the network value and then
 * fills the labels, the network icon and the record and settings buttons. The record button starts
 * RecordActivity with the camera as the "camera" extra. The settings button opens
 * CameraSettingsDialog, whose confirm action finishes the current activity and returns to a
 * cleared login task. initView must run first, because every method reads the fields it sets.
 */
package app.elevator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.LoginActivity;
import com.solvebex.elevator.R;
import com.solvebex.elevator.RecordActivity;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.view.CameraSettingsDialog;

public class EzvizCameraHolder extends ElevatorInfoHolder implements ElevatorCallback {

	private EzvizPlayerView player;
	private TextView nameText;
	private TextView eleNameText;
	private ImageView networkIcon;
	private ImageButton recordButton;
	private ImageButton settingsButton;

	public EzvizCameraHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.view_camera_ezviz, parent, false));
	}

	@Override
	public void setActivityProvider(ActivityProvider provider) {
		// The bound method reference lets the player fetch the activity from the provider when it
		// goes fullscreen, so the activity is not captured here.
		player.setDisplayFullscreen(true, provider::getActivity);
	}

	@Override
	public View getView() {
		return player;
	}

	@Override
	public void updateTypeList(TypeListBean typeListBean) {
		super.updateTypeList(typeListBean);
		CameraInfo camera = typeListBean.getCamera();
		String currentDeviceSerial = player.getDeviceSerial();
		//如果是重复推送的同一个视频信息，则不重新初始化设备
		if (currentDeviceSerial != null && currentDeviceSerial.equals(camera.getSerial_number())) {
			return;
		}
		bindCamera(camera);
	}

	@Override
	public void initView(View view) {
		player = view.findViewById(R.id.player);
		nameText = view.findViewById(R.id.name);
		eleNameText = view.findViewById(R.id.ele_name);
		networkIcon = view.findViewById(R.id.network_icon);
		recordButton = view.findViewById(R.id.record_button);
		settingsButton = view.findViewById(R.id.settings_button);
	}

	private void bindCamera(CameraInfo cameraInfo) {
		// Network 2 sets the player up from user name, password, IP address, port and verification
		// code. Any other value uses serial, camera number, verification code and talk capability.
		// The icon's selected state uses the same test.
		if (cameraInfo.getNetwork() == 2) {
			player.initHikDevice(cameraInfo.getUser_name(), cameraInfo.getPassword(), cameraInfo.getIp_address(), cameraInfo.getPort(), cameraInfo.getVerification_code());
		} else {
			player.initEzvizDevice(cameraInfo.getSerial_number(), cameraInfo.getCamerano(), cameraInfo.getVerification_code(), cameraInfo.getTalkCapability());
		}
		player.setTitle(cameraInfo.getName());
		player.enableErrorPanel(false);
		player.setDisplayBack(false, null);
		nameText.setSelected(true);
		nameText.setText(cameraInfo.getName());
		eleNameText.setSelected(true);
		eleNameText.setText(cameraInfo.getEle_name());
		networkIcon.setSelected(cameraInfo.getNetwork() == 2);
		recordButton.setVisibility(cameraInfo.isRecordButtonEnable() ? View.VISIBLE : View.GONE);
		// Both listeners capture this cameraInfo, so a rebind for a new serial replaces them.
		recordButton.setOnClickListener(view -> openRecord(cameraInfo, view));
		settingsButton.setVisibility(cameraInfo.isSettingsButtonEnable() ? View.VISIBLE : View.GONE);
		settingsButton.setOnClickListener(view -> openSettings(cameraInfo, view));
	}

	private static void openRecord(CameraInfo cameraInfo, View view) {
		Intent intent = new Intent(view.getContext(), RecordActivity.class);
		intent.putExtra("camera", cameraInfo);
		view.getContext().startActivity(intent);
	}

	private static void returnToLogin(Context context) {
		((Activity) context).finish();
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	private static void openSettings(CameraInfo cameraInfo, View view) {
		Context context = view.getContext();
		// Any other context opens nothing, because the dialog is shown through the support
		// fragment manager.
		if (context instanceof FragmentActivity) {
			CameraSettingsDialog
					.newInstance(cameraInfo)
					.setOnConfirmListener(() -> returnToLogin(context))
					.show(((FragmentActivity) context).getSupportFragmentManager(), "CameraSettingsDialog");
		}
	}

}
