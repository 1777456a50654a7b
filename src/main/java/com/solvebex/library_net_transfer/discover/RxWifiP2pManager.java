/*
 * Wraps Wi-Fi Direct DNS-SD service discovery in RxJava types: adding and clearing service
 * requests, and streaming discovered services. One lazily built instance holds the application
 * context weakly, a default channel created on the main looper, and a registered WifiP2pReceiver
 * whose enabled state gates each operation. Each public method defers its work to subscription
 * through create. There a disabled state throws and reaches the subscriber as an error, and a null
 * channel argument falls back to the default channel. Discovered services arrive through the
 * TXT-record listener and are pushed as P2pService objects.
 */
package com.solvebex.library_net_transfer.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class RxWifiP2pManager {
    private static volatile RxWifiP2pManager instance;
    /**
     * Created once in the constructor and used whenever a caller passes no channel.
     */
    public WifiP2pManager.Channel channel;
    private WeakReference<Context> contextRef;
    private WifiP2pManager p2pManager;
    private WifiP2pReceiver p2pReceiver;

    private RxWifiP2pManager(Context context) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        WifiP2pManager wifiP2pManager = (WifiP2pManager) context.getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        this.p2pManager = wifiP2pManager;
        if (wifiP2pManager == null) {
            throw new IllegalStateException("This phone not support P2P function");
        }
        // Order matters: the channel needs contextRef to be set first, and the receiver is
        // registered afterwards so that checkP2pEnabled has a receiver to ask.
        this.channel = createChannel();
        registerP2pReceiver();
    }

    private void addServiceRequestNow(String instanceName, String serviceType, WifiP2pManager.Channel channel, final SingleEmitter resultCallback) {
        checkP2pEnabled();
        // Picks the request scope. Both names give an instance-and-type request; only a service
        // type gives a type request; anything else requests all DNS-SD services. For example, a
        // null instance name with a type still filters by that type.
        WifiP2pDnsSdServiceRequest serviceRequest = (instanceName == null || serviceType == null) ? serviceType != null ? WifiP2pDnsSdServiceRequest.newInstance(serviceType) : WifiP2pDnsSdServiceRequest.newInstance() : WifiP2pDnsSdServiceRequest.newInstance(instanceName, serviceType);
        // Carries the names together with the request object, and is emitted only after the
        // framework accepts the request.
        final P2pService p2pService = new P2pService(serviceType, instanceName);
        p2pService.setDiscoverServiceRequest(serviceRequest);
        this.p2pManager.addServiceRequest(channel == null ? this.channel : channel, serviceRequest, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                resultCallback.onError(new IllegalStateException("WifiP2pManager.addServiceRequest Failure: " + RxWifiP2pManager.errorToString(reason)));
            }

            @Override
            public void onSuccess() {
                resultCallback.onSuccess(p2pService);
            }
        });
    }

    private void checkP2pEnabled() {
        // Throwing works as an error signal because every caller runs inside an Rx create block,
        // which turns the exception into onError for the subscriber.
        if (!this.p2pReceiver.isEnabled()) {
            throw new IllegalStateException("P2P not enable, make sure WIFI is ON!");
        }
    }

    private void clearServiceRequestsNow(WifiP2pManager.Channel channel, final CompletableEmitter completableEmitter) {
        checkP2pEnabled();
        this.p2pManager.clearServiceRequests(channel == null ? this.channel : channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                completableEmitter.onError(new IllegalStateException("WifiP2pManager.clearServiceRequests Failure: " + RxWifiP2pManager.errorToString(reason)));
            }

            @Override
            public void onSuccess() {
                completableEmitter.onComplete();
            }
        });
    }

    private void discoverServicesNow(WifiP2pManager.Channel channel, final ObservableEmitter emitter) {
        checkP2pEnabled();
        // The listeners are installed before discovery starts; only the TXT-record listener feeds
        // the emitter.
        this.p2pManager.setDnsSdResponseListeners(channel == null ? this.channel : channel,
                (instanceName, registrationType, device) -> onDnsSdService(instanceName, registrationType, device),
                (fullDomainName, txtRecord, device) -> onDnsSdTxtRecord(emitter, fullDomainName, txtRecord, device));
        this.p2pManager.discoverServices(channel == null ? this.channel : channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                emitter.onError(new IllegalStateException("WifiP2pManager.discoverServices Failure: " + RxWifiP2pManager.errorToString(reason)));
            }

            // Success only means discovery started; results come through the listeners set above.
            @Override
            public void onSuccess() {
            }
        });
        // Disposing detaches the listeners and stops peer discovery on the same channel; the
        // stream never completes on its own.
        emitter.setCancellable(() -> {
            this.p2pManager.setDnsSdResponseListeners(channel == null ? this.channel : channel, null, null);
            this.p2pManager.stopPeerDiscovery(channel == null ? this.channel : channel, null);
        });
    }

    private static String errorToString(int reason) {
        // Maps the framework's failure codes to names; any other code is shown as its decimal
        // value.
        return reason == WifiP2pManager.ERROR ? "ERROR" : reason == WifiP2pManager.P2P_UNSUPPORTED ? "P2P_UNSUPPORTED" : reason == WifiP2pManager.BUSY ? "BUSY" : reason == WifiP2pManager.NO_SERVICE_REQUESTS ? "NO_SERVICE_REQUESTS" : Integer.toString(reason);
    }

    /**
     * Same double-checked lazy creation as RxWifiManager, with a volatile field; the context only
     * matters on the first call.
     */
    public static RxWifiP2pManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RxWifiP2pManager.class) {
                if (instance == null) {
                    instance = new RxWifiP2pManager(context);
                }
            }
        }
        return instance;
    }

    private void registerP2pReceiver() {
        Context context = this.contextRef.get();
        // Registers only once; the filter covers P2P state, discovery, peer, connection and
        // this-device changes plus scan results, for WifiP2pReceiver to handle.
        if (context != null && this.p2pReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            this.p2pReceiver = new WifiP2pReceiver();
            context.registerReceiver(this.p2pReceiver, intentFilter);
        }
    }

    public Single<P2pService> observeServiceRequest(final WifiP2pManager.Channel channel, final String instanceName, final String serviceType) {
        return Single.create(resultCallback -> addServiceRequestNow(instanceName, serviceType, channel, resultCallback));
    }

    public Single<P2pService> observeServiceRequest(String instanceName, String serviceType) {
        return observeServiceRequest(null, instanceName, serviceType);
    }

    public Completable clearServiceRequests() {
        return clearServiceRequests(null);
    }

    public Completable clearServiceRequests(final WifiP2pManager.Channel channel) {
        return Completable.create(completableEmitter -> clearServiceRequestsNow(channel, completableEmitter));
    }

    public Observable<P2pService> discoverServices() {
        return discoverServices(null);
    }

    @SuppressLint({"MissingPermission"})
    public Observable<P2pService> discoverServices(final WifiP2pManager.Channel channel) {
        return Observable.create(emitter -> discoverServicesNow(channel, emitter));
    }

    /**
     * Does nothing, so service-name responses are dropped and discovery results come only from TXT
     * records.
     */
    private static void onDnsSdService(String instanceName, String serviceType, WifiP2pDevice device) {
    }

    public WifiP2pManager.Channel createChannel() {
        return createChannel(null);
    }

    public WifiP2pManager.Channel createChannel(WifiP2pManager.ChannelListener listener) {
        Context context = this.contextRef.get();
        if (context != null) {
            // Callbacks on this channel run on the main thread because the main looper is passed;
            // returns null when the context has been collected.
            return this.p2pManager.initialize(context, Looper.getMainLooper(), listener);
        }
        return null;
    }

    /**
     * Each TXT record becomes a new P2pService pushed to the emitter. Nothing here completes the
     * stream.
     */
    private static void onDnsSdTxtRecord(ObservableEmitter emitter, String fullDomainName, Map txtRecord, WifiP2pDevice device) {
        P2pService p2pService = new P2pService();
        p2pService.setP2pDevice(new P2pDevice(device));
        p2pService.setFullDomainName(fullDomainName);
        p2pService.setTxtRecord(txtRecord);
        emitter.onNext(p2pService);
    }
}
