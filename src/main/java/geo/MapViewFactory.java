/*
 * Builds the map view for a map type: a GoogleMapContainer for 1, otherwise a MapViewHolder, both
 * built with the given Context.
 */
package geo;

import android.content.Context;

import com.solvebex.android.library_map.google.GoogleMapContainer;

import app.map.MapViewHolder;
import map.MapViewDelegate;

public final class MapViewFactory {
    private MapViewFactory() {
    }

    /** 1: Google Maps; any other type (2, the default): AMap. */
    public static MapViewDelegate create(Context context, int mapType) {
        return mapType == 1 ? new GoogleMapContainer(context) : new MapViewHolder(context);
    }
}
