package map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** A map view to put in a layout: the owner forwards its lifecycle and gets the map from it. */
public interface MapViewDelegate {
    View getView();

    void getMapAsync(MapHost host);

    void onCreate(Context context, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);
}
