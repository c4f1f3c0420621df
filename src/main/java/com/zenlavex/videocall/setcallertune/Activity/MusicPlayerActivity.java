/*
 * Plays a list of ringtone items passed in the launching Intent one track at a time, and lets the
 * user save the current track as ringtone, notification tone, alarm tone or contact tone. onCreate
 * reads the "Path" list and the "Position" index, requests a native ad, and calls prepareTrack.
 * prepareTrack creates a MediaPlayer, prepares it on a background task, and then starts the 100 ms
 * progressUpdater loop that drives the time label and the seek bar. mediaPlayer and currentIndex
 * are shared state: onClick replaces the player when the index moves, onPause and onDestroy stop
 * it, and the save paths read songList at a position. saveAndSetTone and downloadSong copy a
 * track's URL to external storage, and onActivityResult expects a copy already in the hidden
 * ".SetCallerTune" folder.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ringtone.ui.DownloadClickListener;
import app.ringtone.ui.AlarmSetClickListener;
import app.ringtone.ui.ContactPickClickListener;
import app.ringtone.ui.MusicPlayerAdListener;
import app.ringtone.ui.MusicPlayerNativeAdListener;
import app.ringtone.ui.NotificationSetClickListener;
import app.ringtone.ui.RingtoneSetClickListener;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;

import adapter.MusicPagerAdapter;

import f.l_2;
import f7.RingtoneItem;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import t3.d_2;
import t3.n_2;

import v3.c_2;
import v3.j_2;

import w4.b2_2;
import w4.k4_2;
import w4.kg2;
import w4.lf2;
import w4.ra;
import w4.sg2;
import w4.v4_2;

import y0.v_2;

/**
 * Serves as its own click listener for the three transport buttons and as the seek bar listener,
 * so onClick and the tracking callbacks work on the same fields directly.
 */
public class MusicPlayerActivity extends l_2 implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Created with no Looper argument while the activity is being constructed on the main thread,
     * so progressUpdater runs on the UI thread and may update views.
     */
    public Handler progressHandler = new Handler();


    /**
     * Index into songList of the track being shown; it starts at the "Position" extra (0 when
     * absent), and onClick moves it by one only while the result stays inside
     * 0..songList.size()-1.
     */
    public int currentIndex;


    /**
     * Each prepareTrack call replaces this with a new instance; onClick releases the old one
     * first, and onDestroy releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;


    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView playPauseButton;


    public TextView totalDurationView;
    public TextView currentDurationView;
    public TextView tuneNameView;
    /**
     * Holds the most recent saveAndSetTone task; each call overwrites it.
     */
    public AsyncTask<Void, Void, Void> downloadTask;

    public HorizontalInfiniteCycleViewPager viewPager;
    public SeekBar durationSeekBar;

    public CardView card;
    public FrameLayout nativeAdContainer;
    /**
     * Comes from the "Path" extra; it stays null if the extras are missing or hold another type,
     * and onCreate then skips prepareTrack.
     */
    public ArrayList<RingtoneItem> songList;

    public MusicPagerAdapter pagerAdapter;
    public String selectedSongPath;

    /**
     * Binds the loaded native ad's assets into the child views of unifiedNativeAdView: it picks
     * the media view or the image view first, fills the text views, and hides the optional views
     * whose value is null; setNativeAd comes last, after every asset view is assigned.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        n_2 videoController = nativeAd.h();
        // The registered callback's a() has an empty body, so nothing reacts to the controller's
        // events.
        videoController.a(new n_2.a_2() {
            @Override
            public void a() {
            }

        });

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAd has a video asset.
        com.google.android.gms.ads.formats.MediaView adMedia = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView adImage = unifiedNativeAdView.findViewById(R.id.ad_image);

        // When videoController.a() returns true the MediaView shows the ad and the ImageView is
        // hidden; otherwise the ImageView shows an image and the MediaView is hidden.
        if (videoController.a()) {
            unifiedNativeAdView.setMediaView(adMedia);
            adImage.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(adImage);
            adMedia.setVisibility(View.GONE);

            // Uses the first entry of list b after casting nativeAd to k4_2, so this branch needs
            // that list to hold at least one entry.
            adImage.setImageDrawable(((k4_2) nativeAd).b.get(0).b);
        }


        // Each asset view must be registered before its getter is used below; the casts that
        // follow need these ids to be a TextView, a Button, an ImageView or a RatingBar in the
        // layout.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.b());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.c());

        k4_2 nativeadImpl = (k4_2) nativeAd;

        // The icon comes from field c of the k4_2 cast; a null c hides the icon view instead of
        // leaving an empty image.
        if (nativeadImpl.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(
                    nativeadImpl.c.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store use GONE, which frees their space, while star rating and advertiser
        // below use INVISIBLE, which keeps the layout's space reserved.
        if (nativeAd.e() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.a());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        viewPager = findViewById(R.id.viewPager);
        currentDurationView = findViewById(R.id.tv_CurrentDuration);
        totalDurationView = findViewById(R.id.tv_TotalDuration);
        tuneNameView = findViewById(R.id.tv_tuneName);
        previousButton = findViewById(R.id.iv_Previous);
        playPauseButton = findViewById(R.id.iv_PlayPuase);
        nextButton = findViewById(R.id.iv_Next);
        durationSeekBar = findViewById(R.id.sb_Duration);

        previousButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        durationSeekBar.setOnSeekBarChangeListener(this);
        card = findViewById(R.id.card);

        /*Create Native ad container*/
        nativeAdContainer = findViewById(R.id.native_ad_container);

        //small native ad
        String nativeAdUnitId = getString(R.string.small_native_admob);
        v_2.a(this, "context cannot be null");
        // builder collects the listener and the options in the three try blocks below; each
        // RemoteException is only logged and the next step still runs, so a failure leaves just
        // that piece off the request.
        sg2 builder = kg2.j.b.a(this, nativeAdUnitId, new ra());

        MusicPlayerNativeAdListener nativeAdListener = new MusicPlayerNativeAdListener(this);
        try {
            builder.a(new v4_2(nativeAdListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to add google native ad listener", e);
        }

        // Default video options are put into the ad options through the builder's e field before
        // the options are built.
        t3.o_2 videoOptions = new t3.o_2.a_2().a();

        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();

        try {
            builder.a(new b2_2(adOptions));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to specify native ad options", e);
        }

        MusicPlayerAdListener adListener = new MusicPlayerAdListener(this);
        try {
            builder.a(new lf2(adListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to set AdListener.", e);
        }


        t3.c_2 adLoader;
        try {
            // If building the loader throws, adLoader becomes null and no ad request is made, but
            // the rest of onCreate still runs.
            adLoader = new t3.c_2(this, builder.B0());
        } catch (RemoteException e) {
            r4.j_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }


        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }

        try {
            // Any exception here, such as missing extras or an unchecked cast of another type, is
            // only printed; songList then stays null, the Toast below is shown and no player is
            // created.
            songList = (ArrayList<RingtoneItem>) getIntent().getExtras().getSerializable("Path");
            // The index is used as given, with no range check against songList before prepareTrack
            // reads it.
            currentIndex = getIntent().getIntExtra("Position", 0);
            Log.d("skjgposition1", currentIndex + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (songList != null) {
            prepareTrack();
        } else {
            Toast.makeText(this, "Url Null.", Toast.LENGTH_SHORT).show();
        }


        pagerAdapter = new MusicPagerAdapter(MusicPlayerActivity.this);
        // The adapter is attached after playback has been set up, so the pager does not delay
        // prepareTrack.
        viewPager.setAdapter(pagerAdapter);
        viewPager.c(true);
    }

    /**
     * Runs only on API 23 and up, where Settings.System.canWrite exists; on older versions the
     * click does nothing. Playback is paused first so the track stops under the dialog. Without
     * write-settings permission it opens the system screen for this package instead, and the user
     * must tap again after granting it.
     */
    public void option(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.pyr_play);
                }
            }

            if (Settings.System.canWrite(MusicPlayerActivity.this)) {
                // The index is captured when the dialog opens, so the listeners act on that track
                // even if currentIndex changes later.
                final int position = currentIndex;
                // Read later by the download option.
                selectedSongPath = songList.get(position).url;

                final Dialog dialog = new Dialog(MusicPlayerActivity.this, R.style.DialogSlideAnim);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_set);
                // Window attributes are changed after setContentView so the dialog slides in with
                // the given animation and sits at the bottom.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
                dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                ImageView rings = dialog.findViewById(R.id.rings);
                ImageView notis = dialog.findViewById(R.id.notis);
                ImageView alarms = dialog.findViewById(R.id.alarms);
                ImageView contact = dialog.findViewById(R.id.contacts);
                ImageView download = dialog.findViewById(R.id.download);

                // Each listener receives the dialog, and all but the contact listener also receive
                // the captured position.
                rings.setOnClickListener(new RingtoneSetClickListener(this,position, dialog));
                notis.setOnClickListener(new NotificationSetClickListener(this,position, dialog));
                alarms.setOnClickListener(new AlarmSetClickListener(this,position, dialog));
                contact.setOnClickListener(new ContactPickClickListener(this,dialog));
                download.setOnClickListener(new DownloadClickListener(this,dialog,position));

                dialog.show();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Always creates a new MediaPlayer without releasing the current one, so callers that switch
     * tracks must release mediaPlayer first, as onClick does. setDataSource runs on the calling
     * thread, while prepare runs in the background task behind a loading dialog that can't be
     * cancelled.
     */
    public final void prepareTrack() {
        mediaPlayer = new MediaPlayer();
        tuneNameView.setText(songList.get(currentIndex).name);
        try {
            // A null url leaves the player without a data source; prepare then throws in the
            // background and the catch closes the dialog, so the UI is never left blocked.
            if (songList.get(currentIndex).url != null) {
                mediaPlayer.setDataSource(songList.get(currentIndex).url);
            } else {
                Toast.makeText(this, "Url not Found.", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }



        new AsyncTask<Void, Void, Void>() {

            private int durationMs;
            private String durationText;
            Dialog loadingDialog;

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    mediaPlayer.prepare();
                    durationMs = mediaPlayer.getDuration();
                    // Integer division truncates: for example, a durationMs of 185000 gives 185
                    // seconds, 3 minutes and 5 seconds, shown as 03:05.
                    int totalSeconds = durationMs / 1000;
                    int totalMinutes = totalSeconds / 60;
                    int remainingSeconds = totalSeconds % 60;
                    durationText = String.format(Locale
                                    .getDefault(), "%02d",
                            totalMinutes)
                            + ":"
                            + String.format(Locale
                                    .getDefault(), "%02d",
                            remainingSeconds);
                } catch (Exception e) {
                    // loadingDialog is safe here because onPreExecute, which creates it, runs
                    // before doInBackground.
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // durationText is set only when prepare succeeded; an unprepared player has no
                // duration, and the catch has already closed the dialog.
                if (durationText == null) {
                    return;
                }
                totalDurationView.setText(durationText);
                durationSeekBar.setProgress(0);
                // The seek bar max is the duration in milliseconds, so its progress,
                // getCurrentPosition and seekTo all share one unit.
                durationSeekBar.setMax(mediaPlayer.getDuration());
                // The progress loop starts only after prepare succeeded, so it reads positions
                // from a prepared player.
                startProgressUpdates();
                loadingDialog.dismiss();
                super.onPostExecute(result);
            }

            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the UI thread before doInBackground, so the dialog is
                // showing before prepare begins.
                loadingDialog = new Dialog(MusicPlayerActivity.this);
                View loadingView = LayoutInflater.from(MusicPlayerActivity.this)
                        .inflate(R.layout.dialog_loading, null);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.setContentView(loadingView);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                super.onPreExecute();
            }
        }.execute();
        // Attached after execute; it only resets the icon to play, and the progress loop keeps
        // running after the track ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPauseButton.setImageResource(R.drawable.pyr_play);
            }
        });
    }


    /**
     * Downloads songList.get(position).url into the visible SetCallerTune folder under the item's
     * name. It registers the file in MediaStore with the given IS_* flags and makes it the system
     * default for the type chosen by setStatus: 1 means ringtone, 2 means notification, and any
     * other value means alarm. Setting a default needs the write-settings permission, which option
     * checks before it offers these choices.
     */
    public void saveAndSetTone(final int position, final boolean isRingtone, final boolean isNotification, final boolean isAlarm, final int setStatus) {
        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(extr + "/SetCallerTune/");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // The item's name is used as the file name as it stands, so two items with the same name
        // overwrite each other's copy.
        final File destFile = new File(myDir, songList.get(position).name);

        if (destFile.exists()) {
            // Deleting any old copy first means that after a failed download no file exists, which
            // onPostExecute reads as failure.
            destFile.delete();
        }
        downloadTask = new AsyncTask<Void, Void, Void>() {


            @Override
            protected Void doInBackground(Void... params) {
                // Copies in 1024-byte chunks until read returns -1; try-with-resources closes both
                // streams whether or not the copy fails.
                try (DataInputStream instr = new DataInputStream(new URL(songList.get(position).url).openStream());
                     FileOutputStream outstr = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];
                    int rd_byte;

                    while ((rd_byte = instr.read(buffer)) > 0) {
                        outstr.write(buffer, 0, rd_byte);
                    }

                } catch (MalformedURLException e) {
                    Log.e("SYNC getUpdate", "malformed url error", e);
                    destFile.delete();
                } catch (IOException e) {
                    Log.e("SYNC getUpdate", "io error", e);
                    destFile.delete();
                } catch (SecurityException e) {
                    Log.e("SYNC getUpdate", "security error", e);
                    destFile.delete();
                }
                return null;
            }

            protected void onPostExecute(Void result) {
                if (!destFile.exists()) {
                    Toast.makeText(MusicPlayerActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The scan broadcast asks the media scanner to index the new file alongside the
                // direct insert below.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));

                final ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, destFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, destFile.getName());
                values.put(MediaStore.MediaColumns.SIZE, destFile.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                values.put(MediaStore.Audio.Media.DURATION, 230);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
                values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                Log.i("TAG", "the absolute path of the file is :" + destFile.getAbsolutePath());
                final Uri uri = MediaStore.Audio.Media.getContentUriForPath(destFile.getAbsolutePath());
                // Rows with the same DATA path are deleted before the insert, so saving one file
                // again does not leave duplicate MediaStore entries.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{destFile.getAbsolutePath()});
                Uri newUri = getContentResolver().insert(uri, values);
                System.out.println("uri==" + uri);

                Log.i("TAG", "the ringtone uri is :" + newUri);

                // newUri is the row just inserted, so the default points at this file's fresh
                // entry.
                if (setStatus == 1) {
                    RingtoneManager.setActualDefaultRingtoneUri(MusicPlayerActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(MusicPlayerActivity.this, "Set Ringtone Successfully", Toast.LENGTH_SHORT).show();
                } else if (setStatus == 2) {
                    RingtoneManager.setActualDefaultRingtoneUri(MusicPlayerActivity.this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(MusicPlayerActivity.this, "Set Notification Tone Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(MusicPlayerActivity.this, RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(MusicPlayerActivity.this, "Set Alarm Tone Successfully", Toast.LENGTH_SHORT).show();
                }


                super.onPostExecute(result);
            }


        };
        downloadTask.execute();
    }


    /**
     * Reposts itself every 100 ms while mediaPlayer is non-null, so the loop runs until
     * mediaPlayer becomes null or the callbacks are removed. For example, a position of 65400 ms
     * gives 65 seconds, 1 minute and 5 seconds, shown as 01:05.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                int currentPos = mediaPlayer.getCurrentPosition();
                int totalSeconds = currentPos / 1000;
                int totalMinutes = totalSeconds / 60;
                int remainingSeconds = totalSeconds % 60;

                // two digits each for minutes and seconds (e.g. 60 seconds -> 01:00)
                String currentDuration = String.format(Locale
                                .getDefault(), "%02d",
                        totalMinutes)
                        + ":"
                        + String.format(Locale
                                .getDefault(), "%02d",
                        remainingSeconds);
                currentDurationView.setText(currentDuration);

                // Progress is set in milliseconds, which matches the max that prepareTrack set to
                // the duration.
                durationSeekBar.setProgress(mediaPlayer
                        .getCurrentPosition());
                progressHandler.postDelayed(this, 100); // 100ms
            }
        }
    };

    public void startProgressUpdates() {
        // Each call posts another copy of the same runnable, so onStopTrackingTouch removes
        // pending posts first to keep one loop running.
        progressHandler.postDelayed(progressUpdater, 100); // 100ms
    }


    /**
     * Saves url into the hidden ".SetCallerTune" folder (the leading dot hides it from media
     * listings). When the download succeeds it opens CreationActivity and finishes this activity;
     * when it fails it says so.
     */
    public void downloadSong(final String url, String name) {
        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
        // onActivityResult looks in this same folder for the current item's name, so setting a
        // contact tone depends on this download having saved a file under that name.
        File myDir = new File(extr + "/.SetCallerTune/");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        final File destFile = new File(myDir, name);

        if (destFile.exists()) {
            destFile.delete();
        }


        new AsyncTask<Void, Void, Void>() {

            // The dialog is built when the task object is created, on the calling thread, and
            // shown in onPreExecute before the copy starts.
            ProgressDialog progressDialog = new ProgressDialog(MusicPlayerActivity.this);

            @Override
            protected Void doInBackground(Void... params) {
                try (DataInputStream instr = new DataInputStream(new URL(url).openStream());
                     FileOutputStream outstr = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];
                    int rd_byte;

                    while ((rd_byte = instr.read(buffer)) > 0) {
                        outstr.write(buffer, 0, rd_byte);
                    }

                } catch (MalformedURLException e) {
                    Log.e("SYNC getUpdate", "malformed url error", e);
                    destFile.delete();
                } catch (IOException e) {
                    Log.e("SYNC getUpdate", "io error", e);
                    destFile.delete();
                } catch (SecurityException e) {
                    Log.e("SYNC getUpdate", "security error", e);
                    destFile.delete();
                }
                return null;
            }

            protected void onPostExecute(Void result) {
                // Dismissed before the existence check, so the dialog closes on both success and
                // failure.
                progressDialog.dismiss();
                if (!destFile.exists()) {
                    Toast.makeText(MusicPlayerActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(MusicPlayerActivity.this, CreationActivity.class));
                // Finishing after starting CreationActivity removes this screen, and onDestroy
                // then releases the player.
                finish();
                super.onPostExecute(result);

            }

            @Override
            protected void onPreExecute() {
                progressDialog.setCancelable(false);
                progressDialog.setTitle("Downloading...");
                progressDialog.setMessage("Please Wait...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                super.onPreExecute();
            }

        }.execute();

    }

    /**
     * Handles the contact picked under request code 2015. It reads the phone number from the first
     * row and finds the matching contact. It registers the current song's downloaded file in
     * ".SetCallerTune" in MediaStore as a ringtone and stores the new URI as that contact's
     * CUSTOM_RINGTONE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2015 && resultCode == Activity.RESULT_OK) {
            Cursor cursor;
            String number = null;
            Uri contactData = data.getData();
            // The picked URI is queried directly and its Phone.NUMBER column is read, so it must
            // point at a phone data row; an empty cursor leaves number null.
            cursor = getContentResolver().query(contactData, null, null, null, null);
            if (cursor.moveToFirst()) {
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                Log.e("conta", number);
            }
            cursor.close();
            ContentValues values = new ContentValues();
            ContentResolver mMediaStoreResolver = getContentResolver();
            // The path is built from currentIndex when the result arrives, not from the position
            // captured when the dialog opened.
            String appFolderPath = Environment.getExternalStorageDirectory() + "/.SetCallerTune/" + songList.get(currentIndex).name;
            File toneFile = new File(appFolderPath);
            if (toneFile.exists()) {
                // remove any existing media store entry for the file
                Uri deleteUri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
                mMediaStoreResolver.delete(deleteUri, MediaStore.MediaColumns.DATA + "=?", new String[]{toneFile.getAbsolutePath()});

                // PhoneLookup by number finds the contact; column 0 is _ID and column 1 is
                // LOOKUP_KEY, per the projection, and the two are combined into the lookup URI
                // that is updated below.
                Cursor phones = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number), new String[]{ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        phones.moveToFirst();
                        Uri lookupUri = ContactsContract.Contacts.getLookupUri(phones.getLong(0), phones.getString(1));
                        // Only DATA, TITLE, MIME_TYPE and IS_RINGTONE are set here, a smaller set
                        // than saveAndSetTone writes.
                        values.put(MediaStore.MediaColumns.DATA, toneFile.getAbsolutePath());
                        values.put(MediaStore.MediaColumns.TITLE, toneFile.getName());
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
                        Uri newUri = mMediaStoreResolver.insert(contentUri, values);
                        if (newUri != null) {
                            String uriglobal = newUri.toString();
                            // Add the custom ringtone to the specific contact
                            values = new ContentValues();
                            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uriglobal);
                            Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, uriglobal);
                            // Writes CUSTOM_RINGTONE through the contact's lookup URI, so only
                            // that contact's ring tone changes and the system default is left
                            // alone.
                            mMediaStoreResolver.update(lookupUri, values, null, null);

                            Toast.makeText(this, "Set Contact Tone Successfully", Toast.LENGTH_LONG).show();
                        }

                    }
                    // phones is closed whether or not a row matched; the first cursor was already
                    // closed above.
                    phones.close();
                }
            } else {
                Toast.makeText(this, "File does not exist", Toast.LENGTH_LONG).show();
            }
        }
    }


    public void onBack(View view) {
        onBackPressed();

    }


    /**
     * Previous and next return early at the ends of the list, leaving the player and icon as they
     * are. Otherwise the current player is stopped if playing and released, and a new one is
     * prepared for the new index. The play icon is shown because the new track has not started.
     */
    @Override
    public void onClick(View view) {
        MediaPlayer oldPlayer;
        switch (view.getId()) {
            case R.id.iv_Previous:
                if (currentIndex > 0) {
                    currentIndex = currentIndex - 1;
                    oldPlayer = mediaPlayer;
                    if (oldPlayer != null) {
                        if (oldPlayer.isPlaying()) {
                            oldPlayer.stop();
                        }
                        oldPlayer.release();
                        oldPlayer = null;
                        prepareTrack();
                    } else {
                        prepareTrack();
                    }
                } else {
                    return;
                }
                playPauseButton.setImageResource(R.drawable.pyr_play);
                break;
            case R.id.iv_PlayPuase:
                // The icon shows the action the next tap will take: the play icon while paused and
                // the pause icon while playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.pyr_play);
                } else {
                    try {
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.start();
                        playPauseButton.setImageResource(R.drawable.pyr_pause);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_Next:
                // The size()-1 bound keeps currentIndex on the last item; on a one-item list, Next
                // always returns early.
                if (currentIndex < (songList.size() - 1)) {
                    currentIndex = currentIndex + 1;

                    oldPlayer = mediaPlayer;
                    if (oldPlayer != null) {
                        if (oldPlayer.isPlaying()) {
                            oldPlayer.stop();
                        }
                        oldPlayer.release();
                        oldPlayer = null;
                        prepareTrack();
                    } else {
                        prepareTrack();
                    }
                } else {
                    return;
                }
                playPauseButton.setImageResource(R.drawable.pyr_play);

                break;
        }
    }


    @Override
    public void onDestroy() {
        // Stopping, releasing and nulling the player also ends progressUpdater at its next run,
        // because it reposts only while mediaPlayer is non-null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Only the player is paused; the progress loop keeps running and shows the fixed position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.pyr_play);
        }
        super.onPause();
    }


    /**
     * Empty on purpose: the seek is applied once, when the drag ends in onStopTrackingTouch,
     * instead of on every change.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    /**
     * Stopping the loop keeps it from overwriting the thumb position while the user drags.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        progressHandler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Pending posts are removed again before the seek and the restart, so only one loop
        // resumes; seekTo takes milliseconds, which matches the seek bar's max.
        progressHandler.removeCallbacks(progressUpdater);
        mediaPlayer.seekTo(seekBar.getProgress());
        startProgressUpdates();


    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and is connected or connecting; with no
        // active network it returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
