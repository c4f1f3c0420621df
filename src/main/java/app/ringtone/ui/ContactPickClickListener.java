/*
 * Closes the dialog, then opens the system phone-number picker; the choice returns to the music
 * player activity's onActivityResult under request code 2015.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

public class ContactPickClickListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;
    public final Dialog dialog;

    public ContactPickClickListener(MusicPlayerActivity musicPlayerActivity, Dialog dialog) {
        this.activity = musicPlayerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // ACTION_PICK on Phone.CONTENT_URI lists phone numbers rather than whole contacts.
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 2015);
    }
}
