package com.solvebex.common.bean;

/**
 * Constant order fixes ordinal(), so inserting or reordering constants shifts later ordinals.
 */
public enum ElevatorType {
    /**
     * 正常
     */
    NORMAL,
    /**
     * 故障
     */
    FAULT,
    /**
     * 离线
     */
    OFFLINE,
    /**
     * 维保中
     */
    MAINTENANCE,
    /**
     * 停用
     */
    INACTIVE, MALFUNCTION
}
