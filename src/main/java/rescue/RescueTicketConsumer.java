/*
 * Adapts RescuerLocationService.publishTicketLocation to a raw Consumer bound to one service. Each
 * accepted object is cast to RescueTicket, so any other type throws ClassCastException.
 */
package rescue;

import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.service.RescuerLocationService;

import java.util.function.Consumer;

public final class RescueTicketConsumer implements Consumer {
    public final RescuerLocationService service;

    public RescueTicketConsumer(RescuerLocationService rescuerLocationService) {
        this.service = rescuerLocationService;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object rescueTicket) {
        RescuerLocationService.publishTicketLocation(this.service, (RescueTicket) rescueTicket);
    }
}
