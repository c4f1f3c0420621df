/*
 * Robolectric tests of the caller-tune browsing screen against a local HTTP server: setup serves
 * two mp3s and a config, and points the remote.config.url system property at that config.
 * AsyncTask work goes to a paused executor, so settle() alternates main-looper idling and
 * background runs until both are quiet. start() opens the screen twice and returns the second, so
 * the assertions see behaviour on a repeated opening. Tests cover category listing and selection,
 * previews, setting and downloading tones, shipped defaults, the offline alert, a file: config,
 * and failure paths that must close the loading dialog or leave the ringtone untouched.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.setcallertune.R;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import i7.LoadingHelper;
import testsupport.FakeProvider;
import testsupport.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CallerTuneActivityTest {
    /**
     * Queues AsyncTask work until runAll is called, so tests decide when background steps run.
     */
    private final PausedExecutorService bg = new PausedExecutorService();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Must be set before any activity starts, or tasks started during setup would not be
        // queued here.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        server = new LocalServer();
        server.files.put("/a.mp3", "tune a".getBytes());
        server.files.put("/b.mp3", "tune b".getBytes());
        // The category list is serialized to a string and stored under set_caller_tune_jio, so the
        // config holds JSON inside a string value; each category has a name and a ct_url array of
        // tune URLs.
        String tunes = new JSONObject().put("callretune", new JSONArray()
                .put(new JSONObject().put("name", "Pop").put("ct_url", new JSONArray().put(server.url("/a.mp3"))))
                .put(new JSONObject().put("name", "Rock").put("ct_url", new JSONArray().put(server.url("/b.mp3"))))).toString();
        server.files.put("/config.json", new JSONObject().put("set_caller_tune_jio", tunes).toString().getBytes());
        // The screen is expected to fetch its config from this property; tearDown clears it so no
        // later test points at a closed server.
        System.setProperty("remote.config.url", server.url("/config.json"));
    }

    @After
    public void tearDown() {
        System.clearProperty("remote.config.url");
        server.close();
    }

    private void settle() {
        // Main-looper callbacks can start background tasks whose results post back to the main
        // looper, so both are drained in turns until a background pass runs nothing.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (bg.runAll() > 0);
    }

    /** Starts the screen twice, as when it is opened again, and gives the second one. */
    private CallerTuneActivity start() {
        Robolectric.buildActivity(CallerTuneActivity.class).setup();
        settle();
        CallerTuneActivity a = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        settle();
        return a;
    }

    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void assertSelected(CallerTuneActivity a, int row, boolean selected) {
        ViewGroup cell = (ViewGroup) a.categoryList.getChildAt(row);
        ShadowDrawable icon = shadowOf(((android.widget.ImageView) cell.findViewById(R.id.ivSelectCate)).getDrawable());
        // Selection shows as both the icon resource and the name colour; both must switch
        // together.
        assertEquals(selected ? R.mipmap.cat_select : R.mipmap.cat_unselect, icon.getCreatedFromResId());
        assertEquals(a.getColor(selected ? R.color.category : R.color.category_name),
                ((TextView) cell.findViewById(R.id.tvCategoryName)).getCurrentTextColor());
    }

    @Test
    public void listsServedCategoriesSwitchesAndPreviews() {
        CallerTuneActivity a = start();
        assertSame(a.adView, a.adContainer.getChildAt(0)); // banner asked for, no ad served
        assertEquals(2, a.categoryList.getChildCount());
        assertEquals("Pop", text(a.categoryList, 0, R.id.tvCategoryName));
        assertEquals("Rock", text(a.categoryList, 1, R.id.tvCategoryName));
        assertSelected(a, 0, true);
        assertSelected(a, 1, false);
        // Only the selected first category's tunes are listed, one per category here.
        assertEquals(1, a.tuneList.getChildCount());
        assertEquals("a.mp3", text(a.tuneList, 0, R.id.tvTuneName));

        // Tapping the other category's icon swaps the tune list and moves the selection mark.
        a.categoryList.getChildAt(1).findViewById(R.id.ivSelectCate).performClick();
        assertEquals("b.mp3", text(a.tuneList, 0, R.id.tvTuneName));
        assertSelected(a, 0, false);
        assertSelected(a, 1, true);

        // Media info keyed by the tune's URL: 1000 ms, prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/b.mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        a.tuneList.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        // Settling lets the asynchronous prepare finish and start playback, with the loading
        // dialog closed.
        settle();
        assertTrue(CallerTuneActivity.mediaPlayer.isPlaying());
        assertFalse(LoadingHelper.loadingDialog.isShowing());
        // A second tap on the same row pauses the preview.
        a.tuneList.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        assertFalse(CallerTuneActivity.mediaPlayer.isPlaying());
        assertFalse(LoadingHelper.loadingDialog.isShowing());

        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void setDialogSetsRingtoneAndDownloadsOnce() throws Exception {
        FakeProvider media = new FakeProvider();
        // The provider records inserts; the ringtone URI below expects the first insert to get id
        // 1.
        ShadowContentResolver.registerProviderInternal("media", media);
        CallerTuneActivity a = start();
        File root = Environment.getExternalStorageDirectory();

        a.tuneList.getChildAt(0).findViewById(R.id.ivSet).performClick();
        // The ringtone choice downloads into SetCallerTune, adds a media row for that path and
        // sets it as the default ringtone.
        ShadowDialog.getLatestDialog().findViewById(R.id.rings).performClick();
        settle();
        File tone = new File(root, "SetCallerTune/a.mp3");
        assertEquals("tune a", new String(Files.readAllBytes(tone.toPath())));
        assertEquals(1, media.inserts.size());
        assertEquals(tone.getAbsolutePath(), media.inserts.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.getContentUriForPath(tone.getAbsolutePath()), "1").toString(),
                Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Set Successfully.", ShadowToast.getTextOfLatestToast());

        a.tuneList.getChildAt(0).findViewById(R.id.ivSet).performClick();
        // Download saves into the hidden .SetCallerTune folder instead, then opens
        // CreationActivity and finishes this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        settle();
        assertEquals("tune a", new String(Files.readAllBytes(new File(root, ".SetCallerTune/a.mp3").toPath())));
        assertEquals(CreationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        a.tuneList.getChildAt(0).findViewById(R.id.ivSet).performClick();
        // With the file already in .SetCallerTune, a second download only toasts and starts
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        assertEquals("Already Downloaded !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void listsShippedDefaultsWhenUnsetAndAlertsOffline() {
        // With no config URL the screen falls back to the categories it ships with.
        System.clearProperty("remote.config.url");
        CallerTuneActivity a = start();
        assertEquals("Love", text(a.categoryList, 0, R.id.tvCategoryName));
        assertEquals("Devotional", text(a.categoryList, 1, R.id.tvCategoryName));
        assertEquals("first_love.mp3", text(a.tuneList, 0, R.id.tvTuneName));
        assertEquals("sweet_heart.mp3", text(a.tuneList, 1, R.id.tvTuneName));

        // Removing the active network before a fresh start makes the screen alert and leave both
        // lists empty.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CallerTuneActivity offline = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        settle();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, offline.tuneList.getChildCount());
        assertEquals(0, offline.categoryList.getChildCount());
    }

    @Test
    public void firstStartListsFreshlyFetchedConfig() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), server.files.get("/config.json"));
        // A file: URI serves the same config bytes; this screen is started once, with no earlier
        // start.
        System.setProperty("remote.config.url", config.toURI().toString());
        CallerTuneActivity a = Robolectric.buildActivity(CallerTuneActivity.class).setup().get();
        settle();
        assertEquals("Pop", text(a.categoryList, 0, R.id.tvCategoryName));
        assertEquals("Rock", text(a.categoryList, 1, R.id.tvCategoryName));
        assertEquals("a.mp3", text(a.tuneList, 0, R.id.tvTuneName));
    }

    @Test
    public void failedPreviewAndIdlePauseCloseLoadingDialog() {
        CallerTuneActivity a = start();
        a.tuneList.getChildAt(0).findViewById(R.id.ivPlay).performClick(); // no media: source fails
        assertFalse(LoadingHelper.loadingDialog.isShowing());
        // A real player throws when stopped before it is prepared; the shadow is told to as well.
        shadowOf(CallerTuneActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        a.tuneList.getChildAt(0).findViewById(R.id.ivPlay).performClick(); // pause, nothing plays
        assertFalse(LoadingHelper.loadingDialog.isShowing());

        // A preparation delay of -1 means the player never prepares on its own, so the loading
        // dialog stays open until the error listener is invoked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/a.mp3")), new ShadowMediaPlayer.MediaInfo(1000, -1));
        a.tuneList.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        assertTrue(LoadingHelper.loadingDialog.isShowing());
        shadowOf(CallerTuneActivity.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(LoadingHelper.loadingDialog.isShowing());
    }

    @Test
    public void failedDownloadIsNotSetAsRingtone() {
        FakeProvider media = new FakeProvider();
        ShadowContentResolver.registerProviderInternal("media", media);
        CallerTuneActivity a = start();
        // Removing the tune makes its download fail; nothing may be inserted or set as ringtone.
        server.files.remove("/a.mp3");
        a.tuneList.getChildAt(0).findViewById(R.id.ivSet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rings).performClick();
        settle();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertTrue(media.inserts.isEmpty());
        assertNull(Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
    }
}
