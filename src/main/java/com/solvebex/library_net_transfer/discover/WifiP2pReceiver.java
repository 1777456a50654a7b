/*
 * Broadcast receiver that tracks Wi-Fi Direct events and turns connection changes into
 * P2pConnection snapshots for waiting callbacks. This-device events set the local device.
 * Connection events build a snapshot from the group info and then call notifyCallbacks, which
 * hands a fresh copy to one-shot listeners. If a connection event comes before the local device is
 * known, it is stored as a pending task and run on the next this-device event. State events update
 * the enabled flag, and discovery and peer events are only logged.
 */
package com.solvebex.library_net_transfer.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import androidx.core.util.Consumer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WifiP2pReceiver extends BroadcastReceiver {
    private boolean enabled;
    /**
     * Set on the first this-device event; later events only update its status.
     */
    private P2pDevice thisDevice;
    private P2pConnection connection;
    /**
     * Holds at most one deferred connection update; a newer one replaces an older one not yet run.
     */
    private Runnable pendingTask;
    /**
     * Callbacks waiting for a connection to a given group owner. The key matches by MAC through
     * P2pDevice.equals and hashCode.
     */
    private final Map<P2pDevice, List<Consumer<P2pConnection>>> ownerCallbacks = new androidx.collection.ArrayMap();
    private final List<Consumer<P2pConnection>> groupCallbacks = new ArrayList();
    private final List<Consumer<P2pConnection>> disconnectedCallbacks = new ArrayList();

    /**
     * Used by the deferred task: it rebuilds the snapshot once thisDevice exists and notifies,
     * just like the direct path in onReceive.
     */
    private void updateConnection(WifiP2pInfo wifiP2pInfo, WifiP2pGroup wifiP2pGroup) {
        this.connection = buildConnection(wifiP2pInfo, wifiP2pGroup);
        notifyCallbacks();
    }

    /**
     * Builds a new snapshot each time, with no reuse of the previous one. If either the info or
     * the group is missing, or no group is formed, the result is just "not connected" with the
     * local device set.
     */
    private P2pConnection buildConnection(WifiP2pInfo wifiP2pInfo, WifiP2pGroup wifiP2pGroup) {
        P2pConnection connection = new P2pConnection();
        connection.setMineDevice(this.thisDevice);
        if (wifiP2pInfo == null || !wifiP2pInfo.groupFormed || wifiP2pGroup == null) {
            connection.setGroupConnected(false);
        } else {
            connection.setGroupConnected(true);
            connection.setNetworkName(wifiP2pGroup.getNetworkName());
            connection.setNetworkPassword(wifiP2pGroup.getPassphrase());
            connection.setNetInterface(wifiP2pGroup.getInterface());
            if (!wifiP2pInfo.isGroupOwner && wifiP2pGroup.getOwner() != null) {
                P2pDevice peerDevice = new P2pDevice(wifiP2pGroup.getOwner());
                InetAddress inetAddress = wifiP2pInfo.groupOwnerAddress;
                if (inetAddress != null) {
                    peerDevice.setIpAddress(inetAddress.getHostAddress());
                }
                connection.setGroupOwnerDevice(peerDevice);
                connection.setGroupOwner(false);
            } else {
                P2pDevice clone = this.thisDevice;
                if (clone != null) {
                    // A copy is used, so setting the owner IP does not change the shared
                    // thisDevice.
                    P2pDevice ownerDevice = clone.copy();
                    InetAddress inetAddress = wifiP2pInfo.groupOwnerAddress;
                    if (inetAddress != null) {
                        ownerDevice.setIpAddress(inetAddress.getHostAddress());
                    }
                    connection.setGroupOwnerDevice(ownerDevice);
                }
                connection.setGroupOwner(true);
                for (WifiP2pDevice wifiP2pDevice : wifiP2pGroup.getClientList()) {
                    connection.addClient(wifiP2pDevice);
                }
            }
        }
        return connection;
    }

    /**
     * Chooses one listener set by state. Owner snapshots go to group callbacks. Client snapshots
     * go to the callbacks stored under the owner device. Disconnected snapshots go to disconnected
     * callbacks. Connected snapshots with no owner device reach nobody. Each listener gets its own
     * copy and is removed after one call.
     */
    private void notifyCallbacks() {
        List<Consumer<P2pConnection>> list;
        if (this.connection != null) {
            if (this.connection.isGroupConnected()) {
                if (this.connection.isGroupOwner()) {
                    synchronized (this.groupCallbacks) {
                        Iterator<Consumer<P2pConnection>> groupIterator = this.groupCallbacks.iterator();
                        while (groupIterator.hasNext()) {
                            groupIterator.next().accept(this.connection.copy());
                            // Removing inside the loop makes group callbacks one-shot.
                            groupIterator.remove();
                        }
                        return;
                    }
                } else if (this.connection.getGroupOwnerDevice() != null) {
                    synchronized (this.ownerCallbacks) {
                        // Removing the whole entry by owner means callbacks for other owners stay
                        // registered until their owner connects.
                        list = this.ownerCallbacks.remove(this.connection.getGroupOwnerDevice());
                        if (list == null) {
                            return;
                        }
                        Iterator<Consumer<P2pConnection>> ownerIterator = list.iterator();
                        while (ownerIterator.hasNext()) {
                            ownerIterator.next().accept(this.connection.copy());
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            synchronized (this.disconnectedCallbacks) {
                Iterator<Consumer<P2pConnection>> disconnectedIterator = this.disconnectedCallbacks.iterator();
                while (disconnectedIterator.hasNext()) {
                    disconnectedIterator.next().accept(this.connection.copy());
                    disconnectedIterator.remove();
                }
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int actionIndex;
        // Broadcasts without an action are ignored.
        if (intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Maps each action string to an index, and the second switch acts on that index; unknown
        // actions map to -1 and do nothing.
        switch (action) {
            case WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION:
                actionIndex = 0;
                break;
            case WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION:
                actionIndex = 1;
                break;
            case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                actionIndex = 2;
                break;
            case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                actionIndex = 3;
                break;
            case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                actionIndex = 4;
                break;
            default:
                actionIndex = -1;
                break;
        }
        switch (actionIndex) {
            case 0:
                WifiP2pDevice wifiP2pDevice = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                Log.d("WifiP2pReceiver", "WIFI_P2P_THIS_DEVICE_CHANGED_ACTION: " + wifiP2pDevice);
                if (wifiP2pDevice != null) {
                    // Only the first event creates the device; later events keep the name and MAC
                    // and refresh just the status.
                    if (this.thisDevice == null) {
                        this.thisDevice = new P2pDevice(wifiP2pDevice);
                    } else {
                        this.thisDevice.setStatus(wifiP2pDevice.status);
                    }
                }
                // A connection change that arrived before the local device was known runs now and
                // is then cleared.
                if (this.pendingTask != null) {
                    this.pendingTask.run();
                    this.pendingTask = null;
                    return;
                }
                return;
            case 1:
                int discoveryState = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, 0);
                StringBuilder logLine = new StringBuilder().append("WIFI_P2P_DISCOVERY_CHANGED_ACTION: ");
                // Anything but started and stopped, including the default 0 for a missing extra, is
                // logged as the number.
                Object discoveryLabel = discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED ? "start" : discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED ? "stop" : Integer.valueOf(discoveryState);
                Log.d("WifiP2pReceiver", logLine.append(discoveryLabel).toString());
                return;
            case 2:
                int p2pState = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, 0);
                StringBuilder stateLogLine = new StringBuilder().append("WIFI_P2P_STATE_CHANGED_ACTION: ");
                Object stateLabel = p2pState == WifiP2pManager.WIFI_P2P_STATE_ENABLED ? "enable" : p2pState == WifiP2pManager.WIFI_P2P_STATE_DISABLED ? "disable" : Integer.valueOf(p2pState);
                Log.d("WifiP2pReceiver", stateLogLine.append(stateLabel).toString());
                // A missing extra defaults to 0 and reads as disabled.
                this.enabled = p2pState == WifiP2pManager.WIFI_P2P_STATE_ENABLED;
                return;
            case 3:
                Log.d("WifiP2pReceiver", "WIFI_P2P_CONNECTION_CHANGED_ACTION: ");
                WifiP2pInfo wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                WifiP2pGroup wifiP2pGroup = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
                Log.d("WifiP2pReceiver", "WifiP2pInfo: " + wifiP2pInfo);
                Log.d("WifiP2pReceiver", "NetworkInfo: " + networkInfo);
                Log.d("WifiP2pReceiver", "WifiP2pGroup: " + wifiP2pGroup);
                if (wifiP2pGroup != null) {
                    // The passphrase itself is kept out of the log
                    Log.d("WifiP2pReceiver", "Wifi Password set: " + (wifiP2pGroup.getPassphrase() != null));
                }
                // Without the local device, the snapshot could not record mineDevice or an owner
                // copy, so the work is deferred.
                if (this.thisDevice == null) {
                    // Own device is not known yet; build the connection once it arrives
                    this.pendingTask = () -> updateConnection(wifiP2pInfo, wifiP2pGroup);
                    return;
                } else {
                    this.connection = buildConnection(wifiP2pInfo, wifiP2pGroup);
                    notifyCallbacks();
                    return;
                }
            case 4:
                // Peer list changes are only logged here.
                Log.d("WifiP2pReceiver", "WIFI_P2P_PEERS_CHANGED_ACTION: " + ((WifiP2pDeviceList) intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST)));
                return;
            default:
                return;
        }
    }
}
