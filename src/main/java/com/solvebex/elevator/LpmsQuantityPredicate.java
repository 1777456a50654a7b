package com.solvebex.elevator;

import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * True for columns that LpmsCounterQuantityActivity.isDoor accepts; any other argument type throws
 * ClassCastException.
 */
public final class LpmsQuantityPredicate implements Predicate {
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
      return LpmsCounterQuantityActivity.isDoor((LpmsObjectQuantityColumn)object);
   }
}
