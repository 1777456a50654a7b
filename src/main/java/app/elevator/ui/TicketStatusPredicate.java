/*
 * A raw Predicate that casts each element to RescueTicketStatus and tests it against the fixed
 * ticket through RescueTicketsFragment.matchesStatus. and, negate and or only forward to the
 * interface defaults, and any other element type throws ClassCastException.
 */
package app.elevator.ui;

import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;


import java.util.function.Predicate;

public final class TicketStatusPredicate implements Predicate {
    public final RescueTicket ticket;

    public TicketStatusPredicate(RescueTicket ticket) {
        this.ticket = ticket;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object status) {
        return RescueTicketsFragment.matchesStatus(this.ticket, (RescueTicketStatus) status);
    }
}
