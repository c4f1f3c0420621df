// Stand-in for the ad SDK's ad request (+ builder a_2): it only carries the test device ids.
package t3;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public final Set<String> a;

    public d_2(a_2 builder) {
        this.a = builder.a.a;
    }

    public static class a_2 {
        public final b_2 a = new b_2();

        public d_2 a() {
            return new d_2(this);
        }
    }

    public static class b_2 {
        public final Set<String> a = new HashSet<>();

        public void a(String testDeviceId) {
            a.add(testDeviceId);
        }
    }
}
