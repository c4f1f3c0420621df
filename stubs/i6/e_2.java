// Stand-in for the remote-config SDK's step after a fetch: drops the fetched container.
package i6;

import g5.a_2;
import g5.h_2;
import j6.f_2;
import r4.j_2;

public class e_2 implements a_2<f_2, h_2<Void>> {

    public static final e_2 a = new e_2();

    @Override
    public h_2<Void> a(f_2 fetched) {
        return j_2.b(null);
    }
}
