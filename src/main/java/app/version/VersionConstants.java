/*
 * Exposes LEVEL, fixed at 2, and an empty Marker interface.
 */
package app.version;

public class VersionConstants {
    public static final int LEVEL;

    static {
        LEVEL = 2;
    }

    public interface Marker {
    }
}
