/*
 * Exercises the Home list of the main screen and the MeteorManager live feed. report publishes a
 * document change for an elevator over the live connection, updates collects what the feed hands
 * its listeners, and row and text read cards of the Home recycler view. Live data arrives over a
 * socket, so checks go through await, which advances the main looper's clock and sleeps in turns.
 * setUp registers the listener and waits for a first floor of E1001, so each test starts
 * subscribed. leave unregisters before destroying the activity, so the shared
 * MeteorManager.getInstance() object carries no listener into the next test. The two nested
 * application classes edit seed data in onCreate, before the activity is built.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.application.StandInApplication;
import com.solvebex.lcc.meteor.MeteorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.elevator.ElevatorViewHolder;
import app.elevator.ErrorLogHolder;
import app.elevator.StatisticsViewHolder;
import app.elevator.WardenViewHolder;
import app.elevator.ui.SystemListFragment2;
import listener.DataListener;

/**
 * The Home page, the warden call and the live feed under them on the main
 * screen, reached as a user does (log in as the engineer, pick the predictive maintenance system),
 * against the stand-in server's HTTP and live data (DDP) endpoints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class HomeLiveTest {
    /**
     * Kept so tests can reach the activity and leave can take it through pause, stop and destroy.
     */
    private ActivityController<LCCMainActivity> controller;
    /** What the live feed hands its listeners, the main screen among them. */
    private final List<TypeListBean> updates = new ArrayList<>();
    /**
     * One stored reference is passed to both addListener and removeListener. Writing the lambda
     * twice would create two distinct objects.
     */
    private final DataListener heard = updates::add;

    @Before
    public void logInAndFollowTheElevators() {
        controller = Robolectric.buildActivity(LCCMainActivity.class, ElevatorListJobsTest.logInAndPickPredictiveMaintenance()).setup();
        MeteorManager.getInstance().addListener(heard);
        // floorOf stays "" until the feed holds a floor for E1001, so this waits for the first
        // subscription data.
        await(() -> !floorOf("E1001").isEmpty());
    }

    @After
    public void leave() {
        MeteorManager.getInstance().removeListener(heard);
        controller.pause().stop().destroy();
    }

    @Test
    public void homePageShowsTheElevatorLiveWithErrorsAndRunStatistics() {
        // Cards by position: 0 is the elevator, 1 the warden, 2 the error log and 3 the run
        // statistics.
        ElevatorViewHolder card = row(0);
        assertEquals("Tower A lift 1", text(card.itemView, R.id.tv_name));
        assertEquals("6 Floors", text(card.itemView, R.id.tv_count));
        assertEquals("GB Leeds", text(card.itemView, R.id.tv_location));

        // A floor report with idx 5 and flr_n "4" shows "4", the flr_n text, on the card.
        report("E1001", "flr", "{\"flr\":{\"idx\":5,\"flr_n\":\"4\"}}");
        // With state 1002 the card's status reads "Fault" and becomes visible.
        report("E1001", "ele_state", "{\"ele_state\":{\"state\":1002}}");
        await(() -> "4".equals(text(row(0).itemView, R.id.tv_floor_name)));
        await(() -> "Fault".equals(text(row(0).itemView, R.id.tv_status)));
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.tv_status).getVisibility());

        // An err document with typ 1 appears in the error log card as "Door open fault".
        report("E1001", "err", "{\"err\":{\"typ\":1,\"driv\":0,\"ld\":0,\"ht\":0,\"spd\":0},\"ts\":1717236000000}");
        ErrorLogHolder errors = row(2);
        await(() -> text(errors.itemView, R.id.log_view).contains("Door open fault"));

        StatisticsViewHolder statistics = row(3);
        // Asks the server for run statistics. The card is re-read through row(3) inside await
        // because the holder may change.
        statistics.itemView.findViewById(R.id.submit_button).performClick();
        // the page may bind the card again while the answer arrives: the three counts come together
        await(() -> "1520".equals(text(row(3).itemView, R.id.source_view))
                && "1508".equals(text(row(3).itemView, R.id.last_screen_view))
                && "20".equals(text(row(3).itemView, R.id.last_call_view)));
    }

    /** The app started against seed data whose elevator E1001 has no floor names on record. */
    public static class ElevatorWithoutFloorNames extends StandInApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            // onCreate runs before setUp builds the activity, so the empty floor_names array is
            // already in place when E1001 loads.
            server.data.getAsJsonObject("elevators").getAsJsonObject("E1001").add("floor_names", new JsonArray());
        }
    }

    @Test
    @Config(application = ElevatorWithoutFloorNames.class)
    public void runStatisticsAreAskedForAnElevatorWithoutFloorNames() {
        StatisticsViewHolder statistics = row(3);
        statistics.itemView.findViewById(R.id.submit_button).performClick();
        // The latest dialog is the loading one opened by the click. The await shows it still
        // closes when there are no floor names.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
    }

    @Test
    public void wardenButtonAsksTheWardenWhichThenReportsItsState() {
        // cbe is set in the server's warden document before the button is pressed. The card then
        // shows "Battery fault" once the warden reports.
        server.data.getAsJsonObject("ddp").getAsJsonObject("documents").getAsJsonObject("E1001")
                .getAsJsonObject("warden").getAsJsonObject("warden").addProperty("cbe", true);
        WardenViewHolder warden = row(1);
        // Before the refresh the no-call notice is shown.
        assertEquals(View.VISIBLE, warden.itemView.findViewById(R.id.tv_emergency_call_none).getVisibility());

        warden.itemView.findViewById(R.id.btn_refresh).performClick();

        await(() -> "Battery fault".equals(text(row(1).itemView, R.id.tv_emergency_battery)));
        assertEquals("Working", text(row(1).itemView, R.id.tv_emergency_call));
        assertEquals(View.GONE, row(1).itemView.findViewById(R.id.tv_emergency_call_none).getVisibility());
        JsonArray calls = server.data.getAsJsonObject("ddp").getAsJsonArray("calls");
        // The first DDP method call the server recorded must carry exactly these params for E1001.
        assertEquals(JsonParser.parseString("[\"E1001\",6,0,0,0]"), calls.get(0).getAsJsonObject().get("params"));

        // The warden reports again with its state unchanged: only the time comes (DDP sends changed fields).
        report("E1001", "warden", "{\"ts\":1717236000000}");
        // A warden report carrying only ts brings back the no-call notice and hides the call text,
        // as asserted below.
        await(() -> row(1).itemView.findViewById(R.id.tv_emergency_call_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(1).itemView.findViewById(R.id.tv_emergency_call).getVisibility());
    }

    @Test
    public void theHeldStateKeepsTheDirectionButtonsAndBothSwitchListsApart() {
        // This report carries only btn_stat, with no direction or switch fields.
        report("E1001", "dr_btn", "{\"btn_stat\":{\"btn_act\":1,\"btn_typ\":\"open\"}}");
        // Waits until a listener has received the button update, so the held state has taken it
        // in.
        await(() -> updates.stream().anyMatch(b -> b.getBtn_stat() != null));

        // readLocalState returns the merged state: the new btn_stat alongside dir, sw1 and sw2
        // held from before, with sw1 and sw2 kept as separate lists.
        TypeListBean held = MeteorManager.getInstance().readLocalState("E1001");
        assertEquals("still", held.getDir());
        assertEquals("open", held.getBtn_stat().getBtn_typ());
        assertEquals(Arrays.asList(1, 1, 1, 0, 0, 0), held.getSw1());
        assertEquals(Arrays.asList(1, 0, 0), held.getSw2());
    }

    /** The app started against seed data whose elevator E1001 has a coordinate that is not a number. */
    public static class ElevatorWithUnreadableLocation extends StandInApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            // "53.7965,unknown" has a second part that is not a number. The card must still bind
            // its name and location text.
            server.data.getAsJsonObject("elevators").getAsJsonObject("E1001").getAsJsonObject("location")
                    .addProperty("log_lat", "53.7965,unknown");
        }
    }

    @Test
    @Config(application = ElevatorWithUnreadableLocation.class)
    public void anUnreadableLocationLeavesTheElevatorCardWithoutAPoint() {
        ElevatorViewHolder card = row(0);
        assertEquals("Tower A lift 1", text(card.itemView, R.id.tv_name));
        assertEquals("GB Leeds", text(card.itemView, R.id.tv_location));
    }

    @Test
    public void theLocationOpensAMapLinkWithPointsInAGermanLocale() throws Exception {
        // The German locale uses a decimal comma, yet the expected URI below keeps points.
        Locale.setDefault(Locale.GERMANY);
        // An activity with a geo: VIEW filter is registered so the click on the location has a
        // target to start.
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(controller.get().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(controller.get().getPackageManager()).addIntentFilterForActivity(maps, geo);

        row(0).itemView.findViewById(R.id.tv_location).performClick();

        // Coordinates are written with six decimals (53.7965 becomes 53.796500), and the label's
        // spaces are encoded as %20.
        assertEquals("geo:0,0?q=53.796500,-1.547800(Tower%20A%20lift%201)",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void liveFeedFollowsEveryElevatorOfTheUserAndKeepsItsLastState() {
        // E1002 is the user's second elevator; its floor "1" is held from the data at
        // subscription.
        await(() -> floorOf("E1002").equals("1"));

        report("E1002", "flr", "{\"flr\":{\"idx\":2,\"flr_n\":\"3\"}}");
        // reported ignores stored states, so only the live report of floor "3" satisfies it.
        await(() -> reported("E1002", "3"));
        assertEquals("3", floorOf("E1002"));

        // After a reconnect (the app's reconnect timer) the elevators are followed again.
        MeteorManager.getInstance().reconnect();
        // A report published before the new subscription is in place may go unheard. Each try
        // therefore publishes again until one arrives live.
        await(() -> {
            report("E1002", "flr", "{\"flr\":{\"idx\":4,\"flr_n\":\"5\"}}");
            return reported("E1002", "5");
        });
    }

    @Test
    public void otherElevatorsComeOnlyWithListedDocumentsAndStoredStatesOnlyOnceReportedLive() {
        // E1001 starts on floor "2", which the card must keep after E1002 reports below.
        await(() -> "2".equals(text(row(0).itemView, R.id.tv_floor_name)));
        report("E1002", "warden", "{\"warden\":{\"ece\":true,\"cbe\":true}}");
        report("E1002", "flr", "{\"flr\":{\"idx\":3,\"flr_n\":\"4\"}}");
        await(() -> reported("E1002", "4"));
        // No update for E1002 ever carried a warden status, though its floor report reached the
        // listeners.
        assertFalse(updates.stream().anyMatch(b -> "E1002".equals(b.getElevatorId()) && b.getWardenStatus() != null));
        assertEquals("2", text(row(0).itemView, R.id.tv_floor_name));

        // The controller state the feed held at subscription counts only once it changes live.
        assertNull(MeteorManager.getInstance().readLocalState("E1001").getNew_state());
        // Only this live change gives E1001 a new_state, here state 3.
        report("E1001", "new_state", "{\"new_state\":{\"state\":3,\"ts\":1717236000000}}");
        await(() -> MeteorManager.getInstance().readLocalState("E1001").getNew_state() != null);
        assertEquals(3, MeteorManager.getInstance().readLocalState("E1001").getNew_state().getState());
    }

    /** The elevator reports on the live feed. */
    static void report(String elevatorId, String document, String fields) {
        // fields must be a JSON object; it is published as the named document of that elevator.
        server.publishLive(elevatorId, document, JsonParser.parseString(fields).getAsJsonObject());
    }

    static String floorOf(String elevatorId) {
        TypeListBean state = MeteorManager.getInstance().readLocalState(elevatorId);
        // Returns "" when there is no state or no floor, so callers compare text without null
        // checks.
        return state == null || state.getFlr() == null ? "" : state.getFlr().getFlr_n();
    }

    /** Whether a live (not stored) floor report of the elevator reached the feed's listeners. */
    private boolean reported(String elevatorId, String floor) {
        // isFromServerDatabase separates stored states from live reports; only live ones with the
        // given floor name match.
        return updates.stream().anyMatch(b -> elevatorId.equals(b.getElevatorId()) && !b.isFromServerDatabase()
                && b.getFlr() != null && floor.equals(b.getFlr().getFlr_n()));
    }

    @SuppressWarnings("unchecked")
    private <T extends RecyclerView.ViewHolder> T row(int position) {
        // The Home list is the recycler view of the SystemListFragment2 among the main screen's
        // fragments.
        RecyclerView list = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(SystemListFragment2.class::isInstance).findAny().get().requireView().findViewById(R.id.recycler_view);
        // A holder exists only once the position is laid out, so it is awaited. The unchecked cast
        // lets each caller name the holder type it expects.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and its clock) until the condition holds; live data comes over a socket. */
    static void await(BooleanSupplier condition) {
        // At most 250 rounds, each running 50 ms of looper time and sleeping 20 ms for the socket.
        // 250 × 20 ms gives the 5 s of real time named in the failure message.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so a timeout fails with "not within 5 s".
        assertTrue("not within 5 s", condition.getAsBoolean());
    }
}
