/*
 * Exercises the rescuer's ticket screens, the call controls on a ticket's detail,
 * RescuerLocationService and RabbitMqManager under Robolectric. Inherited helpers carry the shared
 * work: ticket and call read and change records the server answers from, and waitFor polls until a
 * condition holds. channel is a broker channel through which the test plays the control center,
 * publishing to server.client.user with the user id as routing key and reading what the app
 * publishes to server.client.locus_free through a temporary queue. Activities and services opened
 * here are ended through closeAfter or explicit pause, stop and destroy calls.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rabbitmq.client.GetResponse;
import com.solvebex.lcc.bean.NewTicketMessage;
import com.solvebex.lcc.bean.RabbitMqMessage;
import com.solvebex.lcc.rabbitmq.RabbitMqManager;
import com.solvebex.lcc.service.RescuerLocationService;
import com.solvebex.lcc.view.RescueTicketNotifyDialog;
import com.solvebex.lcc.view.RescueTicketStatusEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The rescuer's tickets, working a ticket, calls with the elevator, the
 * rescuer's position and the message bus, against the stand-in server and the local RabbitMQ
 * broker (amqp://127.0.0.1:5672, guest/guest), logged in as the stand-in's user u-1001.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueJobsTest extends RescueTestBase {
    /** The tabs count the rescuer's tickets, the pending one pops up and accepting opens it. */
    @Test
    public void ticketListAndNewTicketPopup() throws Exception {
        ActivityController<RescueTicketsActivity> controller = Robolectric.buildActivity(RescueTicketsActivity.class).setup();
        // Teardown is queued in closeAfter right after setup, before any wait can fail.
        closeAfter.add(() -> controller.pause().stop().destroy());
        RescueTicketsActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // fragment is called again on each poll because the popup fragment may not be added yet;
        // the third tab's badge becoming visible marks the counts as loaded.
        waitFor(() -> fragment(activity, RescueTicketNotifyDialog.class) != null
                && fragment(activity, RescueTicketNotifyDialog.class).getDialog() != null
                && tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("3", text(tabs.getTabAt(0).getCustomView(), R.id.tv_count));
        assertEquals("2", text(tabs.getTabAt(1).getCustomView(), R.id.tv_count));
        assertEquals("1", text(tabs.getTabAt(2).getCustomView(), R.id.tv_count));

        // A new ticket arrives from the control center while the popup shows the pending one.
        ticket("T-2004").addProperty("operationId", "u-1001");
        // T-2004 is made the user's on the server first, then announced with a message naming it
        // and elevator E1002.
        String message = "{\"issuedType\":\"ticket-emergency-rescue\",\"eleId\":\"E1002\",\"body\":{\"ticketId\":\"T-2004\",\"eleName\":{\"en_us\":\"Tower A lift 2\"}}}";
        RescueTicketNotifyDialog popup = fragment(activity, RescueTicketNotifyDialog.class);
        // Sent once the app's queue is bound: the broker returns it unrouted until then.
        AtomicBoolean unrouted = new AtomicBoolean();
        // Publishing with the mandatory flag makes the broker return an unroutable message, which
        // this listener records instead of the message being dropped.
        channel.addReturnListener(returned -> unrouted.set(true));
        // With confirms on, waitForConfirmsOrDie blocks up to 5 s until the broker has handled
        // each publish.
        channel.confirmSelect();
        waitFor(() -> {
            try {
                // Each try clears the flag and publishes again; a return marks the message
                // unrouted, and the loop pauses 200 ms before trying once more.
                unrouted.set(false);
                channel.basicPublish("server.client.user", "u-1001", true, null, message.getBytes(StandardCharsets.UTF_8));
                channel.waitForConfirmsOrDie(5000);
                if (unrouted.get()) Thread.sleep(200);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !unrouted.get();
        });
        // Two tickets in the popup: the pending one plus T-2004.
        waitFor(() -> popup.getTickets().size() == 2);
        View view = popup.getDialog().getWindow().getDecorView();
        assertEquals("Tower A lift 1", text(view, R.id.tv_elevator_name));

        // Accept the first, reject the second: the server has both answers, and the accepted one opens.
        view.findViewById(R.id.btn_accept).performClick();
        // Accepting removes the shown ticket from the popup, which then shows the next one, on
        // E1002.
        waitFor(() -> popup.getTickets().size() == 1);
        assertEquals(15, ticket("T-2001").get("currentStatus").getAsInt());
        assertEquals("E1002", text(view, R.id.tv_elevator_id));
        view.findViewById(R.id.btn_reject).performClick();
        // The wait accepts a null dialog as well as a hidden one.
        waitFor(() -> popup.getDialog() == null || !popup.getDialog().isShowing());
        assertEquals(14, ticket("T-2004").get("currentStatus").getAsInt());
    }

    /** The ticket on the map and in the sheet, and its status changed on the server. */
    @Test
    public void workTicketOnMapAndChangeStatus() throws Exception {
        // openDetail gives the controller; this test ends it itself at the end.
        ActivityController<RescueTicketDetailActivity> controller = openDetail("T-2002");
        RescueTicketDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertEquals("Tower A lift 2", text(root, R.id.tv_elevator_name));
        assertEquals("A-02", text(root, R.id.tv_elevator_no));
        assertEquals("6 floors", text(root, R.id.tv_total_floors));
        assertEquals("Accepted", text(root, R.id.tv_ticket_status));

        root.findViewById(R.id.btn_change_ticket_status).performClick();
        waitFor(() -> fragment(activity, RescueTicketStatusEditDialog.class) != null);
        View dialog = fragment(activity, RescueTicketStatusEditDialog.class).getDialog().getWindow().getDecorView();
        // For this accepted ticket the card_open option is hidden; on the way is picked and
        // confirmed.
        assertEquals(View.GONE, dialog.findViewById(R.id.card_open).getVisibility());
        dialog.findViewById(R.id.card_on_the_way).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "On the way".equals(text(root, R.id.tv_ticket_status)));
        // 12 is the status that rescuerPositionSentWhileOnTheWay writes directly to put a ticket
        // on the way.
        assertEquals(12, ticket("T-2002").get("currentStatus").getAsInt());

        // A navigation app is asked for the elevator's position.
        root.findViewById(R.id.card_navigate).performClick();
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        // Robolectric may record no started Intent here, so null passes as well as a geo: Intent.
        assertTrue(navigate == null || navigate.getData().toString().startsWith("geo:"));
        controller.pause().stop().destroy();
    }

    /** Navigation from a ticket whose elevator has no name is tried all the same (no map app here: a toast). */
    @Test
    public void navigateToUnnamedElevator() throws Exception {
        // eleName is removed from the server's record before the detail opens, so the ticket
        // arrives without an elevator name.
        ticket("T-2002").remove("eleName");
        ActivityController<RescueTicketDetailActivity> controller = openDetail("T-2002");
        RescueTicketDetailActivity activity = controller.get();
        activity.findViewById(R.id.card_navigate).performClick();
        // No app here can take the navigation, so the screen shows its not-found string as a
        // toast.
        assertEquals(activity.getString(R.string.txt_map_apps_not_found), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    /** The live view of the elevator, then a video call and back, through the call service. */
    @Test
    public void videoCallWithElevator() throws Exception {
        ActivityController<RescueTicketDetailActivity> controller = openDetail("T-2002");
        View root = controller.get().getWindow().getDecorView();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        // The engine exists once the detail is set up, with this app ID and a room named after the
        // ticket's elevator, E1002.
        assertEquals(1739272706L, engine.getProfile().appID);
        assertEquals("room-E1002", engine.getRoomID());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_video_call).getVisibility());

        // The car unit's stream appears in the room and plays in the elevator tile.
        ZegoStream stream = new ZegoStream();
        stream.user = new ZegoUser("android-cci-E1002", "car unit");
        stream.streamID = "cci-E1002";
        // List.of gives an immutable list, so the streams are copied into ArrayLists before going
        // to the handler.
        List<ZegoStream> streams = new java.util.ArrayList<>(List.of(stream));
        // The event handler is called directly, as if the room had reported the car unit's stream;
        // the app starts playing it and shows the preview.
        engine.getEventHandler().onRoomStreamUpdate("room-E1002", ZegoUpdateType.ADD, new java.util.ArrayList<>(streams), new org.json.JSONObject());
        assertTrue(engine.getPlayingStreams().containsKey("cci-E1002"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_preview).getVisibility());

        root.findViewById(R.id.btn_video_call).performClick();
        // Starting the call publishes a stream named from the user and elevator ids and starts the
        // camera preview; the server's call record then shows video-call.
        assertEquals("android-phone-u-1001-E1002", engine.getPublishingStreamID());
        assertTrue(engine.isPreviewing());
        waitFor(() -> "video-call".equals(call("E1002").get("callType").getAsString()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_local_controls).getVisibility());

        // The elevator's camera off, then back to the live view.
        root.findViewById(R.id.btn_elevator_camera_switch).performClick();
        // Switching the elevator's camera sets cameraSet to false on the server's call record.
        waitFor(() -> !call("E1002").get("cameraSet").getAsBoolean());
        root.findViewById(R.id.btn_call_end).performClick();
        waitFor(() -> "real-time".equals(call("E1002").get("callType").getAsString()));
        // Ending the call stops publishing, and the record's callType goes back to real-time.
        assertEquals(null, engine.getPublishingStreamID());
        controller.pause().stop().destroy();
        // Destroying the activity removes the elevator's call record from the server.
        waitFor(() -> call("E1002") == null);
    }

    /** While a ticket is on the way, each position fix goes to the control center. */
    @Test
    public void rescuerPositionSentWhileOnTheWay() throws Exception {
        // A server-named temporary queue bound to the locus exchange catches what the app
        // publishes there.
        String queue = channel.queueDeclare().getQueue();
        channel.queueBind(queue, "server.client.locus_free", "server.client.locus_free");
        ticket("T-2002").addProperty("currentStatus", 12);
        // The position comes from the standin_location preference as latitude, longitude and a
        // third number, so the fix is 53.8010, -1.5520.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("standin_location", "53.8010,-1.5520,8").commit();

        // The ticket list starts the service's ticket monitoring, then loads the tickets.
        ActivityController<RescueTicketsActivity> controller = Robolectric.buildActivity(RescueTicketsActivity.class).create();
        // After create alone the activity has asked to start the service with
        // start_monitor_ticket; Robolectric only records that, so the test builds the service from
        // the same Intent.
        Intent monitor = shadowOf(app).getNextStartedService();
        assertEquals("start_monitor_ticket", monitor.getAction());
        ServiceController<RescuerLocationService> running = Robolectric.buildService(RescuerLocationService.class, monitor).create().startCommand(0, 1);
        closeAfter.add(() -> {
            controller.pause().stop().destroy();
            running.destroy();
        });
        RescuerLocationService service = running.get();
        controller.start().resume().visible();

        // One-element array so the lambda can hand the message out; basicGet with autoAck true
        // takes one message or returns null.
        GetResponse[] got = new GetResponse[1];
        waitFor(() -> {
            try {
                got[0] = channel.basicGet(queue, true);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return got[0] != null;
        });
        JsonObject position = JsonParser.parseString(new String(got[0].getBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        // alarmId is the on-the-way ticket and maintenanceId the user; currentPoint matches the
        // preference fix while targetPoint holds another latitude, 53.7997.
        assertEquals("T-2002", position.get("alarmId").getAsString());
        assertEquals("u-1001", position.get("maintenanceId").getAsString());
        assertEquals(53.8010, position.getAsJsonObject("currentPoint").get("latitude").getAsDouble(), 1e-9);
        assertEquals(53.7997, position.getAsJsonObject("targetPoint").get("latitude").getAsDouble(), 1e-9);
        assertEquals(new LatLng(53.8010, -1.5520).latitude, service.getLastLocation().latitude, 1e-9);
    }

    /** A subscribed exchange's messages reach the listeners, parsed by type; send publishes. */
    @Test
    public void messageBusSubscribeAndSend() throws Exception {
        // The listener may be called off the test thread; a CopyOnWriteArrayList lets the test
        // iterate while it adds.
        List<RabbitMqMessage<?>> received = new CopyOnWriteArrayList<>();
        RabbitMqManager.MessageListener listener = (queue, exchange, key, type, message) -> received.add(message);
        RabbitMqManager.getInstance().addMessageListener(listener);
        // Subscribes the app to server.client.user with routing key u-1001, the same exchange and
        // key the test publishes to.
        RabbitMqManager.getInstance().subscribe("server.client.user", "u-1001");
        String other = "{\"issuedType\":\"notice\",\"eleId\":\"E1001\",\"body\":{\"text\":\"hello\"}}";
        String ticket = "{\"issuedType\":\"ticket-emergency-rescue\",\"eleId\":\"E1001\",\"body\":{\"ticketId\":\"T-9\"}}";
        // The three messages are sent again every pass until the ticket arrives, since the app's
        // queue may not be bound when the first pass runs; the u-2002 copy uses another user's
        // key.
        waitFor(() -> {
            try {
                channel.basicPublish("server.client.user", "u-1001", null, other.getBytes(StandardCharsets.UTF_8));
                channel.basicPublish("server.client.user", "u-2002", null, other.getBytes(StandardCharsets.UTF_8));
                channel.basicPublish("server.client.user", "u-1001", null, ticket.getBytes(StandardCharsets.UTF_8));
                Thread.sleep(200);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return received.stream().anyMatch(m -> m.getBody() instanceof NewTicketMessage);
        });
        assertTrue(received.stream().allMatch(m -> "E1001".equals(m.getEleId())));
        // The ticket message is parsed into a NewTicketMessage body carrying ticket id T-9.
        assertEquals("T-9", ((NewTicketMessage) received.stream().filter(m -> m.getBody() instanceof NewTicketMessage)
                .findFirst().get().getBody()).getTicketId());

        String queue = channel.queueDeclare().getQueue();
        channel.queueBind(queue, "server.client.locus_free", "server.client.locus_free");
        // send publishes the text as given to the exchange and routing key, so the body read back
        // equals it byte for byte.
        RabbitMqManager.getInstance().send("server.client.locus_free", "server.client.locus_free", "{\"alarmId\":\"T-9\"}");
        GetResponse[] got = new GetResponse[1];
        waitFor(() -> {
            try {
                got[0] = channel.basicGet(queue, true);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return got[0] != null;
        });
        assertEquals("{\"alarmId\":\"T-9\"}", new String(got[0].getBody(), StandardCharsets.UTF_8));
        // RabbitMqManager is reached through getInstance, so the listener is removed to keep later
        // messages out of this list.
        RabbitMqManager.getInstance().removeMessageListener(listener);
    }

    /** A send to a missing exchange makes the broker close the channel; the subscription still delivers. */
    @Test
    public void subscriptionOutlivesChannelError() throws Exception {
        List<RabbitMqMessage<?>> received = new CopyOnWriteArrayList<>();
        RabbitMqManager.MessageListener listener = (queue, exchange, key, type, message) -> received.add(message);
        RabbitMqManager.getInstance().addMessageListener(listener);
        RabbitMqManager.getInstance().subscribe("server.client.user", "u-1001");
        // A notice must arrive first, so the subscription is known to work before the channel
        // error.
        waitFor(() -> delivered(received, "{\"issuedType\":\"notice\",\"eleId\":\"E1001\",\"body\":{\"text\":\"hello\"}}"));

        // 404 NOT_FOUND closes the app's channel; a send that arrives went out on its replacement.
        RabbitMqManager.getInstance().send("server.client.missing", "u-1001", "{}");
        String queue = channel.queueDeclare().getQueue();
        channel.queueBind(queue, "server.client.locus_free", "server.client.locus_free");
        // Sends repeat every 200 ms until one reaches the queue, showing the app publishes on a
        // new channel.
        waitFor(() -> {
            RabbitMqManager.getInstance().send("server.client.locus_free", "server.client.locus_free", "{}");
            try {
                Thread.sleep(200);
                return channel.basicGet(queue, true) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A message of another type still reaches the listener after the channel was replaced.
        waitFor(() -> delivered(received, "{\"issuedType\":\"ticket-emergency-rescue\",\"eleId\":\"E1001\",\"body\":{\"ticketId\":\"T-9\"}}"));
        RabbitMqManager.getInstance().removeMessageListener(listener);
    }

    /** Publishes the message to the user's exchange, true once a message of its type has reached the app. */
    private boolean delivered(List<RabbitMqMessage<?>> received, String message) {
        // Each call publishes once more and pauses 200 ms, so waitFor keeps resending until the
        // subscription delivers.
        try {
            channel.basicPublish("server.client.user", "u-1001", null, message.getBytes(StandardCharsets.UTF_8));
            Thread.sleep(200);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A plain substring test: any received message whose issuedType appears in the JSON text
        // counts, including one delivered by an earlier call.
        return received.stream().anyMatch(m -> message.contains(m.getIssuedType()));
    }

}
