package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that keeps only previews the detail screen treats as a live remote stream.
 * Anything that is not a Preview fails the cast.
 */
public final class RemotePreviewLiveFilter implements Predicate {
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
    public final boolean test(Object obj) {
        return RescueTicketDetailActivity.isRemotePreviewLive((Preview) obj);
    }
}
