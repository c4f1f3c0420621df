// Stand-in for the ad SDK's native ad loader builder: keeps the native ad listener, options and
// ad listener for the loader.
package w4;

import android.os.RemoteException;

public class sg2 {
    public v4_2 a;
    public b2_2 b;
    public lf2 c;

    public void a(v4_2 listener) throws RemoteException {
        this.a = listener;
    }

    public void a(b2_2 options) throws RemoteException {
        this.b = options;
    }

    public void a(lf2 listener) throws RemoteException {
        this.c = listener;
    }

    public sg2 B0() throws RemoteException {
        return this;
    }
}
