package mapscore;

import android.os.IInterface;

/** The remote maps initializer (binder interface IMapsInitializer) the creator hands out. */
public interface MapsInitializerDelegate extends IInterface {
}
