/*
 * A Robolectric shadow for WifiP2pManager that adds DNS-SD service discovery. Service request
 * calls report success through the main looper, and setDnsSdResponseListeners keeps the TXT
 * listener. discoverServices then posts one TXT record callback for each map in inRange. inRange
 * is static, so it is shared by all instances and stays filled until a test changes it.
 */
package com.solvebex.elevator;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pServiceRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Wi-Fi P2P radio for the tests: DNS-SD discovery finds the TXT records of the devices in
 * range (Robolectric's own shadow does not do service discovery).
 */
@Implements(WifiP2pManager.class)
public class ShadowNearbyCcis extends ShadowWifiP2pManager {

    /** The TXT records of the devices in range. */
    public static final List<Map<String, String>> inRange = new ArrayList<>();

    private WifiP2pManager.DnsSdTxtRecordListener txtListener;

    /**
     * Posting instead of calling runs onSuccess on a later main looper idle, after the caller has
     * returned.
     */
    private static void succeed(WifiP2pManager.ActionListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    @Implementation
    protected void addServiceRequest(WifiP2pManager.Channel c, WifiP2pServiceRequest request, WifiP2pManager.ActionListener listener) {
        succeed(listener);
    }

    @Implementation
    protected void clearServiceRequests(WifiP2pManager.Channel c, WifiP2pManager.ActionListener listener) {
        succeed(listener);
    }

    @Implementation
    protected void setDnsSdResponseListeners(WifiP2pManager.Channel c, WifiP2pManager.DnsSdServiceResponseListener serviceListener,
                                             WifiP2pManager.DnsSdTxtRecordListener txtListener) {
        this.txtListener = txtListener;
    }

    @Implementation
    protected void discoverServices(WifiP2pManager.Channel c, WifiP2pManager.ActionListener listener) {
        succeed(listener);
        // Loops over a copy, so changes to inRange during discovery cannot break the loop. The
        // address ends in the map's index, so the second record gets 02:00:00:00:00:01. indexOf
        // finds the first equal map, so equal maps share an address.
        for (Map<String, String> txt : new ArrayList<>(inRange)) {
            WifiP2pDevice device = new WifiP2pDevice();
            device.deviceName = txt.getOrDefault("n", "device");
            device.deviceAddress = "02:00:00:00:00:0" + inRange.indexOf(txt);
            // If setDnsSdResponseListeners was never called, txtListener is null and the posted
            // callback throws when the looper runs it.
            new Handler(Looper.getMainLooper()).post(() -> txtListener.onDnsSdTxtRecordAvailable(device.deviceName + "._c._tcp.local.", txt, device));
        }
    }
}
