// Stand-in for the remote-config SDK's fetch handler: reads the parameters from the "server", the
// JSON object {"key": "value", ...} at the URL in system property remote.config.url (none when
// unset), into the fetched store.
package j6;

import g5.e0_2;
import g5.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class k_2 {

    /** Default minimum fetch interval in seconds (12 hours). */
    public static final long j = 43200L;

    public final Executor c;
    /** Fetched values. */
    public final d_2 f;
    public final m_2 h;
    private long lastFetchMillis;

    public k_2(Executor c, d_2 f, m_2 h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }

    /**
     * Gives the cached fetch while it is younger than minimumInterval seconds, else fetches and
     * stores the result. A fetch that cannot read or parse the parameters fails.
     */
    public static h_2<f_2> a(k_2 handler, long minimumInterval, h_2<f_2> cached) {
        long now = System.currentTimeMillis();
        if (cached.getResult() != null && now < handler.lastFetchMillis + minimumInterval * 1000) {
            return cached;
        }
        try {
            JSONObject parameters = new JSONObject();
            String url = System.getProperty("remote.config.url");
            if (url != null) {
                try (InputStream in = new URL(url).openStream()) {
                    parameters = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            handler.lastFetchMillis = now;
            return handler.f.a(new f_2(parameters));
        } catch (IOException | JSONException e) {
            e0_2<f_2> failed = new e0_2<>();
            failed.setException(e);
            return failed;
        }
    }
}
