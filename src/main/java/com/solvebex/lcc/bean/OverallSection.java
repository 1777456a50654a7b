/*
 * Provides a list entry that is either a section header holding a title or an item wrapping one
 * TypeListBean, through the two superclass constructors.
 */
package com.solvebex.lcc.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solvebex.common.bean.TypeListBean;

/*
 *   滚动列表
 */
public class OverallSection extends SectionEntity<TypeListBean> {

    public OverallSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OverallSection(TypeListBean typeListBean) {
        super(typeListBean);
    }
}
