/*
 * Drives the camera grid page under Robolectric against a StandInServer. Setup starts the server
 * and the camera cloud, grants the microphone permission, builds the overall page's host activity,
 * fills its elevator list from the server's user-settings answer, and only then adds
 * CameraFragment to it. Tests reach the grid's cells through cell and player, and wait on
 * asynchronous player and network state with CameraCloud.waitInTime. The settings dialog is driven
 * through openSettings and commit, and results are checked both on screen and in server.data,
 * which is read and changed only while holding its lock.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.librarylcplayer.view.DahuaPlayerView;
import com.solvebex.lcc.fragment.OverallFragmentTest;
import com.solvebex.lcc.view.CameraSettingsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.config.ServerConfig;
import app.elevator.ui.CameraFragment;
import http.HttpClientProvider;
import json.JsonUtils;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * The Cameras page: the cameras of the user's elevators play live (a cloud
 * camera of the camera cloud, an EZVIZ cloud camera and a LAN camera) and talk, and a camera's
 * settings are committed, after which the user logs in again. The page's host (the overall page
 * test's, standing where LCCMainActivity stands) holds the user's elevators as the server lists
 * them; the players get their picture surface as a screen would.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPageTest {

    /**
     * A new server for each test, from setup; tests also read and edit its data directly to check
     * or change what the app gets back.
     */
    private StandInServer server;
    /**
     * Host activity whose app list is filled with the user's elevators before the fragment is
     * added.
     */
    private OverallFragmentTest.Host host;
    /**
     * The fragment's RecyclerView; cells are looked up by adapter position, 0 to 2.
     */
    private RecyclerView grid;

    @Before
    public void openTheCamerasPage() throws Exception {
        // CameraCloud.start needs this server, because it waits until the SDK's access token is
        // one listed in server.data, so it must come second.
        server = StandInApp.start();
        CameraCloud.start(server);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any player view exists; the first test presses the talk controls.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // visible() attaches the activity to a window, so its views can be laid out and clicked.
        host = Robolectric.buildActivity(OverallFragmentTest.Host.class).setup().visible().get();
        // A synchronous fetch on the test thread; a failed or malformed answer throws and fails
        // setup.
        host.getAllApps().addAll(elevatorsOf("u-1001"));
        CameraFragment page = CameraFragment.newInstance();
        // commitNow adds the fragment at once, so page.getView() on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        grid = page.getView().findViewById(R.id.recyclerview);
        // Moves the main looper's clock on by 100 ms so work the page posted while starting runs
        // before any test reads the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void camerasOfTheUsersElevatorsPlayLiveAndTalk() {
        // One cell per camera: position 0 the cloud player, 1 the EzvizPlayerView cloud camera, 2
        // the LAN camera.
        assertEquals(3, grid.getAdapter().getItemCount());

        // The camera cloud's camera: its play token and talk come from the cloud's device details.
        DahuaPlayerView cloud = player(0);
        // waitInTime polls up to 250 times, each time moving the looper clock 20 ms and sleeping
        // 20 ms, which gives about 5 seconds; the play token arrives asynchronously.
        CameraCloud.waitInTime(() -> "Pt_8H0ACB3PAZ12345".equals(cloud.playToken));
        cloud.findViewById(R.id.dahua_btn_play_control_big).performClick();
        CameraCloud.waitInTime(cloud::isPlaying);
        assertTrue(cloud.findViewById(R.id.dahua_btn_talk).isEnabled());
        cloud.findViewById(R.id.dahua_btn_talk).performClick();
        cloud.findViewById(R.id.dahua_btn_talk_on).performClick();
        // Talk is only asserted after playback has started; the talk state is polled because it is
        // switched on asynchronously.
        CameraCloud.waitInTime(cloud::isTalkOn);

        // The EZVIZ cloud camera and the LAN camera play once their picture surface is there.
        EzvizPlayerView ezviz = player(1);
        surfaceReady(ezviz);
        ezviz.findViewById(R.id.btn_play_control_big).performClick();
        // Loading is accepted as well as playing, so the wait does not depend on how quickly the
        // stream starts.
        CameraCloud.waitInTime(ezviz::isPlayingOrLoading);
        CameraCloud.waitInTime(() -> ezviz.findViewById(R.id.btn_talk).isEnabled());

        EzvizPlayerView lan = player(2);
        assertTrue(lan.isLanCamera());
        surfaceReady(lan);
        // The LAN player logs in only once it has a surface, so the login is awaited before play
        // is pressed.
        CameraCloud.waitInTime(() -> lan.getLanCameraLoginState() == EzvizPlayerView.STATE_LOGGED_IN);
        lan.findViewById(R.id.btn_play_control_big).performClick();
        // No playing flag is read for the LAN player; it counts as started once both the big play
        // button and the loading spinner are gone.
        CameraCloud.waitInTime(() -> lan.findViewById(R.id.btn_play_control_big).getVisibility() == View.GONE
                && lan.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        // Unlike the cloud camera at position 1, the LAN camera's talk button stays disabled.
        assertFalse(lan.findViewById(R.id.btn_talk).isEnabled());

        // A cell's recordings button opens the camera's recordings.
        cell(1).findViewById(R.id.record).performClick();
        // The cell starts the recordings screen from the host activity, so the intent is read from
        // the host's shadow.
        Intent recordings = shadowOf(host).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), recordings.getComponent().getClassName());
        // Position 1 is camera 12, the same camera the settings tests edit on the server.
        assertEquals(12, recordings.<com.solvebex.common.bean.CameraInfo>getParcelableExtra("camera").getCamera_id());
    }

    @Test
    public void cameraSettingsAreCommittedAndTheUserLogsInAgain() {
        // Position 1 is camera 12, whose server name starts as "Lobby camera".
        View settings = openSettings(1);
        assertEquals("Lobby camera", text(settings, R.id.et_camera_name));
        ((EditText) settings.findViewById(R.id.et_camera_name)).setText("Lobby camera 2");
        ((Spinner) settings.findViewById(R.id.sp_camera_network)).setSelection(1);
        ((EditText) settings.findViewById(R.id.et_camera_ip)).setText("127.0.0.1");
        ((EditText) settings.findViewById(R.id.et_camera_port)).setText("8000");
        ((EditText) settings.findViewById(R.id.et_camera_username)).setText("admin");
        ((EditText) settings.findViewById(R.id.et_camera_password)).setText("hik-pass-2");
        commit(settings);
        // The host finishing is the sign that the forced re-login has started; the save reaches
        // the server asynchronously, so it is waited for.
        CameraCloud.waitInTime(host::isFinishing);
        JsonObject camera = CameraCloud.camera(server, 12);
        assertEquals("Lobby camera 2", camera.get("name").getAsString());
        // Spinner position 1, the LAN choice, is stored on the server as network 2.
        assertEquals(2, camera.get("network").getAsInt());
        assertEquals(8000, camera.get("port").getAsInt());
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK is checked bit by bit, so other flags on the intent do not matter.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void cameraSettingsAreCheckedBeforeTheyAreSentAndARefusalIsShown() {
        View settings = openSettings(1);
        // A LAN camera needs its address, and a valid one.
        ((Spinner) settings.findViewById(R.id.sp_camera_network)).setSelection(1);
        commit(settings);
        // An empty IP with the LAN choice is flagged on the field itself.
        assertEquals(host.getString(R.string.cannot_be_empty), error(settings, R.id.et_camera_ip));
        ((EditText) settings.findViewById(R.id.et_camera_ip)).setText("300.1.1.1");
        commit(settings);
        // 300 is outside the 0 to 255 range of an IPv4 octet, so the format check fails.
        assertEquals(host.getString(R.string.wrong_format), error(settings, R.id.et_camera_ip));
        ((Spinner) settings.findViewById(R.id.sp_camera_network)).setSelection(0);
        ((EditText) settings.findViewById(R.id.et_camera_port)).setText("70000");
        commit(settings);
        // The port is still checked after switching back to position 0; 70000 is above 65535.
        assertEquals(host.getString(R.string.wrong_format), error(settings, R.id.et_camera_port));
        // None of the three commits reached the server: the name is still the original.
        assertEquals("Lobby camera", CameraCloud.camera(server, 12).get("name").getAsString());

        // A camera the server no longer has: the refusal is shown and the dialog stays.
        ((EditText) settings.findViewById(R.id.et_camera_port)).setText("");
        synchronized (server.data) {
            // Index 1 of elevator E1001's camera list is taken to be camera 12, the one being
            // edited.
            server.data.getAsJsonObject("elevatorCameras").getAsJsonArray("E1001").remove(1);
        }
        commit(settings);
        CameraCloud.waitInTime(() -> host.getString(R.string.connection_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the host keeps running and no re-login starts.
        assertFalse(host.isFinishing());
    }

    /** The elevators of a user, as the server lists them (LCCMainActivity reads the same answer). */
    private List<AppInfo> elevatorsOf(String userId) throws Exception {
        // The same server base URL the app uses, followed by the settings path and the user id.
        Request request = new Request.Builder().url(ServerConfig.getServerUrl() + "lcwe/v3/app/getusersetting/" + userId).build();
        // try-with-resources closes the response, and with it the body stream.
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute()) {
            JsonElement elevators = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("elevators");
            // The anonymous TypeToken subclass keeps the List<AppInfo> element type for Gson,
            // which a plain List.class would lose.
            return JsonUtils.getGson().fromJson(elevators, new TypeToken<List<AppInfo>>() {
            }.getType());
        }
    }

    private View cell(int position) {
        // A cell that is not bound yet has no holder; scrolling to it and idling the looper lays
        // it out, and the second lookup retries.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            grid.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            holder = grid.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no cell " + position, holder);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T player(int position) {
        // Every cell holds its player under the same id; the cast follows the caller's variable
        // type, so a wrong position fails at the assignment with a ClassCastException.
        return (T) cell(position).findViewById(R.id.exo_play);
    }

    private static void surfaceReady(EzvizPlayerView player) {
        TextureView picture = player.findViewById(R.id.tx_player);
        // Calls the TextureView's listener directly with a new texture and a 640 by 360 size, as a
        // screen would once the texture is ready.
        picture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
    }

    private View openSettings(int position) {
        cell(position).findViewById(R.id.settings).performClick();
        // Runs the work posted by the click, so the dialog fragment has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CameraSettingsDialog dialog = null;
        for (androidx.fragment.app.Fragment page : host.getSupportFragmentManager().getFragments()) {
            // The result kept is the lookup in the last fragment listed.
            dialog = (CameraSettingsDialog) page.getChildFragmentManager().findFragmentByTag("CameraSettingsDialog");
        }
        assertNotNull(dialog);
        return dialog.getView();
    }

    private static void commit(View settings) {
        settings.findViewById(R.id.tv_dialog_camera_settings_commit).performClick();
        // The commit tap opens a confirmation; its positive button is what actually sends the
        // settings.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs only main-thread work; server replies still have to be awaited with waitInTime.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    private static String error(View root, int id) {
        CharSequence error = ((EditText) root.findViewById(id)).getError();
        // Null when the field shows no error, so a passing check compares as null.
        return error == null ? null : error.toString();
    }
}
