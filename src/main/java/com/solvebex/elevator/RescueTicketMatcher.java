package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Matches tickets that RescueTicketsActivity.isSameTicketByObjects counts as the same as the
 * captured ticket.
 */
public final class RescueTicketMatcher implements Predicate {
   public final RescueTicket rescueTicket;

   public RescueTicketMatcher(RescueTicket rescueTicket) {
      this.rescueTicket = rescueTicket;
   }

   public Predicate and(Predicate predicate) {
      return Predicate$_CC.$default$and(this, predicate);
   }

   public Predicate negate() {
      return Predicate$_CC.$default$negate(this);
   }

   public Predicate or(Predicate predicate) {
      return Predicate$_CC.$default$or(this, predicate);
   }

   @Override
   public final boolean test(Object object) {
      return RescueTicketsActivity.isSameTicketByObjects(this.rescueTicket, (RescueTicket)object);
   }
}
