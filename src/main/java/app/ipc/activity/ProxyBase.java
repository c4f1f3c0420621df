/*
 * Sends a caller-filled parcel to a remote binder synchronously and rethrows any exception the
 * remote side wrote into the reply.
 */
package app.ipc.activity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends parcels to a remote binder.
 */
public class ProxyBase {
    public final IBinder remote;

    public ProxyBase(final IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(final int code, final Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Recycled even when the call throws, so data must not be used after it is passed in.
            data.recycle();
            reply.recycle();
        }
    }
}
