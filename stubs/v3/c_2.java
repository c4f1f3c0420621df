// Stand-in for the ad SDK's native ad options (+ builder a_2 with the video options e).
package v3;

import t3.o_2;

public class c_2 {
    public final o_2 a;

    public c_2(a_2 builder) {
        this.a = builder.e;
    }

    public static class a_2 {
        public o_2 e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
