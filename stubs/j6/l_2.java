// Stand-in for the remote-config SDK's get handler: reads parameters from the activated (a) and
// defaults (b) stores.
package j6;

public class l_2 {

    public final d_2 a;
    public final d_2 b;

    public l_2(d_2 a, d_2 b) {
        this.a = a;
        this.b = b;
    }

    /** The store's value for the key as a string, or null when the store lacks it. */
    public static String a(d_2 store, String key) {
        f_2 container = store.c();
        return container == null ? null : container.parameters.optString(key, null);
    }
}
