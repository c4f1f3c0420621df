/*
 * Plays the single audio file named by the "audiourl" intent extra in a VideoView, with a seek bar
 * and elapsed and total time labels, and lets the user share it or make it the default ringtone or
 * notification sound. onCreate wires the views, requests a small native ad and looks up the file's
 * MediaStore content URI, which every share action uses. The play/pause listener, a 500 ms
 * progress runnable and the prepared and completion listeners all read and write duration,
 * isPlaying and the shared handler. Setting either sound goes through a write-settings check. When
 * the grant is missing, isRingtoneRequest records which sound was wanted, so onActivityResult can
 * finish the job under request code 123.
 */
package com.zenlavex.videocall.setcallertune.mynameringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import ads.NativeAdEventListener;
import ads.NativeAdLoadedListener;

import t3.d_2;
import t3.n_2;
import t3.o_2;

import v3.c_2;
import v3.j_2;

import w4.b2_2;
import w4.k2_2;
import w4.k4_2;
import w4.kg2;
import w4.lf2;
import w4.ra;
import w4.sg2;
import w4.v4_2;

import y0.v_2;

public class Player extends Activity implements SeekBar.OnSeekBarChangeListener {
    public ImageView albumButton, backButton, facebookButton, instagramButton, playButton, shareButton, whatsappButton;
    public SeekBar seekBar;
    public TextView titleText, startTimeText, endTimeText;
    public LinearLayout phoneRingInfo, notifInfo;
    public VideoView videoView;
    /**
     * Length in milliseconds, filled by PreparedListener and 0 until then. It is the seek bar's
     * max and the end value that ProgressUpdater compares positions against.
     */
    public int duration = 0;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it update
     * views on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Tracks the button state rather than the player. PlayPauseListener flips it and
     * CompletionListener clears it.
     */
    public boolean isPlaying = false;
    public View.OnClickListener playPauseListener = new PlayPauseListener();
    public Runnable progressRunnable = new ProgressUpdater();
    /**
     * Replaced from the intent extra in onCreate. It serves as the playback path, the MediaStore
     * lookup key and the file that both sound setters register.
     */
    public String audioPath = "";
    /**
     * Remembers which sound was asked for while the write-settings screen is open. The ringtone
     * path sets it true and NotificationClickListener sets it false.
     */
    public boolean isRingtoneRequest;
    public FrameLayout adContainer;
    /**
     * Set by findAudioUri and attached as EXTRA_STREAM by every share intent. It stays null when
     * no MediaStore row matches.
     */
    public Uri audioUri;

    public final void setAsNotification() {
        File Resultpath = new File(audioPath);
        // Rebuilt from its parent and name, so it names the same file as Resultpath.
        File audioFile = new File(Resultpath.getParentFile(), Resultpath.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, audioPath.replaceAll(".mp3", ""));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        String audioId = getAudioIdByPath(audioFile.getAbsolutePath());
        Uri uri;
        // A null id and an empty id both mean no existing row, so either one takes the insert
        // branch.
        boolean isInsert = audioId == null || audioId.equals("");
        if (isInsert) {
            // getContentUriForPath picks the MediaStore volume from the path.
            uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath()), values);
        } else {
            getContentResolver()
                    .update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            values,
                            MediaStore.MediaColumns._ID + " = ?",
                            new String[]{getAudioIdByPath(audioFile.getAbsolutePath())});
            uri = Uri.parse(String.format("content://media/external/audio/media/%1$s", audioId));
        }
        // Writing this default changes Settings.System.
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
        // Shown once the default has been written; an exception thrown earlier skips it.
        Toast.makeText(this, "Set as notification sound successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Follows the same insert-or-update flow as setAsNotification, but flags the row IS_RINGTONE
     * and applies it as TYPE_RINGTONE. DATA is written from getPath while the lookup uses the
     * absolute path, so both name the same string only when audioPath is already absolute.
     */
    public final void setAsRingtone() {
        File audioFile = new File(audioPath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, audioFile.getPath());
        values.put(MediaStore.MediaColumns.TITLE, audioPath.replaceAll(".mp3", ""));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        String audioId = getAudioIdByPath(audioFile.getAbsolutePath());
        Uri uri;
        boolean isInsert = audioId == null || audioId.equals("");
        if (isInsert) {
            uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath()), values);
        } else {
            getContentResolver()
                    .update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            values,
                            MediaStore.MediaColumns._ID + " = ?",
                            new String[]{getAudioIdByPath(audioFile.getAbsolutePath())});
            uri = Uri.parse(String.format("content://media/external/audio/media/%1$s", audioId));
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(this, "Set as ringtone successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ringtone_player);
        // Must run before the title and playButton lines below, because it is the step that
        // assigns titleText and playButton.
        initViews();
        CardView cardView = findViewById(R.id.card);
        adContainer = findViewById(R.id.native_ad_container);

        // Build the native ad loader and request a small native ad
        String adUnitId = getString(R.string.small_native_admob);
        v_2.a(this, "context cannot be null");
        // Each builder step below sits in its own try, so a RemoteException only logs a message
        // and the later steps still run. If building the loader fails, adLoader stays null and no
        // ad is requested.
        sg2 adLoaderBuilder = kg2.j.b.a(this, adUnitId, new ra());
        NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new v4_2(adLoadedListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to add google native ad listener", e);
        }
        o_2 videoOptions = new o_2.a_2().a();
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new b2_2(adOptions));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to specify native ad options", e);
        }
        NativeAdEventListener adEventListener = new NativeAdEventListener(this);
        try {
            adLoaderBuilder.a(new lf2(adEventListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to set AdListener.", e);
        }
        t3.c_2 adLoader;
        try {
            adLoader = new t3.c_2(this, adLoaderBuilder.B0());
        } catch (RemoteException e) {
            r4.j_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }

        // Allow sharing file:// URIs on Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reflection errors are printed and ignored, so the rest of onCreate still runs.
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null when the extra is absent.
        audioPath = getIntent().getStringExtra("audiourl");
        try {
            // The title is the file name up to its first dot, so "my.tune.mp3" shows "my". Any
            // exception, such as one from a null path, leaves the title text unchanged.
            String videoTitle = new File(audioPath).getName().split("\\.")[0];
            titleText.setText(videoTitle);
        } catch (Exception unused) {
        }
        this.seekBar = findViewById(R.id.sbVideo);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.startTimeText = findViewById(R.id.tvStartVideo);
        this.endTimeText = findViewById(R.id.tvEndVideo);
        this.videoView = findViewById(R.id.vvScreen);
        // Only the source is set here. Duration and the seek bar range wait for PreparedListener.
        this.videoView.setVideoPath(audioPath);
        this.playButton.setOnClickListener(this.playPauseListener);
        this.videoView.setOnErrorListener(new ErrorListener());
        this.videoView.setOnPreparedListener(new PreparedListener());
        this.videoView.setOnCompletionListener(new CompletionListener());
        // Resolved now so the share buttons already have a content URI when tapped.
        findAudioUri(audioPath);
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(new BackClickListener());
        shareButton = findViewById(R.id.iv_Share_More);
        shareButton.setOnClickListener(new ShareListener());
        facebookButton = findViewById(R.id.iv_facebook);
        // Sends the audio through the system chooser; any exception is swallowed without feedback.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share File"));
                } catch (Exception e) {
                }
            }
        });
        instagramButton = findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share File"));
                } catch (Exception e) {
                }
            }
        });
        whatsappButton = findViewById(R.id.iv_whatsapp);
        // Targets one app by package name and sends a caption text along with the stream. If that
        // app is not installed, startActivity throws and a long toast says so.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String storeUrl = "https://play.google.com/store/apps/details?id=com.zenlavex.videocall.setcallertune&hl=en";
                String caption = "Set Caller Tune";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("audio/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, caption + " Created By : " + storeUrl);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
                try {
                    sharingIntent.setPackage("com.whatsapp");
                    startActivity(sharingIntent);
                } catch (Exception e) {
                    Toast.makeText(Player.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Queries MediaStore audio rows whose DATA contains nameOfFile, using LIKE with % on both
     * sides, and keeps a content URI built from the row id. Rows come newest id first and each one
     * overwrites audioUri, so the last one kept has the smallest id. With ids 42 and 17 matching,
     * audioUri ends at .../media/17. With no match, audioUri keeps its earlier value.
     */
    public void findAudioUri(String nameOfFile) {
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Audio.Media._ID};
        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(EXTERNAL_CONTENT_URI, projection, MediaStore.MediaColumns.DATA + "  like ?", new String[]{"%" + nameOfFile + "%"}, " _id DESC");
        int count = cursor.getCount();
        Log.e("", "count" + count);
        if (count > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id);
                Log.e("", "=== uri ===" + uri);
                audioUri = uri;
                cursor.moveToNext();
            }
        }
    }

    /**
     * Binds a loaded native ad into adView. It chooses the media view or the image view, assigns
     * every asset view, fills the required text, then shows or hides each optional asset.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView) {
        n_2 nativeAdMedia = nativeAd.h();
        nativeAdMedia.a(new n_2.a_2() {
            @Override
            public void a() {
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // When nativeAdMedia.a() is true the media view is used and the image view is removed from
        // the layout. Otherwise the image view shows the drawable of the first entry in the ad's b
        // list.
        if (nativeAdMedia.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            mainImageView.setImageDrawable(((k2_2) ((k4_2) nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        k4_2 nativeAdImpl = (k4_2) nativeAd;

        // For optional assets, icon, price and store are set GONE when missing. Stars and
        // advertiser use INVISIBLE instead, so they keep their space in the layout.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is assigned and filled, so the ad is bound to the
        // final views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Formats milliseconds as zero-padded minutes and the remaining seconds. For 125000 ms,
     * toMinutes gives 2 and toSeconds gives 125 - 120 = 5, so the result is "02:05". Minutes are
     * not capped, so 6000000 ms gives "100:00". Callers must catch the declared ParseException.
     */
    public static String formatTime(long millis) throws ParseException {
        String output = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );

        return output;
    }

    /**
     * Returns the _ID of the first MediaStore audio row whose DATA equals path exactly, as a
     * string. A null path, no matching row, a null cursor or any exception returns null, and the
     * setters treat that as "insert a new row".
     */
    public final String getAudioIdByPath(String path) {
        String songId = null;
        try {

            String filePath = path;

            if (filePath != null) {
                Cursor c;
                String[] proj = {MediaStore.Audio.Media._ID};
                c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Audio.Media.DATA + " = ?",
                        new String[]{filePath}, null);

                if (c != null) {
                    if (c.moveToFirst()) {
                        // The id is read through getString, so callers compare and format it as
                        // text.
                        songId = c.getString(c.getColumnIndex(proj[0]));
                    }
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return songId;
    }

    /**
     * On API 23 and up, writing the default ringtone needs the user to grant WRITE_SETTINGS on the
     * system screen. Without it, this opens that screen and returns; onActivityResult sets the
     * ringtone once the user comes back with the grant. Any exception ends in a failure toast.
     */
    @SuppressLint("WrongConstant")
    public final void checkWriteSettingsAndSetRingtone() {
        try {
            // Set before the check so onActivityResult, reached after the settings screen, sets
            // the ringtone rather than the notification sound.
            isRingtoneRequest = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) { // Check if we can write
                    Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    goToSettings.setData(Uri.parse("package:" + getPackageName()));
                    // Started in this task: a new task would cancel the result at once.
                    startActivityForResult(goToSettings, 123);
                } else {
                    setAsRingtone();
                }
            } else {
                // Below API 23 there is no write-settings grant to ask for, so the ringtone is set
                // at once.
                setAsRingtone();
            }


        } catch (Exception e) {
            Toast.makeText(this, "Failed to set ringtone", Toast.LENGTH_SHORT).show();
        }
    }

    public final void initViews() {
        this.playButton = findViewById(R.id.btnPlayVideo);
        this.titleText = findViewById(R.id.txt_file);
        this.phoneRingInfo = findViewById(R.id.ring_info_phone);
        this.phoneRingInfo.setOnClickListener(new RingtoneClickListener());
        this.notifInfo = findViewById(R.id.ring_info_notifill);
        this.notifInfo.setOnClickListener(new NotificationClickListener());
        this.albumButton = findViewById(R.id.icAlbum);
        this.albumButton.setOnClickListener(new MyCreationClickListener());
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. A null
     * active network, as when none is up, returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Left empty, so dragging does not move playback until the finger lifts in
     * onStopTrackingTouch. ProgressUpdater's own setProgress calls also arrive here and trigger
     * nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Uses the same request code 123 as the settings screen. The grant in grantResults[0] and
        // the isRingtoneRequest flag then choose the sound exactly as onActivityResult does.
        if (requestCode == 123) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "PERMISSION GRANTED", Toast.LENGTH_SHORT).show();
                if (isRingtoneRequest) {
                    setAsRingtone();
                } else {
                    setAsNotification();
                }
            }
        }
    }

    /**
     * The write-settings screen sends no grant result, so on return from it (request code 123)
     * the grant is read from canWrite and the sound chosen by the grant flag is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user comes back without granting, nothing is set and no toast is shown.
        if (requestCode == 123 && Settings.System.canWrite(this)) {
            if (isRingtoneRequest) {
                setAsRingtone();
            } else {
                setAsNotification();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks as soon as the drag ends. Seek bar values are milliseconds because the max is the
     * duration, so progress 65000 seeks to 65 s and shows "01:05".
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        this.videoView.seekTo(progress);
        try {
            this.startTimeText.setText("" + formatTime((long) progress));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares audioUri through the system chooser. It matches the two inline share buttons and also
     * swallows failures silently.
     */
    public class ShareListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("audio/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
                startActivity(Intent.createChooser(sharingIntent, "Share File"));
            } catch (Exception e) {
            }
        }
    }


    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Runs when playback reaches the end. It hides the video view, rewinds the player and the seek
     * bar to 0, stops the progress runnable and clears isPlaying, so the next tap starts from the
     * beginning.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Player.this.videoView.setVisibility(View.GONE);
            Player.this.playButton.setImageResource(R.drawable.icon_play);
            Player.this.videoView.seekTo(0);
            Player.this.seekBar.setProgress(0);
            Player.this.startTimeText.setText("00:00");
            Player.this.handler.removeCallbacks(Player.this.progressRunnable);
            Player.this.isPlaying = false;
        }
    }

    /**
     * Once the media is prepared, its duration fixes the seek bar range, so seek bar values and
     * player positions share one millisecond scale.
     */
    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Player.this.duration = Player.this.videoView.getDuration();
            Player.this.seekBar.setMax(Player.this.duration);
            Player.this.startTimeText.setText("00:00");
            try {
                Player.this.endTimeText.setText("" + formatTime((long) Player.this.duration));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls every 500 ms and copies the current position to the seek bar and the elapsed label. It
     * reposts itself only while the player reports playing and the position has not reached
     * duration. Either end case resets or pins the UI and stops posting.
     */
    public class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            if (Player.this.videoView.isPlaying()) {
                int currentPosition = Player.this.videoView.getCurrentPosition();
                Player.this.seekBar.setProgress(currentPosition);
                try {
                    Player.this.startTimeText.setText("" + formatTime((long) currentPosition));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If a sample lands exactly on duration, the bar and label reset to zero and the
                // button shows play again. isPlaying is left as it is here.
                if (currentPosition == Player.this.duration) {
                    Player.this.seekBar.setProgress(0);
                    Player.this.playButton.setImageResource(R.drawable.icon_play);
                    Player.this.startTimeText.setText("00:00");
                    Player.this.handler.removeCallbacks(Player.this.progressRunnable);
                    return;
                }
                Player.this.handler.postDelayed(Player.this.progressRunnable, 500);
                return;
            }
            // The player has stopped between posts, so the bar and label are pinned to the full
            // duration.
            Player.this.seekBar.setProgress(Player.this.duration);
            try {
                Player.this.startTimeText.setText("" + formatTime((long) Player.this.duration));
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            Player.this.handler.removeCallbacks(Player.this.progressRunnable);
        }
    }

    /**
     * Toggles on isPlaying. Resuming first seeks to the seek bar's value, so a drag made while
     * paused, or the 0 set by CompletionListener, is where playback restarts. The view is made
     * visible again because completion hides it, and the first progress update comes 500 ms after
     * start.
     */
    public class PlayPauseListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Player.this.isPlaying) {
                Player.this.videoView.pause();
                Player.this.handler.removeCallbacks(Player.this.progressRunnable);
                Player.this.playButton.setImageResource(R.drawable.icon_play);
                Player.this.isPlaying = !Player.this.isPlaying;
                return;
            }
            Player.this.videoView.seekTo(Player.this.seekBar.getProgress());
            Player.this.videoView.start();
            Player.this.handler.postDelayed(Player.this.progressRunnable, 500);
            Player.this.videoView.setVisibility(View.VISIBLE);
            Player.this.playButton.setImageResource(R.drawable.icon_pause);
            Player.this.isPlaying = !Player.this.isPlaying;
        }
    }

    /**
     * Opens the creations screen on top of this one without finishing the player.
     */
    public class MyCreationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Player.this.startActivity(new Intent(Player.this, MyCreationActivity.class));
        }
    }

    public class NotificationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The default notification sound needs the same write-settings grant as the ringtone;
            // without it the settings screen opens and onActivityResult sets the sound.
            Player.this.isRingtoneRequest = false;
            // Uses request code 123, the same as the ringtone path, so only isRingtoneRequest
            // tells the two apart on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(Player.this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())), 123);
            } else {
                Player.this.setAsNotification();
            }
        }
    }

    public class RingtoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // All ringtone logic, including the grant check and failure toast, lives in
            // checkWriteSettingsAndSetRingtone.
            Player.this.checkWriteSettingsAndSetRingtone();
        }
    }

    /**
     * Returning true marks every playback error as handled. VideoView then shows no error dialog
     * and the completion listener is not called for that error.
     */
    public class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return true;
        }
    }

}
