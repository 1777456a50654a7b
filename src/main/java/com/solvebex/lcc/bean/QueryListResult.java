package com.solvebex.lcc.bean;

import java.util.List;

/**
 * The items a list query returned.
 */
public class QueryListResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
