package app.version;

import android.os.Build;

/**
 * Holds a single level value; LEVEL is final, so the static block below is the only place that
 * sets it.
 */
public class VersionConstants {
    public static final int LEVEL;

    static {
        // The SDK level is read, but LEVEL is always 2.
        int sdkInt = Build.VERSION.SDK_INT;
        LEVEL = 2;
    }

    public interface Marker {
    }
}
