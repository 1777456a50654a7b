/*
 * Runs the CCI volume flow end to end under Robolectric, from discovery through
 * ModifyCciVolumeActivity to the device and StandInApplication.server. setUp clears the Wi-Fi
 * manager singletons and ShadowNearbyCcis.inRange, registers a created RemoteCciService for
 * bindService, and broadcasts that Wi-Fi P2P is enabled. Each test starts CciDevice objects with
 * switchOn, discovers them, opens the volume screen, saves, and then plays the system's side of
 * joining the CCI's hotspot. Results are checked in the answer dialog, in the commands each device
 * recorded, and in the server's data JSON. Answers arrive through the main looper, so every wait
 * idles it while polling.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.os.Parcel;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.solvebex.lcc.module_remote.model.Cci;
import com.solvebex.lcc.module_remote.service.RemoteCciService;
import com.solvebex.library_net_transfer.discover.RxWifiManager;
import com.solvebex.library_net_transfer.discover.RxWifiP2pManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.transfer.TransferClient;
import io.reactivex.rxjava3.disposables.Disposable;
import standin.cci.CciDevice;
import standin.server.StandInServer;
import transfer.result.TransferConfirm;
import transfer.result.TransferResult;
import com.solvebex.lcc.application.StandInApplication;

/**
 * A CCI found nearby over Wi-Fi P2P gets its volumes from the volume screen, through the
 * stand-in server and the CCI's own hotspot.
 */
@Config(shadows = ShadowNearbyCcis.class)
@RunWith(RobolectricTestRunner.class)
public class CciVolumeTest {

    /**
     * Robolectric's application for this test; the bind registration and the P2P broadcast in
     * setUp go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server whose data JSON the tests read after a save; taken from StandInApplication in
     * setUp.
     */
    private StandInServer server;
    /**
     * Every device started by switchOn, kept so tearDown can stop all of them even when a test
     * fails midway.
     */
    private final List<CciDevice> devices = new ArrayList<>();
    /**
     * Built directly rather than by the system; its binder is what bindService hands to the
     * screens.
     */
    private RemoteCciService service;

    @Before
    public void setUp() throws Exception {
        server = StandInApplication.server;
        // The Wi-Fi singletons keep the application of the test that made them.
        ReflectionHelpers.setStaticField(RxWifiP2pManager.class, "instance", null);
        ReflectionHelpers.setStaticField(RxWifiManager.class, "instance", null);
        // Records left by an earlier test would otherwise still be in range and turn up in
        // discovery.
        ShadowNearbyCcis.inRange.clear();
        // What the system does for bindService(RemoteCciService).
        service = Robolectric.buildService(RemoteCciService.class).create().get();
        // Maps RemoteCciService's component to this instance's binder, so a bindService call from
        // the app reaches the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteCciService.class), service.onBind(new Intent()));
        // Announces P2P as enabled; the idle that follows delivers the broadcast to registered
        // receivers before any test body runs.
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so no started device outlives its test.
        for (CciDevice device : devices) {
            device.stop();
        }
    }

    /**
     * Starts a device named "Lift " plus the elevator id (for example "Lift 1001") that advertises
     * the given SSID. It records the device for tearDown and adds its attributes to the in-range
     * list, which makes it discoverable.
     */
    private CciDevice switchOn(String cciId, String elevatorId, String ssid) throws Exception {
        CciDevice device = CciDevice.start(cciId, "Lift " + elevatorId, elevatorId, ssid, "cci-pass");
        devices.add(device);
        ShadowNearbyCcis.inRange.add(device.attributes());
        return device;
    }

    /**
     * Polls about every 10 ms and idles the main looper each round, so callbacks posted from other
     * threads get to run. It fails with "timed out" once 15 seconds pass without the condition
     * holding.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The CCIs that RemoteCciService.discoverCcis (DiscoverCciActivity's search) lists. */
    private List<Cci> discover() throws InterruptedException {
        // Thread-safe list because the subscription may add results from another thread while
        // waitFor reads the size.
        List<Cci> found = new CopyOnWriteArrayList<>();
        Disposable search = service.discoverCcis().subscribe(found::add);
        // Returns after the first hit; the extra idle lets results already posted arrive before
        // the search is disposed.
        waitFor(() -> found.size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        search.dispose();
        return found;
    }

    /** The system's part when the app asks to join a hotspot: the phone joins it. */
    private Network joinHotspot(String ssid) throws InterruptedException {
        // Waits until the app has registered a network callback, which marks its request to join.
        // It then reports the given SSID as connected with a COMPLETED supplicant state and calls
        // onAvailable on every callback with a new Network of id 1.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        waitFor(() -> !connectivity.getNetworkCallbacks().isEmpty());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Network hotspot = ShadowNetwork.newInstance(1);
        // Loops over a copy because a callback may register or unregister callbacks while it is
        // being called.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(connectivity.getNetworkCallbacks())) {
            callback.onAvailable(hotspot);
        }
        return hotspot;
    }

    /**
     * Hands the CCI over in the "cci" extra, as the app's own screens do. It waits for the media
     * spinner's adapter so that the selections the test reads afterwards are set.
     */
    private ModifyCciVolumeActivity openVolumeScreen(Cci cci) throws InterruptedException {
        ModifyCciVolumeActivity activity = Robolectric.buildActivity(ModifyCciVolumeActivity.class,
                new Intent(app, ModifyCciVolumeActivity.class).putExtra("cci", cci)).setup().get();
        Spinner media = activity.findViewById(R.id.panelSpinner3);
        waitFor(() -> media.getAdapter() != null);
        return activity;
    }

    /** Taps save and then the dialog's send button; returns the dialog's hotspot line. */
    private String save(ModifyCciVolumeActivity activity) {
        // android.R.id.button1 is the dialog's positive button; clicking it starts the send.
        activity.findViewById(R.id.actionButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message before sending; the tests expect it to name the CCI's SSID, such as
        // "CCI-A01".
        String hotspot = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(android.R.id.button1).performClick();
        return hotspot;
    }

    /**
     * Waits for the answer dialog, told apart from the save dialog by its media_volume_text view.
     * A dialog that is showing but lacks that view does not end the wait.
     */
    private static Dialog waitForVolumeAnswer() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.media_volume_text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text of a TextView in the given dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void volumesSetOnTheScreenReachTheServerAndTheCciFoundNearby() throws Exception {
        CciDevice device = switchOn("CCI0001", "1001", "CCI-A01");
        // Another P2P device in range whose record names no CCI is not listed.
        ShadowNearbyCcis.inRange.add(0, Map.of("n", "Printer"));
        List<Cci> found = discover();
        assertEquals(1, found.size());
        assertEquals("1001", found.get(0).getElevatorId());
        // The CCI reaches the next screens in a parcel, as an Intent extra does.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(found.get(0), 0);
        parcel.setDataPosition(0);
        // Reads the copy back with Cci's class loader; the screen then gets this copy, so the test
        // fails if any field Cci needs is lost in parceling.
        Cci passed = parcel.readParcelable(Cci.class.getClassLoader());
        parcel.recycle();

        ModifyCciVolumeActivity activity = openVolumeScreen(passed);
        Spinner alarm = activity.findViewById(R.id.panelSpinner1);
        Spinner floor = activity.findViewById(R.id.panelSpinner2);
        Spinner media = activity.findViewById(R.id.panelSpinner3);
        Switch fromServer = activity.findViewById(R.id.panelSwitch);
        // The server's levels for CCI0001.
        assertEquals(6, media.getSelectedItemPosition());
        assertEquals(4, floor.getSelectedItemPosition());
        assertEquals(8, alarm.getSelectedItemPosition());
        assertTrue(fromServer.isChecked());

        media.setSelection(2);
        floor.setSelection(7);
        alarm.setSelection(9);
        // Unchecking the switch marks the levels as local; the answer then shows data_from_local
        // and the server stores use_database_volume as false.
        fromServer.setChecked(false);
        assertEquals("CCI-A01", save(activity));
        Network hotspot = joinHotspot("CCI-A01");

        Dialog answer = waitForVolumeAnswer();
        assertEquals("2", text(answer, R.id.media_volume_text));
        assertEquals("7", text(answer, R.id.floor_volume_text));
        assertEquals("9", text(answer, R.id.alarm_volume_text));
        assertEquals(activity.getString(R.string.data_from_local), text(answer, R.id.source_text));
        // The command doubles as the assertion message, so a mismatch shows the raw text the
        // device got; command 2 is the first one sent here.
        assertTrue(device.commands().get(0), device.commands().get(0).startsWith("{\"command\":2,"));
        // The command went over the CCI's hotspot.
        assertEquals(1, shadowOf(hotspot).boundSocketCount());
        // The server is updated separately from the answer to the CCI, so the test polls the
        // server's data until the flag turns false before reading it.
        waitFor(() -> !server.data.getAsJsonObject("ccis").getAsJsonObject("CCI0001").get("use_database_volume").getAsBoolean());
        // Gson reads JSON numbers into a plain Map as Double, hence 2.0, 7.0 and 9.0 below.
        Map<?, ?> stored = StandInServer.GSON.fromJson(server.data.getAsJsonObject("ccis").get("CCI0001"), Map.class);
        assertEquals(false, stored.get("use_database_volume"));
        // Media goes to video_bgm, floor to floor_audio and alarm to error, as set on the spinners
        // above.
        assertEquals(Map.of("video_bgm", 2.0, "floor_audio", 7.0, "error", 9.0), stored.get("volume"));

        // OK closes the screen.
        answer.findViewById(android.R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCciTheServerDoesNotKnowStartsFromLevelFiveAndStillGetsTheLevels() throws Exception {
        CciDevice device = switchOn("CCI9999", "1999", "CCI-NEW");
        ModifyCciVolumeActivity activity = openVolumeScreen(discover().get(0));
        // The server refuses the load: the screen starts from its defaults.
        assertEquals(5, ((Spinner) activity.findViewById(R.id.panelSpinner3)).getSelectedItemPosition());
        assertTrue(((Switch) activity.findViewById(R.id.panelSwitch)).isChecked());

        // The server refuses the update too; the CCI is still set.
        save(activity);
        joinHotspot("CCI-NEW");
        Dialog answer = waitForVolumeAnswer();
        // The alarm level sent is the default 5, and the source line still reads data_from_server
        // because the switch was left on.
        assertEquals("5", text(answer, R.id.alarm_volume_text));
        assertEquals(activity.getString(R.string.data_from_server), text(answer, R.id.source_text));
        // Exactly one command reached the device even though the server refused the update.
        assertEquals(1, device.commands().size());
        // The refused update creates no entry for CCI9999.
        assertFalse(server.data.getAsJsonObject("ccis").has("CCI9999"));
    }

    @Test
    public void aCciSwitchedOffBeforeSavingIsReportedOffline() throws Exception {
        CciDevice device = switchOn("CCI0002", "1002", "CCI-A02");
        ModifyCciVolumeActivity activity = openVolumeScreen(discover().get(0));
        // Stopped after discovery but before save, so the screen still holds the CCI's address;
        // the send fails once the hotspot is joined.
        device.stop();
        save(activity);
        joinHotspot("CCI-A02");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.cci_ang_offline), ShadowToast.getTextOfLatestToast());
        // The offline case only shows a toast; the screen stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCommandLongerThanOneChunkReachesTheCciWhole() throws Exception {
        CciDevice device = switchOn("CCI0001", "1001", "CCI-A01");
        // A name of 25000 'x' characters makes the command span several chunks, which is what the
        // test is named for.
        String command = "{\"command\":1,\"message\":{\"name\":\"" + "x".repeat(25000) + "\"}}";
        List<TransferResult> results = new CopyOnWriteArrayList<>();
        // Bypasses the screens and talks to the device directly, using the IP in attribute "i" and
        // the port in "p". blockingAwait returns once the send completes.
        TransferClient.builder().setRemoteIp(device.attributes().get("i"))
                .setRemotePort(Integer.parseInt(device.attributes().get("p"))).build()
                .sendText(command, results::add).blockingAwait();
        // The confirm can come after the send completes, so the test waits until a TransferConfirm
        // is among the results.
        waitFor(() -> results.stream().anyMatch(r -> r instanceof TransferConfirm));
        assertEquals(command, device.commands().get(0));
        TransferConfirm confirm = (TransferConfirm) results.stream().filter(r -> r instanceof TransferConfirm).findFirst().get();
        assertTrue(confirm.isSuccess());
        // The confirm's message is the command's "message" object echoed back, so the whole
        // 25000-character name has to survive the round trip.
        assertEquals("{\"name\":\"" + "x".repeat(25000) + "\"}", confirm.getMessage());
    }
}
