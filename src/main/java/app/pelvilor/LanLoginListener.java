/*
 * Turns the outcome of one LAN camera login on an EzvizPlayerView into a signal on a
 * CompletableEmitter. A successful login completes the emitter, and a logout or a login error
 * fails it. Each callback unregisters this listener from the view before it signals the emitter.
 */
package app.pelvilor;

import com.ezviz.hcnetsdk.EZLoginDeviceInfo;
import com.solvebex.android.library_ez_media.R;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;

import io.reactivex.CompletableEmitter;

class LanLoginListener implements EzvizPlayerView.LanCameraLoginListener {
    final EzvizPlayerView view;
    final CompletableEmitter emitter;

    LanLoginListener(EzvizPlayerView view, CompletableEmitter emitter) {
        this.view = view;
        this.emitter = emitter;
    }

    @Override
    public void onLogout() {
        this.view.removeOnLanCameraLoginListener(this);
        // A logout carries no cause, so the error text comes from the localized
        // error_login_camera_failed string.
        this.emitter.onError(new IllegalStateException(this.view.getResources().getString(R.string.error_login_camera_failed)));
    }

    @Override
    public void onLoginSuccess(EZLoginDeviceInfo deviceInfo) {
        this.view.removeOnLanCameraLoginListener(this);
        this.emitter.onComplete();
    }

    @Override
    public void onLoginError(Throwable throwable) {
        this.view.removeOnLanCameraLoginListener(this);
        this.emitter.onError(throwable);
    }
}
