/*
 * Drives the camera registration screens under Robolectric against StandInServer: binding a cloud
 * camera by serial and bind code, and adding, finding and editing the cameras of an elevator.
 * Screens are built one after another by hand: the intent a screen started is read from its shadow
 * and used to build the next, and results are passed back explicitly. returnScan answers a scanner
 * launch with a "codedContent" extra. Outcomes are checked in toasts, in the latest dialog through
 * dialogText, and in server.data's device and camera lists, which device() and camera() read under
 * the data lock.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Registering cameras from the commissioning tools against the stand-in server:
 * a cloud camera bound to the app's cloud account by serial number and bind code, and the LPIS
 * cameras of an elevator added and edited. The scanner is handed back its result.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRegistrationTest {

    /**
     * A new server for each test, so bindings and added cameras do not carry over.
     */
    private StandInServer server;

    @Before
    public void startTheAppAgainstTheStandInServer() throws Exception {
        server = StandInApp.start();
        CameraCloud.start(server);
        // Granted before any screen starts; several tests press buttons that open the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void cloudCameraIsBoundWithTheScannedSerialAndItsBindCode() {
        // The production engineer's entry (type 1) offers the cloud camera only.
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), RegisterDahuaDevActivity.class).putExtra("type", 1);
        RegisterDahuaDevActivity register = Robolectric.buildActivity(RegisterDahuaDevActivity.class, entry).setup().get();
        // With type 1 only the cloud camera entry is offered; without the extra, as in the LPIS
        // test, both are.
        assertEquals(View.GONE, register.findViewById(R.id.bind_lpis).getVisibility());
        register.findViewById(R.id.bind_licheng).performClick();
        // The register screen does not open the bind screen itself here: the intent it started is
        // used to build it.
        BindLechengActivity bind = Robolectric.buildActivity(BindLechengActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();

        bind.findViewById(R.id.lc_scan_button).performClick();
        returnScan(bind, "SN:9K1BDC4QBY67890,DT:IPC-C22");
        // The serial field takes the text between "SN:" and the comma; the device type is not put
        // into it.
        assertEquals("9K1BDC4QBY67890", text(bind, R.id.lc_sn_edit));
        ((EditText) bind.findViewById(R.id.lc_code_edit)).setText("Z7X3C1");
        bind.findViewById(R.id.lc_bind_button).performClick();
        // Binding is answered by the server asynchronously, so the wait lasts until the success
        // dialog's text appears.
        waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(bind.getString(R.string.str1319)));
        // The server's own device record is now marked bound.
        assertTrue(device("9K1BDC4QBY67890").get("bound").getAsBoolean());

        ShadowDialog.getLatestDialog().findViewById(R.id.camera_dialog_ok).performClick();
        // Confirming the success clears the serial field for the next camera.
        assertEquals("", text(bind, R.id.lc_sn_edit));
    }

    @Test
    public void cloudBindingChecksTheFormAndSaysWhyTheCloudRefused() {
        BindLechengActivity bind = Robolectric.buildActivity(BindLechengActivity.class).setup().get();
        // The form is checked before anything is sent: serial, bind code, then the serial's form.
        bindAs(bind, "", "Z7X3C1");
        // The checks run in order, so each case fails only at its own step: first an empty serial.
        assertEquals(bind.getString(R.string.str1664), ShadowToast.getTextOfLatestToast());
        bindAs(bind, "9K1BDC4QBY67890", " ");
        // A code made only of a space counts as missing.
        assertEquals(bind.getString(R.string.str1270), ShadowToast.getTextOfLatestToast());
        bindAs(bind, "9K1-BDC4QBY", "Z7X3C1");
        // A serial with a dash and too few characters fails the format check.
        assertEquals(bind.getString(R.string.str1280), ShadowToast.getTextOfLatestToast());
        // No attempt above reached the server; the device is still unbound.
        assertFalse(device("9K1BDC4QBY67890").get("bound").getAsBoolean());

        // Each refusal of the cloud is named.
        String[][] refusals = {{"1A2B3C4D5E6F7G8", "ABCDEF", bind.getString(R.string.str1356)},
                {"7J2CED5RCX24680", "P5T8R4", bind.getString(R.string.str1357)},
                {"6M3DFE6SDW13579", "H2G6F9", bind.getString(R.string.str1358)},
                {"9K1BDC4QBY67890", "WRONG1", bind.getString(R.string.str1359)},
                {"8H0ACB3PAZ12345", "L4K9Q2", bind.getString(R.string.str1360)}};
        for (String[] refusal : refusals) {
            bindAs(bind, refusal[0], refusal[1]);
            waitOnMain(() -> dialogText(R.id.camera_dialog_text).equals(refusal[2]));
            // The wait reads the latest dialog, so each row must open a new one with its own text;
            // the old one is dismissed first.
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertFalse(device("9K1BDC4QBY67890").get("bound").getAsBoolean());
        // Refused bindings change nothing on the server.
        assertFalse(device("7J2CED5RCX24680").get("bound").getAsBoolean());
    }

    @Test
    public void lpisCameraIsAddedToTheElevatorFoundByNumberAndThenEdited() {
        // Without a type extra both entries are shown.
        RegisterDahuaDevActivity register = Robolectric.buildActivity(RegisterDahuaDevActivity.class).setup().get();
        assertEquals(View.VISIBLE, register.findViewById(R.id.bind_licheng).getVisibility());
        register.findViewById(R.id.bind_lpis).performClick();
        BindLpisActivity cameras = Robolectric.buildActivity(BindLpisActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        ListView list = search(cameras, "1001");
        // Searching "1001" replaces the typed text with the elevator's full number, "LC-1001".
        assertEquals("LC-1001", text(cameras, R.id.elevator_no_edit));
        // That elevator has one camera before the add.
        assertEquals(1, list.getAdapter().getCount());

        cameras.findViewById(R.id.add_button).performClick();
        Intent add = shadowOf(cameras).getNextStartedActivityForResult().intent;
        // The add form is started for a result and carries the elevator's id, not its number.
        assertEquals("E1001", add.getStringExtra("ele_id"));
        AddCameraActivity form = Robolectric.buildActivity(AddCameraActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("Landing camera");
        ((EditText) form.findViewById(R.id.et_ip_address)).setText("10.0.0.20");
        form.findViewById(R.id.img_scaner).performClick();
        returnScan(form, "SN:LP2024000777,DT:LPIS");
        // As with the cloud scan, only the serial after "SN:" is kept.
        assertEquals("LP2024000777", text(form, R.id.et_serial_number));
        form.findViewById(R.id.tv_save).performClick();
        // Saving is sent to the server; the form finishes only after it is done.
        waitOnMain(form::isFinishing);
        JsonObject added = camera("serial_number", "LP2024000777");
        assertEquals("E1001", added.get("ele_id").getAsString());
        assertEquals("Landing camera", added.get("name").getAsString());
        // Neither value is typed in the form: it sets manufacture 2 and network 1 itself.
        assertEquals(2, added.get("manufacture").getAsInt());
        assertEquals(1, added.get("network").getAsInt());

        // The form's result reloads the list, by the elevator number searched.
        shadowOf(cameras).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The reload is asynchronous, so the wait lasts until the new camera shows as a second
        // row.
        waitOnMain(() -> list.getAdapter().getCount() == 2);

        // A null view is enough for the list's click handler; position 1 is the camera just added.
        list.performItemClick(null, 1, 0);
        Intent edit = shadowOf(cameras).getNextStartedActivityForResult().intent;
        AddCameraActivity editForm = Robolectric.buildActivity(AddCameraActivity.class, edit).setup().get();
        // The same form opened for an existing camera shows the edit title and its saved values.
        assertEquals(editForm.getString(R.string.edit_camera_title), text(editForm, R.id.tv_title));
        assertEquals("Landing camera", text(editForm, R.id.et_name));
        ((EditText) editForm.findViewById(R.id.et_name)).setText("Landing camera 3F");
        editForm.findViewById(R.id.tv_save).performClick();
        waitOnMain(editForm::isFinishing);
        // The edit updated the same server record, found again by serial.
        assertEquals("Landing camera 3F", camera("serial_number", "LP2024000777").get("name").getAsString());
    }

    @Test
    public void lpisCamerasAreFoundByCopCodeOrSerialOnlyForTheElevatorShown() {
        BindLpisActivity cameras = Robolectric.buildActivity(BindLpisActivity.class).setup().get();
        cameras.findViewById(R.id.search_button).performClick();
        // Searching with an empty number is refused at once, without a request.
        assertEquals(cameras.getString(R.string.notice_invalid_la_parameter), ShadowToast.getTextOfLatestToast());
        ((EditText) cameras.findViewById(R.id.elevator_no_edit)).setText("9999");
        cameras.findViewById(R.id.search_button).performClick();
        waitOnMain(() -> cameras.getString(R.string.notice_invalid_elevator_num).equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number leaves the elevator details hidden.
        assertEquals(View.GONE, cameras.findViewById(R.id.elevator_info_layout).getVisibility());

        // The elevator of a scanned COP code, with its cameras.
        cameras.findViewById(R.id.cop_scan_button).performClick();
        // The COP code sits in the URL's id parameter; the screen resolves it to the elevator's
        // number.
        returnScan(cameras, "https://scan.example?id=QC-1001-COP1");
        waitOnMain(() -> "LC-1001".equals(text(cameras, R.id.elevator_no_edit)));
        assertEquals(1, ((ListView) cameras.findViewById(R.id.camera_list_view)).getAdapter().getCount());

        // A scanned serial shows the elevator its camera is on; other codes are refused.
        cameras.findViewById(R.id.serial_scan_button).performClick();
        returnScan(cameras, "LP2024000001");
        // The serial of a camera already on LC-1001 opens an information dialog naming that
        // elevator.
        waitOnMain(() -> "LC-1001".equals(dialogText(R.id.information_dialog_value1)));
        cameras.findViewById(R.id.serial_scan_button).performClick();
        returnScan(cameras, "LP-1");
        // "LP-1" is refused without waiting, so the serial's form is checked before any request.
        assertEquals(cameras.getString(R.string.notice_camera_serial_not_exist), dialogText(R.id.camera_dialog_text));
        cameras.findViewById(R.id.serial_scan_button).performClick();
        returnScan(cameras, "LP2099999999");
        // A well-formed serial the server does not know is refused only after the server answers.
        waitOnMain(() -> cameras.getString(R.string.notice_no_relevant_camera).equals(dialogText(R.id.camera_dialog_text)));

        // Once the number typed is not the one shown, no camera is added or edited.
        ((EditText) cameras.findViewById(R.id.elevator_no_edit)).setText("LC-1002");
        cameras.findViewById(R.id.add_button).performClick();
        assertNull(shadowOf(cameras).getNextStartedActivityForResult());
        // Instead of starting the form, the screen opens a dialog to edit the elevator number.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.elevator_id_edit_dialog_ok) != null);
    }

    @Test
    public void cameraFormNeedsEveryFieldAndAnElevatorWithoutACciTakesTheCamera() {
        // No CCI holds LC-2001; the elevator of the commissioning data takes the camera all the same.
        BindLpisActivity cameras = Robolectric.buildActivity(BindLpisActivity.class).setup().get();
        // The search must succeed even though no CCI holds this elevator.
        search(cameras, "2001");
        cameras.findViewById(R.id.add_button).performClick();
        Intent add = shadowOf(cameras).getNextStartedActivityForResult().intent;
        AddCameraActivity form = Robolectric.buildActivity(AddCameraActivity.class, add).setup().get();
        form.findViewById(R.id.tv_save).performClick();
        // Saving an empty form only shows a toast; nothing is sent.
        assertEquals(form.getString(R.string.add_camera_input_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_name)).setText("Shaft camera");
        ((EditText) form.findViewById(R.id.et_ip_address)).setText("10.0.0.21");
        form.findViewById(R.id.img_scaner).performClick();
        returnScan(form, "SN:LP-7,DT:LPIS");
        // A malformed scanned serial is refused with a toast, so the serial is typed in instead.
        assertEquals(form.getString(R.string.add_device_qrcode_error_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_serial_number)).setText("LP2024000888");
        form.findViewById(R.id.tv_save).performClick();
        waitOnMain(form::isFinishing);
        // The camera is stored with the searched elevator's number.
        assertEquals("LC-2001", camera("serial_number", "LP2024000888").get("ele_no").getAsString());
    }

    private static ListView search(BindLpisActivity activity, String no) {
        ((EditText) activity.findViewById(R.id.elevator_no_edit)).setText(no);
        activity.findViewById(R.id.search_button).performClick();
        // The elevator details appear only once the search has been answered, so the returned list
        // belongs to that elevator.
        waitOnMain(() -> activity.findViewById(R.id.elevator_info_layout).getVisibility() == View.VISIBLE);
        return activity.findViewById(R.id.camera_list_view);
    }

    private static void bindAs(BindLechengActivity bind, String serial, String code) {
        ((EditText) bind.findViewById(R.id.lc_sn_edit)).setText(serial);
        ((EditText) bind.findViewById(R.id.lc_code_edit)).setText(code);
        bind.findViewById(R.id.lc_bind_button).performClick();
    }

    /** Hands the scanner's text back to the screen that started it. */
    private static void returnScan(Activity activity, String content) {
        // The next intent started for a result must be the scanner; the asserted class name fails
        // fast if the screen opened something else.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // RESULT_OK with "codedContent" is the answer the screens read as scanned text.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        // Gives "" when there is no dialog or the view is missing, so wait conditions can call
        // equals on it without a null check.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private JsonObject device(String id) {
        synchronized (server.data) {
            for (JsonElement e : server.data.getAsJsonObject("lorreno").getAsJsonArray("devices")) {
                // Returns the first device whose deviceId matches, or null; callers read fields
                // from it directly, so a missing device fails the test.
                if (e.getAsJsonObject().get("deviceId").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject camera(String field, String value) {
        synchronized (server.data) {
            for (JsonElement e : server.data.getAsJsonArray("cciCameras")) {
                // Matches the first camera whose field equals the value; the value is the receiver
                // of equals, so a JSON null is never dereferenced there.
                if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
