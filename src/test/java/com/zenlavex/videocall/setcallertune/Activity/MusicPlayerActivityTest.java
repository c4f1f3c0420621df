/*
 * Robolectric tests of the music player screen as the favourites list opens it. Each test seeds
 * favourites through the base class, taps a row, builds the player from the intent that tap
 * started, and calls runTasks before checking the player's views, its MediaPlayer, the intents it
 * starts, its toasts and what the shared provider recorded. Every media source is prepared with a
 * 65-second duration, and the "01:05" checks rest on that. Before any option() call that needs it,
 * write-settings access is granted or refused through the AppOpsManager shadow.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.zenlavex.videocall.setcallertune.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest extends TuneScreenTest {
    @Before
    public void setUpPlayer() {
        // MediaInfo(65000, 0) gives every source a 65000 ms duration and no preparation delay:
        // 65000 ms is 65 s, which is 1 min 5 s, shown as "01:05". JUnit runs this after the
        // superclass setUp.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /** Taps the given row of the favourites list and opens the player it asks for. */
    MusicPlayerActivity openFromFavourites(int row, String... names) throws Exception {
        // Row is a 0-based child index of favouriteList, so the names must contain at least row +
        // 1 entries.
        seed(server, names);
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        favourites.favouriteList.getChildAt(row).performClick();
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        // Fails here, instead of at a later assertion, if the tap started some other screen.
        assertEquals(MusicPlayerActivity.class.getName(), intent.getComponent().getClassName());
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup().get();
        // Drains the background download and prepare work and whatever it posts back, so the views
        // already show the loaded tune.
        runTasks();
        return player;
    }

    /** Grants or refuses the write-settings operation that Settings.System.canWrite asks about. */
    void canWrite(MusicPlayerActivity player, boolean on) {
        shadowOf(player.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), player.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    int icon(MusicPlayerActivity player) {
        // Returns the resource id the play/pause drawable was inflated from, so it can be compared
        // with R.drawable ids.
        return shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowTapPlaysListFromThatRowAndStepsWithinIt() throws Exception {
        // Row 1 of two songs: the whole list is handed over, and playback starts at index 1 rather
        // than at the top.
        MusicPlayerActivity player = openFromFavourites(1, "one.mp3", "two.mp3");
        assertEquals(2, player.songList.size());
        assertEquals(1, player.currentIndex);
        assertEquals("two.mp3", player.tuneNameView.getText().toString());
        assertEquals("01:05", player.totalDurationView.getText().toString());

        player.playPauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pyr_pause, icon(player));
        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pyr_play, icon(player));

        // "two.mp3" is the last song, so next must neither wrap around nor swap out the
        // MediaPlayer instance.
        MediaPlayer last = player.mediaPlayer;
        player.nextButton.performClick();
        assertSame(last, player.mediaPlayer);
        player.previousButton.performClick();
        runTasks();
        assertEquals("one.mp3", player.tuneNameView.getText().toString());
        MediaPlayer first = player.mediaPlayer;
        // The same check at the other end: previous at index 0 keeps the player and the index.
        player.previousButton.performClick();
        assertSame(first, player.mediaPlayer);
        assertEquals(0, player.currentIndex);
        player.nextButton.performClick();
        runTasks();
        // A real move gets a new MediaPlayer instance rather than reusing the old one.
        assertNotSame(first, player.mediaPlayer);
        assertEquals("two.mp3", player.tuneNameView.getText().toString());
    }

    @Test
    public void optionNeedsWriteSettingsThenSetsAlarmAndDownloads() throws Exception {
        MusicPlayerActivity player = openFromFavourites(0, "one.mp3");
        // Refused access: option() sends the user to the system screen for modifying settings
        // instead of showing the dialog.
        canWrite(player, false);
        player.option(null);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());

        canWrite(player, true);
        player.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.alarms).performClick();
        runTasks();
        // The alarm choice downloads into "SetCallerTune" under external storage, and the file
        // must hold the served bytes.
        File file = new File(Environment.getExternalStorageDirectory(), "SetCallerTune/one.mp3");
        assertArrayEquals(TUNE, Files.readAllBytes(file.toPath()));
        // The id is 1 because FakeProvider numbers an insert by the count of inserts so far, and
        // this is the first one.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getPath()), 1),
                RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_ALARM));
        assertEquals("Set Alarm Tone Successfully", ShadowToast.getTextOfLatestToast());

        player.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        runTasks();
        // The download choice saves into the dot-prefixed ".SetCallerTune" folder, which is a
        // different folder from the alarm's.
        assertArrayEquals(TUNE, Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), ".SetCallerTune/one.mp3").toPath()));
        assertEquals(CreationActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void contactToneIsTheDownloadedFile() throws Exception {
        MusicPlayerActivity player = openFromFavourites(0, "one.mp3");
        canWrite(player, true);
        player.option(null);
        // No download has happened yet in this test, so the contact choice must toast and write
        // nothing.
        pickContact(player);
        assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(provider.updates.isEmpty());
        player.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        runTasks();
        // getNextStartedActivity pops a queue; the CreationActivity intent is taken off here so
        // that pickContact gets the contact-pick intent.
        shadowOf(player).getNextStartedActivity();
        player.option(null);
        pickContact(player);
        File downloaded = new File(Environment.getExternalStorageDirectory(), ".SetCallerTune/one.mp3");
        assertEquals(downloaded.getAbsolutePath(), provider.inserts.get(0).getAsString(MediaStore.MediaColumns.DATA));
        // The contact row update may set only CUSTOM_RINGTONE and no other column.
        assertEquals(Collections.singleton(ContactsContract.Contacts.CUSTOM_RINGTONE), provider.updates.get(0).keySet());
        assertEquals("Set Contact Tone Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSetsNoToneAndStays() throws Exception {
        MusicPlayerActivity player = openFromFavourites(0, "one.mp3");
        // With the path gone, LocalServer answers 404, so every download in this test fails.
        server.files.remove("/one.mp3");
        canWrite(player, true);
        player.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rings).performClick();
        runTasks();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertTrue(provider.inserts.isEmpty());
        player.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        runTasks();
        // A failed download must not move on to CreationActivity or close the player.
        assertFalse(player.isFinishing());
    }

    @Test
    public void tuneThatFailsToLoadLeavesTheScreenUsable() throws Exception {
        seed(server, "one.mp3", "two.mp3");
        // setDataSource on the first tune's URL throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.url("/one.mp3")), new IOException());
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        favourites.favouriteList.getChildAt(0).performClick();
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class,
                shadowOf(favourites).getNextStartedActivity()).setup().get();
        // A real player throws when used after a failed prepare; the shadow is told to as well.
        bg.runAll();
        // Set after the background run but before the main looper idles, so main-thread work that
        // touches the failed player trips the assertion.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        shadowOf(Looper.getMainLooper()).idle();
        player.nextButton.performClick();
        runTasks();
        assertEquals("two.mp3", player.tuneNameView.getText().toString());
        assertEquals("01:05", player.totalDurationView.getText().toString());
    }

    @Test
    public void withoutListToastsUrlNullAndLeavesOnBack() {
        // No intent extras, so there is no song list or URL to play.
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        runTasks();
        assertEquals("Url Null.", ShadowToast.getTextOfLatestToast());
        // The ad stand-in's "no fill" reached MusicPlayerAdListener: the ad card stays hidden.
        assertEquals(View.GONE, player.card.getVisibility());
        player.onBack(null);
        assertTrue(player.isFinishing());
    }
}
