package com.solvebex.elevator;

import com.solvebex.common.bean.FunctionSystem;

import java.util.List;

final class MiscUtils {
    private MiscUtils() {
    }

    /** The function codes (C1001, C1002 ...) the system grants. */
    static List<String> getFunctionSystemCodes(FunctionSystem system) {
        return system.getFunctions();
    }
}
