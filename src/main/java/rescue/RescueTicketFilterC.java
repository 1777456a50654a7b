/*
 * A raw Predicate that casts its argument to RescueTicket and returns
 * RescuerLocationService.isHeadingToScene for it; any other type throws ClassCastException.
 */
package rescue;

import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.service.RescuerLocationService;

import java.util.function.Predicate;

public final class RescueTicketFilterC implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object rescueTicket) {
        boolean result;
        result = RescuerLocationService.isHeadingToScene((RescueTicket) rescueTicket);
        return result;
    }
}
