package com.solvebex.lcc.bean;

import java.util.List;

import lombok.Data;

/**
 * 分页查询结果
 */

@SuppressWarnings("ALL")
@Data
public class PageQueryResult<T> {
    /**
     * 页数
     */
    private int page;
    /**
     * 页面大小
     */
    private int size;
    /**
     * 总数
     */
    private int total;
    /**
     * 搜索结果集
     */
    private List<T> list;
}
