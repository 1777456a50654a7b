// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch). The real one
// asks AMap's own servers, whose host is a constant; this one asks the stand-in server at the
// app's custom server setting (default SharedPreferences api_host), path v3/geocode/geo. The
// answer reaches the listener on the main thread, with code 1000 or the AMapException code of the
// failure.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the address up on a worker thread. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        new Thread(() -> {
            // A failed search still hands over the query, with no addresses.
            GeocodeResult result;
            int code;
            try {
                result = new GeocodeResult(query, search(query));
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                result = new GeocodeResult(query, null);
                code = e.getErrorCode();
            }
            final GeocodeResult answer = result;
            final int answerCode = code;
            if (target != null) {
                main.post(() -> target.onGeocodeSearched(answer, answerCode));
            }
        }, "GeocodeSearch").start();
    }

    private List<GeocodeAddress> search(GeocodeQuery query) throws AMapException {
        String host = PreferenceManager.getDefaultSharedPreferences(context).getString("api_host", null);
        if (host == null || host.isEmpty()) {
            throw new AMapException("no search server set", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        JsonObject body;
        try {
            String url = (host.endsWith("/") ? host : host + "/") + "v3/geocode/geo?address="
                    + Uri.encode(query.getLocationName() == null ? "" : query.getLocationName())
                    + "&city=" + Uri.encode(query.getCity() == null ? "" : query.getCity());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        // The answer has AMap's REST form: status "1" and geocodes [{formatted_address, location "lng,lat"}],
        // or status "0" and the error code in infocode.
        if (!"1".equals(text(body.get("status")))) {
            JsonElement code = body.get("infocode");
            throw new AMapException(text(body.get("info")),
                    code == null ? AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL : code.getAsInt());
        }
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("geocodes")) {
            JsonObject geocode = e.getAsJsonObject();
            String[] lngLat = text(geocode.get("location")).split(",");
            addresses.add(new GeocodeAddress(text(geocode.get("formatted_address")),
                    new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]))));
        }
        return addresses;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
