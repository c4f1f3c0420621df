/*
 * Download option handler: closes the dialog, shows a toast and stops if a file named after the
 * chosen song already exists in .SetCallerTune under external storage, otherwise starts the
 * activity's download.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;
    public final Dialog dialog;
    public final int position;

    public DownloadClickListener(MusicPlayerActivity musicPlayerActivity, Dialog dialog, int position) {
        this.activity = musicPlayerActivity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String path = new File(Environment.getExternalStorageDirectory() + "").getAbsolutePath();
        String name = this.activity.songList.get(this.position).name;
        // isFile is false for a missing path or a directory, so either case goes on to the
        // download.
        if (new File(path + "/.SetCallerTune/" + name).isFile()) {
            Toast.makeText(this.activity, "Already Downloaded !", Toast.LENGTH_SHORT).show();
            return;
        }
        // The source is the activity's selectedSongPath, while the saved name comes from songList
        // at position.
        this.activity.downloadSong(this.activity.selectedSongPath, name);
    }
}
