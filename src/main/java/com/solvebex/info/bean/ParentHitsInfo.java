/*
 * Serializable wrapper pairing a list of HitsInfo entries with an int total. The total is stored
 * on its own, not computed from the list size, so the two can differ.
 */
package com.solvebex.info.bean;

import java.io.Serializable;
import java.util.List;

public class ParentHitsInfo<T> implements Serializable {

    private List<HitsInfo<T>> hits;

    private int total;

    public List<HitsInfo<T>> getHits() {
        return hits;
    }

    public int getTotal() {
        return total;
    }

    public void setHits(List<HitsInfo<T>> hits) {
        this.hits = hits;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
