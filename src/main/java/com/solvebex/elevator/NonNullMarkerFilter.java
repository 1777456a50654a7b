/*
 * Lets a raw Predicate keep the Marker arguments that are not null. A null argument casts without
 * error and yields false, while a non-Marker object throws ClassCastException; and, negate and or
 * only pass through to the defaults.
 */
package com.solvebex.elevator;

import com.amap.api.maps.model.Marker;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullMarkerFilter implements Predicate {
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
    public final boolean test(Object marker) {
        return Objects.nonNull((Marker) marker);
    }
}
