// Stand-in for the remote-config SDK's config object: its context, background executor,
// activated and defaults stores, fetch handler (with the fetched store) and get handler.
package i6;

import android.content.Context;
import android.os.AsyncTask;

import j6.d_2;
import j6.k_2;
import j6.m_2;

import java.util.concurrent.Executor;

public class g_2 {

    public final Context a;
    /** Background executor: each command runs as an AsyncTask on AsyncTask's executor. */
    public final Executor c = command -> new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
            command.run();
            return null;
        }
    }.execute();
    /** Activated values. */
    public final d_2 e = new d_2();
    /** In-app defaults. */
    public final d_2 f = new d_2();
    public final k_2 g;
    public final j6.l_2 h = new j6.l_2(e, f);

    public g_2(Context a) {
        this.a = a;
        g = new k_2(c, new d_2(),
                new m_2(a.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
    }
}
