/*
 * Outermost holder whose only field wraps a ParentHitsInfo of the same payload type T; unlike the
 * classes it contains, it does not implement Serializable.
 */
package com.solvebex.info.bean;

public class SolvebexInfo<T> {

    private ParentHitsInfo<T> hits;

    public ParentHitsInfo<T> getHits() {
        return hits;
    }

    public void setHits(ParentHitsInfo<T> hits) {
        this.hits = hits;
    }
}
