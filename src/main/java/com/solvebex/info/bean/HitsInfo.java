/*
 * One entry of a hits list: an _id string plus a generic _source payload of type T, set and read
 * through plain accessors, and held in lists by ParentHitsInfo.
 */
package com.solvebex.info.bean;

import java.io.Serializable;

public class HitsInfo<T> implements Serializable {
    private String _id;

    private T _source;

    public String get_id() {
        return _id;
    }

    public T get_source() {
        return _source;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void set_source(T _source) {
        this._source = _source;
    }
}
