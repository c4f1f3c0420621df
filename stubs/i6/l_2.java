// Stand-in for the remote-config SDK's settings: developer mode and minimum fetch interval.
package i6;

public class l_2 {

    public final boolean a;
    public final long b;

    /** The second argument is unused (the caller passes null). */
    public l_2(b_2 builder, Object unused) {
        a = builder.a;
        b = builder.c;
    }

    public static class b_2 {
        /** Developer mode: fetches ignore the minimum interval. */
        public boolean a;
        /** Minimum fetch interval in seconds. */
        public long c;
    }
}
