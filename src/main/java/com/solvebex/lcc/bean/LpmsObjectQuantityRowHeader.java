/*
 * Wraps one header string for a sortable table and returns that same string both as the displayed
 * content and as the header's identifier.
 */
package com.solvebex.lcc.bean;

import com.evrencoskun.tableview.sort.ISortableModel;

/**
 * @描述 电梯零部件表头数据结构
 **/
public class LpmsObjectQuantityRowHeader implements ISortableModel {
    private final String content;

    public LpmsObjectQuantityRowHeader(String content) {
        this.content = content;
    }

    @Override
    public Object getContent() {
        return content;
    }

    @Override
    public String getId() {
        return content;
    }
}
