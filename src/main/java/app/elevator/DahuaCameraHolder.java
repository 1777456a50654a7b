/*
 * Shows one camera in a list row. Each type-list update whose camera has a non-empty serial is
 * bound to the player view, the two name labels, the network icon and the record and settings
 * buttons. The record button starts RecordActivity with the camera as the "camera" extra. The
 * settings button opens CameraSettingsDialog, whose confirm action finishes the current activity
 * and restarts at the login screen. initView must run before any update or provider call, because
 * every method reads the view fields it fills.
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

import com.solvebex.common.bean.CameraInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.LoginActivity;
import com.solvebex.elevator.R;
import com.solvebex.elevator.RecordActivity;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.view.CameraSettingsDialog;
import com.solvebex.librarylcplayer.view.DahuaPlayerView;

import app.videosdk.CloudSdkManager;

public class DahuaCameraHolder extends ElevatorInfoHolder implements ElevatorCallback {

	private DahuaPlayerView player;
	private TextView nameText;
	private TextView eleNameText;
	private ImageView networkIcon;
	private ImageButton recordButton;
	private ImageButton settingsButton;

	public DahuaCameraHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.view_camera_dahua, parent, false));
	}

	@Override
	public void setActivityProvider(ActivityProvider provider) {
		// The bound method reference asks the provider for the activity each time the player needs
		// one, so the activity is not captured here.
		player.setDisplayFullscreen(true, provider::getActivity);
	}

	@Override
	public View getView() {
		return player;
	}

	@Override
	public void updateTypeList(TypeListBean typeListBean) {
		super.updateTypeList(typeListBean);
		CameraInfo cam = typeListBean.getCamera();
		// A null serial is not equal to "" and so still reaches bindCamera. Only an empty string
		// skips binding, which leaves the previous camera's state in the views.
		if(!"".equals(cam.getSerial_number())) {
			bindCamera(cam);
		}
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
		// The player is set up with the cloud access token only when network is not 2. For 2 it
		// keeps whatever it held before, while the labels and buttons below are still refreshed.
		// The icon's selected state mirrors the same test.
		if (cameraInfo.getNetwork() != 2) {
			player.initImouDevice(CloudSdkManager.getInstance().getAccessToken(), cameraInfo.getSerial_number(), cameraInfo.getName());
			player.setDisplayBack(false);
		}
		nameText.setText(cameraInfo.getName());
		eleNameText.setText(cameraInfo.getEle_name());
		networkIcon.setSelected(cameraInfo.getNetwork() == 2);
		recordButton.setVisibility(cameraInfo.isRecordButtonEnable() ? View.VISIBLE : View.GONE);
		// Both listeners capture this cameraInfo, so each rebind replaces them with listeners for
		// the new camera.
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
