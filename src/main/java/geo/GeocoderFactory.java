package geo;

import android.content.Context;

import app.map.AmapGeocoder;
import map.Geocoder;

public final class GeocoderFactory {
    private GeocoderFactory() {
    }

    /** Addresses are looked up through AMap's search for every map type: it is the only geocoder. */
    public static Geocoder create(Context context, int mapType) {
        return new AmapGeocoder(context);
    }
}
