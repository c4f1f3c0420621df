/*
 * Row callbacks for the creation list: play and pause a preview through the static
 * CreationActivity.mediaPlayer, one player shared by all rows and handed to stopPlayback before
 * each new play, and open a bottom dialog that applies an item as ringtone, notification or alarm,
 * or starts the contact picker.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import k7.PreviewCallback;

import com.zenlavex.videocall.setcallertune.Activity.CreationActivity;
import com.zenlavex.videocall.setcallertune.R;

public class RingtonePreviewListener implements PreviewCallback {
    public final CreationActivity.CreationLoadTask task;

    public RingtonePreviewListener(CreationActivity.CreationLoadTask task) {
        this.task = task;
    }

    @Override
    public void onPlayClick(final int position, int playState, final ImageView view) {
        // A playState of -1 only pauses; any other value starts the item afresh from a new player.
        if(playState == -1) {
            // The static player is null until the first play, and pausing is skipped when it is
            // not playing.
            if(CreationActivity.mediaPlayer != null && CreationActivity.mediaPlayer.isPlaying()) {
                CreationActivity.mediaPlayer.pause();
            }
        } else {
            // Called while the old player is still reachable, before the static field is
            // overwritten.
            this.task.activity.stopPlayback();
            try {
                CreationActivity.mediaPlayer = new MediaPlayer();
                CreationActivity.mediaPlayer.setDataSource(this.task.activity.items.get(position).url);
                // prepare() is synchronous; any failure lands in the catch, which deselects the row
                // and releases the new player.
                CreationActivity.mediaPlayer.prepare();
                CreationActivity.mediaPlayer.start();
                // On natural end only the row's selected state is cleared; the player itself is
                // left for the next stopPlayback.
                CreationActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        view.setSelected(false);
                    }
                });
            } catch (Exception e) {
                view.setSelected(false);
                this.task.activity.stopPlayback();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetClick(final int position) {
        // Records the item's url on the activity before the dialog opens; the option handlers
        // below pass only the position.
        this.task.activity.fileName = this.task.activity.items.get(position).url;
        final Dialog dialog = new Dialog(this.task.activity, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.dialog_set);
        // These attributes are changed before show(), placing the dialog at the bottom with the
        // slide animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Taps outside the dialog don't close it; only an option or back does.
        dialog.setCanceledOnTouchOutside(false);
        ImageView ringtones = dialog.findViewById(R.id.rings);
        ImageView notifications = dialog.findViewById(R.id.notis);
        ImageView alarms = dialog.findViewById(R.id.alarms);
        ImageView contacts = dialog.findViewById(R.id.contacts);
        ImageView download = dialog.findViewById(R.id.download);
        // No download option on this screen; GONE also removes its layout space.
        download.setVisibility(View.GONE);
        ringtones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags and code follow one scheme: ringtone (true, false, false, 1), notification
                // (false, true, false, 2), alarm (false, false, true, 3).
                RingtonePreviewListener.this.task.activity.setFileAsTone(position, true, false, false, 1);
                dialog.dismiss();
            }
        });
        notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingtonePreviewListener.this.task.activity.setFileAsTone(position, false, true, false, 2);
                dialog.dismiss();
            }
        });
        alarms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingtonePreviewListener.this.task.activity.setFileAsTone(position, false, false, true, 3);
                dialog.dismiss();
            }
        });
        contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before launching the picker; the result returns to the activity under
                // request code 2015.
                dialog.dismiss();
                RingtonePreviewListener.this.task.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 2015);
            }
        });
        dialog.show();
    }
}
