/*
 * Robolectric tests of the saved-creations screen: setup writes two empty mp3 files into a
 * NameRingtone folder on external storage, then opens MyCreationActivity, whose list rows drive
 * delete, set-as-ringtone, preview and share. names() runs pending main-looper work before reading
 * row labels and sorts them, so checks do not depend on row order. click() finds a row by its
 * path's index in the static MyCreationActivity.creationPaths, so it relies on list children
 * following that order and on rows already being laid out, which is why each test calls names()
 * first. Preview tests read the adapter's mp, handler and mUpdateTimeTask directly.
 */
package app.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testsupport.FakeMediaStore;
import testsupport.WriteSettings;

@RunWith(RobolectricTestRunner.class)
public class MyCreationAdapterTest {
    /**
     * The two creations; their paths locate rows in click(), and their existence shows whether a
     * delete reached disk.
     */
    private File a, b;
    private MyCreationActivity activity;
    private ListView list;

    /** The media scanner finishes at once and hands back the file's URI. */
    @Implements(MediaScannerConnection.class)
    public static class InstantScanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // Reports completion synchronously with a file URI for the first path only, so the
            // share test needs no background scan.
            l.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    @Before
    public void openWithTwoCreations() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "NameRingtone");
        dir.mkdirs();
        a = new File(dir, "ann_namering.mp3");
        b = new File(dir, "bob_namering.mp3");
        // Zero-byte files hold no audio, so preview tests register media info or an exception for
        // them with ShadowMediaPlayer.
        a.createNewFile();
        b.createNewFile();
        activity = Robolectric.setupActivity(MyCreationActivity.class);
        list = activity.findViewById(R.id.creationList);
    }

    private List<String> names() {
        // Without idling, posted layout work may not have run and the ListView could report no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    private void click(String name, int id) {
        // indexOf gives -1 for a path missing from creationPaths and getChildAt(-1) is null, so an
        // unknown name fails with a NullPointerException.
        list.getChildAt(MyCreationActivity.creationPaths.indexOf(new File(a.getParent(), name).getPath()))
                .findViewById(id).performClick();
    }

    @Test
    public void listsBothCreationsDeleteAfterYesRemovesFileAndRowAndBackLeaves() {
        assertEquals(List.of("ann_namering.mp3", "bob_namering.mp3"), names());
        click("ann_namering.mp3", R.id.ivDelete);
        // The positive button confirms the delete; idling lets the list refresh before the file
        // and the rows are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(List.of("bob_namering.mp3"), names());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void makeDefaultRingtoneNeedsTheWriteSettingsGrant() {
        FakeMediaStore media = FakeMediaStore.register();
        names();
        // With the grant refused, picking item 1 (the ringtone choice) must send the user to the
        // write-settings screen for a result instead of changing the ringtone.
        WriteSettings.allow(activity, false);
        click("bob_namering.mp3", R.id.ivSetAsRingtone);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());

        WriteSettings.allow(activity, true);
        click("bob_namering.mp3", R.id.ivSetAsRingtone);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The expected URI ends with the row id the fake media store holds for b's path.
        assertEquals("content://media/external/audio/media/" + media.find("_id", b.getPath()),
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
    }

    /**
     * Item 0 of the same chooser starts the preview; the adapter is returned so tests can inspect
     * its player and update task.
     */
    private MyCreationAdapter play(String name) {
        click(name, R.id.ivSetAsRingtone);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return (MyCreationAdapter) list.getAdapter();
    }

    @Test
    public void closingThePlayerEndsItsUpdatesAndReleasesIt() {
        names();
        // 1000 ms duration and no preparation delay, keyed by the same path-as-URI source the
        // adapter is expected to pass; any other source form would find no media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(a.getPath())), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyCreationAdapter adapter = play("ann_namering.mp3");
        // Held before closing so the released instance's state can still be checked.
        MediaPlayer mp = adapter.mp;
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClose).performClick();
        assertFalse(adapter.handler.hasCallbacks(adapter.mUpdateTimeTask));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void playingAnUnreadableFileToastsAndReleasesThePlayer() {
        names();
        // Makes setDataSource throw for this source, which must end in a toast and a released
        // player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(a.getPath())), new FileNotFoundException());
        MyCreationAdapter adapter = play("ann_namering.mp3");
        assertEquals("Cannot play this file", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.handler.hasCallbacks(adapter.mUpdateTimeTask));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(adapter.mp).getState());
    }

    @Test
    @Config(shadows = InstantScanner.class)
    public void shareStartsAChooserWithTheFile() {
        names();
        click("ann_namering.mp3", R.id.ivShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Uri.fromFile(a), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // The shared text is a fixed prefix followed by the app's own package name.
        assertEquals("Set Caller Tune Created By : https://play.google.com/store/apps/details?id="
                + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
