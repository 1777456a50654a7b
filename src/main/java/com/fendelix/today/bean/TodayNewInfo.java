/*
 * Holds a top count, a news list and a type list as one Serializable object. Serializing it at run
 * time also requires every element in both lists to be Serializable.
 */
package com.fendelix.today.bean;

import com.solvebex.common.bean.TypeListBean;

import java.io.Serializable;
import java.util.List;

public class TodayNewInfo implements Serializable {


    /**
     * A primitive int, so it reads as 0 until it is set.
     */
    private int topNum;
    private List<NewslistBean> newslist;
    private List<TypeListBean> typeList;

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

}
