package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.lcc.adapter.SearchAdapter;
import com.solvebex.lcc.util.ElevatorRepository;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lists on the main screen, reached as a user does: log in against the stand-in server,
 * pick the predictive maintenance system on the dashboard. The engineer has elevators E1001 and
 * E1002; the CCI ids of data.json's elevatorCcis add one.
 */
@RunWith(RobolectricTestRunner.class)
public class ElevatorListJobsTest {
    /**
     * Kept so a test can start the main screen again as a later start, as it is or with an extra
     * added.
     */
    private Intent start;
    /**
     * Null until the first open; open replaces it and leave tears it down.
     */
    private ActivityController<LCCMainActivity> controller;

    @Before
    public void openTheMainScreen() {
        start = logInAndPickPredictiveMaintenance();
        open(start);
    }

    @After
    public void leave() {
        // Called by the @After method and by open, so only one main screen is alive at a time.
        controller.pause().stop().destroy();
    }

    /** Logs in as the engineer and picks the predictive maintenance system; the main screen's start. */
    static Intent logInAndPickPredictiveMaintenance() {
        // Package-visible and static so other tests can start from the same main-screen intent.
        LoginJobsTest.grantStartPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginJobsTest.logIn(login, "engineer", "Lift#2024");
        SystemDashboardActivity dashboard = Robolectric.buildActivity(SystemDashboardActivity.class,
                LoginJobsTest.nextStarted(login)).setup().get();
        dashboard.findViewById(R.id.card_predictive_maintenance_system).performClick();
        return LoginJobsTest.nextStarted(dashboard);
    }

    @Test
    public void myElevatorsAreListedAndTheOnePickedInListSearchOrAreaTreeIsFollowed() {
        assertEquals("Tower A lift 1", title());
        assertEquals("E1001", ElevatorRepository.getInstance().getCurrentElevator().getEle_id());

        // Position 1 of the list is the second elevator, E1002.
        pick(list(), 1);
        assertEquals("Tower A lift 2", title());
        assertEquals("E1002", ElevatorRepository.getInstance().getCurrentElevator().getEle_id());

        main().findViewById(R.id.search_icon).performClick();
        ((SearchView) main().findViewById(R.id.search_view)).setQuery("LIFT 1", false);
        RecyclerView results = main().findViewById(R.id.search_recycler);
        assertEquals(1, results.getAdapter().getItemCount());
        // row lays out the recycler first; without a layout there is no view holder to click.
        row(results, 0).performClick();
        assertEquals("Tower A lift 1", title());
        assertEquals(View.GONE, main().findViewById(R.id.search_result_layout).getVisibility());

        // The filter icon switches the list to the area tree; each pick goes one level down, and
        // at the last level position 4 of the 5 rows is the second elevator.
        main().findViewById(R.id.filter_icon).performClick();
        pick(list(), 0); // GB
        pick(list(), 1); // no province: N/A
        pick(list(), 2); // Leeds
        assertEquals(5, list().getAdapter().getCount());
        pick(list(), 4);
        assertEquals("Tower A lift 2", title());
        assertEquals("E1002", ElevatorRepository.getInstance().getCurrentElevator().getEle_id());

        // The next start follows the last elevator picked.
        open(start);
        assertEquals("Tower A lift 2", title());
    }

    @Test
    public void elevatorIsAddedByTypingItsCciIdAndSelectedAfterTheReload() {
        assertEquals(View.VISIBLE, main().findViewById(R.id.add_icon).getVisibility());
        // typeCciId returns the intent that started the input screen.
        Intent input = typeCciId("31000003");

        assertEquals(CciInputActivity.class.getName(), input.getComponent().getClassName());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main().getString(R.string.msg_add_qrcode_elevator_dialog_content, "31000003"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The reload is done when three elevators are listed, the two from before plus the added
        // one.
        waitOnMain(() -> controller.get().getAllApps() != null && controller.get().getAllApps().size() == 3);
        assertEquals(main().getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Tower B lift 1", title());
        // The server's first user now holds E1003, so the addition reached the account, not just
        // the screen.
        assertTrue(server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("elevators").toString().contains("E1003"));
    }

    // Rules of adding an elevator

    @Test
    public void codesThatAreNotDigitsAreRefusedBeforeAsking() {
        // The camera is granted so that the scan choice starts the scanner at once instead of
        // asking.
        shadowOf(main().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        typeCciId("CCI-7");
        assertEquals(main().getString(R.string.error_add_input_elevator_invalid_cci_id), ShadowToast.getTextOfLatestToast());
        // No confirmation dialog was shown, so a code that is not all digits is refused before any
        // request.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Intent scan = chooseInDialog(R.id.cci_dialog_scan);
        // The scanner's answer comes back as the codedContent extra; a link is not a CCI id and
        // gets the scan-specific error.
        shadowOf(main()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://x.example/7"));
        assertEquals(main().getString(R.string.error_add_qrcode_elevator_invalid_cci_id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanningAsksForTheCameraFirstAndThenOpensTheQrScanner() {
        shadowOf(main().getApplication()).denyPermissions(Manifest.permission.CAMERA);
        main().findViewById(R.id.add_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cci_dialog_scan).performClick();
        // Request code 1 is the one passed to onRequestPermissionsResult below.
        assertEquals(1, shadowOf(main()).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(main()).getLastRequestedPermission().requestedPermissions);
        // Dropping that start leaves the scanner's start as the next one read.
        shadowOf(main()).clearNextStartedActivities(); // the system's permission screen

        shadowOf(main().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        main().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = shadowOf(main()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        ZxingConfig config = (ZxingConfig) scan.getSerializableExtra("zxingConfig");
        // The scanner is set to read QR codes only, not bar codes, and not in full-screen mode.
        assertFalse(config.isDecodeBarCode());
        assertFalse(config.isFullScreenScan());
    }

    @Test
    public void anElevatorAlreadyOnTheAccountIsSelectedAndAnUnknownCciIdIsReported() {
        // 31000001 is an elevator already on the account: it is selected and the count stays at 2.
        typeCciId("31000001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitOnMain(() -> main().getString(R.string.add_elevator_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("E1001", ElevatorRepository.getInstance().getCurrentElevator().getEle_id());
        assertEquals(2, main().getAllApps().size());

        // An unknown id gets the server's message and adds nothing.
        typeCciId("99999999");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitOnMain(() -> "No elevator has this CCI ID".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, main().getAllApps().size());
    }

    // Rules of the list

    @Test
    public void elevatorNamedByANotificationIsSelectedBeforeTheLastOne() {
        // E1002 is picked first so it is the stored last elevator; the reopened screen must still
        // prefer the id from the intent.
        pick(list(), 1);
        open(new Intent(start).putExtra("default_elevator_id", "E1001"));
        assertEquals("Tower A lift 1", title());

        // A new intent to the running screen switches the selection as well.
        main().onNewIntent(new Intent(start).putExtra("default_elevator_id", "E1002"));
        assertEquals("Tower A lift 2", title());
    }

    @Test
    public void searchIgnoresCaseAndAnEmptyQueryHidesTheResults() {
        main().findViewById(R.id.search_icon).performClick();
        SearchView search = main().findViewById(R.id.search_view);
        SearchAdapter results = (SearchAdapter) main().<RecyclerView>findViewById(R.id.search_recycler).getAdapter();
        search.setQuery("tower a", false);
        // Lower-case "tower a" matches both elevators.
        assertEquals(2, results.getData().size());
        search.setQuery("lift 9", false);
        assertTrue(results.getData().isEmpty());
        // With no matches the results area stays visible; only an empty query hides it.
        assertEquals(View.VISIBLE, main().findViewById(R.id.search_result_layout).getVisibility());
        search.setQuery("", false);
        assertEquals(View.GONE, main().findViewById(R.id.search_result_layout).getVisibility());
    }

    /** Starts the main screen anew; the one open before is left first. */
    private void open(Intent intent) {
        if (controller != null) leave();
        controller = Robolectric.buildActivity(LCCMainActivity.class, intent).setup();
        // The list fills only after the elevators are loaded, so the test waits until it has rows.
        waitOnMain(() -> list().getAdapter() != null && list().getAdapter().getCount() > 0);
    }

    private LCCMainActivity main() {
        return controller.get();
    }

    private ListView list() {
        return main().findViewById(R.id.list);
    }

    private String title() {
        return ((TextView) main().findViewById(R.id.title)).getText().toString();
    }

    private static void pick(ListView list, int position) {
        // The row's view comes from the adapter and its id is the position, as performItemClick
        // expects.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public static View row(RecyclerView recycler, int position) {
        // Public so other tests can use it; the exact 1080 by 1920 measure and layout create the
        // view holders, without which findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The add icon, then the choice in the CCI id dialog; the screen the choice started. */
    private Intent chooseInDialog(int choice) {
        main().findViewById(R.id.add_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The choice starts its screen for a result, so the intent is read from the for-result
        // starts.
        return shadowOf(main()).getNextStartedActivityForResult().intent;
    }

    /** Types the code on the input screen and hands its result back to the main screen. */
    private Intent typeCciId(String code) {
        Intent input = chooseInDialog(R.id.cci_dialog_input);
        // The input screen is built from the intent the main screen started, and its result code
        // and data are handed back through receiveResult as an answer to that request.
        CciInputActivity screen = Robolectric.buildActivity(CciInputActivity.class, input).setup().get();
        ((TextView) screen.findViewById(R.id.s_number)).setText(code);
        screen.findViewById(R.id.confirm).performClick();
        shadowOf(main()).receiveResult(input, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return input;
    }
}
