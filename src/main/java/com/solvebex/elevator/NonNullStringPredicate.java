/*
 * A raw Predicate that is true when its argument, cast to String, is not null. Null passes the
 * cast and yields false, while a non-String throws ClassCastException.
 */
package com.solvebex.elevator;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullStringPredicate implements Predicate {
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
   public final boolean test(Object text) {
      return Objects.nonNull((String)text);
   }
}
