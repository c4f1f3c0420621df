// Stand-in for the ad SDK's interstitial ad: a load ends in the listener's "no fill" failure, so
// the ad never becomes loaded and there is never anything to show.
package t3;

import android.content.Context;

import adlistener.AdListenerBase;
import w4.lf2;

public class i_2 {
    public final a_2 a;

    public i_2(Context context) {
        this.a = new a_2();
    }

    public void a(String adUnitId) {
        a.b = adUnitId;
    }

    public void a(AdListenerBase listener) {
        a.c = new lf2(listener);
    }

    public void a(d_2 request) {
        if (a.c != null) {
            a.c.a();
        }
    }

    public boolean a() {
        return a.d;
    }

    public static class a_2 {
        public String b;
        public lf2 c;
        public boolean d;

        public void c() {
            // Only called when loaded, which never happens: nothing to show.
        }
    }
}
