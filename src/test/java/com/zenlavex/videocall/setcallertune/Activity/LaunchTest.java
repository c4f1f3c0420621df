/*
 * Resolves the launcher activity from the package manager's launch intent, starts it with that
 * intent, and expects the first child of its content root to hold exactly five buttons, each
 * starting one top screen in the listed order.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenlavex.videocall.setcallertune.mynameringtone.activity.CreateRingtone;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher screen with MyApplication; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensEveryTopScreen() throws Exception {
        // The manifest's application class must be in use, not a default Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup screen = (ViewGroup) activity.findViewById(android.R.id.content);
        // Buttons are read from the first child of the content root, so the layout must keep them
        // in one direct container.
        ViewGroup buttons = (ViewGroup) screen.getChildAt(0);
        Class<?>[] expected = {CallerTuneActivity.class, FavouriteActivity.class, CreateRingtone.class,
                MyCreationActivity.class, CreationActivity.class};
        System.out.println("Launcher screen (" + activity.getTitle() + "):");
        assertEquals(expected.length, buttons.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("  [" + button.getText() + "]");
            // Each click must start exactly its matching screen; getNextStartedActivity consumes
            // that intent, so the next button is checked on its own.
            button.performClick();
            assertEquals(expected[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
