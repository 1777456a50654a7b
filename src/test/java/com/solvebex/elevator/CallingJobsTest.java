/*
 * Runs end-to-end calling scenarios against the server held by StandInApplication. Before each
 * test it logs in, loads the user's elevators over HTTP, and points the host, ElevatorRepository,
 * ElevatorCaller and MeteorManager's live connection at the first one. Pages are added to the host
 * and fed documents through onTypeUpdated or onDataUpdate; frame builds these from JSON strings,
 * and live builds them from the server's own ddp documents. Input is simulated with drags on the
 * floor wheels, clicks and SpeechRecognizer.hear. Effects are read from the server's recorded
 * elevatorCalls and ddp documents, from toasts and from view texts, polled with waitOnMain. Every
 * activity is opened through open so that closeScreens can tear it down.
 */
package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;
import static com.solvebex.lcc.application.StandInApplication.waitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechRecognizer;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.fragment.OverallFragmentTest;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.ElevatorCaller;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.view.MyWheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.elevator.ui.ControlSpeedFragment;
import app.elevator.ui.SystemListFragment;
import app.elevator.ui.SystemPagerFragment;
import http.HttpClientProvider;
import json.JsonUtils;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calling for a user of the AS1002 system (display type 1) whose functions allow calls (C1001,
 * C1002), voice calls (C1007) and control (C1003, C1005), against the stand-in server: call the
 * elevator from the calling page, call it by voice, set its speed on the control page. The host
 * stands where LCCMainActivity stands: it holds the user's elevators and selects the first.
 */
@RunWith(RobolectricTestRunner.class)
public class CallingJobsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private OverallFragmentTest.Host host;
    /**
     * The user's first elevator. Calls, documents and frames are all keyed by its ele_id.
     */
    private AppInfo lift;

    @Before
    public void logInAndFollowTheFirstElevator() throws Exception {
        LoginJobsTest.grantStartPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls registered later must carry userId u-1003, the user whose elevators are loaded
        // below.
        LoginJobsTest.logIn(login, "operator", "Ride#2024");
        LoginJobsTest.nextStarted(login);

        // as LCCMainActivity loads the user's elevators, selects one and connects the live data
        List<AppInfo> elevators = userElevators("u-1003");
        // The tests rely on this elevator having floors B1 to 5 and a speed bar whose top mark is
        // 1.6.
        lift = elevators.get(0);
        host = open(Robolectric.buildActivity(OverallFragmentTest.Host.class));
        // The host's list and current elevator are filled directly instead of through its own
        // loading code.
        host.getAllApps().addAll(elevators);
        host.setCurrentApp(lift);
        ElevatorRepository.getInstance().setElevators(elevators);
        ElevatorRepository.getInstance().selectElevator(lift.getEle_id());
        // Repository, caller and live connection all point at this lift before any page is opened.
        ElevatorCaller.getInstance().bindElevator(host, lift);
        MeteorManager.getInstance().connect(elevators);
        // Waits until the live connection reports connected, so pages opened later are not refused
        // for lack of one.
        waitOnMain(() -> MeteorManager.getInstance().getMeteor().isConnected());
    }

    private <T extends android.app.Activity> T open(ActivityController<T> screen) {
        // Recorded before setup, so teardown also reaches a screen whose setup throws.
        screens.add(screen);
        return screen.setup().get();
    }

    /** The screens go, and with them their listeners on the elevator caller and the live data. */
    @After
    public void closeScreens() {
        // Walks each screen through pause, stop and destroy, in that lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    private static List<AppInfo> userElevators(String userId) throws Exception {
        // Fetches the user's settings with the app's own HTTP client. The elevator list sits at
        // data.elevators.
        Request request = new Request.Builder().url(server.url() + "lcwe/v3/app/getusersetting/" + userId).build();
        // try-with-resources closes the response and its body.
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The TypeToken supplies the generic List<AppInfo> type, so Gson builds AppInfo
            // elements rather than maps.
            return JsonUtils.getGson().fromJson(answer.getAsJsonObject("data").get("elevators"),
                    new TypeToken<List<AppInfo>>() { }.getType());
        }
    }

    /** The elevator's live document, as MeteorManager hands it to the screens. */
    private TypeListBean live(String document) {
        // Reads the document under the lift's id in the server's ddp documents, so the page sees
        // exactly what the server recorded.
        JsonObject fields = server.data.getAsJsonObject("ddp").getAsJsonObject("documents")
                .getAsJsonObject(lift.getEle_id()).getAsJsonObject(document);
        return frame(fields.toString(), document);
    }

    private TypeListBean frame(String json, String document) {
        // Only the fields in the JSON are set. The elevator id and types are then added as
        // MeteorManager does, so pages accept the frame as this lift's document.
        TypeListBean bean = JsonUtils.getGson().fromJson(json, TypeListBean.class);
        bean.setElevatorId(lift.getEle_id());
        bean.setType(MeteorManager.getInstance().getTypesFor(document));
        return bean;
    }

    private JsonArray registeredCalls() {
        JsonObject calls = server.data.getAsJsonObject("elevatorCalls");
        // An empty array until the server records a call for this lift, so size() checks start at
        // 0.
        return calls.has(lift.getEle_id()) ? calls.getAsJsonArray(lift.getEle_id()) : new JsonArray();
    }

    private static void idle() {
        // Advances the looper clock by 100 ms, which also runs tasks delayed into that window, not
        // only those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Down, move and up events 10 ms apart at the same positions for move and up, which forms one
     * drag gesture.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Turns the wheel by a number of floors upwards (its items are a fifth of its height). */
    private static void turn(MyWheelPicker wheel, int floors) {
        // A wheel shows five items, so one floor is a fifth of its height; a height of 500 gives
        // 100 px per floor.
        float item = wheel.getHeight() / 5f;
        // The drag starts floors items below the centre and ends at the centre, which pulls that
        // many items up. From B1, turn(from, 1) selects "1".
        drag(wheel, 10, wheel.getHeight() / 2f + floors * item, 10, wheel.getHeight() / 2f);
    }

    private SystemListFragment callingPage() {
        // Builds the calling page for display type 1.
        SystemListFragment page = SystemListFragment.newInstance(1);
        // commitNow creates the view at once, so onAppChanged can fill rootView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onAppChanged(lift);
        idle();
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void floorsPickedOnTheCallingPageAreCalledAndTheRegisteredCallsListed() {
        SystemListFragment page = callingPage();
        // first_picker holds the start floor and second_picker the destination.
        MyWheelPicker from = page.rootView.findViewById(R.id.first_picker);
        MyWheelPicker to = page.rootView.findViewById(R.id.second_picker);
        assertEquals("[B1, 1, 2, 3, 4, 5]", from.getData().toString());

        turn(from, 1);
        turn(to, 3);
        // A tap on the start-floor box sends a normal call for the picked trip.
        page.rootView.findViewById(R.id.first_picker_container).performClick();

        // The call goes out asynchronously, so the test polls until the server has recorded it.
        waitOnMain(() -> registeredCalls().size() == 1);
        JsonObject call = registeredCalls().get(0).getAsJsonObject();
        assertEquals(0x50, call.get("instructionType").getAsInt()); // a trip from floor 2 ("1") to 4 ("3")
        assertEquals(2, call.get("initialValue").getAsInt());
        assertEquals(4, call.get("targetValue").getAsInt());
        assertEquals("u-1003", call.get("userId").getAsString());
        waitOnMain(() -> "Call sent".equals(ShadowToast.getTextOfLatestToast()));

        // the car stops at "3" and opens its door: after five seconds the pickers show the trip
        page.onTypeUpdated(frame("{\"flr\":{\"idx\":4,\"flr_n\":\"3\"}}", "flr"));
        page.onTypeUpdated(frame("{\"dr_stat\":\"op\"}", "dr"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1", from.getData().get(from.getCurrentItemPosition()).toString());
        assertEquals("3", to.getData().get(to.getCurrentItemPosition()).toString());

        // the elevator shows the hall and car calls it registered; the page lists them
        page.onTypeUpdated(live("reg_lc"));
        page.onTypeUpdated(live("reg_cc"));
        RecyclerView calls = page.rootView.findViewById(R.id.rv_calls);
        assertEquals(2, calls.getAdapter().getItemCount());
        // The empty-calls notice hides once any call is listed.
        assertEquals(View.GONE, page.rootView.findViewById(R.id.tv_empty_call).getVisibility());

        // a tap on the destination box sends the same trip as a VIP call
        page.rootView.findViewById(R.id.second_picker_container).performClick();
        waitOnMain(() -> registeredCalls().size() == 2);
        // The second recorded call must carry 0x51, against 0x50 for the first.
        assertEquals(0x51, registeredCalls().get(1).getAsJsonObject().get("instructionType").getAsInt());
    }

    private VoiceActivity voiceScreen() {
        // RECORD_AUDIO is granted before VoiceActivity starts, so the page can set up its
        // recognizer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceActivity.class)
                .putExtra("elevator", lift).putExtra("system_display_type", 1);
        VoiceActivity voice = open(Robolectric.buildActivity(VoiceActivity.class, intent));
        // The recognizer is created asynchronously, and say needs it.
        waitOnMain(() -> SpeechRecognizer.getRecognizer() != null);
        return voice;
    }

    /** The lines of the voice conversation, as its list shows them. */
    private static List<String> conversation(VoiceActivity voice) {
        RecyclerView list = voice.findViewById(R.id.rv_voice_messages);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each item into a fresh holder instead of reading on-screen children, so lines
            // outside the visible area are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            lines.add(text(holder.itemView, R.id.content_textview));
        }
        return lines;
    }

    private static void say(VoiceActivity voice, String words) {
        // The normal-call button starts listening before the words are fed to the recognizer.
        voice.findViewById(R.id.layout_normal_call).performClick();
        assertTrue(SpeechRecognizer.hear(words));
        idle();
    }

    @Test
    public void aSpokenTripIsCalledAndTheConversationFollowsTheLift() {
        VoiceActivity voice = voiceScreen();
        // The page sets the recognizer's language parameter to en_us.
        assertEquals("en_us", SpeechRecognizer.getRecognizer().getParameter("language"));
        assertEquals("Floors: B1, 1, 2, 3, 4, 5", text(voice.getWindow().getDecorView(), R.id.tv_available_floors));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.layout_vip_call).getVisibility()); // C1002

        // "from 1 to 3" must become initialValue 2 and targetValue 4, the same indexing the wheels
        // use.
        say(voice, "from 1 to 3");
        waitOnMain(() -> registeredCalls().size() == 1);
        JsonObject call = registeredCalls().get(0).getAsJsonObject();
        assertEquals(2, call.get("initialValue").getAsInt());
        assertEquals(4, call.get("targetValue").getAsInt());

        // the elevator registers the hall call, then arrives at the start floor
        voice.onDataUpdate(live("reg_lc"));
        // pendingFloors fills once the hall call shows as registered; from then on, leaving asks
        // first.
        waitOnMain(() -> !voice.pendingFloors.isEmpty());
        // while the lift is on its way, leaving asks first
        voice.findViewById(R.id.iv_back).performClick();
        idle();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The lift is still on its way. Leave voice calling?",
                ((TextView) leave.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the screen open.
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(voice.isFinishing());
        // The car at idx 2 is floor "1", the start floor, which gives the arrival line.
        voice.onDataUpdate(frame("{\"flr\":{\"idx\":2,\"flr_n\":\"1\"}}", "flr"));
        idle();
        assertEquals(Arrays.asList("from 1 to 3", "Calling the lift to floor 1", "The lift has arrived at floor 1"),
                conversation(voice));
        // With the car arrived, back finishes at once without a dialog.
        voice.findViewById(R.id.iv_back).performClick();
        assertTrue(voice.isFinishing());
    }

    @Test
    public void callsThatCannotBeMadeAreToldAndNothingIsRegistered() {
        VoiceActivity voice = voiceScreen();
        // 9 is not among B1 to 5, so this gets the "did not understand" reply and no call.
        say(voice, "from 1 to 9"); // no such floor
        // Blank words give only a toast and add no conversation line.
        say(voice, "   "); // nothing said
        assertEquals("You did not seem to say anything", ShadowToast.getTextOfLatestToast());

        // the lift was taken off the user's account since the list was loaded: the server refuses
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("_id").getAsString().equals("u-1003")) {
                user.getAsJsonObject().add("elevators", new JsonArray());
            }
        }
        say(voice, "from 2 to 1");
        // Four lines: two for each spoken attempt, none for the blank one.
        waitOnMain(() -> conversation(voice).size() == 4);
        assertEquals(Arrays.asList("from 1 to 9", "Sorry, I did not understand that.", "from 2 to 1",
                "The call could not be sent"), conversation(voice));

        // without the live connection no call goes out: the user is told and it reconnects
        SystemListFragment page = callingPage();
        // The connection drops after the page is open, so the tap reaches the no-connection path.
        MeteorManager.getInstance().getMeteor().disconnect();
        page.rootView.findViewById(R.id.first_picker_container).performClick();
        idle();
        assertEquals("No connection to the elevator service. Please check the network.", ShadowToast.getTextOfLatestToast());
        // After telling the user, the page reconnects on its own, and the test waits for that.
        waitOnMain(() -> MeteorManager.getInstance().getMeteor().isConnected());
        // None of the attempts in this test reached the server as a call.
        assertEquals(0, registeredCalls().size());
    }

    private ControlSpeedFragment controlPage() {
        // Display type 1 gives a pager with exactly two tabs, checked below.
        SystemPagerFragment page = SystemPagerFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onAppChanged(lift);
        idle();
        TabLayout tabs = page.rootView.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Ride the lift", text(tabs.getTabAt(0).getCustomView(), R.id.tv_name));
        assertEquals("Speed", text(tabs.getTabAt(1).getCustomView(), R.id.tv_name));
        ViewPager pager = page.rootView.findViewById(R.id.pager);
        // Page 1 is the speed tab. Idling lets the pager create it before the frame arrives.
        pager.setCurrentItem(1);
        idle();
        // the elevator in normal service, at rest on its lowest floor
        page.onTypeUpdated(frame("{\"ele_state\":{\"state\":1000},\"new_state\":{\"state\":4},\"flr\":{\"idx\":1,\"flr_n\":\"B1\"}}", "ele_state"));
        // Cast to ControlSpeedFragment; the tests then use its rootView directly.
        Fragment control = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        return (ControlSpeedFragment) control;
    }

    /** Picks the third mark of the speed bar (0.5, 1.0, 1.5, rated 1.6) and confirms it. */
    private static void setSpeedTo1_5(ControlSpeedFragment control) {
        View card = control.rootView;
        View bar = card.findViewById(R.id.seekBar);
        long t = SystemClock.uptimeMillis();
        // A single press at 65% of the bar's width, which the test expects to select 1.5.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.65f, 10, 0));
        // Set speed opens a confirmation dialog, which the positive button below accepts.
        card.findViewById(R.id.btnSpeed).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aSpeedSetOnTheControlPageIsSentAndItsResultShown() {
        ControlSpeedFragment control = controlPage();
        // The button shows its idle label before any request.
        assertEquals("Set speed", text(control.rootView, R.id.btnSpeed));

        setSpeedTo1_5(control);
        // The label changes as soon as the request is sent, before the server answers.
        assertEquals("Speed sent", text(control.rootView, R.id.btnSpeed));
        // The server writes an ele_func document for the lift once it has handled the request.
        waitOnMain(() -> server.data.getAsJsonObject("ddp").getAsJsonObject("documents")
                .getAsJsonObject(lift.getEle_id()).has("ele_func"));

        // Feeding that document back completes the request: a toast, the speed line with two
        // decimals, and the button back to its idle label.
        control.onTypeUpdated(live("ele_func"));
        assertEquals("The speed is set", ShadowToast.getTextOfLatestToast());
        assertEquals("Set speed: 1.50 m/s", text(control.rootView, R.id.tv_speed));
        assertEquals("Set speed", text(control.rootView, R.id.btnSpeed));
    }

    @Test
    public void aSpeedTheControllerRefusesIsToldOnceAndOnlyForTheUsersOwnRequest() {
        ControlSpeedFragment control = controlPage();
        // the controller now takes at most 1.0 m/s
        server.data.getAsJsonObject("elevators").getAsJsonObject(lift.getEle_id()).addProperty("rated_speed_ms", "1.0");
        setSpeedTo1_5(control);
        waitOnMain(() -> server.data.getAsJsonObject("ddp").getAsJsonObject("documents")
                .getAsJsonObject(lift.getEle_id()).has("ele_func"));
        TypeListBean refused = live("ele_func");

        // A copy under another elevator id, which the page must ignore, so "Speed sent" stays.
        TypeListBean otherLift = live("ele_func");
        otherLift.setElevatorId("E1002");
        control.onTypeUpdated(otherLift);
        assertEquals("Speed sent", text(control.rootView, R.id.btnSpeed));

        control.onTypeUpdated(refused);
        assertEquals("The speed could not be set", ShadowToast.getTextOfLatestToast());
        // After the refusal the button shows "Running" instead of the idle label it shows after a
        // success.
        assertEquals("Running", text(control.rootView, R.id.btnSpeed));
        // The toast count is taken after the first refusal. The same document again must add no
        // toast, since the request was already answered.
        int toasts = ShadowToast.shownToastCount();
        control.onTypeUpdated(refused);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
