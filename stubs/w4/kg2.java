// Stand-in for the ad SDK's client registry: j.b makes native ad loader builders.
package w4;

import android.content.Context;

public class kg2 {
    public static final kg2 j = new kg2();
    public final a_2 b = new a_2();

    public static class a_2 {
        public sg2 a(Context context, String adUnitId, ra adapterCreator) {
            return new sg2();
        }
    }
}
