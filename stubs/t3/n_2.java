// Stand-in for the ad SDK's video controller of a native ad (+ lifecycle callbacks a_2).
package t3;

public class n_2 {
    public a_2 b;
    public boolean c;

    public void a(a_2 callbacks) {
        this.b = callbacks;
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return c;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
