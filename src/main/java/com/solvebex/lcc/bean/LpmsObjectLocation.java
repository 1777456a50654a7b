/*
 * Lists seven installation places for an object on an elevator, each with an int code equal to its
 * current ordinal; of(int) compares each constant in turn and returns null for codes outside 0 to
 * 6. LpmsCounter parcels this enum by ordinal, so reordering constants changes decoded values.
 */
package com.solvebex.lcc.bean;

/**
 * 对象的安装位置
 */
public enum LpmsObjectLocation {

    MACHINE_ROOM(0), //机房

    SHAFT(1), //井道

    PIT(2), //底坑

    CAR_INSIDE(3), //轿内

    CAR_TOP(4), //轿顶

    LANDINGS(5), //楼层

    ELEVATOR(6); //电梯

    private final int value;

    LpmsObjectLocation(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static LpmsObjectLocation of(int value) {
        if (MACHINE_ROOM.value == value) {
            return MACHINE_ROOM;
        }
        if (SHAFT.value == value) {
            return SHAFT;
        }
        if (PIT.value == value) {
            return PIT;
        }
        if (CAR_INSIDE.value == value) {
            return CAR_INSIDE;
        }
        if (CAR_TOP.value == value) {
            return CAR_TOP;
        }
        if (LANDINGS.value == value) {
            return LANDINGS;
        }
        if (ELEVATOR.value == value) {
            return ELEVATOR;
        }
        return null;
    }
}
