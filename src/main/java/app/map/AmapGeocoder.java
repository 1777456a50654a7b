/*
 * Resolves a free-text address to a map position through the AMap geocoding service and reports
 * the outcome to a ResolveCallback. Each geocode call builds its own GeocodeSearch, attaches a
 * listener bound to that call's callback, and starts an asynchronous query. The listener later
 * turns the reply into a single onSuccess or onError call on that callback.
 */
package app.map;

import android.content.Context;

import map.ClusterPosition;
import map.Geocoder;
import map.ResolveCallback;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

public class AmapGeocoder implements Geocoder {

    private GeocodeSearch geocodeSearch;

    private final Context context;

    /**
     * Keeps the context because geocode needs it to build a new search on every call.
     */
    public AmapGeocoder(Context context) {
        this.context = context;

        try {
            geocodeSearch = new GeocodeSearch(context);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void geocode(final String address, final ResolveCallback callback) {
        // A fresh search with its own listener is created on each call so the reply reaches this
        // call's callback.
        final GeocodeSearch search;
        try {
            search = new GeocodeSearch(context);
        } catch (AMapException e) {
            // A search that cannot be built is reported as an IllegalStateException wrapping the
            // AMap error, and no query is sent.
            callback.onError(new IllegalStateException(e));
            return;
        }
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geoCodeResult, int result) {

                // Only result code 1000 counts as success; any other code becomes an
                // IllegalArgumentException whose message is the code, so a code of 7 gives the
                // message "7".
                if (geoCodeResult == null) {
                    callback.onError(new NullPointerException("geoCodeResult is null"));
                } else if (result == 1000) {
                    final List<GeocodeAddress> addressList = geoCodeResult.getGeocodeAddressList();
                    if (addressList == null || addressList.isEmpty()) {
                        callback.onError(new NullPointerException("addressList is empty"));
                    } else {
                        // Only the first returned address is used, and its coordinates go into a
                        // ClusterPosition with a fixed third argument of 2.
                        final LatLonPoint latLonPoint = addressList.get(0).getLatLonPoint();
                        if (latLonPoint == null) {
                            callback.onError(new NullPointerException("latLonPoint is empty"));
                        } else {
                            callback.onSuccess(new ClusterPosition(latLonPoint.getLatitude(), latLonPoint.getLongitude(), 2));
                        }
                    }
                } else {
                    callback.onError(new IllegalArgumentException(Integer.toString(result)));
                }

            }
        });
        // Starts the asynchronous lookup, so geocode returns before the listener above runs.
        search.getFromLocationNameAsyn(new GeocodeQuery(address, ""));
    }
}
