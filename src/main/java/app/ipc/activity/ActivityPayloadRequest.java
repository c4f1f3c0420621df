/*
 * Sends an activity wrapped as an ActivityRef binder, then a data binder, then the inherited
 * timestamp, to the holder's service as transaction 31.
 */
package app.ipc.activity;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ActivityRef;

public final class ActivityPayloadRequest extends ServiceClient.TransactionBase {
    public final ServiceClient.ServiceHolder holder;
    public final Activity activity;
    public final ParcelableData data;

    public ActivityPayloadRequest(final ServiceClient.ServiceHolder holder, final Activity activity, final ParcelableData data) {
        // TransactionBase is an inner class of ServiceClient, so this qualified super call makes
        // holder.owner its enclosing instance.
        holder.owner.super(true);
        this.holder = holder;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void execute() throws RemoteException {
        ServiceRef ref = this.holder.owner.ref;
        ActivityRef<Activity> activityRef = new ActivityRef<Activity>(this.activity);
        ProxyBase serviceProxy = (ServiceProxy)ref;
        Parcel parcel = serviceProxy.obtainParcel();
        // A Parcel is read back in write order, so binder, binder, long must keep this sequence.
        ParcelWriter.writeBinder(parcel, activityRef);
        ParcelWriter.writeBinder(parcel, this.data);
        parcel.writeLong(this.timestamp);
        serviceProxy.transact(31, parcel);
    }
}
