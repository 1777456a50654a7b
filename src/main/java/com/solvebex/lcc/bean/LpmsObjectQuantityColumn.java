package com.solvebex.lcc.bean;

/**
 * 对象数量所依据的统计列
 */
public enum LpmsObjectQuantityColumn {

    /**
     * Constants have no explicit code, so only the name or ordinal identifies them. Reordering
     * changes every stored ordinal.
     */
    FLOOR, //层站数

    USER_SELECTION,//多开门，用户自选

    DOOR,//层站门数

    DOOR1,//门1

    DOOR2,//门2

    DOOR3,//门3

    VALUE;//其他
}
