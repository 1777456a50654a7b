/*
 * Exercises the commissioning screens against StandInApplication.server. Each test fills fields or
 * clicks rows, then checks the dialogs or toasts and the server's data lists, read through entry.
 * Setup saves a user with id u-7 and grants camera and storage permissions. No real scan runs:
 * scanRequest checks the CaptureActivity launch and its bar-code setting, and returnScan returns a
 * result under "codedContent". One test drives CaptureActivity with a built NV21 frame, and
 * waitOnMain idles the main looper while polling for answers.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solvebex.common.bean.LoginUser;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.binding.ActivityPairGtIotEleBinding;
import app.binding.ActivityPairIotBinding;
import app.util.UserManager;
import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The commissioning tools, through their screens against the stand-in server: QR codes
 * bound to floors, IoT boxes, GT IoT devices and MCIR boxes with SIM cards. The scanner is handed
 * back its result; one test reads a camera frame through the scanner itself.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissioningTest {

    /**
     * The server whose data.json lists tests read through entry to confirm what the screens
     * changed.
     */
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandInServer() throws Exception {
        server = StandInApplication.server;
        Application app = RuntimeEnvironment.getApplication();
        // The id u-7 comes back as user_id on QR codes bound by this user.
        LoginUser user = new LoginUser();
        user.setId("u-7");
        user.setUserName("installer");
        UserManager.getInstance(app).saveUser(user);
        // The scanning screens ask for these first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void floorQrCodeIsBoundByScanningFromARowAndUnboundAgain() {
        QrCodeSetupActivity activity = Robolectric.buildActivity(QrCodeSetupActivity.class).setup().get();
        ListView rows = search(activity, "LC-2001");
        assertEquals(6, rows.getAdapter().getCount()); // the COP row and five floors

        // Row 3 is floor 3, since row 0 is the COP row; its detail button launches the scanner.
        rows.getAdapter().getView(3, null, rows).findViewById(R.id.detail).performClick();
        // false: the floor QR scan does not ask for bar codes.
        Intent scan = scanRequest(activity, false);
        returnScan(activity, scan, "https://scan.example?id=QC-2001-L3");
        // The row's count goes from 0pcs to 1pcs only after the server answers. The stored row
        // then carries the elevator, the floor index and the saved user's id.
        waitOnMain(() -> info(rows, 3).equals("Floor:3::LIOP's:1pcs"));
        JsonObject bound = entry("floorQrCodes", "id", "QC-2001-L3");
        assertEquals("E2001", bound.get("elevator_id").getAsString());
        assertEquals(3, bound.get("floor_index").getAsInt());
        assertEquals("u-7", bound.get("user_id").getAsString());

        // On a bound row, the bind button opens the delete dialog; delete_qr_code_ok confirms it.
        rows.getAdapter().getView(3, null, rows).findViewById(R.id.bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_qr_code_ok).performClick();
        waitOnMain(() -> info(rows, 3).equals("Floor:3::LIOP's:0pcs"));
        // entry returns null once the row has been removed from the list.
        assertNull(entry("floorQrCodes", "id", "QC-2001-L3"));
    }

    @Test
    public void ioTBoxIsPairedWithTheElevatorFoundByNumber() {
        PairIotActivity activity = Robolectric.buildActivity(PairIotActivity.class).setup().get();
        ActivityPairIotBinding binding = binding(activity, ActivityPairIotBinding.class);
        binding.etElevatorNo.setText("LC-2001");
        binding.btnSearch.performClick();
        waitOnMain(() -> binding.layoutResult.getVisibility() == View.VISIBLE);
        // Shown only after the search answer, which is why the wait on layoutResult comes first.
        assertEquals("货梯", binding.tvEleName.getText().toString());
        // The MAC layout stays hidden while this elevator has no box.
        assertEquals(View.GONE, binding.layoutMac.getVisibility());

        binding.btnDetail.performClick();
        // getNextStartedActivity takes the intent off the queue; it is kept as detail for
        // receiveResult below.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        PairIotDetailActivity pairing = Robolectric.buildActivity(PairIotDetailActivity.class, detail).setup().get();
        assertEquals("LC-2001", text(pairing, R.id.pair_lot_detail_ele_no));
        assertEquals("货梯", text(pairing, R.id.pair_lot_detail_ele_name));
        // Six fields of two hex characters each; the saved MAC joins them with "-", giving
        // "0A-1B-2C-3D-4E-5F".
        int[] mac = {R.id.pair_lot_detail_no_edit1, R.id.pair_lot_detail_no_edit2, R.id.pair_lot_detail_no_edit3,
                R.id.pair_lot_detail_no_edit4, R.id.pair_lot_detail_no_edit5, R.id.pair_lot_detail_no_edit6};
        String[] parts = {"0A", "1B", "2C", "3D", "4E", "5F"};
        for (int i = 0; i < mac.length; i++) {
            ((EditText) pairing.findViewById(mac[i])).setText(parts[i]);
        }
        pairing.findViewById(R.id.pair_lot_detail_pair).performClick();
        // The pairing answer is the dialog with camera_dialog_ok; its OK closes the detail screen.
        waitOnMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.camera_dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_dialog_ok).performClick();

        assertEquals("0A-1B-2C-3D-4E-5F", entry("iotBoxes", "elevator_id", "E2001").get("mac_id").getAsString());
        assertTrue(pairing.isFinishing());
        // Handing the detail screen's result back makes the search screen show the new MAC.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, shadowOf(pairing).getResultIntent());
        waitOnMain(() -> binding.layoutMac.getVisibility() == View.VISIBLE);
        assertEquals("0A-1B-2C-3D-4E-5F", binding.tvMacId.getText().toString());
    }

    @Test
    public void unboundGtIotDeviceIsBoundToTheChosenElevator() {
        PairGtIotActivity lookup = Robolectric.buildActivity(PairGtIotActivity.class).setup().get();
        ((EditText) lookup.findViewById(R.id.inputField)).setText("GT-0002");
        // inputLabel1 starts the lookup of the typed device id.
        lookup.findViewById(R.id.inputLabel1).performClick();
        // Peeks first so the wait does not take the intent off the queue; the next line takes it.
        waitOnMain(() -> shadowOf(lookup).peekNextStartedActivity() != null);
        Intent next = shadowOf(lookup).getNextStartedActivity();
        // An unbound device leads to the elevator picker; the bound GT-0001 test gets
        // PairGtIotInfoActivity instead.
        assertEquals(PairGtIotEleActivity.class.getName(), next.getComponent().getClassName());

        PairGtIotEleActivity activity = Robolectric.buildActivity(PairGtIotEleActivity.class, next).setup().get();
        ActivityPairGtIotEleBinding binding = binding(activity, ActivityPairGtIotEleBinding.class);
        assertEquals("GT-0002", binding.tvDeviceId.getText().toString());
        // The search text "goods" matches exactly one elevator in the server's data.
        binding.etSearch.setText("goods");
        binding.btnSearch.performClick();
        waitOnMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ele_list) != null);
        ListView elevators = ShadowDialog.getLatestDialog().findViewById(R.id.ele_list);
        assertEquals(1, elevators.getAdapter().getCount());
        elevators.performItemClick(null, 0, 0);
        // Picking the elevator fills the info layout right away, with no server call to wait for.
        assertEquals(View.VISIBLE, binding.layoutEleInfo.getVisibility());

        binding.btnBind.performClick();
        // Success shows bound_successfully; the OK click then stores the binding and finishes with
        // "result" true.
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.bound_successfully)));
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_dialog_ok).performClick();
        assertEquals("E2001", entry("gtIotDevices", "id", "GT-0002").get("elevatorId").getAsString());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result", false));
    }

    @Test
    public void simCardIsBoundToTheElevatorFoundByNumber() {
        McirSimCardActivity activity = Robolectric.buildActivity(McirSimCardActivity.class).setup().get();
        searchMcir(activity, "LC-2001");
        // The search fills the MAC field from the server's record for LC-2001.
        assertEquals("B1B2C3D4E5F6", text(activity, R.id.macIdEdit));

        ((EditText) activity.findViewById(R.id.simIdEdit)).setText("8986009999999999999");
        activity.findViewById(R.id.submitButton).performClick();
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.pair_success)));
        // Stored on the mcirDevices row of E2001, the elevator found for LC-2001.
        assertEquals("8986009999999999999", entry("mcirDevices", "ele_id", "E2001").get("sim_id").getAsString());
    }

    // The scanner

    @Test
    public void scannerReadsAQrCodeFromACameraFrame() throws Exception {
        ZxingConfig config = new ZxingConfig();
        // The generated code sits in the middle of the frame; this config is passed to the scanner
        // as its "zxingConfig" extra.
        config.setFullScreenScan(false);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("zxingConfig", config);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, start).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The test calls surfaceCreated on each registered callback itself; the camera read from
        // cameraManager below is only there after that.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Reflection reaches the scanner's private cameraManager and that object's camera field.
        Camera camera = (Camera) field(field(scanner, "cameraManager"), "camera");
        // The frame must match the preview size the camera reports, or its luma plane would not
        // line up.
        Camera.Size size = camera.getParameters().getPreviewSize();

        // Delivers the frame through the camera's preview callback, as a real preview would.
        shadowOf(camera).invokePreviewCallback(frame("https://scan.example?id=QC-9", size.width, size.height));
        // The scanner finishes once it decodes; the result carries the text under "codedContent",
        // the extra returnScan copies.
        waitOnMain(scanner::isFinishing);
        ShadowActivity shadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("https://scan.example?id=QC-9", shadow.getResultIntent().getStringExtra("codedContent"));
    }

    // Rules the jobs rest on

    @Test
    public void qrCodeRowsRefuseForeignCodesOtherElevatorsAndAnEditedNumber() {
        QrCodeSetupActivity activity = Robolectric.buildActivity(QrCodeSetupActivity.class).setup().get();
        ListView rows = search(activity, "LC-1002");

        // A code that is not one of the app's QR code links is refused before any call.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.detail).performClick();
        // "HELLO" is refused before any server call, so the dialog text can be read at once
        // without waiting.
        returnScan(activity, scanRequest(activity, false), "HELLO");
        assertEquals(activity.getString(R.string.invalid_code), dialogText(R.id.camera_dialog_text));

        // A code bound to another elevator's floor stays there.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.detail).performClick();
        // QC-1001-L2 is bound to E1001; after device_used_by_others it is still there.
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1001-L2");
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.device_used_by_others)));
        assertEquals("E1001", entry("floorQrCodes", "id", "QC-1001-L2").get("elevator_id").getAsString());

        // Row 0 binds a COP code under the COP number chosen; a second code for that number is refused.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.detail).performClick();
        // Row 0 first asks for the COP number; qr_code_cop_ok confirms it, and only then does the
        // scanner launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_cop_ok).performClick();
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1002-COP1");
        waitOnMain(() -> "COP's:1pcs".equals(info(rows, 0)));
        // The COP number chosen in the dialog is stored as button_str, here 1.
        assertEquals(1, entry("floorQrCodes", "id", "QC-1002-COP1").get("button_str").getAsInt());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_cop_ok).performClick();
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1002-COP1B");
        // A second code for COP number 1 is refused with location_has_been and is never stored.
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.location_has_been)));
        assertNull(entry("floorQrCodes", "id", "QC-1002-COP1B"));

        // Once the number in the field is not the one loaded, the rows act no more.
        ((EditText) activity.findViewById(R.id.edit_elevator_no)).setText("LC-1001");
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.detail).performClick();
        // No scanner launch is queued; the screen asks for the elevator number in a dialog
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.elevator_id_edit_dialog_ok) != null);
    }

    @Test
    public void scannedCopOrFloorCodeFindsItsElevator() {
        QrCodeSetupActivity activity = Robolectric.buildActivity(QrCodeSetupActivity.class).setup().get();
        // Scans with no number typed; the screen fills the elevator number from the scanned COP
        // code and loads its rows.
        activity.findViewById(R.id.text_scan_cop).performClick();
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1001-COP1");
        waitOnMain(() -> "LC-1001".equals(text(activity, R.id.edit_elevator_no)));
        ListView rows = activity.findViewById(R.id.list_qr_code);
        assertEquals("COP's:1pcs", info(rows, 0));

        // image_scan_liop scans a floor code and shows its elevator in an information dialog.
        activity.findViewById(R.id.image_scan_liop).performClick();
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1001-L2");
        waitOnMain(() -> dialogText(R.id.information_dialog_value1).equals("LC-1001"));
        assertEquals("1", dialogText(R.id.information_dialog_value3)); // floor_index 2 is the second floor name

        PairIotActivity pairing = Robolectric.buildActivity(PairIotActivity.class).setup().get();
        pairing.findViewById(R.id.btn_scan).performClick();
        // The IoT pairing scan asks for bar codes as well, since it can read MAC labels.
        returnScan(pairing, scanRequest(pairing, true), "https://scan.example?id=QC-1001-L2");
        waitOnMain(() -> "一号梯".equals(text(pairing, R.id.tv_ele_name)));
        // Shows the MAC of the box already paired with LC-1001.
        assertEquals("AA-BB-CC-DD-EE-01", text(pairing, R.id.tv_mac_id));
    }

    @Test
    public void ioTBoxPairedElsewhereMovesOnlyAfterTheUserAgrees() {
        // Opens the detail screen straight from the extras a search would give; the empty mac_id
        // means E1002 has no box yet.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PairIotDetailActivity.class)
                .putExtra("eleNo", "LC-1002").putExtra("eleId", "E1002").putExtra("mac_id", "")
                .putExtra("eleName", "Lift 2").putExtra("location", "Harbour Tower");
        PairIotDetailActivity activity = Robolectric.buildActivity(PairIotDetailActivity.class, detail).setup().get();

        // The box of LC-1001: the user is asked first, and only then is it moved.
        activity.findViewById(R.id.pair_lot_detail_scan_cop).performClick();
        // The scan returns a bare MAC, the box that the server's data has on E1001.
        returnScan(activity, scanRequest(activity, true), "AA-BB-CC-DD-EE-01");
        activity.findViewById(R.id.pair_lot_detail_pair).performClick();
        waitOnMain(() -> dialogText(R.id.continue_tip_dialog_text).equals(activity.getString(R.string.is_override_mac)));
        // While the override question is open, the box is still on E1001.
        assertEquals("E1001", entry("iotBoxes", "mac_id", "AA-BB-CC-DD-EE-01").get("elevator_id").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_tip_dialog_ok).performClick();
        waitOnMain(() -> "E1002".equals(entry("iotBoxes", "mac_id", "AA-BB-CC-DD-EE-01").get("elevator_id").getAsString()));
        // E1001 keeps no box afterwards: the box is moved, not copied.
        assertNull(entry("iotBoxes", "elevator_id", "E1001"));

        // Pairing it with the same elevator again changes nothing and says so.
        waitOnMain(() -> ShadowDialog.getLatestDialog().findViewById(R.id.camera_dialog_ok) != null);
        // Dismisses the success dialog before the second screen opens.
        ShadowDialog.getLatestDialog().dismiss();
        // A copy of the first extras with mac_id set to the box that is now on E1002.
        Intent again = new Intent(detail).putExtra("mac_id", "AA-BB-CC-DD-EE-01");
        PairIotDetailActivity repeat = Robolectric.buildActivity(PairIotDetailActivity.class, again).setup().get();
        repeat.findViewById(R.id.pair_lot_detail_pair).performClick();
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(repeat.getString(R.string.same_mac_error)));
    }

    @Test
    public void boundGtIotDeviceIsShownAndMovedOnlyThroughItsRebind() {
        PairGtIotActivity lookup = Robolectric.buildActivity(PairGtIotActivity.class).setup().get();
        ((EditText) lookup.findViewById(R.id.inputField)).setText("GT-9999");
        lookup.findViewById(R.id.inputLabel1).performClick();
        // An id the server does not know only produces the gotice_iot_id_not_match toast; no
        // screen is started.
        waitOnMain(() -> lookup.getString(R.string.gotice_iot_id_not_match).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) lookup.findViewById(R.id.inputField)).setText("GT-0001");
        lookup.findViewById(R.id.inputLabel1).performClick();
        waitOnMain(() -> shadowOf(lookup).peekNextStartedActivity() != null);
        Intent info = shadowOf(lookup).getNextStartedActivity();
        assertEquals(PairGtIotInfoActivity.class.getName(), info.getComponent().getClassName());
        PairGtIotInfoActivity shown = Robolectric.buildActivity(PairGtIotInfoActivity.class, info).setup().get();
        assertEquals("LC-1001", text(shown, R.id.tv_ele_no));

        shown.findViewById(R.id.btn_pair).performClick();
        Intent rebind = shadowOf(shown).getNextStartedActivity();
        // The info screen's pair button passes unBindingOldElevator=true to the picker.
        assertTrue(rebind.getBooleanExtra("unBindingOldElevator", false));
        PairGtIotEleActivity activity = Robolectric.buildActivity(PairGtIotEleActivity.class, rebind).setup().get();
        // Binding before an elevator is chosen ends in the server's refusal, shown in words.
        activity.findViewById(R.id.btn_bind).performClick();
        // With no elevator chosen, the server's refusal comes back as code 501 and is shown as
        // msg_api_code_501.
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.msg_api_code_501)));
        // The refused call leaves GT-0001 on E1001.
        assertEquals("E1001", entry("gtIotDevices", "id", "GT-0001").get("elevatorId").getAsString());
        // Picks LC-1002 through the search dialog; the next bind then moves the device to E1002.
        chooseGtElevator(activity, "LC-1002");
        activity.findViewById(R.id.btn_bind).performClick();
        waitOnMain(() -> "E1002".equals(entry("gtIotDevices", "id", "GT-0001").get("elevatorId").getAsString()));
    }

    @Test
    public void mcirBindingChecksTheFormAndMovesDevicesOnlyWhenConfirmed() {
        McirSimCardActivity activity = Robolectric.buildActivity(McirSimCardActivity.class).setup().get();
        searchMcir(activity, "LC-2001");
        EditText mac = activity.findViewById(R.id.macIdEdit);

        mac.setText("A1B2C3");
        activity.findViewById(R.id.submitButton).performClick();
        // Six hex characters are too short; the toast shows at once, so the check runs before any
        // call.
        assertEquals(activity.getString(R.string.invalid_mac_id), ShadowToast.getTextOfLatestToast());

        // The MCIR of LC-1001: the server names where it is, and moves it once the user confirms.
        mac.setText("A1B2C3D4E5F6");
        activity.findViewById(R.id.submitButton).performClick();
        // The confirmation dialog names where the MAC is bound; until its OK, E2001 keeps its old
        // MAC.
        waitOnMain(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.mcir_sim_pair_dialog_layout) != null);
        assertEquals("B1B2C3D4E5F6", entry("mcirDevices", "ele_id", "E2001").get("mac_id").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.mcir_sim_pair_dialog_ok).performClick();
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(activity.getString(R.string.pair_success)));
        assertEquals("A1B2C3D4E5F6", entry("mcirDevices", "ele_id", "E2001").get("mac_id").getAsString());
        // Moving the MAC empties mac_id on the elevator it came from.
        assertEquals("", entry("mcirDevices", "ele_id", "E1001").get("mac_id").getAsString());

        // The full form (type 1) needs every board number.
        Intent full = new Intent(RuntimeEnvironment.getApplication(), McirSimCardActivity.class).putExtra("type", 1);
        McirSimCardActivity engineer = Robolectric.buildActivity(McirSimCardActivity.class, full).setup().get();
        searchMcir(engineer, "LC-1001");
        ((EditText) engineer.findViewById(R.id.macIdEdit)).setText("C1B2C3D4E5F6");
        ((EditText) engineer.findViewById(R.id.pgNoEdit)).setText("");
        engineer.findViewById(R.id.submitButton).performClick();
        assertEquals(engineer.getString(R.string.input_pg_no_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedMcirSimAndCopCodesShowWhereTheyAreBound() {
        McirSimCardActivity activity = Robolectric.buildActivity(McirSimCardActivity.class).setup().get();
        // A tagged MCIR code: only its MAC field is looked up.
        activity.findViewById(R.id.qrSetupButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_setup_select_mcir).performClick();
        // A tagged code "SN:..,MAC:.."; only its MAC is looked up, which leads to LC-1001.
        returnScan(activity, scanRequest(activity, false), "SN:77,MAC:A1B2C3D4E5F6");
        waitOnMain(() -> dialogText(R.id.information_dialog_value2).equals("LC-1001"));

        // A SIM code that is not 19 digits is refused before any call.
        activity.findViewById(R.id.qrSetupButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_setup_select_sim).performClick();
        // 11 digits, short of 19, so scan_sim_id_fail shows with no call; the SIM scan asks for
        // bar codes.
        returnScan(activity, scanRequest(activity, true), "89860012345");
        assertEquals(activity.getString(R.string.scan_sim_id_fail), dialogText(R.id.camera_dialog_text));

        // A COP code fills the form with its elevator and the devices bound to it.
        activity.findViewById(R.id.copScanButton).performClick();
        returnScan(activity, scanRequest(activity, false), "https://scan.example?id=QC-1001-COP1");
        waitOnMain(() -> "LC-1001".equals(text(activity, R.id.elevatorNoEdit)));
        // The COP code also fills in the MAC of the MCIR bound to LC-1001.
        assertEquals("A1B2C3D4E5F6", text(activity, R.id.macIdEdit));
    }

    // Helpers

    private ListView search(QrCodeSetupActivity activity, String no) {
        ((EditText) activity.findViewById(R.id.edit_elevator_no)).setText(no);
        // Types the number, starts the search, and waits until the list has at least one row.
        activity.findViewById(R.id.text_search).performClick();
        ListView rows = activity.findViewById(R.id.list_qr_code);
        waitOnMain(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return rows;
    }

    /**
     * Types the number, searches, and waits until the info layout is shown, which happens once the
     * search answer arrives.
     */
    private void searchMcir(McirSimCardActivity activity, String no) {
        ((EditText) activity.findViewById(R.id.elevatorNoEdit)).setText(no);
        activity.findViewById(R.id.searchButton).performClick();
        waitOnMain(() -> activity.findViewById(R.id.infoLayout).getVisibility() == View.VISIBLE);
    }

    /**
     * Picks the first elevator the search dialog lists, so the number should match a single
     * elevator.
     */
    private void chooseGtElevator(PairGtIotEleActivity activity, String no) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(no);
        activity.findViewById(R.id.btn_search).performClick();
        waitOnMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ele_list) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ele_list)).performItemClick(null, 0, 0);
    }

    /** The scanner launch the screen just made, with the bar-code setting it asked for. */
    private static Intent scanRequest(Activity activity, boolean barCodes) {
        // Peeks, leaving the launch in the queue; returnScan removes it after delivering the
        // result.
        Intent scan = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Tests pass true where the screen must also read bar codes, such as MAC or SIM labels.
        assertEquals(barCodes, ((ZxingConfig) scan.getSerializableExtra("zxingConfig")).isDecodeBarCode());
        return scan;
    }

    private static void returnScan(Activity activity, Intent scan, String content) {
        // Answers with RESULT_OK and the text under "codedContent", as CaptureActivity itself does
        // in the scanner test.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
        // Drops the answered launch from the queue, so the next scanRequest peeks the next launch
        // and not this one.
        shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Builds a fresh row view from the adapter each time, so the text follows the adapter's
     * current data.
     */
    private static String info(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.info)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" when there is no dialog or no such view, so waitOnMain conditions can call equals
     * without a null check.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The row of a data.json list whose field holds the value, as the server holds it now. */
    private JsonObject entry(String list, String field, String value) {
        // Holds the lock on server.data while scanning the list, so code that synchronizes on that
        // object cannot change the list mid-scan.
        synchronized (server.data) {
            for (JsonElement e : server.data.getAsJsonArray(list)) {
                JsonElement f = e.getAsJsonObject().get(field);
                // Missing and JSON-null fields are skipped; values are compared as strings, so a
                // numeric field matches its text.
                if (f != null && !f.isJsonNull() && value.equals(f.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // null when no row matches, which the unbind and refusal checks assert.
        return null;
    }

    /**
     * Finds the first field whose type is exactly the binding class and returns its value. It
     * throws an AssertionError when the screen has no such field.
     */
    private static <T> T binding(Activity activity, Class<T> type) {
        try {
            for (Field f : activity.getClass().getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return type.cast(f.get(activity));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** A camera preview frame (NV21) with the QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // Encodes the text as a 200×200 QR module matrix.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 holds width×height luma bytes plus half as many chroma bytes; 640×480 gives 307200
        // + 153600 = 460800. 0x80 leaves the chroma neutral.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // Centres the code; for a 640-wide frame and a 200-wide matrix, left = (640 − 200) / 2 =
        // 220.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && y >= top && x < left + code.getWidth() && y < top + code.getHeight() && code.get(x - left, y - top);
                // Writes only the luma plane: 0x10 for dark modules, 0xF0 for everything else,
                // including the area around the code.
                frame[y * width + x] = (byte) (dark ? 0x10 : 0xF0);
            }
        }
        return frame;
    }

    /** Runs the main looper until the condition holds (the server's answers come back on it). */
    private static void waitOnMain(BooleanSupplier condition) {
        // At most 250 rounds of idle plus a 20 ms sleep, about 5 s; the condition is checked
        // first, so a condition that already holds costs nothing.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the loop, failing with "no answer in 5 s".
        assertTrue("no answer in 5 s", condition.getAsBoolean());
    }
}
