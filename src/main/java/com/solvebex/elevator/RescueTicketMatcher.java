/*
 * Binds one RescueTicket so that a stream filter or removeIf can compare each element with it
 * through RescueTicketsActivity.matchesTicket. The captured ticket is always the first argument,
 * and an element that is not a RescueTicket throws ClassCastException.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.RescueTicket;


import java.util.function.Predicate;

/**
 * Matches tickets that RescueTicketsActivity.matchesTicket counts as the same as the
 * captured ticket.
 */
public final class RescueTicketMatcher implements Predicate {
   public final RescueTicket rescueTicket;

   public RescueTicketMatcher(RescueTicket rescueTicket) {
      this.rescueTicket = rescueTicket;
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
   public final boolean test(Object ticket) {
      return RescueTicketsActivity.matchesTicket(this.rescueTicket, (RescueTicket)ticket);
   }
}
