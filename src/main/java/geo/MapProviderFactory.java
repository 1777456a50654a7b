package geo;

import com.solvebex.android.library_map.google.GoogleMapFragmentHolder;

import app.map.MapDelegate;
import map.MapProvider;

public final class MapProviderFactory {
    private MapProviderFactory() {
    }

    /** 1: Google Maps; any other type (2, the default): AMap. */
    public static MapProvider create(int mapType) {
        return mapType == 1 ? GoogleMapFragmentHolder.create() : MapDelegate.createDefault();
    }
}
