/*
 * Drives the main screen under Robolectric, pushes live elevator reports through
 * HomeLiveTest.report, and checks what the warnings dialog and the notification manager show.
 * Setup builds LCCMainActivity from the intent that
 * ElevatorListJobsTest.logInAndPickPredictiveMaintenance returns. It then waits until the
 * controller code lookup and E1001's floor are in place, so each test starts with live data
 * arriving. The dialog is found by its fragment tag, its rows through the RecyclerView's view
 * holders, and notifications through the shadow NotificationManager. When a report should change
 * nothing, there is no visible effect to wait on, so the second test sends a floor report after it
 * and waits for that floor before asserting.
 */
package com.solvebex.elevator;

import static com.solvebex.elevator.HomeLiveTest.await;
import static com.solvebex.elevator.HomeLiveTest.floorOf;
import static com.solvebex.elevator.HomeLiveTest.report;
import static com.solvebex.elevator.HomeLiveTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.view.ElevatorWarningDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.util.AppSettings;

/**
 * Live warnings: controller (C6) and passenger warnings from the live feed pop up in the
 * main screen's warnings list and as system notifications, for the engineer logged in with the
 * predictive maintenance system (AS1002).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWarningsTest {
    /**
     * A passenger warning with active 1 at floor "2". The first test ends it with a replace that
     * changes only the active field, so the ending report carries the same floor, type and times
     * as the starting one.
     */
    private static final String BIKE_ON_2 = "{\"body\":{\"active\":1,\"floorName\":\"2\",\"warnTime\":1717236000000,\"warnType\":1,\"ts\":1717236000000}}";

    /**
     * Kept so the teardown can run the same activity down and so warnings() can reach its fragment
     * manager.
     */
    private ActivityController<LCCMainActivity> controller;

    @Before
    public void logInAndFollowTheElevators() {
        // setup() moves the activity through create, start and resume, so the main screen is live
        // before the waits below.
        controller = Robolectric.buildActivity(LCCMainActivity.class, ElevatorListJobsTest.logInAndPickPredictiveMaintenance()).setup();
        // 0xa5c0 is 42432, the same value both tests later send as mcu_c, so this waits until that
        // code has a lookup entry before any report is sent.
        await(() -> LccApplication.getInstance().getControllerProperties().getMcuError(0xa5c0) != null);
        // floorOf gives an empty string until a floor for E1001 has been shown, so this waits for
        // the first live floor.
        await(() -> !floorOf("E1001").isEmpty());
    }

    @After
    public void leave() {
        // Runs the lifecycle down in order so the activity does not stay alive into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void passengerAndControllerWarningsPopUpAndNotifyUntilCleared() {
        report("E1001", "warn", BIKE_ON_2);
        // The fragment can exist before it is attached. Checking isAdded keeps requireView below
        // from throwing on a fragment that has no view yet.
        await(() -> warnings() != null && warnings().isAdded());
        View dialog = warnings().requireView();
        // tv_count is the number of open warnings in the dialog.
        assertEquals("1", text(dialog, R.id.tv_count));
        View row = warningRow(0);
        assertEquals("Tower A lift 1", text(row, R.id.elevatorName));
        assertEquals("Electric vehicle in the car at floor 2", text(row, R.id.status));
        Notification passenger = notifications().get(0);
        assertEquals("passenger_alarm", passenger.getChannelId());
        assertEquals("A passenger is trapped on floor 2", shadowOf(passenger).getContentText());

        // A controller report with mcu_c 42432; the count going to 2 shows it is added beside the
        // passenger warning, not in its place.
        report("E1001", "mcu_c", "{\"mcu\":{\"mcu_c\":42432,\"mcu_time\":\"2024-06-01 10:01:00\",\"ts\":1717236060000,\"code\":0}}");
        await(() -> "2".equals(text(dialog, R.id.tv_count)));
        // The controller warning, sent second, is now at row 0, so newer entries go on top; its
        // time is the mcu_time string shown as sent.
        assertEquals("Drive fault", text(warningRow(0), R.id.status));
        assertEquals("2024-06-01 10:01:00", text(warningRow(0), R.id.warningTime));
        // Each warning posts its own notification. The controller one is picked by channel below,
        // so the order of the list does not matter.
        await(() -> notifications().size() == 2);
        Notification controllerAlarm = notifications().stream().filter(n -> "mcu_c6_alarm".equals(n.getChannelId())).findAny().get();
        assertEquals("Controller alarm: Drive fault", shadowOf(controllerAlarm).getContentText());
        assertEquals("Tower A lift 1", shadowOf(controllerAlarm).getContentTitle());

        // The passenger warning ends: its entry goes; removing the last one closes the list.
        report("E1001", "warn", BIKE_ON_2.replace("\"active\":1", "\"active\":0"));
        await(() -> "1".equals(text(dialog, R.id.tv_count)));
        // After the passenger entry has gone, row 0 is the controller warning, the only entry
        // left.
        warningRow(0).findViewById(R.id.viewMoreBox).performClick();
        // warnings() turns null once the fragment has been removed from the manager.
        await(() -> warnings() == null);
    }

    @Test
    public void aRepeatedWarningComesOnceAndWarningsSwitchedOffComeNotAtAll() {
        report("E1001", "warn", BIKE_ON_2);
        await(() -> warnings() != null && warnings().isAdded());
        // The same active report a second time must add neither a row nor a notification.
        report("E1001", "warn", BIKE_ON_2);
        // A floor report sent after the repeat: once floor 3 shows, the repeat came before it.
        report("E1001", "flr", "{\"flr\":{\"idx\":4,\"flr_n\":\"3\"}}");
        await(() -> "3".equals(floorOf("E1001")));
        assertEquals("1", text(warnings().requireView(), R.id.tv_count));
        assertEquals(1, notifications().size());

        // Switches C6 warnings off for both the list and notifications. commit writes
        // synchronously, so both settings are stored before the next report.
        AppSettings.getPrefs().edit().putBoolean("alert_c6", false).putBoolean("alert_c6_notification", false).commit();
        report("E1001", "mcu_c", "{\"mcu\":{\"mcu_c\":42432,\"mcu_time\":\"2024-06-01 10:01:00\",\"ts\":1717236060000,\"code\":0}}");
        // Another floor marker, so the asserts below run after the switched-off controller report.
        report("E1001", "flr", "{\"flr\":{\"idx\":5,\"flr_n\":\"4\"}}");
        await(() -> "4".equals(floorOf("E1001")));
        // The count stays at 1 and no second notification appears, so the switched-off C6 warning
        // reached neither place.
        assertEquals("1", text(warnings().requireView(), R.id.tv_count));
        assertEquals(1, notifications().size());
    }

    private ElevatorWarningDialog warnings() {
        // Returns null while the dialog is not shown and after it has been closed.
        return (ElevatorWarningDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ElevatorWarningDialog");
    }

    private View warningRow(int position) {
        RecyclerView list = warnings().requireView().findViewById(R.id.rv_elevators);
        // findViewHolderForAdapterPosition returns null until layout has bound a row at that
        // position, hence the wait.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification posted and not cancelled in this test's application.
        return shadowOf(manager).getAllNotifications();
    }
}
