/*
 * Records the state of a regular Wi-Fi network link: whether it is connected, its SSID, the
 * platform Network, and the callback registered for it. Only the first three are parcelled. As a
 * result, copy() and any parcelled instance carry no callback.
 */
package com.solvebex.library_net_transfer.discover;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class WifiConnection implements Parcelable {
    private boolean connected;
    private String ssid;
    private Network network;
    /**
     * Package-private. It is not written to the parcel, so copies come back with this field null.
     */
    ConnectivityManager.NetworkCallback networkCallback;

    public WifiConnection() {
    }

    /**
     * Clones by writing this object into a Parcel and reading it back through CREATOR. The copy
     * has connected, ssid and network, but no callback.
     */
    public WifiConnection copy() {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        WifiConnection wifiConnection = (WifiConnection) WifiConnection.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return wifiConnection;
    }

    public Network getNetwork() {
        return this.network;
    }

    ConnectivityManager.NetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    public int describeContents() {
        return 0;
    }

    public String getSsid() {
        return this.ssid;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    void setNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @NonNull
    @Override
    public String toString() {
        return "WifiConnection{connected=" + this.connected + ", ssid='" + this.ssid + "', network=" + this.network + '}';
    }

    /**
     * Network is written only on Lollipop and above. The Parcel constructor applies the same
     * check, so a parcel written and read on one device stays in step.
     */
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.connected ? 1 : 0));
        parcel.writeString(this.ssid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            parcel.writeParcelable(this.network, flags);
        }
    }

    public WifiConnection(boolean connected, String ssid) {
        this.connected = connected;
        this.ssid = ssid;
    }

    /**
     * Reads connected as a non-zero byte, then the SSID, then the Network under the same API-level
     * check used when writing.
     */
    protected WifiConnection(@NonNull Parcel parcel) {
        this.connected = parcel.readByte() != 0;
        this.ssid = parcel.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.network = parcel.readParcelable(Network.class.getClassLoader());
        }
    }

    public static final Parcelable.Creator<WifiConnection> CREATOR = new Parcelable.Creator<WifiConnection>() {
        @Override
        public WifiConnection createFromParcel(@NonNull Parcel parcel) {
            return new WifiConnection(parcel);
        }

        @NonNull
        @Override
        public WifiConnection[] newArray(int size) {
            return new WifiConnection[size];
        }
    };
}
