/*
 * Wraps Android Wi-Fi control in RxJava types: scanning, joining a network by SSID, leaving it and
 * deleting a saved configuration. The public connect and disconnect methods pick a path by API
 * level. From Android 10 they use a ConnectivityManager network request with a specifier; before
 * that they scan, add a WifiConfiguration to WifiManager and reconnect. The older paths and
 * scanning do not finish when WifiManager returns: they queue a callback or runnable on the shared
 * WifiReceiver, which completes them when a matching connectivity or scan-results broadcast
 * arrives. One instance per process holds the application context weakly and registers that
 * receiver once, in its constructor.
 */
package com.solvebex.library_net_transfer.discover;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import app.util2.QuoteUtils;

public class RxWifiManager {
    private static RxWifiManager instance;
    private final ConnectivityManager connectivityManager;
    /**
     * Weak so the singleton does not hold on to the context; each use checks for null and skips
     * the permission check or receiver registration when it is gone.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Shared by the scan, legacy connect and legacy disconnect operations, which all park their
     * emitters on it until a broadcast arrives.
     */
    private WifiReceiver wifiReceiver;
    private final WifiManager wifiManager;

    /**
     * Throws IllegalStateException from the first getInstance call when either system service is
     * missing; the instance stays unset, so a later call tries again.
     */
    private RxWifiManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.contextRef = new WeakReference<>(applicationContext);
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        this.wifiManager = wifiManager;
        if (wifiManager == null) {
            throw new IllegalStateException("This phone not support WIFI function");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityManager = connectivityManager;
        if (connectivityManager == null) {
            throw new IllegalStateException("This phone not support CONNECTIVITY function");
        }
        // Registered last, after both services are known, so a constructor that throws never
        // registers a receiver.
        registerWifiReceiver();
    }

    /**
     * The null check on wifiReceiver stops a second call from registering a duplicate; the two
     * actions in the filter are exactly the ones WifiReceiver.onReceive handles.
     */
    private void registerWifiReceiver() {
        Context context = this.contextRef.get();
        if (context != null && this.wifiReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            this.wifiReceiver = new WifiReceiver();
            context.registerReceiver(this.wifiReceiver, intentFilter);
        }
    }

    /**
     * Builds a legacy configuration for the pre-Android 10 path from the security type of a scan
     * result. Any exception here reaches the subscriber as an error, because the caller runs
     * inside Single.create.
     */
    private WifiConfiguration buildConfiguration(ScanResult scanResult, String password) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = QuoteUtils.quote(scanResult.SSID);
        wifiConfiguration.status = 1;
        wifiConfiguration.priority = 40;
        String securityType = getSecurityType(scanResult);
        switch (securityType) {
            case "WPA_EAP":
            case "WPA":
            case "WPA2":
                wifiConfiguration.allowedProtocols.set(1);
                wifiConfiguration.allowedProtocols.set(0);
                wifiConfiguration.allowedKeyManagement.set(1);
                wifiConfiguration.allowedPairwiseCiphers.set(2);
                wifiConfiguration.allowedPairwiseCiphers.set(1);
                wifiConfiguration.allowedGroupCiphers.set(0);
                wifiConfiguration.allowedGroupCiphers.set(1);
                wifiConfiguration.allowedGroupCiphers.set(3);
                wifiConfiguration.allowedGroupCiphers.set(2);
                // The surrounding quotes make the framework read the password as text; for
                // example, abc123 is stored as "abc123". The OPEN case ignores the password.
                wifiConfiguration.preSharedKey = "\"" + password + "\"";
                break;
            case "WEP":
                wifiConfiguration.allowedKeyManagement.set(0);
                wifiConfiguration.allowedProtocols.set(1);
                wifiConfiguration.allowedProtocols.set(0);
                wifiConfiguration.allowedAuthAlgorithms.set(0);
                wifiConfiguration.allowedAuthAlgorithms.set(1);
                wifiConfiguration.allowedPairwiseCiphers.set(2);
                wifiConfiguration.allowedPairwiseCiphers.set(1);
                wifiConfiguration.allowedGroupCiphers.set(0);
                wifiConfiguration.allowedGroupCiphers.set(1);
                wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
                wifiConfiguration.wepTxKeyIndex = 0;
                break;
            case "OPEN":
                wifiConfiguration.allowedKeyManagement.set(0);
                wifiConfiguration.allowedProtocols.set(1);
                wifiConfiguration.allowedProtocols.set(0);
                wifiConfiguration.allowedAuthAlgorithms.clear();
                wifiConfiguration.allowedPairwiseCiphers.set(2);
                wifiConfiguration.allowedPairwiseCiphers.set(1);
                wifiConfiguration.allowedGroupCiphers.set(0);
                wifiConfiguration.allowedGroupCiphers.set(1);
                wifiConfiguration.allowedGroupCiphers.set(3);
                wifiConfiguration.allowedGroupCiphers.set(2);
                break;
            default:
                // Reached only for IEEE8021X, the one value getSecurityType can return that has no
                // case above.
                throw new UnsupportedOperationException("Unknown WLAN security type");
        }
        return wifiConfiguration;
    }

    /**
     * Each subscription issues a new network request; the outcome is decided by the
     * NetworkCallback built in requestNetwork.
     */
    private Single<WifiConnection> connectApi29(String ssid, String password) {
        return Single.create(resultCallback -> requestNetwork(ssid, password, resultCallback));
    }

    /**
     * The permission is checked when connect is called, not on subscription. The Single then scans
     * and joins a matching result, so it fails if the network was not seen in that scan.
     */
    private Single<WifiConnection> connectBeforeApi29(final String ssid, final String password) {
        Context context = this.contextRef.get();
        // When the context is gone the permission check is skipped.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Single.error(new SecurityException("Access wifi configuration need ACCESS_COARSE_LOCATION permission"));
        }
        // Scan results are compared in unquoted form, so the SSID is stripped of quotes once here.
        final String unquote = QuoteUtils.unquote(ssid);
        return getScanResults().flatMap(results -> connectWithConfigs(unquote, password, results));
    }

    /**
     * Works only with a connection that connect returned on Android 10+, because it needs the
     * NetworkCallback stored in it.
     */
    private Single<WifiConnection> disconnectApi29(final WifiConnection currentConnection) {
        return Single.create(resultCallback -> disconnectNetwork(currentConnection, resultCallback));
    }

    /**
     * Does not look at which connection the caller holds. It drops whatever network Wi-Fi is on
     * and completes when WifiReceiver next reports a disconnected state.
     */
    private Single<WifiConnection> disconnectBeforeApi29() {
        Context context = this.contextRef.get();
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Single.error(new SecurityException("Access wifi configuration need ACCESS_COARSE_LOCATION permission"));
        }
        return Single.create(resultCallback -> disconnectWifi(resultCallback));
    }

    // Checks the later entries first, so the strongest match wins.
    private String getSecurityType(ScanResult scanResult) {
        String capabilities = scanResult.capabilities;
        String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA_EAP", "IEEE8021X"};
        // Example: capabilities [WPA2-PSK-CCMP][ESS] contain both WPA2 and WPA, and WPA2 is tested
        // first and returned. [WPA-PSK-TKIP] fails the WPA2 test and yields WPA.
        for (int i = 4; i >= 0; i--) {
            if (capabilities.contains(securityTypes[i])) {
                return securityTypes[i];
            }
        }
        return "OPEN";
    }

    /**
     * Double-checked lazy creation; the context argument matters only on the call that builds the
     * instance, and later calls ignore it.
     */
    public static RxWifiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RxWifiManager.class) {
                if (instance == null) {
                    instance = new RxWifiManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * On Android 10+ the system performs the join. The specifier pins the unquoted SSID and, when
     * a password is given, a WPA2 passphrase; a null password asks for an open network.
     */
    private void requestNetwork(String ssid, String password, final SingleEmitter resultCallback) {
        final String unquote = QuoteUtils.unquote(ssid);
        WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(unquote);
        if (password != null) {
            specifierBuilder.setWpa2Passphrase(password);
        }
        this.connectivityManager.requestNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setNetworkSpecifier(specifierBuilder.build()).build(), new ConnectivityManager.NetworkCallback() {
            // Set once a result, an error or a cancellation has happened, so later system
            // callbacks do nothing.
            private boolean completed;

            {
                // Releases the request when the subscriber disposes before any outcome.
                resultCallback.setCancellable(() -> {
                    if (!this.completed) {
                        this.completed = true;
                        RxWifiManager.this.connectivityManager.unregisterNetworkCallback(this);
                    }
                });
            }

            @Override
            public void onAvailable(Network network) {
                if (this.completed) {
                    return;
                }
                // Availability alone is not enough: the current WifiInfo must name the same SSID
                // with a finished supplicant handshake. Otherwise the event is dropped and the
                // Single keeps waiting for a later callback, onUnavailable or disposal.
                WifiInfo connectionInfo = RxWifiManager.this.wifiManager.getConnectionInfo();
                if (connectionInfo == null || !QuoteUtils.unquote(connectionInfo.getSSID()).equals(unquote) || connectionInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                    return;
                }
                WifiConnection wifiConnection = new WifiConnection(true, unquote);
                // The callback travels inside the result so disconnectNetwork can unregister it;
                // it stays registered after success, which keeps the network request active until
                // then.
                wifiConnection.setNetworkCallback(this);
                wifiConnection.setNetwork(network);
                this.completed = true;
                resultCallback.onSuccess(wifiConnection);
            }

            @Override
            public void onUnavailable() {
                if (this.completed) {
                    return;
                }
                this.completed = true;
                // tryOnError avoids an undeliverable-error report if the subscriber has already
                // gone.
                resultCallback.tryOnError(new IllegalStateException("Can't connect to wifi: " + unquote + ", maybe refuse by user or can't find the wifi."));
            }
        });
    }

    private SingleSource connectWithConfigs(final String ssid, final String password, final List results) {
        return Single.create(resultCallback -> connectToScanResult(results, ssid, password, resultCallback));
    }

    /**
     * A connection without a callback is rejected, including one already disconnected here, since
     * that clears its callback.
     */
    private void disconnectNetwork(WifiConnection currentConnection, SingleEmitter resultCallback) {
        ConnectivityManager.NetworkCallback networkCallback = currentConnection.getNetworkCallback();
        if (networkCallback == null) {
            resultCallback.onError(new IllegalArgumentException("Parameter currentConnection should be the one from RxWifiManager.connect"));
            return;
        }
        this.connectivityManager.unregisterNetworkCallback(networkCallback);
        // The caller's object is cleared in place before a copy of it is emitted.
        currentConnection.setSsid(null);
        currentConnection.setConnected(false);
        currentConnection.setNetworkCallback(null);
        resultCallback.onSuccess(currentConnection.copy());
    }

    private void disconnectWifi(final SingleEmitter resultCallback) {
        // A true return only means the request was accepted. Completion waits for the receiver's
        // disconnected broadcast, or is immediate if the receiver already holds a disconnected
        // state.
        if (!this.wifiManager.disconnect()) {
            resultCallback.tryOnError(new IllegalStateException("wifiManager.disconnect failed"));
            return;
        }
        this.wifiReceiver.addCallback(resultCallback::onSuccess);
    }

    private void fetchScanResults(final SingleEmitter resultCallback) {
        // Called from the receiver on a scan-results broadcast; emits whatever list WifiManager
        // holds at that moment.
        resultCallback.onSuccess(this.wifiManager.getScanResults());
    }

    // Only the first scan result with the wanted SSID is used.
    private void connectToScanResult(List results, String ssid, String password, SingleEmitter resultCallback) {
        Iterator it = results.iterator();
        while (true) {
            if (!it.hasNext()) {
                resultCallback.tryOnError(new IllegalStateException("Can't find the wifi: " + ssid));
                return;
            }
            ScanResult scanResult = (ScanResult) it.next();
            if (QuoteUtils.unquote(scanResult.SSID).equals(ssid)) {
                WifiConfiguration configuration = buildConfiguration(scanResult, password);
                // addNetwork returns -1 on failure; the fallback below then reuses the id of the
                // first saved configuration with the same unquoted SSID.
                int networkId = this.wifiManager.addNetwork(configuration);
                if (networkId == -1) {
                    List<WifiConfiguration> configuredNetworks = this.wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        Iterator<WifiConfiguration> configIt = configuredNetworks.iterator();
                        while (true) {
                            if (configIt.hasNext()) {
                                WifiConfiguration saved = configIt.next();
                                if (QuoteUtils.unquote(saved.SSID).equals(ssid)) {
                                    networkId = saved.networkId;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                // The steps run in this order and stop at the first false: disconnect from the
                // current network, enable the chosen id with attemptConnect set, then reconnect.
                if (networkId == -1) {
                    resultCallback.onError(new IllegalStateException("wifiManager.addNetwork failed"));
                } else if (!this.wifiManager.disconnect()) {
                    resultCallback.onError(new IllegalStateException("wifiManager.disconnect failed"));
                } else if (!this.wifiManager.enableNetwork(networkId, true)) {
                    resultCallback.onError(new IllegalStateException("wifiManager.enableNetwork failed"));
                } else if (!this.wifiManager.reconnect()) {
                    resultCallback.onError(new IllegalStateException("wifiManager.reconnect failed"));
                } else {
                    Log.d("RxWifiManager", "connectBeforeAndroid10: registerConnectCallback");
                    // Success is not signalled yet. The Single completes only when WifiReceiver
                    // reports a connected state for this SSID, or at once if it is already
                    // connected to it.
                    this.wifiReceiver.addSsidCallback(ssid, resultCallback::onSuccess);
                }
                break;
            }
        }
    }

    private void removeConfiguredNetwork(final String ssid, final CompletableEmitter emitter) {
        int networkId;
        String unquote = QuoteUtils.unquote(ssid);
        Iterator<WifiConfiguration> it = this.wifiManager.getConfiguredNetworks().iterator();
        while (true) {
            if (!it.hasNext()) {
                // Integer.MIN_VALUE marks that no saved configuration matched.
                networkId = Integer.MIN_VALUE;
                break;
            }
            WifiConfiguration next = it.next();
            if (QuoteUtils.unquote(next.SSID).equals(unquote)) {
                networkId = next.networkId;
                break;
            }
        }
        if (networkId == Integer.MIN_VALUE) {
            emitter.onError(new IllegalStateException("Remove network failed, can't find the network: " + ssid));
        } else if (!this.wifiManager.removeNetwork(networkId)) {
            emitter.onError(new IllegalStateException("wifiManager.removeNetwork failed. Is network created by this application?"));
        } else {
            emitter.onComplete();
        }
    }

    // The results are delivered once the receiver sees the next SCAN_RESULTS broadcast.
    private void startScan(final SingleEmitter resultCallback) {
        // A rejected scan request fails at once; otherwise the emitter waits in the receiver's
        // queue.
        if (!this.wifiManager.startScan()) {
            resultCallback.onError(new IllegalStateException("wifiManager.startScan failed"));
        } else {
            this.wifiReceiver.addPendingRunnable(() -> fetchScanResults(resultCallback));
        }
    }

    public Completable removeWifiNetwork(final String ssid) {
        Context context = this.contextRef.get();
        // The permission check runs when this method is called; a missing permission yields an
        // already failed Completable, and no configuration is looked up.
        return (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) ? Completable.create(emitter -> removeConfiguredNetwork(ssid, emitter)) : Completable.error(new SecurityException("Access wifi configuration need ACCESS_COARSE_LOCATION permission"));
    }

    public Single<List<ScanResult>> getScanResults() {
        // Every subscription starts a fresh scan, and no timeout is applied here, so the Single
        // stays pending until a scan-results broadcast arrives.
        return Single.create(resultCallback -> startScan(resultCallback));
    }

    public Single<WifiConnection> connect(String ssid, String password) {
        // Build.VERSION_CODES.Q is API 29, from which the specifier-based request replaces the
        // legacy configuration calls.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? connectApi29(ssid, password) : connectBeforeApi29(ssid, password);
    }

    public Single<WifiConnection> disconnect(WifiConnection currentConnection) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? disconnectApi29(currentConnection) : disconnectBeforeApi29();
    }

    /**
     * Lets WifiReceiver read connection info through the singleton's service.
     */
    public WifiManager getWifiManager() {
        return this.wifiManager;
    }
}
