// Stand-in for the remote-config SDK's settings job: stores the settings in the fetch metadata.
package i6;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {

    private final g_2 config;
    private final l_2 settings;

    public f_2(g_2 config, l_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.h.a.edit()
                .putBoolean("is_developer_mode_enabled", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
