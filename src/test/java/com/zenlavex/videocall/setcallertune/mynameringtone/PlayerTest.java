/*
 * Robolectric tests of the name-ringtone Player screen, opened with the path of a one-byte file
 * under "NameRingtone". The file's row in the media store and the system sound settings are read
 * back after the set buttons are tapped with write access granted or refused. Sharing to WhatsApp
 * and moving to the creations list are checked too.
 */
package com.zenlavex.videocall.setcallertune.mynameringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeMediaStore;
import testsupport.WriteSettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private FakeMediaStore media;
    private String path;
    private Player player;

    @Before
    public void openPlayerWithAFile() throws Exception {
        // A new in-memory audio table for each test, so rows from one test never reach another.
        media = FakeMediaStore.register();
        // "ann.1_namering.mp3": the title is the text before the first dot, so "ann".
        File file = new File(Environment.getExternalStorageDirectory(), "NameRingtone/ann.1_namering.mp3");
        // Without the directory, Files.write would throw.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        path = file.getAbsolutePath();
        // The "audiourl" extra carries the absolute path that the media rows are looked up by.
        player = Robolectric.buildActivity(Player.class, new Intent().putExtra("audiourl", path)).setup().get();
    }

    @Test
    public void showsTheTitleBeforeTheFirstDotAndSetsItAsNotificationSoundAndRingtone() {
        assertEquals("ann", ((TextView) player.findViewById(R.id.txt_file)).getText().toString());

        WriteSettings.allow(player, true);
        player.findViewById(R.id.ring_info_notifill).performClick();
        assertEquals("1", media.find("is_notification", path));
        // The setting holds the content URI of the path's row, built from the row's _id.
        assertEquals("content://media/external/audio/media/" + media.find("_id", path),
                Settings.System.getString(player.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        player.findViewById(R.id.ring_info_phone).performClick();
        assertEquals("1", media.find("is_ringtone", path));
        // Equal URIs show that the ringtone reuses the row the notification button wrote, not a
        // new row.
        assertEquals(Settings.System.getString(player.getContentResolver(), Settings.System.NOTIFICATION_SOUND),
                Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
    }

    /** Without the grant each opens the settings screen; the return with the grant sets the sound. */
    private void setWithoutTheGrant(int id) {
        WriteSettings.allow(player, false);
        player.findViewById(id).performClick();
        Intent settings = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        WriteSettings.allow(player, true);
        shadowOf(player).receiveResult(settings, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void withoutTheGrantTheSoundIsSetOnReturnFromTheSettingsScreen() {
        setWithoutTheGrant(R.id.ring_info_phone);
        assertEquals("1", media.find("is_ringtone", path));
        // Setting the ringtone must leave the notification sound untouched.
        assertNull(Settings.System.getString(player.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        setWithoutTheGrant(R.id.ring_info_notifill);
        assertEquals("1", media.find("is_notification", path));
    }

    @Test
    public void whatsAppShareWithoutWhatsAppToastsAlbumOpensMyCreationsAndBackLeaves() {
        // With activity checking on, an intent no installed app resolves makes startActivity
        // throw; that is how "no WhatsApp" is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        player.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        // Turned off again so the MyCreationActivity intent is just recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        player.findViewById(R.id.icAlbum).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        player.findViewById(R.id.ic_back).performClick();
        assertTrue(player.isFinishing());
    }
}
