// Stand-in for the ad SDK's ad size: an adaptive banner size of the given width in dp.
package t3;

import android.content.Context;

public class e_2 {
    public final int a;

    public e_2(int width) {
        this.a = width;
    }

    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
