/*
 * Backs a list of saved audio files, giving each row share, delete and options buttons whose
 * listeners keep the row position. The options dialog can play the file in a player dialog, whose
 * seek bar and time labels a Handler loop refreshes every 100 ms. It can also register the file in
 * MediaStore and make it the default ringtone or notification sound once write-settings permission
 * is held. Deletion, playback and sharing index filePaths, while the tone and title steps index
 * MyCreationActivity.creationPaths, so both lists must hold the same paths in the same order.
 */
package app.ringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import alertdialog.MessageDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MyCreationAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> filePaths;
    /**
     * Built without a Looper argument, so it binds to the constructing thread's looper; the
     * adapter must be created on the UI thread for the update task to touch views.
     */
    public Handler handler = new Handler();
    /**
     * Replaced with a new player each time the player dialog opens; the update task always reads
     * whichever player is current.
     */
    public MediaPlayer mp = new MediaPlayer();
    public SeekBar songProgressBar;
    /**
     * songTitleLabel is reassigned both when a row is bound and when the player dialog opens, so
     * it points at whichever happened last.
     */
    public TextView songTotalDurationLabel, songCurrentDurationLabel, songTitleLabel, tvClose;
    public TimeFormatter timeFormatter = new TimeFormatter();
    /**
     * The chosen index selects the branch in OptionClickListener: 0 plays, 1 sets the ringtone and
     * any other value sets the message tone, so reordering changes the actions.
     */
    public String[] popupOptions = new String[]{"Play", "Make Default Ringtone", "Set As Message Tone"};
    public ImageView ivDelete, ivShare, ivSetAsRingtone;

    /**
     * Refreshes the open player dialog from the current player: at 45,000 ms played of 180,000 ms
     * it shows 0:45 and 3:00 and sets the bar to 25.
     */
    public Runnable mUpdateTimeTask = new Runnable(){
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();
            songTotalDurationLabel.setText(""+timeFormatter.formatTime(totalDuration));
            songCurrentDurationLabel.setText(""+timeFormatter.formatTime(currentDuration));
            int progress = (timeFormatter.computeProgressPercent(currentDuration, totalDuration));
            songProgressBar.setProgress(progress);
            // SeekListener removes this task and reposts it after each seek; DialogCloseListener
            // removes it for good.
            handler.postDelayed(this, 100);
        }
    };

    public MyCreationAdapter(ArrayList<String> filePaths, Context context){
        this.filePaths =filePaths;
        this.context = context;
    }
    @Override
    public int getCount() {
        return filePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return filePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a view handed back by the list is rebound instead of inflated
        // again, and every listener below is replaced on each bind.
        if(convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mycreation_list_item,null);
        }
        ImageView ivFileIcon = convertView.findViewById(R.id.ivFileIcon);
         // These fields are overwritten for every row bound, so after layout they refer to the
         // last bound row; the listeners rely on the captured position, not on these fields.
         ivShare = convertView.findViewById(R.id.ivShare);
         ivDelete = convertView.findViewById(R.id.ivDelete);
         songTitleLabel = convertView.findViewById(R.id.tvFileName);
         ivSetAsRingtone = convertView.findViewById(R.id.ivSetAsRingtone);
        // Only the file name is shown; the full path stays in filePaths.
        songTitleLabel.setText(new File(filePaths.get(position)).getName());

        ivShare.setOnClickListener(new ShareClickListener(position));

        ivDelete.setOnClickListener(new DeleteClickListener(position));

        ivSetAsRingtone.setOnClickListener(new ItemOptionsListener(position));

        return convertView;
    }
    public class  DeleteClickListener implements View.OnClickListener {
        public final int position ;

        public DeleteClickListener(int pos) {
            this.position = pos;
        }

        /**
         * Asks for confirmation first: YES goes to DeleteConfirmListener, while NO only cancels
         * the dialog.
         */
        public void onClick(View v) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog
                    .MessageDialogBuilder(context);
            builder.params.mTitle ="Confirm Delete...";
            builder.params.mMessage="Are you sure you want delete this?";
            DeleteConfirmListener listener = new DeleteConfirmListener(this.position);
            builder.params.mPositiveButtonText="YES";
            builder.params.mPositiveButtonListener = listener;
            CancelListener cancelListener = new CancelListener();
            builder.params.mNegativeButtonText="NO";
            builder.params.mNegativeButtonListener = cancelListener;
            MessageDialog appDialog = builder.create();
            appDialog.show();
        }

    }
    public class DeleteConfirmListener implements DialogInterface.OnClickListener {
        public final int position;

        public DeleteConfirmListener(final int pos) {
            this.position = pos;
        }

        /**
         * Removes the entry even when the file is missing or its delete fails, then rebinds the
         * rows so each gets its new position. With three items and position 0 deleted, old
         * positions 1 and 2 become 0 and 1.
         */
        public void onClick(DialogInterface dialog, int which) {
            File imgFile = new  File(filePaths.get(this.position).toString());
            if(imgFile.exists())
            {
                imgFile.delete();
            }
            // position is an int, so this calls the index-based remove rather than removing a
            // matching object.
            filePaths.remove(this.position);
            notifyDataSetChanged();
            if (filePaths.size() == 0) {
                // Shown once the last entry is gone, right after the list has been told it
                // changed.
                Toast.makeText(context, "No Image Found..", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class CancelListener implements DialogInterface.OnClickListener {
        public CancelListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    public class  ItemOptionsListener implements View.OnClickListener {
        public final int position;

        public ItemOptionsListener(int pos) {
            this.position = pos;
        }

        /**
         * Shows popupOptions as a single-choice list with nothing checked (-1), with
         * OptionClickListener as the item listener.
         */
        public void onClick(View v) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog
                    .MessageDialogBuilder(context);
            builder.params.mTitle ="Select Option";
            OptionClickListener listener = new OptionClickListener(this.position);
            builder.params.mItems=popupOptions;
            builder.params.mOnClickListener = listener;
            builder.params.mCheckedItem =-1;
            builder.params.mIsSingleChoice=true;
            MessageDialog appDialog = builder.create();
            appDialog.show();
        }
    }

    public class OptionClickListener implements DialogInterface.OnClickListener {
        public final int position;

        public OptionClickListener(final int pos) {
            this.position = pos;
        }

        public void onClick(DialogInterface dialog, int which) {
            popupOptions[which].toLowerCase();
            // The player dialog is built before the options dialog is cancelled; if playback
            // fails, its own toast has already appeared.
            if(which==0) {
                showPlayerDialog(this.position);
                dialog.cancel();
            } else if(which==1){
                // Below API 23 no permission check is made. From 23 on, setting the default tone
                // needs the user-granted write-settings permission; without it, the else branch
                // opens this app's system settings page with request code 200 and leaves the
                // options dialog open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
                File file = new File(MyCreationActivity.creationPaths.get(this.position));
                ContentValues values = new ContentValues();
                // The row is flagged as a ringtone only, so it is not listed as music, alarm or
                // notification.
                values.put("_data", file.getAbsolutePath());
                values.put("title", file.getName());
                values.put("mime_type", "audio/mp3");
                values.put("artist", "Some Artist");
                values.put("is_ringtone", Boolean.valueOf(true));
                values.put("is_notification",  Boolean.valueOf(false));
                values.put("is_alarm",  Boolean.valueOf(false));
                values.put("is_music",  Boolean.valueOf(false));
                // Chooses the internal or external audio table according to where the path lies.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // Deleting any row with the same _data before inserting stops repeated use from
                // adding duplicates; for /sdcard/a.mp3 the selection reads _data="/sdcard/a.mp3".
                StringBuilder selection = new StringBuilder("_data=\"");
                selection.append(file.getAbsolutePath());
                selection.append("\"");
                context.getContentResolver().delete(uri, selection.toString(), null);
                // The URI of this new row is what becomes the default ringtone below.
                Uri newUri = context.getContentResolver().insert(uri, values);


                try {
                    // A failure while setting the default shows a failure toast instead of the
                    // success toast below.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                } catch (Throwable th) {
                    Toast.makeText(context, "Failed to set ringtone", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                Toast.makeText(context, "Set as Ringtone successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }else {
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,Uri.parse("package:" + context.getPackageName())), 200);
                }


            }else {
                // Same registration as the ringtone branch, but the row is flagged as a
                // notification and set as the default notification sound, with the same permission
                // fallback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
                    File file = new File(MyCreationActivity.creationPaths.get(this.position));
                    ContentValues values = new ContentValues();
                    values.put("_data", file.getAbsolutePath());
                    values.put("title", file.getName());
                    values.put("mime_type", "audio/mp3");
                    values.put("artist", "Some Artist");
                    values.put("is_ringtone", Boolean.valueOf(false));
                    values.put("is_notification",  Boolean.valueOf(true));
                    values.put("is_alarm",  Boolean.valueOf(false));
                    values.put("is_music",  Boolean.valueOf(false));
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                    StringBuilder selection = new StringBuilder("_data=\"");
                    selection.append(file.getAbsolutePath());
                    selection.append("\"");
                    context.getContentResolver().delete(uri, selection.toString(), null);
                    Uri newUri = context.getContentResolver().insert(uri, values);

                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    } catch (Throwable th) {
                        Toast.makeText(context, "Failed to set message tone", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        return;
                    }
                    Toast.makeText(context, "Ringtone set as message tone successfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }else {
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,Uri.parse("package:" + context.getPackageName())), 200);
                }
            }
        }
    }

    public class  ShareClickListener implements View.OnClickListener {
        public final int position;

        public ShareClickListener(int pos) {
            this.position = pos;
        }

        public void onClick(View v) {
            shareFile(this.position);
        }
    }

    /**
     * Builds a fresh player on each call. The dialog ignores back presses and outside taps, so the
     * close button is the only path that releases the player.
     */
    public final void showPlayerDialog(final int position){
        mp = new MediaPlayer();
        final Dialog playerDialog = new Dialog(context);
        playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        playerDialog.setContentView(R.layout.play_audio_in_dialog);
        playerDialog.setCancelable(false);

        // Copies the window's current attributes before changing them, so only width, height and
        // gravity differ.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(playerDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        playerDialog.getWindow().setAttributes(layoutParams);

        songProgressBar = playerDialog.findViewById(R.id.songProgressBar);
        songTitleLabel = playerDialog.findViewById(R.id.tvFileName);
        tvClose = playerDialog.findViewById(R.id.tvClose);
        songTotalDurationLabel = playerDialog.findViewById(R.id.tvsongTotalDurationLabel);
        songCurrentDurationLabel = playerDialog.findViewById(R.id.tvsongCurrentDurationLabel);
        // The title comes from creationPaths, while the audio source below comes from filePaths at
        // the same position.
        File file = new File(MyCreationActivity.creationPaths.get(position));
        songTitleLabel.setText(file.getName());

        // prepare() is synchronous, so on the UI thread the first update cannot run before
        // preparation ends or the task is removed.
        handler.postDelayed(mUpdateTimeTask, 100);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mp.setDataSource(context, Uri.parse(filePaths.get(position).toString()));
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // An unprepared player cannot start, so the update loop is removed, the player
            // released and no dialog shown.
            handler.removeCallbacks(mUpdateTimeTask);
            mp.release();
            Toast.makeText(context, "Cannot play this file", Toast.LENGTH_SHORT).show();
            return;
        }
        // The labels are set once right after start, so the dialog shows times before the first
        // update tick.
        mp.start();
        int totalDuration = mp.getDuration();
        long currentDuration = mp.getCurrentPosition();

        songTotalDurationLabel.setText(""+timeFormatter.formatTime(totalDuration));
        songCurrentDurationLabel.setText(""+timeFormatter.formatTime(currentDuration));

        // The seek and close listeners get this call's player, so they act on it even if mp is
        // replaced later.
        songProgressBar.setOnSeekBarChangeListener(new SeekListener(mp));

        tvClose.setOnClickListener(new DialogCloseListener(mp, playerDialog));

        playerDialog.create();
        playerDialog.show();
    }

    public class SeekListener implements SeekBar.OnSeekBarChangeListener {
        public final MediaPlayer mp;

        public SeekListener(MediaPlayer mediaPlayer) {
            this.mp = mediaPlayer;
        }

        /**
         * Stops updates while the user drags, so the loop does not move the thumb under their
         * finger.
         */
        public void onStartTrackingTouch(SeekBar seekBar) {
            MyCreationAdapter.this.handler.removeCallbacks(MyCreationAdapter.this.mUpdateTimeTask);
        }
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

        }
        /**
         * Removing the task again before reposting keeps one copy queued. The bar's percent
         * becomes whole seconds: progress 50 of a 181,500 ms file gives 181 s × 0.5 = 90.5,
         * truncated to 90, so the player seeks to 90,000 ms.
         */
        public void onStopTrackingTouch(SeekBar seekBar) {
            MyCreationAdapter.this.handler.removeCallbacks(MyCreationAdapter.this.mUpdateTimeTask);
            int seekPosition = MyCreationAdapter.this.timeFormatter.progressToMillis(seekBar.getProgress(), this.mp.getDuration());
            this.mp.seekTo(seekPosition);
            MyCreationAdapter.this.handler.postDelayed(MyCreationAdapter.this.mUpdateTimeTask, 100);
        }
    }

    public class DialogCloseListener implements View.OnClickListener {
        public final MediaPlayer mp;
        public final Dialog playerDialog;
        public DialogCloseListener(MediaPlayer mediaPlayer, Dialog dialog) {
            this.mp = mediaPlayer;
            this.playerDialog = dialog;
        }
        public void onClick(View v) {
            // The update loop is removed and the player released, whether it is playing, paused
            // or finished; the dialog closes in every case.
            MyCreationAdapter.this.handler.removeCallbacks(MyCreationAdapter.this.mUpdateTimeTask);
            if(this.mp.isPlaying()){
                this.mp.stop();
                this.mp.reset();
            }
            this.mp.release();
            this.playerDialog.dismiss();
        }
    }

    /**
     * The share text joins two static values from MyCreationActivity; the file is scanned first so
     * the media store can supply a content URI for it.
     */
    public final void shareFile(final int position){
        String options = MyCreationActivity.shareText + " Created By : "  + MyCreationActivity.creatorName;
        String imagePath = filePaths.get(position).toString();
        MediaScannerConnection.scanFile(this.context,new String[]{imagePath}, null, new ShareScanListener(options));
    }

    public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public final String text;

        public ShareScanListener(final String text) {
            this.text = text;
        }

        @SuppressLint("WrongConstant")
        public void onScanCompleted(String path, Uri uri) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("audio/*");
            share.putExtra(Intent.EXTRA_TEXT, this.text);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // NEW_DOCUMENT opens the chooser's target as its own task entry; the lint check on
            // this flag is suppressed above.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            MyCreationAdapter.this.context.startActivity(Intent.createChooser(share, "Share Video"));
        }
    }
}
