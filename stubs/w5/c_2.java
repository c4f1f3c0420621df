// Stand-in for the remote-config SDK's app object: one per running application, holding the
// remote-config component.
package w5;

import android.content.Context;

import i6.o_2;
import r4.j_2;

public class c_2 {

    private static c_2 instance;

    private final Context context;
    private final o_2 remoteConfig;

    private c_2(Context context) {
        this.context = context;
        remoteConfig = new o_2(context);
    }

    /** The running application's instance; the application is that of the screen in r4.j_2.e. */
    public static synchronized c_2 c() {
        Context app = j_2.e.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    /** The component of the given class (the remote-config component). */
    public <T> T a(Class<T> component) {
        return component.cast(remoteConfig);
    }
}
