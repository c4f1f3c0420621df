// Stand-in for the ad SDK's video options (+ builder a_2).
package t3;

public class o_2 {
    public static class a_2 {
        public o_2 a() {
            return new o_2();
        }
    }
}
