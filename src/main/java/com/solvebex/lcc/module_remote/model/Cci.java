/*
 * Holds one discovered CCI device, meaning its bound elevator ID, name, ID and the P2pService it
 * was found through, and carries it across Android Parcels. writeToParcel writes the three strings
 * and then the service in a fixed order. The Parcel constructor (used by CREATOR) and
 * readFromParcel read them back in that same order. Adding or reordering a field means changing
 * all three together, or the values land in the wrong fields.
 */
package com.solvebex.lcc.module_remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.library_net_transfer.discover.P2pService;

public class Cci implements Parcelable {

    /** 所绑定的电梯的编号 */
    private String elevatorId;

    /** CCI 名称 */
    private String cciName;

    /** CCI 编号 */
    private String cciId;

    /** 服务发现 */
    private P2pService p2pService;

    public Cci() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote. The P2pService is read with its own class's
     * loader so the Parcel can find the Parcelable class to rebuild it.
     */
    protected Cci(Parcel in) {
        elevatorId = in.readString();
        cciName = in.readString();
        cciId = in.readString();
        p2pService = in.readParcelable(P2pService.class.getClassLoader());
    }

    public String getCciId() {
        return cciId;
    }

    public String getCciName() {
        return cciName;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public P2pService getP2pService() {
        return p2pService;
    }

    public void setCciId(String cciId) {
        this.cciId = cciId;
    }

    public void setCciName(String cciName) {
        this.cciName = cciName;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public void setP2pService(P2pService p2pService) {
        this.p2pService = p2pService;
    }

    @Override
    public String toString() {
        return "Cci{" +
                "elevatorName='" + cciName + '\'' +
                ", elevatorNo='" + elevatorId + '\'' +
                ", cciNo='" + cciId + '\'' +
                ", p2pService=" + p2pService +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elevatorId);
        dest.writeString(cciName);
        dest.writeString(cciId);
        dest.writeParcelable(p2pService, flags);
    }

    /**
     * Refills an existing instance in place, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        elevatorId = in.readString();
        cciName = in.readString();
        cciId = in.readString();
        p2pService = in.readParcelable(P2pService.class.getClassLoader());
    }

    /**
     * Lets Parcel and Bundle code recreate Cci objects. createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<Cci> CREATOR = new Creator<Cci>() {
        @Override
        public Cci createFromParcel(Parcel in) {
            return new Cci(in);
        }

        @Override
        public Cci[] newArray(int size) {
            return new Cci[size];
        }
    };
}
