/*
 * Sends the given activity, wrapped in an ActivityRef binder, and the inherited timestamp to the
 * holder's service as transaction 25.
 */
package app.ipc.activity;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ActivityRef;

public final class ActivityTimeRequestB extends ServiceClient.TransactionBase {
    public final ServiceClient.ServiceHolder holder;
    public final Activity activity;

    public ActivityTimeRequestB(final ServiceClient.ServiceHolder holder, final Activity activity) {
        // Qualified super call: TransactionBase is inner to ServiceClient, so holder.owner becomes
        // its enclosing instance.
        holder.owner.super(true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ServiceRef ref = this.holder.owner.ref;
        ActivityRef<Activity> activityRef = new ActivityRef<Activity>(this.activity);
        ProxyBase serviceProxy = (ServiceProxy)ref;
        Parcel parcel = serviceProxy.obtainParcel();
        // Binder first, then the long; a Parcel is read back in this same order.
        ParcelWriter.writeBinder(parcel, activityRef);
        parcel.writeLong(this.timestamp);
        serviceProxy.transact(25, parcel);
    }
}
