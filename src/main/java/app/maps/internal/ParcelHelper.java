/*
 * Static helpers for binder parcels. createParcelable reads exactly what writeParcelable writes,
 * so both sides must keep the same flag-then-body order.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** How the binder interfaces write values: a parcelable after a 0/1 presence flag. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present; a 0 flag gives null and no body is read.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface goes out as a null binder, which the stubs' asInterface turns back into
        // null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
