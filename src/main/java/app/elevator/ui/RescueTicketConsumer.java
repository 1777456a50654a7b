/*
 * Adapts a raw Consumer to RefreshLoader: each accepted object is cast to RescueTicket and passed
 * to refetchTicket, so any other object type throws ClassCastException.
 */
package app.elevator.ui;

import com.solvebex.lcc.bean.RescueTicket;


import java.util.function.Consumer;

public final class RescueTicketConsumer implements Consumer {
    public final RefreshLoader handler;

    public RescueTicketConsumer(RefreshLoader handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) {
        handler.refetchTicket((RescueTicket) object);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
