// Stand-in for the ad SDK's wrapper of an ad listener: reports "no fill" to it.
package w4;

import android.os.Handler;
import android.os.Looper;

import adlistener.AdListenerBase;

public class lf2 {
    /** The SDK's "no fill" error code: no ad to serve. */
    public static final int NO_FILL = 3;
    public final AdListenerBase a;

    public lf2(AdListenerBase listener) {
        this.a = listener;
    }

    /** Tells the listener, on the main thread, that the load failed with no fill. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> a.onAdFailedToLoad(NO_FILL));
    }
}
