/*
 * Plain data holder for the state of a Wi-Fi Direct group as seen from this device. It records
 * whether a group is formed, whether this device owns it, the group's network name, passphrase and
 * interface, this device, the owner device and the client devices. The receiver fills one in from
 * the platform's group info and hands copies to callers. It is parcelable, and copy() clones it by
 * writing it to a Parcel and reading it back.
 */
package com.solvebex.library_net_transfer.discover;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class P2pConnection implements Parcelable {
    protected boolean groupConnected;
    protected boolean groupOwner;
    protected String networkName;
    protected String networkPassword;
    protected P2pDevice mineDevice;
    protected P2pDevice groupOwnerDevice;
    protected String netInterface;
    /**
     * Devices that joined the group, filled in only when this device is the owner; starts empty
     * rather than null.
     */
    protected List<P2pDevice> groupClients;


    public P2pConnection() {
        this.groupClients = new ArrayList<>();
    }

    public void addClient(WifiP2pDevice device) {
        this.addClientDevice(new P2pDevice(device));
    }

    /**
     * Null devices are dropped, so the list never holds null entries added through this path.
     */
    public void addClientDevice(P2pDevice device) {
        if (device != null) {
            this.groupClients.add(device);
        }
    }

    /**
     * Deep copy by a parcel round trip: nested devices and the client list come back as new
     * objects. Callers can change the result without touching this instance.
     */
    public P2pConnection copy() {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        // Reset to the start so the reader sees the bytes just written.
        parcel.setDataPosition(0);
        P2pConnection p2pConnection = P2pConnection.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return p2pConnection;
    }

    public int describeContents() {
        return 0;
    }

    public P2pDevice getGroupOwnerDevice() {
        return this.groupOwnerDevice;
    }

    public boolean isGroupConnected() {
        return this.groupConnected;
    }

    public boolean isGroupOwner() {
        return this.groupOwner;
    }

    public void setGroupConnected(boolean groupConnected) {
        this.groupConnected = groupConnected;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }

    public void setGroupOwnerDevice(P2pDevice companion) {
        this.groupOwnerDevice = companion;
    }

    public void setMineDevice(P2pDevice mineDevice) {
        this.mineDevice = mineDevice;
    }

    public void setNetInterface(String netInterface) {
        this.netInterface = netInterface;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkPassword(String networkPassword) {
        this.networkPassword = networkPassword;
    }

    public String toString() {
        return "P2pConnection{groupConnected=" + this.groupConnected + ", groupOwner=" + this.groupOwner + ", networkName='" + this.networkName + "', networkPassword='" + this.networkPassword + "', mineDevice=" + this.mineDevice + ", groupOwnerDevice=" + this.groupOwnerDevice + ", netInterface='" + this.netInterface + "', groupClients=" + this.groupClients + '}';
    }

    /**
     * The field order here is the wire format; the Parcel constructor below must read in exactly
     * this order. Booleans go out as one byte each, 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.groupConnected ? (byte) 1 : 0);
        parcel.writeByte(this.groupOwner ? (byte) 1 : 0);
        parcel.writeString(this.networkName);
        parcel.writeString(this.networkPassword);
        parcel.writeParcelable(this.mineDevice, flags);
        parcel.writeParcelable(this.groupOwnerDevice, flags);
        parcel.writeString(this.netInterface);
        parcel.writeTypedList(this.groupClients);
    }

    /**
     * Reads fields back in the same order writeToParcel wrote them. Nested devices are rebuilt
     * with P2pDevice's class loader and its CREATOR.
     */
    protected P2pConnection(Parcel parcel) {
        // This empty list is replaced by the list created from the parcel at the end of the
        // constructor.
        this.groupClients = new ArrayList();
        this.groupConnected = parcel.readByte() != 0;
        this.groupOwner = parcel.readByte() != 0;
        this.networkName = parcel.readString();
        this.networkPassword = parcel.readString();
        this.mineDevice = parcel.readParcelable(P2pDevice.class.getClassLoader());
        this.groupOwnerDevice = parcel.readParcelable(P2pDevice.class.getClassLoader());
        this.netInterface = parcel.readString();
        this.groupClients = parcel.createTypedArrayList(P2pDevice.CREATOR);
    }

    public static final Parcelable.Creator<P2pConnection> CREATOR = new Parcelable.Creator<P2pConnection>() {
        public P2pConnection createFromParcel(Parcel parcel) {
            return new P2pConnection(parcel);
        }

        public P2pConnection[] newArray(int size) {
            return new P2pConnection[size];
        }
    };
}
