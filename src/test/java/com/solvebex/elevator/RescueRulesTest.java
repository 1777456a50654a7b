package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.service.RescueTicketClearService;
import com.solvebex.lcc.view.RescueTicketStatusEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.AppEvent;
import event.EventBus;
import event.EventType;
import io.reactivex.rxjava3.disposables.Disposable;

import com.solvebex.lcc.util.RescueTicketManager;

/**
 * The rules the rescue jobs rest on: the ticket cache tells of real changes only, and a ticket
 * the control center closed cannot be worked on.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueRulesTest extends RescueTestBase {

    /** An update that changes nothing in the cached ticket is not passed on; a real change is. */
    @Test
    public void ticketCacheTellsOnlyOfChanges() throws Exception {
        RescueTicket ticket = RescueTicketManager.requestTicket("T-2003").blockingGet();
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ticket));
        waitFor(() -> ticket.equals(RescueTicketManager.getInstance().getTicket("T-2003")));
        List<RescueTicket> changed = new CopyOnWriteArrayList<>();
        Disposable d = EventBus.getInstance().toObservable()
                .filter(e -> e.getType() == EventType.RESCUE_TICKET_CHANGED)
                .subscribe(e -> changed.add((RescueTicket) e.getData()));
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, new RescueTicket(ticket)));
        // A partial update (status only) keeps the other fields of the cached ticket.
        RescueTicket statusOnly = new RescueTicket();
        statusOnly.setId("T-2003");
        statusOnly.setStatus(RescueTicketStatus.REJECTED);
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, statusOnly));
        waitFor(() -> !changed.isEmpty());
        Thread.sleep(200);
        d.dispose();
        assertEquals(1, changed.size());
        assertEquals(RescueTicketStatus.REJECTED, changed.get(0).getStatus());
        assertEquals("A-01", changed.get(0).getElevatorNo());
        assertEquals(RescueTicketStatus.REJECTED, RescueTicketManager.getInstance().getTicket("T-2003").getStatus());
    }

    /** A change to a ticket the control center closed meanwhile is refused (352): the screen ends. */
    @Test
    public void closedTicketCannotBeChanged() throws Exception {
        ActivityController<RescueTicketDetailActivity> controller = openDetail("T-2002");
        RescueTicketDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        ticket("T-2002").addProperty("currentStatus", 11);

        root.findViewById(R.id.btn_change_ticket_status).performClick();
        waitFor(() -> fragment(activity, RescueTicketStatusEditDialog.class) != null);
        View dialog = fragment(activity, RescueTicketStatusEditDialog.class).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.card_rescuing).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(11, ticket("T-2002").get("currentStatus").getAsInt());
        assertEquals("Closed", text(root, R.id.tv_ticket_status));
        assertTrue(ShadowToast.shownToastCount() > 0);
        controller.pause().stop().destroy();
    }

    /** A status change answered while the screen is in the background still closes its dialog. */
    @Test
    public void statusChangeAnsweredInTheBackground() throws Exception {
        ActivityController<RescueTicketDetailActivity> controller = openDetail("T-2002");
        RescueTicketDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.btn_change_ticket_status).performClick();
        waitFor(() -> fragment(activity, RescueTicketStatusEditDialog.class) != null);
        View dialog = fragment(activity, RescueTicketStatusEditDialog.class).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.card_on_the_way).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        controller.pause().stop();
        waitFor(() -> "On the way".equals(text(root, R.id.tv_ticket_status)));
        controller.start().resume();
        waitFor(() -> fragment(activity, RescueTicketStatusEditDialog.class) == null);
        controller.pause().stop().destroy();
    }

    /**
     * A ticket untouched for 30 minutes is closed by the clearing service, also after the server
     * refused to close one checked before it (T-2001: a pending ticket cannot be closed).
     */
    @Test
    public void staleTicketClosedAfterARefusedOne() throws Exception {
        // The ticket cache listens from its first use on; the ticket list fills it.
        RescueTicketManager cache = RescueTicketManager.getInstance();
        ActivityController<RescueTicketsActivity> controller = Robolectric.buildActivity(RescueTicketsActivity.class).setup();
        closeAfter.add(() -> controller.pause().stop().destroy());
        waitFor(() -> cache.getTicket("T-2001") != null && cache.getTicket("T-2001").getStatus() == RescueTicketStatus.PENDING
                && cache.getTicket("T-2002") != null && cache.getTicket("T-2002").getStatus() == RescueTicketStatus.ACCEPTED);
        // Started as the system starts the declared service; its first pass runs 10 s later.
        ServiceController<RescueTicketClearService> clear = Robolectric.buildService(RescueTicketClearService.class).create();
        closeAfter.add(clear::destroy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> ticket("T-2002").get("currentStatus").getAsInt() == 11);
        assertEquals(16, ticket("T-2001").get("currentStatus").getAsInt());
    }
}
