/*
 * Pairs a door name with an int door state, and defines the state codes as constants. Equality and
 * hashing use only the name, so a hash-based set holds at most one entry per name, whatever state
 * each door carries.
 */
package com.solvebex.lcc.bean;

/**
 * 电梯门信息实体类
 */

public class ElevatorDoor {

    /**
     * 关门状态
     */
    public static final int DOOR_STATUS_CLOSED = 2;

    /**
     * 开门到位状态
     */
    public static final int DOOR_STATUS_OPENED = 0;

    /**
     * 开门状态
     */
    public static final int DOOR_STATUS_OPENING = 1;

    /**
     * 关门过程状态
     */
    public static final int DOOR_STATUS_CLOSING = 3;

    /**
     * 门反向状态
     */
    public static final int DOOR_STATUS_REVERSING = 4;

    /**
     * 门停止状态
     */
    public static final int DOOR_STATUS_STOP = 6;

    /**
     * 故障状态
     */
    public static final int DOOR_STATUS_ERROR = 5;

    private String name;
    private int doorState;

    /**
     * The state is stored as given; the constructor and setDoorState accept any int, not only the
     * DOOR_STATUS constants.
     */
    public ElevatorDoor(String name, int doorState) {
        this.name = name;
        this.doorState = doorState;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ElevatorDoor) {
            return ((ElevatorDoor) object).getName().equals(getName());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public int getDoorState() {
        return doorState;
    }

    public String getName() {
        return name;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }

    /**
     * Changing the name changes hashCode. Rename a door only while it is not inside a HashSet or
     * used as a HashMap key, or lookups will miss it.
     */
    public void setName(String name) {
        this.name = name;
    }
}
