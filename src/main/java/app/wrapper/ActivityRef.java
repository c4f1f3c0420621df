package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps an object as a binder; a receiver in the same process gets the object back with unwrap.
 */
public final class ActivityRef<T> extends Binder implements IInterface {
    public final T wrapped;

    public ActivityRef(final T wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(final IBinder binder) {
        return ((ActivityRef<T>) binder).wrapped;
    }
}
