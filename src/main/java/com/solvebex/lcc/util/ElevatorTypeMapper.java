/*
 * Maps an elevator's state code to an ElevatorType and tells whether a new state is absent.
 */
package com.solvebex.lcc.util;

import com.solvebex.common.bean.EleStateInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;

public class ElevatorTypeMapper {

    /**
     * Reads only ele_state: codes 1000–1003 and 1006 map to types, while a missing ele_state or
     * any other code, such as 1004, gives null.
     */
    public static ElevatorType toElevatorType(TypeListBean bean) {
        EleStateInfo eleState = bean.getEle_state();
        if (eleState == null) return null;   // 没有状态

        switch (eleState.getState()) {
            case 1000: // 正常
                return ElevatorType.NORMAL;
            case 1001: // 离线
                return ElevatorType.OFFLINE;
            case 1002: // 故障
                return ElevatorType.FAULT;
            case 1003: // 维保
                return ElevatorType.MAINTENANCE;
            case 1006:
                return ElevatorType.MALFUNCTION;
        }
        return null;
    }

    public static boolean isNoNewState(TypeListBean bean) {
        // Example: a new_state with state 1001 gives false, while a missing one or state 0 or -1
        // gives true.
        return bean.getNew_state() == null || bean.getNew_state().getState() == 0 || bean.getNew_state().getState() == -1;
    }
}
