package app.ipc.activity;

import android.os.IBinder;

/**
 * The service reached through its binder.
 */
public final class ServiceProxy extends ProxyBase implements ServiceRef {
    public ServiceProxy(final IBinder remote) {
        super(remote);
    }
}
