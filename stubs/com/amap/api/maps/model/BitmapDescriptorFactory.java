// Stand-in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptorFactory): its served jars need a native map engine.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** A descriptor of the bitmap, or null when there is none. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
