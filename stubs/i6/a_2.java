// Stand-in for the remote-config SDK's step after storing the defaults: drops the stored container.
package i6;

import g5.h_2;
import j6.f_2;
import r4.j_2;

public class a_2 implements g5.a_2<f_2, h_2<Void>> {

    public static final a_2 a = new a_2();

    @Override
    public h_2<Void> a(f_2 stored) {
        return j_2.b(null);
    }
}
