/*
 * Shared setup for the rescue tests. Before each test it takes the server the application started,
 * clears two cached singletons, saves a logged-in user and grants location, audio and camera
 * permissions. It also opens its own broker connection and declares two direct exchanges.
 * Subclasses open screens with openDetail and poll with waitFor, which runs the main looper
 * between checks; ticket and call read the server's JSON data to see what it stored. Whatever a
 * test adds to closeAfter runs in tearDown, before the broker connection closes.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.service.RescuerLocationService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.UserManager;
import im.zego.zegoexpress.ZegoExpressEngine;
import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The rescue screens against the stand-in server and the local RabbitMQ broker
 * (amqp://127.0.0.1:5672, guest/guest), logged in as the stand-in's user u-1001.
 */
public abstract class RescueTestBase {

    static final String BROKER = "amqp://127.0.0.1:5672";
    final Application app = RuntimeEnvironment.getApplication();
    StandInServer server;
    Connection broker;
    Channel channel;
    /** Closes the screens and services a test leaves open, as a user leaving them does. */
    final List<Runnable> closeAfter = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInApplication.server;
        // Clearing the static instance means the next getInstance does not return the object an
        // earlier test left behind.
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        // With the engine cleared, openDetail's getEngine() != null check passes only once this
        // test's screen has made an engine.
        ReflectionHelpers.setStaticField(ZegoExpressEngine.class, "engine", null);
        LoginUser user = new LoginUser();
        user.setId("u-1001");
        UserManager.getInstance(app).saveUser(user);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The control center's side of the broker: the exchanges it publishes to and reads from.
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(BROKER);
        broker = factory.newConnection();
        channel = broker.createChannel();
        // Declaring an exchange that already exists with the same type succeeds, so each test can
        // repeat these two calls.
        channel.exchangeDeclare("server.client.user", "direct");
        channel.exchangeDeclare("server.client.locus_free", "direct");
    }

    @After
    public void tearDown() throws Exception {
        // The runnables run in the order they were added, and all of them run before the broker
        // connection closes.
        closeAfter.forEach(Runnable::run);
        broker.close();
    }

    /**
     * The condition is checked before anything runs, so a condition that already holds returns at
     * once. Each round idles the main looper so posted main-thread work runs, then sleeps 10 ms so
     * background threads can move on. After 20 s the assert fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the server's own object from rescueTickets, not a copy, so a test's addProperty
     * changes what the server answers next. An unknown id throws an AssertionError with the id as
     * its message.
     */
    JsonObject ticket(String id) {
        for (var e : server.data.getAsJsonArray("rescueTickets")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the type that the support manager holds, or null; tests wait
     * on null to see a dialog appear or close.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    ActivityController<RescueTicketDetailActivity> openDetail(String ticketId) throws InterruptedException {
        // What the system does for bindService(RescuerLocationService).
        RescuerLocationService service = Robolectric.buildService(RescuerLocationService.class).create().get();
        // Registers the binder so that the screen's bindService for this component receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RescuerLocationService.class), service.onBind(new Intent()));
        Intent intent = new Intent(app, RescueTicketDetailActivity.class).putExtra("ticket_id", ticketId);
        ActivityController<RescueTicketDetailActivity> controller = Robolectric.buildActivity(RescueTicketDetailActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        // Waits until the ticket has loaded, shown by a non-empty elevator number, and the
        // engine's call log holds "stopPublishingStream null".
        waitFor(() -> !text(root, R.id.tv_elevator_no).isEmpty() && ZegoExpressEngine.getEngine() != null
                && ZegoExpressEngine.getEngine().getCalls().contains("stopPublishingStream null"));
        return controller;
    }

    /** The call the stand-in server keeps open with an elevator (null when none). */
    JsonObject call(String eleId) {
        // Only the last lookup may be absent and give null; if "videoCall" or "calls" is missing,
        // the chain throws a NullPointerException.
        return server.data.getAsJsonObject("videoCall").getAsJsonObject("calls").getAsJsonObject(eleId);
    }
}
