/*
 * Robolectric tests of the screen that speaks or records a chosen prefix, the typed name and a
 * fixed phone sentence as a ringtone. The engine is read through the activity's static
 * textToSpeech field. Saving runs on a paused executor, then a media-store row is expected, and
 * Player is expected 4 seconds after synthesis reports done. The Player is also expected to wait
 * while synthesis has not finished.
 */
package com.zenlavex.videocall.setcallertune.mynameringtone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.Player;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeMediaStore;

@RunWith(RobolectricTestRunner.class)
public class CreateRingtoneTest {
    /**
     * Joined to the name with no separator, so "Ann" gives "AnnYour Phone is ringing ...".
     */
    private static final String PHONE_TEXT = "Your Phone is ringing , please answer the phone ";

    private CreateRingtone open(String name) {
        // setupActivity takes the activity through create, start and resume, so its views and
        // engine exist before the name is typed.
        CreateRingtone activity = Robolectric.setupActivity(CreateRingtone.class);
        ((EditText) activity.findViewById(R.id.edit_txt)).setText(name);
        return activity;
    }

    private String spoken() {
        // The engine sits in a static field, so it always belongs to the last activity created.
        return shadowOf(CreateRingtone.textToSpeech).getLastSpokenText();
    }

    @Test
    public void playSpeaksPrefixNameAndPhoneTextAndNoneDropsThePrefix() {
        CreateRingtone activity = open("Ann");
        activity.findViewById(R.id.btn_play).performClick();
        // The default prefix "Hey" is glued straight onto the name.
        assertEquals("HeyAnn" + PHONE_TEXT, spoken());

        activity.findViewById(R.id.btn_prefix).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.none).performClick();
        activity.findViewById(R.id.btn_play).performClick();
        assertEquals("Ann" + PHONE_TEXT, spoken());
    }

    @Test
    public void saveWithABlankNameOnlyToasts() {
        // A whitespace-only name counts as blank.
        open("  ").findViewById(R.id.btn_save).performClick();
        assertEquals("Please Enter the name !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveSynthesizesTheFileRecordsItAndOpensPlayerAfterFourSeconds() {
        // The store and executor are set up before the activity opens, so the save task uses them.
        FakeMediaStore media = FakeMediaStore.register();
        PausedExecutorService bg = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(bg);
        CreateRingtone activity = open("Ann");
        // The synthesis must report success before save is tapped; compare the next test, where
        // onDone has to be called by hand.
        shadowOf(CreateRingtone.textToSpeech).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        activity.findViewById(R.id.btn_save).performClick();
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // The name is lowercased and creationTime goes between it and "_namering.mp3"; with
        // creationTime 1234 the path is ".../NameRingtone/ann1234_namering.mp3".
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/NameRingtone/ann" + activity.creationTime + "_namering.mp3";
        assertEquals("HeyAnn" + PHONE_TEXT, shadowOf(CreateRingtone.textToSpeech).getLastSynthesizeToFileText());
        assertTrue(new File(path).exists());
        assertEquals("1", media.find("is_ringtone", path));
        // Right after synthesis nothing has started yet, because the Player start is delayed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the clock 4 s runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra("audiourl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerWaitsForTheSynthesisToFinish() {
        PausedExecutorService bg = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(bg);
        CreateRingtone activity = open("Ann");
        activity.findViewById(R.id.btn_save).performClick();
        bg.runAll();
        // Ten seconds pass with no done callback and nothing starts, so the 4 s delay counts from
        // done, not from save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Calls the listener as the engine would when the utterance ends.
        shadowOf(CreateRingtone.textToSpeech).getUtteranceProgressListener().onDone("HeyAnn" + PHONE_TEXT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Player.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enableButtonTogglesTheCustomLayoutAndBackLeaves() {
        CreateRingtone activity = open("");
        View custom = activity.findViewById(R.id.lnr_custom);
        // The custom layout starts visible: the first tap hides it and the second shows it again.
        activity.findViewById(R.id.btn_enable).performClick();
        assertEquals(View.GONE, custom.getVisibility());
        activity.findViewById(R.id.btn_enable).performClick();
        assertEquals(View.VISIBLE, custom.getVisibility());

        // The ad stand-in has no ad to serve: the container stays hidden and the screen works on.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
