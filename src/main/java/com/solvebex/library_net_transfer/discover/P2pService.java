/*
 * Holds one Wi-Fi Direct service: the platform service info and discovery request, a full domain
 * name, the peer device offering it, and a service type, name and string-to-string extras. The
 * last three come from the superclass. All of it is parcelled so it can be passed between
 * components, with the extras written as a count followed by key/value pairs.
 */
package com.solvebex.library_net_transfer.discover;

import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.net.wifi.p2p.nsd.WifiP2pServiceRequest;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import model.TicketCopyMapper;

public class P2pService extends TicketCopyMapper implements Parcelable {

    /**
     * Package-visible, so only code in this package sets the raw platform service info.
     */
    WifiP2pServiceInfo rawServiceInfo;
    protected String fullDomainName;
    protected P2pDevice p2pDevice;
    /**
     * Set through the package-level setter below; it goes into the parcel like the other fields.
     */
    WifiP2pServiceRequest discoverServiceRequest;

    void setDiscoverServiceRequest(WifiP2pServiceRequest discoverServiceRequest) {
        this.discoverServiceRequest = discoverServiceRequest;
    }
    public int describeContents() {
        return 0;
    }

    public void setFullDomainName(String fullDomainName) {
        this.fullDomainName = fullDomainName;
    }

    public void setP2pDevice(P2pDevice p2pDevice) {
        this.p2pDevice = p2pDevice;
    }

    public String toString() {
        return "P2pService{rawServiceInfo=" + this.rawServiceInfo + ", fullDomainName='" + this.fullDomainName + "', p2pDevice=" + this.p2pDevice + ", discoverServiceRequest=" + this.discoverServiceRequest + ", serviceType='" + this.serviceType + "', serviceName='" + this.serviceName + "', extra=" + this.extra + '}';
    }

    /**
     * Wire format: service info, domain name, device, request, type, name, then the entry count,
     * then each key followed by its value. The Parcel constructor depends on this exact order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.rawServiceInfo, flags);
        parcel.writeString(this.fullDomainName);
        parcel.writeParcelable(this.p2pDevice, flags);
        parcel.writeParcelable(this.discoverServiceRequest, flags);
        parcel.writeString(this.serviceType);
        parcel.writeString(this.serviceName);
        parcel.writeInt(this.extra.size());
        // Keys and values are cast to String, so the map must hold only strings to be written.
        for (Map.Entry entry : this.extra.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }

    /**
     * No-argument constructor; the inherited type, name and extras are left as the superclass sets
     * them.
     */
    public P2pService() {
    }

    public P2pService(String serviceType, String serviceName) {
        super(serviceType, serviceName);
    }

    /**
     * Mirrors writeToParcel field for field. The extras map is rebuilt with room for the stored
     * count, and the loop runs zero times when that count is 0.
     */
    protected P2pService(Parcel parcel) {
        this.rawServiceInfo = parcel.readParcelable(WifiP2pServiceInfo.class.getClassLoader());
        this.fullDomainName = parcel.readString();
        this.p2pDevice = parcel.readParcelable(P2pDevice.class.getClassLoader());
        this.discoverServiceRequest = parcel.readParcelable(WifiP2pServiceRequest.class.getClassLoader());
        this.serviceType = parcel.readString();
        this.serviceName = parcel.readString();
        int count = parcel.readInt();
        this.extra = new HashMap(count);
        for (int i = 0; i < count; i++) {
            // The key is read before the value because Java evaluates arguments left to right.
            this.extra.put(parcel.readString(), parcel.readString());
        }
    }

    public static final Parcelable.Creator<P2pService> CREATOR = new Parcelable.Creator<P2pService>() {
        public P2pService createFromParcel(Parcel parcel) {
            return new P2pService(parcel);
        }

        public P2pService[] newArray(int size) {
            return new P2pService[size];
        }
    };
}
