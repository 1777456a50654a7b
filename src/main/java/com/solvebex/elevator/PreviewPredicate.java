/*
 * Adapts RescueTicketDetailActivity.isRemoteStreamActive to a raw Predicate for stream filtering.
 * The and, negate and or overrides simply defer to the interface defaults, so composed predicates
 * call test as usual.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;


import java.util.function.Predicate;

/**
 * True for previews that RescueTicketDetailActivity.isRemoteStreamActive accepts; any other argument
 * type throws ClassCastException.
 */
public final class PreviewPredicate implements Predicate {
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
   public final boolean test(Object preview) {
      return RescueTicketDetailActivity.isRemoteStreamActive((Preview)preview);
   }
}
