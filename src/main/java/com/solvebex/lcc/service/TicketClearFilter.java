/*
 * Stream predicate that keeps only tickets with an active status, by delegating to
 * ClearHandler.matchesTicket with the stored service.
 */
package com.solvebex.lcc.service;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Predicate;

public final class TicketClearFilter implements Predicate<RescueTicket> {
    public final RescueTicketClearService service;

    public TicketClearFilter(RescueTicketClearService service) {
        this.service = service;
    }

    @Override
    public final boolean test(RescueTicket t) {
        return RescueTicketClearService.ClearHandler.matchesTicket(service, t);
    }
}
