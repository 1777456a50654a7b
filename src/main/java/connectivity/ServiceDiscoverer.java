package connectivity;

import android.content.Context;
import android.util.Log;

import com.solvebex.library_net_transfer.discover.P2pService;
import com.solvebex.library_net_transfer.discover.RxWifiP2pManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

/**
 * DNS-SD service discovery over Wi-Fi P2P, through RxWifiP2pManager.
 */
public class ServiceDiscoverer {
    private final RxWifiP2pManager p2pManager;

    public ServiceDiscoverer(Context context) {
        this.p2pManager = RxWifiP2pManager.getInstance(context);
    }

    /**
     * Asks for the services of this instance name and type, then emits each one found (one per TXT
     * record) until disposed.
     */
    public Observable<P2pService> discover(String instanceName, String serviceType) {
        return p2pManager.observeServiceRequest(instanceName, serviceType)
                .flatMapObservable(request -> p2pManager.discoverServices());
    }

    /**
     * Clears the service requests at once; the Completable tells when that is done.
     */
    public Completable stopDiscovery() {
        Completable clear = p2pManager.clearServiceRequests().cache();
        clear.subscribe(() -> { }, error -> Log.w("ServiceDiscoverer", "stopDiscovery: " + error));
        return clear;
    }
}
