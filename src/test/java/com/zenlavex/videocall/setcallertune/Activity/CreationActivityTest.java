/*
 * Robolectric tests of the downloaded-tunes screen over the hidden .SetCallerTune folder: setup
 * writes two three-byte mp3s, registers 1000 ms media info under each absolute path, and registers
 * one FakeProvider for both the media and contacts authorities. Background tasks are queued on a
 * paused executor, then drained and followed by main-looper idling, so the list is filled before
 * any test runs. Tests check the listing, the hidden ad container, play and pause with the play
 * buttons' selected state, and setting a file as default ringtone and as a contact's ringtone.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.videocall.setcallertune.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import testsupport.FakeProvider;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    private final FakeProvider provider = new FakeProvider();
    private CreationActivity activity;
    private ViewGroup list;

    @Before
    public void setUp() throws Exception {
        ShadowContentResolver.registerProviderInternal("media", provider);
        // One provider serves both authorities, so media inserts and contact updates land in the
        // same lists and ids count across both flows: the contact tone's media row is the second
        // insert, id 2.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
        // The leading dot names the hidden downloads folder this screen lists.
        File dir = new File(Environment.getExternalStorageDirectory(), ".SetCallerTune");
        dir.mkdirs();
        for (String name : new String[]{"one.mp3", "two.mp3"}) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
            // Media info is keyed by the absolute path, the same string the screen is expected to
            // use as each item's url.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        PausedExecutorService bg = new PausedExecutorService();
        // The executor is swapped before the activity is built so its loading task is queued;
        // runAll then idle drains that task and then its main-thread result.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.creationList);
    }

    @Test
    public void listsDownloadsPlaysAndPausesWhileAdHasNoFill() {
        assertEquals(2, list.getChildCount());
        // Collected into a set because row order is not asserted.
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTuneName)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("one.mp3", "two.mp3")), names);
        // The ad stand-in's "no fill" went to CreationAdListener: the screen stands, without an ad.
        assertEquals(0, activity.nativeAdContainer.getChildCount());
        assertEquals(View.GONE, activity.nativeAdContainer.getVisibility());

        View first = list.getChildAt(0).findViewById(R.id.ivPlay);
        View play = list.getChildAt(1).findViewById(R.id.ivPlay);
        first.performClick();
        // Starting the second row while the first plays must deselect the first button and play
        // the second item's source.
        play.performClick();
        assertFalse(first.isSelected());
        assertTrue(CreationActivity.mediaPlayer.isPlaying());
        assertTrue(play.isSelected());
        ShadowMediaPlayer shadow = Shadow.extract(CreationActivity.mediaPlayer);
        assertEquals(DataSource.toDataSource(activity.items.get(1).url), shadow.getDataSource());
        // Tapping the playing row again pauses rather than stops the player.
        play.performClick();
        assertFalse(CreationActivity.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());
        assertFalse(play.isSelected());
        // A tap on the row itself opens nothing: the player reads URLs, these are local files.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void setsRingtoneAndContactTone() {
        View set = list.getChildAt(1).findViewById(R.id.ivSet);
        set.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rings).performClick();
        // The first media row records the chosen file's path, flagged as ringtone but not alarm.
        ContentValues row = provider.inserts.get(0);
        assertEquals(activity.items.get(1).url, row.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        Uri media = MediaStore.Audio.Media.getContentUriForPath(activity.items.get(1).url);
        // The provider gave that insert id 1, so the default ringtone is the path's media URI with
        // id 1.
        assertEquals(ContentUris.withAppendedId(media, 1),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        set.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.contacts).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Simulates the contact picker returning a phone data URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/3")));
        // The update targets the contact's lookup URI, not the picked data URI, and changes only
        // the custom ringtone column.
        assertEquals(Uri.parse("content://com.android.contacts/contacts/lookup/key7/7"), provider.updatedUris.get(0));
        assertEquals(Collections.singleton(ContactsContract.Contacts.CUSTOM_RINGTONE), provider.updates.get(0).keySet());
        assertEquals(ContentUris.withAppendedId(media, 2).toString(),
                provider.updates.get(0).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals(activity.items.get(1).url, provider.inserts.get(1).getAsString(MediaStore.MediaColumns.DATA));
    }
}
