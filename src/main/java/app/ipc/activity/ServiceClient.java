package app.ipc.activity;

import android.os.RemoteException;

/**
 * Holds the reference to the service; requests extend the inner TransactionBase and send
 * themselves through ref.
 */
public class ServiceClient {
    public ServiceRef ref;

    public abstract class TransactionBase {
        // The time the request was made.
        public final long timestamp;

        // Every request passes true; nothing here reads it.
        public TransactionBase(final boolean flag) {
            this.timestamp = System.currentTimeMillis();
        }

        public abstract void execute() throws RemoteException;
    }

    public class ServiceHolder {
        public final ServiceClient owner = ServiceClient.this;
    }
}
