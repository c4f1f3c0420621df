// Stand-in for the ad SDK's mobile ads entry point: initialisation does nothing and reports done.
package w4;

import android.content.Context;

import y3.b_2;
import y3.c_2;

public class ti2 {
    public static final ti2 a = new ti2();

    public static ti2 b() {
        return a;
    }

    public void a(Context context, String appId, c_2 listener) {
        listener.a(new b_2(true));
    }
}
