package com.fendelix.today.bean;

import com.solvebex.common.bean.TypeListBean;

import java.util.List;

/**
 * Plain holder that implements neither Parcelable nor Serializable, so it cannot go into a Bundle
 * as it is.
 */
public class NewFunctionInfo {
    public List<TypeListBean> titleData;
    public List<TypeListBean> childData;

    public List<TypeListBean> getChildData() {
        return childData;
    }

    public List<TypeListBean> getTitleData() {
        return titleData;
    }

    public void setChildData(List<TypeListBean> childData) {
        this.childData = childData;
    }

    public void setTitleData(List<TypeListBean> titleData) {
        this.titleData = titleData;
    }
}
