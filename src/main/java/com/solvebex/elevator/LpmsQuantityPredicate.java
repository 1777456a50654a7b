/*
 * Wraps LpmsCounterQuantityActivity.isDoorColumn as a raw Predicate for stream filters. The and,
 * negate and or overrides only defer to the interface defaults, so composition behaves as for any
 * Predicate.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;

import java.util.function.Predicate;

/**
 * True for columns that LpmsCounterQuantityActivity.isDoorColumn accepts; any other argument type throws
 * ClassCastException.
 */
public final class LpmsQuantityPredicate implements Predicate {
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
   public final boolean test(Object column) {
      return LpmsCounterQuantityActivity.isDoorColumn((LpmsObjectQuantityColumn)column);
   }
}
