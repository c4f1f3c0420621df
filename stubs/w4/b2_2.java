// Stand-in for the ad SDK's wrapper of native ad options handed to the loader builder.
package w4;

import v3.c_2;

public class b2_2 {
    public final c_2 a;

    public b2_2(c_2 options) {
        this.a = options;
    }
}
