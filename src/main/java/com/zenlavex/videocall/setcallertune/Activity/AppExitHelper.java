package com.zenlavex.videocall.setcallertune.Activity;

import android.app.Activity;

/**
 * Back on a screen leaves that screen.
 */
public class AppExitHelper {
    public static void handleBackPress(Activity activity) {
        activity.finish();
    }
}
