package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * True for previews that RescueTicketDetailActivity.isRemotePreview accepts; any other argument
 * type throws ClassCastException.
 */
public final class PreviewPredicate implements Predicate {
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
      return RescueTicketDetailActivity.isRemotePreview((Preview)object);
   }
}
