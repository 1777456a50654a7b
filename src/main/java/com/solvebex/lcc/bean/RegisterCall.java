/*
 * Value object pairing a floor name with an int call type, compared on both fields so it can act
 * as a key in hash-based collections; the TYPE constants give the four type codes listed in the
 * Javadoc.
 */
package com.solvebex.lcc.bean;

/**
 * 注册呼梯对象
 */

public class RegisterCall {

    /**
     * Codes 1 to 4 for the type field; neither the constructor nor setType checks that a value is
     * one of them.
     */
    public final static int TYPE_LANDING_UP = 1;
    public final static int TYPE_LANDING_DOWN = 2;
    public final static int TYPE_CAR = 3;
    public final static int TYPE_VIP = 4;


    /**
     * 楼层名称
     */
    private String floorName;
    /**
     * 呼梯类型
     * 1 厅外上召, 2 厅外下召, 3 轿内楼层, 4 VIP
     */
    private int type;

    /**
     * Leaves floorName null and type 0, which matches no TYPE constant, until the setters are
     * called.
     */
    public RegisterCall(){}

    public RegisterCall(String floorName, int type) {
        this.floorName = floorName;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegisterCall that = (RegisterCall) o;

        if (type != that.type) return false;
        // Null-safe name check: a null floorName equals only another null floorName.
        return floorName != null ? floorName.equals(that.floorName) : that.floorName == null;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares; for example, a null floorName with type 3
        // gives 0 * 31 + 3 = 3. Changing either field through a setter changes this value, so an
        // object already held in a HashSet or used as a HashMap key should not be changed in
        // place.
        int result = floorName != null ? floorName.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RegisterCall{" +
                "floorName='" + floorName + '\'' +
                ", type=" + type +
                '}';
    }

}
