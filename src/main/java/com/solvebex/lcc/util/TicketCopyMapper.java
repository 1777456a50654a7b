package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.RescueTicket;

import java.util.function.Function;

import app.util.ParcelUtils;

/**
 * Hands out a copy of a cached ticket, so callers never change the cache (see RescueTicketManager).
 */
final class TicketCopyMapper implements Function<RescueTicket, RescueTicket> {
    @Override
    public RescueTicket apply(RescueTicket ticket) {
        return ParcelUtils.copy(ticket);
    }
}
