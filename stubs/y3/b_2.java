// Stand-in for the ad SDK's initialisation status: a = initialisation is done.
package y3;

public class b_2 {
    public final boolean a;

    public b_2(boolean done) {
        this.a = done;
    }
}
