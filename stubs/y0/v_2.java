// Stand-in for the ad SDK's precondition check: a(reference, message) throws when reference is null.
package y0;

public class v_2 {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
