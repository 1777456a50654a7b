/*
 * Answers whether an integer code belongs to a fixed set of codes. The set is built once into a
 * static SparseBooleanArray on the first query, so callers never call init themselves.
 */
package com.solvebex.lcc.bean;

import android.util.SparseBooleanArray;

/**
 * 故障列表
 */

public class OutOfOrderList {
    /**
     * Stays null until the first lookup; after init it maps each listed code to true.
     */
    private static SparseBooleanArray outOfOrderList;

    /**
     * Codes are put in ascending order, and removing a line drops that code from the set.
     */
    private static void init() {
        outOfOrderList = new SparseBooleanArray();
        outOfOrderList.put(1, true);
        outOfOrderList.put(7, true);
        outOfOrderList.put(8, true);
        outOfOrderList.put(11, true);
        outOfOrderList.put(22, true);
        outOfOrderList.put(24, true);
        outOfOrderList.put(25, true);
        outOfOrderList.put(26, true);
        outOfOrderList.put(27, true);
        outOfOrderList.put(28, true);
        outOfOrderList.put(29, true);
        outOfOrderList.put(32, true);

        outOfOrderList.put(39, true);

        outOfOrderList.put(40, true);
        outOfOrderList.put(44, true);
        outOfOrderList.put(45, true);
        outOfOrderList.put(49, true);
        outOfOrderList.put(50, true);

        outOfOrderList.put(52, true);
        outOfOrderList.put(61, true);
        outOfOrderList.put(62, true);
        outOfOrderList.put(63, true);
        outOfOrderList.put(65, true);
        outOfOrderList.put(66, true);
        outOfOrderList.put(67, true);
        outOfOrderList.put(70, true);
        outOfOrderList.put(71, true);
        outOfOrderList.put(72, true);
        outOfOrderList.put(73, true);
        outOfOrderList.put(74, true);
        outOfOrderList.put(75, true);
        outOfOrderList.put(76, true);
        outOfOrderList.put(78, true);
        outOfOrderList.put(79, true);
        outOfOrderList.put(80, true);
        outOfOrderList.put(81, true);
        outOfOrderList.put(84, true);
        outOfOrderList.put(86, true);
        outOfOrderList.put(87, true);
        outOfOrderList.put(88, true);
        outOfOrderList.put(89, true);
        outOfOrderList.put(90, true);
        outOfOrderList.put(94, true);
    }

    /**
     * Any code not put in init, including 0 and negatives, returns false, the SparseBooleanArray
     * default; for example, 7 returns true and 9 returns false.
     */
    public static boolean isOutOfOrder(int value) {
        if (null == outOfOrderList)
            init();
        return outOfOrderList.get(value);
    }

}
