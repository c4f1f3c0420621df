// Stand-in for the remote-config SDK's component: holds the application's config object.
package i6;

import android.content.Context;

public class o_2 {

    private final g_2 config;

    public o_2(Context context) {
        config = new g_2(context);
    }

    public g_2 a() {
        return config;
    }
}
