/*
 * Lists the three units a part's usage can be measured in, each tied to a fixed integer code.
 */
package com.solvebex.lcc.bean;

/**
 * @描述 电梯部件里程设置单位
 **/
public enum LpmsObjectUnit {

    /**
     * 次数
     */
    COUNT(0),
    /**
     * 日期
     */
    TIME(1),
    /**
     * 距离
     */
    DISTANCE(2);

    private final int value;

    LpmsObjectUnit(int value) {
        this.value = value;
    }

    /**
     * Maps an integer code back to its unit by checking each constant in turn; any code other than
     * 0, 1 or 2 yields null, so callers must check for it.
     */
    public static LpmsObjectUnit of(int unit) {
        if (COUNT.value() == unit) {
            return COUNT;
        } else if (TIME.value() == unit) {
            return TIME;
        } else if (DISTANCE.value() == unit) {
            return DISTANCE;
        }
        return null;
    }

    public int value() {
        return value;
    }
}
