// Stand-in for the ad SDK's native ad loader: there is no ad to serve, so every load ends in the
// ad listener's "no fill" failure.
package t3;

import android.content.Context;

import w4.sg2;

public class c_2 {
    public final sg2 a;

    public c_2(Context context, sg2 builder) {
        this.a = builder;
    }

    public void a(d_2 request) {
        if (a.c != null) {
            a.c.a();
        }
    }
}
