// Stand-in for the remote-config SDK's config store: holds one container in memory.
package j6;

import g5.h_2;
import r4.j_2;

public class d_2 {

    private f_2 container;

    /** Stores the container; the task gives it back. */
    public synchronized h_2<f_2> a(f_2 container) {
        this.container = container;
        return j_2.b(container);
    }

    /** A task giving the stored container (null when none). */
    public h_2<f_2> b() {
        return j_2.b(c());
    }

    public synchronized f_2 c() {
        return container;
    }
}
