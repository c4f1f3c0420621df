// Stand-in for the remote-config SDK's activate step: the fetched values become the activated
// ones. The result tells whether anything new was activated.
package i6;

import g5.a_2;
import g5.h_2;
import j6.f_2;
import r4.j_2;

public class c_2 implements a_2<Void, h_2<Boolean>> {

    private final g_2 config;

    public c_2(g_2 config) {
        this.config = config;
    }

    @Override
    public h_2<Boolean> a(Void unused) {
        f_2 fetched = config.g.f.c();
        if (fetched == null || fetched == config.e.c()) {
            return j_2.b(false);
        }
        config.e.a(fetched);
        return j_2.b(true);
    }
}
