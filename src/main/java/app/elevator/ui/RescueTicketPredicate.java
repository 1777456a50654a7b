/*
 * Predicate that compares each argument, cast to RescueTicket, with a fixed ticket through
 * RefreshLoader.isSameTicket; an argument of another type throws ClassCastException.
 */
package app.elevator.ui;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Predicate;

/**
 * 用指定ticket筛选[RescueTicket].
 *
 */
public final class RescueTicketPredicate implements Predicate {
    public final RescueTicket ticket;

    public RescueTicketPredicate(RescueTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean test(Object other) {
        return RefreshLoader.isSameTicket(ticket, (RescueTicket) other);
    }
}
