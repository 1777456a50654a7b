/*
 * Copies a Parcelable by writing it into a pooled Parcel and reading it back through the class's
 * public static CREATOR.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static <T extends Parcelable> T copy(T parcelable) {
        if (parcelable == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the first written byte.
        parcel.setDataPosition(0);

        T ret = null;
        try {
            Class<?> clazz = parcelable.getClass();
            // getField finds only public fields. A missing or non-public CREATOR, like any other
            // failure here, is printed and null is returned.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) clazz.getField("CREATOR").get(parcelable);
            if (creator != null) {
                ret = (T) creator.createFromParcel(parcel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        parcel.recycle();

        return ret;
    }
}
