package app.ipc.activity;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    /**
     * Writes the binder of value, or null when value is null.
     */
    public static void writeBinder(final Parcel parcel, final IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
