/*
 * Turns Wi-Fi broadcasts into completions for operations waiting in RxWifiManager. A connectivity
 * broadcast becomes a fresh WifiConnection snapshot. Then either the callbacks waiting for that
 * SSID (when connected) or those waiting for a disconnect (when not) are each called once with a
 * copy and dropped. A scan-results broadcast runs and clears every queued runnable. The add
 * methods check the latest snapshot first, answer at once when the wanted state already holds, and
 * otherwise queue; each queue has its own lock, held while its callbacks run.
 */
package com.solvebex.library_net_transfer.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import app.util2.QuoteUtils;

public class WifiReceiver extends BroadcastReceiver {
    /**
     * Null until the first connectivity broadcast, so until then both callback adders queue.
     */
    private WifiConnection currentConnection;
    private WifiManager wifiManager;
    /**
     * Keyed by unquoted SSID.
     */
    private final Map<String, List<Consumer<WifiConnection>>> ssidCallbacks = new ArrayMap<>();
    private final List<Consumer<WifiConnection>> pendingCallbacks = new ArrayList();
    private final List<Runnable> pendingRunnables = new ArrayList();

    /**
     * Missing info or a type other than 1 yields a disconnected snapshot with no SSID. Otherwise
     * the snapshot is connected unless the broadcast flagged no connectivity, and its SSID is read
     * from WifiManager.
     */
    private WifiConnection buildConnection(boolean noConnectivity, NetworkInfo networkInfo) {
        WifiConnection connection = new WifiConnection();
        if (networkInfo == null || networkInfo.getType() != 1) {
            connection.setConnected(false);
        } else {
            connection.setConnected(!noConnectivity);
            WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                connection.setSsid(QuoteUtils.unquote(connectionInfo.getSSID()));
            }
        }
        return connection;
    }

    // Connected: notify the callbacks waiting for this SSID; disconnected: notify the pending callbacks.
    private void dispatchConnection() {
        WifiConnection wifiConnection = this.currentConnection;
        if (wifiConnection == null) {
            return;
        }
        if (wifiConnection.isConnected()) {
            synchronized (this.ssidCallbacks) {
                String unquote = QuoteUtils.unquote(this.currentConnection.getSsid());
                // remove rather than get, so each waiter is called only once and a later connect
                // to the same SSID finds nothing queued.
                List<Consumer<WifiConnection>> callbacks = this.ssidCallbacks.remove(unquote);
                if (callbacks != null) {
                    for (Consumer<WifiConnection> callback : callbacks) {
                        callback.accept(this.currentConnection.copy());
                    }
                }
            }
        } else {
            synchronized (this.pendingCallbacks) {
                Iterator<Consumer<WifiConnection>> it = this.pendingCallbacks.iterator();
                while (it.hasNext()) {
                    it.next().accept(this.currentConnection.copy());
                    it.remove();
                }
            }
        }
    }

    private void runPendingRunnables() {
        synchronized (this.pendingRunnables) {
            Iterator<Runnable> it = this.pendingRunnables.iterator();
            while (it.hasNext()) {
                it.next().run();
                // Runnables are dropped after running, so each queued scan request is answered by
                // a single broadcast.
                it.remove();
            }
        }
    }

    public void addSsidCallback(String ssid, Consumer<WifiConnection> callback) {
        String unquote = QuoteUtils.unquote(ssid);
        synchronized (this.ssidCallbacks) {
            WifiConnection wifiConnection = this.currentConnection;
            // Answers immediately when already connected to that SSID, instead of waiting for
            // another broadcast.
            if (wifiConnection != null && wifiConnection.isConnected() && this.currentConnection.getSsid().equals(unquote)) {
                callback.accept(this.currentConnection.copy());
            } else {
                List<Consumer<WifiConnection>> list = this.ssidCallbacks.get(unquote);
                if (list != null) {
                    list.add(callback);
                } else {
                    List<Consumer<WifiConnection>> newList = new ArrayList<>();
                    newList.add(callback);
                    this.ssidCallbacks.put(unquote, newList);
                }
            }
        }
    }

    public void addCallback(Consumer<WifiConnection> callback) {
        synchronized (this.pendingCallbacks) {
            WifiConnection wifiConnection = this.currentConnection;
            // A null snapshot queues rather than answers, so a disconnect requested before any
            // broadcast waits for one.
            if (wifiConnection != null && !wifiConnection.isConnected()) {
                callback.accept(this.currentConnection.copy());
            } else {
                this.pendingCallbacks.add(callback);
            }
        }
    }

    public void addPendingRunnable(Runnable runnable) {
        // No state check: a runnable always waits for the next scan-results broadcast.
        synchronized (this.pendingRunnables) {
            this.pendingRunnables.add(runnable);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        // Fetched lazily from the singleton, whose constructor registered this receiver.
        if (this.wifiManager == null) {
            this.wifiManager = RxWifiManager.getInstance(context).getWifiManager();
        }
        String action = intent.getAction();
        // Any other action is ignored.
        switch (action) {
            case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                Log.d("WifiReceiver", "SCAN_RESULTS_AVAILABLE_ACTION" + RxWifiManager.getInstance(context).getWifiManager().getScanResults());
                runPendingRunnables();
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean booleanExtra = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                Log.d("WifiReceiver", "CONNECTIVITY_ACTION: noConnectivity: " + booleanExtra + " networkInfo: " + networkInfo);
                this.currentConnection = buildConnection(booleanExtra, networkInfo);
                dispatchConnection();
                break;
        }
    }
}
