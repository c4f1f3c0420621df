/*
 * Robolectric tests of the favourites screen, built on TuneScreenTest's server, provider and
 * helpers: seed() supplies the favourites a fresh start lists, runTasks() drives background work,
 * and pickContact() completes the contact flow. Tests cover the empty state, listing, dismissing a
 * stuck loading dialog with Back, setting a notification tone, the contact tone that needs a prior
 * download, a failed download, and the player's handling when one preview never prepares and the
 * screen is destroyed. Media info providers decide per source whether a preview prepares, and
 * invalid-state checks on the static FavouriteActivity.player make any stop before prepare fail
 * the test.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.videocall.setcallertune.R;

import i7.LoadingHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest extends TuneScreenTest {
    @Test
    public void listsFavouritesOrEmptyStateAndLeavesOnBack() throws Exception {
        // Nothing seeded: the empty-state view shows and the list is hidden.
        FavouriteActivity none = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.noData.getVisibility());
        assertEquals(View.GONE, none.favouriteList.getVisibility());

        // After seeding these names, a fresh start lists them in that order.
        seed(server, "one.mp3", "two.mp3");
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.noData.getVisibility());
        assertEquals(2, activity.favouriteList.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView name = activity.favouriteList.getChildAt(i).findViewById(R.id.tvTuneName);
            assertEquals(i == 0 ? "one.mp3" : "two.mp3", name.getText().toString());
        }
        // The ad stand-in's "no fill" reached FavouriteAdListener: no ad, the screen stands.
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // A tune that never finishes preparing leaves the loading dialog open: Back closes it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(65000, -1));
        activity.favouriteList.getChildAt(1).findViewById(R.id.ivPlay).performClick();
        Dialog loading = LoadingHelper.loadingDialog;
        assertTrue(loading.isShowing());
        // Back on the dialog dismisses it without finishing the activity.
        loading.onBackPressed();
        assertFalse(loading.isShowing());
        assertFalse(activity.isFinishing());
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setsNotificationToneAndContactRingtone() throws Exception {
        seed(server, "one.mp3");
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        View set = activity.favouriteList.getChildAt(0).findViewById(R.id.ivSet);
        set.performClick();
        // The notification choice downloads into SetCallerTune, flags the media row as
        // notification and sets the default notification tone.
        ShadowDialog.getLatestDialog().findViewById(R.id.notis).performClick();
        runTasks();
        File file = new File(Environment.getExternalStorageDirectory(), "SetCallerTune/one.mp3");
        assertArrayEquals(TUNE, Files.readAllBytes(file.toPath()));
        assertTrue(provider.inserts.get(0).getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getPath()), 1),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("Set Notification Tone Successfully", ShadowToast.getTextOfLatestToast());

        // A contact tone needs the song downloaded first.
        set.performClick();
        // Before any download the hidden-folder copy is missing, so the contact flow toasts and
        // updates nothing.
        pickContact(activity);
        assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(provider.updates.isEmpty());
        set.performClick();
        // Download saves into .SetCallerTune and opens CreationActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        runTasks();
        assertEquals(CreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        set.performClick();
        pickContact(activity);
        File downloaded = new File(Environment.getExternalStorageDirectory(), ".SetCallerTune/one.mp3");
        // Now the hidden-folder file is inserted as the second media row, id 2, and set as the
        // contact's custom ringtone.
        assertEquals(downloaded.getAbsolutePath(), provider.inserts.get(1).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(Uri.parse("content://com.android.contacts/contacts/lookup/key7/7"), provider.updatedUris.get(0));
        assertEquals(Collections.singleton(ContactsContract.Contacts.CUSTOM_RINGTONE), provider.updates.get(0).keySet());
        assertTrue(provider.updates.get(0).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE).endsWith("/audio/media/2"));
        assertEquals("Updated : 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSetsNoToneAndOpensNothing() throws Exception {
        seed(server, "one.mp3");
        // The tune is seeded but no longer served, so every download attempt fails.
        server.files.remove("/one.mp3");
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        View set = activity.favouriteList.getChildAt(0).findViewById(R.id.ivSet);
        set.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rings).performClick();
        runTasks();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertTrue(provider.inserts.isEmpty());
        set.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        runTasks();
        // Neither option leaves a file behind or leaves the screen.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".SetCallerTune/one.mp3").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playTapsStopNoUnpreparedPlayerPauseClosesLoadingDestroyReleases() throws Exception {
        seed(server, "one.mp3", "two.mp3");
        // Sources containing one never prepare; the rest prepare at once with a 1000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, source.toString().contains("one") ? -1 : 0));
        ActivityController<FavouriteActivity> screen =
                Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity activity = screen.get();
        // A real player throws when stopped before it is prepared; the shadow is told to as well.
        shadowOf(FavouriteActivity.player).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        activity.favouriteList.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        // Applied again after the first tap so that whichever player handles the second tap is
        // checked as well.
        shadowOf(FavouriteActivity.player).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        View two = activity.favouriteList.getChildAt(1).findViewById(R.id.ivPlay);
        two.performClick();
        // Two seconds passes the 1000 ms duration, so the second preview has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Kept so its state can be read after the screen is destroyed.
        MediaPlayer finished = FavouriteActivity.player;
        assertFalse(finished.isPlaying());
        // Pause on the row whose preview has finished closes the loading dialog it shows.
        two.performClick();
        assertFalse(LoadingHelper.loadingDialog.isShowing());
        // Destroying the screen must release the finished player.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
    }
}
