/*
 * Alarm button handler: passes the stored position to saveAndSetTone with only the third flag set
 * and code 3, then dismisses the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

public class AlarmSetClickListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;
    public final int position;
    public final Dialog dialog;

    public AlarmSetClickListener(MusicPlayerActivity musicPlayerActivity, int position, Dialog dialog) {
        this.activity = musicPlayerActivity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sibling listeners use (true, false, false, 1) for ringtone and (false, true, false,
        // 2) for notification.
        this.activity.saveAndSetTone(this.position, false, false, true, 3);
        this.dialog.dismiss();
    }
}
