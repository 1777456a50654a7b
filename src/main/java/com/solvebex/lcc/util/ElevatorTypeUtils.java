package com.solvebex.lcc.util;

import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;

public class ElevatorTypeUtils {

    /**
     * The status a live update gives the elevator, from its state code; null when it gives none.
     */
    public static ElevatorType getElevatorType(TypeListBean bean) {
        return ElevatorTypeMapper.toElevatorType(bean);
    }
}
