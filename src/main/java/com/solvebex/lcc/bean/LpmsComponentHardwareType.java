/*
 * Lists the three component hardware kinds, each with a fixed int code; of(int) maps a code back
 * to its constant and returns null for any code other than 0, 1 or 2, so callers must handle null.
 */
package com.solvebex.lcc.bean;

/**
 * 硬件类型，即部件的类型
 */
public enum LpmsComponentHardwareType {

    ELECTRONIC(0), //电子部件

    ELECTRICAL(1), //电气部件

    MECHANICAL(2); //机械部件

    private final int value;

    LpmsComponentHardwareType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static LpmsComponentHardwareType of(int value) {
        if (ELECTRONIC.value == value) {
            return ELECTRONIC;
        }
        if (ELECTRICAL.value == value) {
            return ELECTRICAL;
        }
        if (MECHANICAL.value == value) {
            return MECHANICAL;
        }
        return null;
    }

}
