package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.RescueTicketStatus;

import java.util.function.Function;

/**
 * Gives a status as the code the ticket server takes (RescueTicketManager.formatTicketStatus).
 */
final class StatusNameMapper implements Function<RescueTicketStatus, String> {
    @Override
    public String apply(RescueTicketStatus status) {
        return RescueTicketManager.formatTicketStatus(status);
    }
}
