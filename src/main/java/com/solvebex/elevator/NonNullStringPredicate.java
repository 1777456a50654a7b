package com.solvebex.elevator;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * True for any non-null argument. A non-null argument that is not a String throws
 * ClassCastException.
 */
public final class NonNullStringPredicate implements Predicate {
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
      return Objects.nonNull((String)object);
   }
}
