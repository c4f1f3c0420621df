/*
 * Notification button handler: passes the stored position to saveAndSetTone with only the second
 * flag set and code 2, then dismisses the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

public class NotificationSetClickListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;
    public final int position;
    public final Dialog dialog;

    public NotificationSetClickListener(MusicPlayerActivity musicPlayerActivity, int position, Dialog dialog) {
        this.activity = musicPlayerActivity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sibling listeners use (true, false, false, 1) for ringtone and (false, false, true,
        // 3) for alarm.
        this.activity.saveAndSetTone(this.position, false, true, false, 2);
        this.dialog.dismiss();
    }
}
