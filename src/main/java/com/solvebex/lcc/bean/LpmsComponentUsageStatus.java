/*
 * Lists four usage states with codes 1000 to 1003; value() gives the code, which differs from
 * ordinal() (NORMAL has ordinal 0 but code 1000), and of(int) turns a code back into a constant,
 * returning null for anything else, such as 999.
 */
package com.solvebex.lcc.bean;

/**
 * 部件使用状态，按照部件的使用情况，分为正常使用，即将使用到期，已经使用到期，无限制四种。
 */
public enum LpmsComponentUsageStatus {

    NORMAL(1000), //正常使用

    WARNING(1001), //即将使用到期

    EXPIRED(1002), //已经使用到期

    UNLIMITED(1003); //无限制

    private final int value;

    LpmsComponentUsageStatus(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static LpmsComponentUsageStatus of(int value) {
        if (NORMAL.value == value) {
            return NORMAL;
        }
        if (WARNING.value == value) {
            return WARNING;
        }
        if (EXPIRED.value == value) {
            return EXPIRED;
        }
        if (UNLIMITED.value == value) {
            return UNLIMITED;
        }
        return null;
    }

}
