package connectivity;

import android.content.Context;

import com.solvebex.library_net_transfer.discover.RxWifiManager;
import com.solvebex.library_net_transfer.discover.WifiConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Joins a Wi-Fi network (such as a CCI's hotspot) and leaves it again, through RxWifiManager.
 */
public class WifiConnector {
    private final RxWifiManager wifiManager;

    public WifiConnector(Context context) {
        this.wifiManager = RxWifiManager.getInstance(context);
    }

    public Single<WifiConnection> connect(String ssid, String password) {
        return wifiManager.connect(ssid, password);
    }

    /**
     * Ends the connection that connect gave.
     */
    public Completable disconnect(WifiConnection connection) {
        return wifiManager.disconnect(connection).ignoreElement();
    }
}
