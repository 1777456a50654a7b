package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.elevator.ui.ErrorDetailFragment;
import app.elevator.ui.ErrorLogFragment;

/**
 * Error logs on the Logs page of the main screen, reached as a user does: log in as the engineer, pick
 * the predictive maintenance system, open the Logs tab. The elevator is E1001 of data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogJobsTest {
    private ActivityController<LCCMainActivity> controller;
    private LCCMainActivity main;
    private View page;

    @Before
    public void openTheLogsPage() {
        controller = Robolectric.buildActivity(LCCMainActivity.class, ElevatorListJobsTest.logInAndPickPredictiveMaintenance()).setup();
        main = controller.get();
        waitOnMain(() -> main.selectPageById(3));
        page = main.getSupportFragmentManager().getFragments().stream()
                .filter(ErrorLogFragment.class::isInstance).findAny().get().getView();
    }

    /** Leaves the main screen, which then stops following the live data (the 60 s let it connect). */
    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    @Test
    public void errorsAreListedInBothVersionsAndTheOfflineLogIsFetchedFromTheController() {
        // V2 first: three errors and a maintenance entry
        waitOnMain(() -> rows() == 4);
        assertEquals("Door open fault", text(row(0), R.id.desc));
        assertEquals("Safety circuit open", text(row(2), R.id.desc));

        // V1: the entry of type -1 is left out; an item opens the server's record of that error
        page.findViewById(R.id.tv_version).performClick();
        waitOnMain(() -> rows() == 3 && "V1".equals(text(page, R.id.tv_version)));
        assertEquals("Door close fault", text(row(1), R.id.desc));
        row(1).performClick();
        waitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("LogDetailDialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LogDetailDialog");
        View record = dialog.requireDialog().getWindow().getDecorView();
        assertEquals("Door close fault", text(record, R.id.state));
        assertEquals("2 → 1", text(record, R.id.run_floor));
        assertEquals("0.5", text(record, R.id.speed));
        // the next record comes from the server too; close ends the dialog
        record.findViewById(R.id.second_btn).performClick();
        waitOnMain(() -> "3 → 4".equals(text(record, R.id.run_floor)));
        assertEquals("Door open fault", text(record, R.id.state));
        assertFalse(record.findViewById(R.id.second_btn).isEnabled());
        record.findViewById(R.id.third_btn).performClick();
        waitOnMain(() -> !dialog.isAdded());

        // back to V2, then the controller is asked for its offline log; the list reloads after 60 s
        page.findViewById(R.id.tv_version).performClick();
        waitOnMain(() -> rows() == 4);
        page.findViewById(R.id.long_error_log_copy).performClick();
        waitOnMain(() -> !server.data.getAsJsonObject("errorLogOffline").has("E1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, page.findViewById(R.id.pb_get_offline_log).getVisibility());
        assertEquals(4, rows());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitOnMain(() -> rows() == 5);
        assertEquals("Safety circuit open", text(row(4), R.id.desc));
        assertFalse(page.findViewById(R.id.pb_get_offline_log).isShown());
    }

    /** A V2 error opens its detail, which names the controller's node, load, circuit and door states. */
    @Test
    public void aV2ErrorOpensItsDetailWithTheControllerStatesNamed() {
        waitOnMain(() -> rows() == 4);
        row(0).performClick();
        ActivityController<ErrorLogDetailActivity> detail = Robolectric.buildActivity(ErrorLogDetailActivity.class,
                LoginJobsTest.nextStarted(main)).setup();
        View record = detail.get().findViewById(R.id.node_id_text).getRootView();
        waitOnMain(() -> "Door operator".equals(text(record, R.id.node_id_text)));
        assertEquals("Normal load", text(record, R.id.load_state_text));
        assertEquals("Shaft and pit contacts", text(record, R.id.safety_circuit_1_text));
        assertEquals("-", text(record, R.id.safety_circuit_2_text));
        assertEquals("Idle", text(record, R.id.door_state_text));
        ErrorDetailFragment fragment = (ErrorDetailFragment) detail.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorDetailFragment).findFirst().get();
        detail.pause().stop().destroy();
        fragment.showErrorDetail(null, null); // a failed load answered after the screen closed: returns
    }

    @Test
    public void anElevatorWithoutErrorsShowsTheEmptyNoticeInBothVersions() {
        waitOnMain(() -> rows() == 4);
        ListView elevators = main.findViewById(R.id.list);
        elevators.performItemClick(elevators.getAdapter().getView(1, null, elevators), 1, 1); // E1002
        waitOnMain(() -> page.findViewById(R.id.long_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
        page.findViewById(R.id.tv_version).performClick();
        waitOnMain(() -> "V1".equals(text(page, R.id.tv_version)) && page.findViewById(R.id.log_loading_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.long_empty_layout).getVisibility());
    }

    private RecyclerView list() {
        return page.findViewById(R.id.rv_log_list);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private View row(int position) {
        return ElevatorListJobsTest.row(list(), position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
