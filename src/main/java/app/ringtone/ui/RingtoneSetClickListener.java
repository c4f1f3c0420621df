/*
 * Ringtone button handler: passes the stored position to saveAndSetTone with only the first flag
 * set and code 1, then dismisses the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

public class RingtoneSetClickListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;
    public final int position;
    public final Dialog dialog;

    public RingtoneSetClickListener(MusicPlayerActivity musicPlayerActivity, int position, Dialog dialog) {
        this.activity = musicPlayerActivity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sibling listeners use (false, true, false, 2) for notification and (false, false,
        // true, 3) for alarm.
        this.activity.saveAndSetTone(this.position, true, false, false, 1);
        this.dialog.dismiss();
    }
}
