/*
 * Describes one Wi-Fi Direct peer: its name, MAC address, platform status code and an optional IP
 * address. Identity is the MAC alone, so equals and hashCode let a device stand as a map key and
 * match a raw WifiP2pDevice. copy() clones it through a Parcel round trip.
 */
package com.solvebex.library_net_transfer.discover;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import model.DeviceBase;

public class P2pDevice extends DeviceBase implements Parcelable {

    protected String ipAddress;
    protected int status;
    protected String deviceName;
    protected String macAddress;

    /**
     * Takes the name, address and status from the platform device. The IP address stays null until
     * setIpAddress is called, because the platform device does not carry one.
     */
    public P2pDevice(WifiP2pDevice device) {
        this.deviceName = device.deviceName;
        this.macAddress = device.deviceAddress;
        this.status = device.status;
    }


    public P2pDevice copy() {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        P2pDevice peerDevice = P2pDevice.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return peerDevice;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two devices are equal when their MAC strings match, whichever of the two types the other
     * object is. For example, a P2pDevice built from a WifiP2pDevice equals that same
     * WifiP2pDevice. Name, IP and status play no part.
     */
    public boolean equals(Object obj) {
        String mac;
        if (this == obj) {
            return true;
        }
        if (obj instanceof P2pDevice) {
            mac = ((P2pDevice) obj).macAddress;
        } else if (!(obj instanceof WifiP2pDevice)) {
            return false;
        } else {
            mac = ((WifiP2pDevice) obj).deviceAddress;
        }
        return Objects.equals(mac, this.macAddress);
    }

    /**
     * Hashes only the MAC, in line with equals. This lets a freshly built owner device find
     * callbacks stored under another instance with the same address.
     */
    public int hashCode() {
        return Objects.hash(this.macAddress);
    }

    public String toString() {
        return "P2pDevice{name='" + this.deviceName + "', mac='" + this.macAddress + "', ip='" + this.ipAddress + "', status=" + this.status + '}';
    }

    /**
     * The order is name, MAC, IP, status. The Parcel constructor reads the fields in this same
     * order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.deviceName);
        parcel.writeString(this.macAddress);
        parcel.writeString(this.ipAddress);
        parcel.writeInt(this.status);
    }

    protected P2pDevice(Parcel parcel) {
        this.deviceName = parcel.readString();
        this.macAddress = parcel.readString();
        this.ipAddress = parcel.readString();
        this.status = parcel.readInt();
    }

    public static final Parcelable.Creator<P2pDevice> CREATOR = new Parcelable.Creator<P2pDevice>() {
        public P2pDevice createFromParcel(Parcel parcel) {
            return new P2pDevice(parcel);
        }

        public P2pDevice[] newArray(int size) {
            return new P2pDevice[size];
        }
    };
}
