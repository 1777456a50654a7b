package app.maps;

import android.os.IInterface;

import app.maps.internal.IndoorBuildingDelegate;

/** Told when an indoor building gets the focus and when one of its levels is shown. */
public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused();

    void onIndoorLevelActivated(IndoorBuildingDelegate building);
}
