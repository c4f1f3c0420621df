/*
 * Base class for the favourites and player tests. Each test gets a new LocalServer, one
 * FakeProvider registered under both the media and contacts authorities, and AsyncTasks queued on
 * a paused executor. Queued work runs only when runTasks or bg.runAll is called.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.zenlavex.videocall.setcallertune.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testsupport.FakeProvider;
import testsupport.LocalServer;

/**
 * What the favourites and player tests share: favourites seeded on a local server, MediaStore and
 * contacts, AsyncTasks run on demand.
 */
public abstract class TuneScreenTest {
    /**
     * The four bytes every seeded file serves, which downloaded files are compared with.
     */
    static final byte[] TUNE = {1, 2, 3, 4};
    final FakeProvider provider = new FakeProvider();
    final PausedExecutorService bg = new PausedExecutorService();
    LocalServer server;

    /** Saves favourites the way SongList reads them, each served by the local server. */
    static void seed(LocalServer server, String... names) throws Exception {
        JSONArray songs = new JSONArray();
        for (String name : names) {
            server.files.put("/" + name, TUNE);
            songs.put(new JSONObject().put("name", name).put("url", server.url("/" + name)));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("favourites", Context.MODE_PRIVATE)
                .edit().putString("songs", songs.toString()).commit();
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // One provider serves both authorities, so its inserts and updates lists collect media and
        // contact writes together.
        ShadowContentResolver.registerProviderInternal("media", provider);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
        ShadowPausedAsyncTask.overrideExecutor(bg);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Picks the contact whose number FakeProvider knows from the open set dialog. */
    static void pickContact(Activity activity) {
        // A set dialog must be open, and the next queued started activity must be the pick intent.
        // FakeProvider answers the phones/3 row with 5550100 whatever its id.
        ShadowDialog.getLatestDialog().findViewById(R.id.contacts).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/3")));
    }

    void runTasks() {
        // Background tasks run first, then the main looper idles, so their onPostExecute callbacks
        // and anything posted from them also run.
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
