/*
 * A raw Predicate that keeps one PageQueryResult and tests each object against it through
 * RefreshLoader.notInResult. The object is cast to RescueTicket first, and the predicate returns
 * whatever notInResult returns for that result and ticket.
 */
package app.elevator.ui;

import com.solvebex.lcc.bean.PageQueryResult;
import com.solvebex.lcc.bean.RescueTicket;


import java.util.function.Predicate;

public final class RescueTicketFilter implements Predicate {
    public final PageQueryResult result;

    public RescueTicketFilter(PageQueryResult result) {
        this.result = result;
    }

    /**
     * and, negate and or delegate to the shared default implementations in Predicate.
     */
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
    public final boolean test(Object object) {
        // An argument that is not a RescueTicket throws ClassCastException here rather than
        // returning false.
        return RefreshLoader.notInResult(result, (RescueTicket) object);
    }
}
