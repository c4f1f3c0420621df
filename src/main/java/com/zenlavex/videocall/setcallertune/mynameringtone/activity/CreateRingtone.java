/*
 * Lets the user build a spoken phrase from a chosen prefix, a typed name and a chosen phone
 * message, preview it with text-to-speech and save it as an mp3 file under NameRingtone on
 * external storage. Two dialogs write their choices into two TextViews. PlayListener and
 * CreateRingtoneTask both read those views and the name field into the shared ringtoneText
 * builder, leaving out any view that reads None. Saving runs CreateRingtoneTask, which queues
 * synthesis, adds the file to MediaStore, asks the media scanner to scan it, and after the engine
 * finishes opens Player with the path and finishes this activity. onCreate also sets up an
 * interstitial and a native ad loader, and populateNativeAd fills a native ad view.
 */
package com.zenlavex.videocall.setcallertune.mynameringtone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.Player;

import app.ringtone.CreateRingtoneAdListener;
import app.ringtone.EmptyCreateRingtoneCallback;
import app.ringtone.RingtoneCallbackAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import t3.n_2;
import t3.o_2;

import w4.b2_2;
import w4.k4_2;
import w4.kg2;
import w4.lf2;
import w4.ra;
import w4.sg2;
import w4.v4_2;

import y0.v_2;

/**
 * The activity is its own text-to-speech init listener when the engine is built in onCreate, but
 * onInit ignores the status, so nothing here waits for the engine to be ready.
 */
@SuppressLint({"WrongConstant"})
public class CreateRingtone extends Activity implements TextToSpeech.OnInitListener {

    // Static, so the inner listeners and the task reach it as CreateRingtone.textToSpeech. It is
    // null until onCreate assigns it. The click listeners check for null before stop or speak;
    // CreateRingtoneTask does not, so it relies on onCreate having run.
    public static TextToSpeech textToSpeech;
    // Rebound to the rows of a fresh prefix_text layout each time a PrefixDialog is built, and
    // used only inside that constructor to attach the click handlers.
    public LinearLayout prefixLayoutNone, prefixLayoutHey, prefixLayoutHi, prefixLayoutMister, prefixLayoutMiss, prefixLayoutDoctor, prefixLayoutDear, prefixLayoutExcuseMe, prefixLayoutOfficer, prefixLayoutDetective, prefixLayoutCornel, prefixLayoutChief;
    public ImageView backButton;
    public ImageView albumButton;
    // Given its unit id, callback adapter and first request in onCreate. OpenPlayerRunnable checks
    // it for null before use; loadInterstitialAd does not.
    public t3.i_2 interstitialAd;
    public FrameLayout nativeAdContainer;

    // Hands interstitialAd a newly built request object. The activity passed in must already have
    // run onCreate, because a null interstitialAd makes this throw NullPointerException.
    public static void loadInterstitialAd(final CreateRingtone createRingtone) {
        createRingtone.interstitialAd.a(new t3.d_2.a_2().a());
    }

    // Builds the text, synthesizes it to a file and then hands the path to Player. A
    // non-cancelable progress dialog stays up until the delayed runnable dismisses it, which is
    // posted once the engine reports the synthesis finished.
    public class CreateRingtoneTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Created in onPreExecute on the main thread. onPostExecute acts only while it is still
         * showing, and OpenPlayerRunnable dismisses it.
         */
        public ProgressDialog progressDialog = null;
        /**
         * Set in doInBackground and read later by onPostExecute and by OpenPlayerRunnable, which
         * all share this one task instance.
         */
        public String outputPath;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CreateRingtone.this);
            progressDialog.setMessage("Please Wait , Creating Ringtone ...");
            // Not cancelable, so the back key cannot close it; the dismiss in OpenPlayerRunnable
            // is what closes it.
            progressDialog.setCancelable(false);

            progressDialog.show();

        }

        @Override
        @SuppressLint({"WrongThread"})
        public Boolean doInBackground(Void... aVoid) {

            // Prefix, name and phone text are appended with nothing between them, so Hey, Ann and
            // "please answer the phone " give "HeyAnnplease answer the phone ". A view reading
            // None, in any letter case, is left out.
            if (prefixTextView.getText().toString().equalsIgnoreCase("None")) {

            } else {
                ringtoneText.append(prefixTextView.getText().toString());
            }
            ringtoneText.append(nameEdit.getText().toString());

            if (phoneTextView.getText().toString().equalsIgnoreCase("None")) {

            } else {
                ringtoneText.append(phoneTextView.getText().toString());
            }
            // Recomputed on every save. The directory is created, with any missing parents, when
            // it is absent.
            CreateRingtone.this.ringtoneDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NameRingtone");
            if (!ringtoneDir.exists()) {
                ringtoneDir.mkdirs();
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // The name is lowercased and joined to the creation time from onCreate. For example,
            // Ann with creationTime 12345 gives NameRingtone/ann12345_namering.mp3. creationTime
            // is fixed for the activity, so saving the same name twice reuses the path.
            outputPath = ringtoneDir + "/" + nameEdit.getText().toString().toLowerCase() + creationTime + "_namering.mp3";
            // Runs before synthesis so that the engine writes a new file and any old MediaStore
            // row for this path is already gone.
            deleteExisting(outputPath);
            // The whole phrase doubles as the utterance id, so SynthesisListener receives the
            // phrase text as its utteranceId argument.
            hashMap.put("utteranceId", ringtoneText.toString());
            // synthesizeToFile only queues the request and returns at once, so the file may still
            // be written after this task reports; SynthesisListener hears when it is finished.
            // false means nothing was queued and no callback will come.
            textToSpeech.setOnUtteranceProgressListener(new SynthesisListener());
            return textToSpeech.synthesizeToFile(ringtoneText.toString(), hashMap, outputPath) == TextToSpeech.SUCCESS;
        }

        @Override
        public void onPostExecute(Boolean queued) {
            // If the dialog is gone, the MediaStore entry, the first scan and the fallback timer
            // are all skipped.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    // The row is built now, so its _size is the file length at this moment, which
                    // can be 0 while the engine is still writing.
                    saveToMediaStore(outputPath);
                    // The file is scanned here and again in OpenPlayerRunnable after the delay,
                    // when the synthesized audio is on disk.
                    scanFile(outputPath);
                    // With nothing queued no callback comes, so the player opens after the fixed
                    // delay as it does after a synthesis error.
                    if (!queued) {
                        new Handler().postDelayed(new OpenPlayerRunnable(), 4000);
                    }
                }
            }
        }

        /**
         * The player opens 4000 ms after the engine reports the file written or failed, so it
         * never opens a partial file and finish() never shuts the engine down mid-synthesis.
         */
        public class SynthesisListener extends UtteranceProgressListener {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Engine progress callbacks arrive off the main thread, so the runnable is posted
                // to the main looper, where the dialog can be dismissed and the next activity
                // started.
                new Handler(Looper.getMainLooper()).postDelayed(new OpenPlayerRunnable(), 4000);
            }

            @Override
            public void onError(String utteranceId) {
                // Handing off to onDone means a failed synthesis still dismisses the dialog and
                // opens Player with the same path after 4000 ms.
                onDone(utteranceId);
            }
        }

        /**
         * Finishes the save in order: dismisses the dialog, rescans the file, opens Player with
         * the path under the audiourl extra, then finishes this activity. Only after that does it
         * call into interstitialAd, and only when interstitialAd.a() returns true.
         */
        public class OpenPlayerRunnable implements Runnable {
            @Override
            public void run() {
                progressDialog.dismiss();
                scanFile(outputPath);
                Intent intent = new Intent(CreateRingtone.this, Player.class);
                intent.putExtra("audiourl", outputPath);
                // Player is started before finish(), so this screen is gone from the back stack
                // when the user leaves Player.
                startActivity(intent);
                finish();
                if (interstitialAd != null) {
                    if (interstitialAd.a()) {
                        interstitialAd.a.c();
                    }
                }
            }
        }
    }

    // Visibility state of customLayout. It starts at 1 (shown) and is read and flipped only by
    // EnableToggleListener.
    public int enableState = 1;
    // Set once in onCreate and used in every output file name, so all saves from one activity
    // instance share the same number.
    public long creationTime;
    public File ringtoneDir;
    public EditText nameEdit;
    public ImageView playButton, saveButton, setButton, prefixButton, enableButton;
    public TextView prefixTextView, phoneTextView;
    public LinearLayout customLayout;
    // Shared by PlayListener and CreateRingtoneTask. Each clears it before building, because
    // appending to an earlier phrase would speak it again.
    public StringBuilder ringtoneText = new StringBuilder();
    public TextView volumeText;
    public SeekBar volumeSeekBar;
    public LinearLayout phoneOptionLayout0, phoneOptionLayout1, phoneOptionLayout2, phoneOptionLayout3, phoneOptionLayout4, phoneOptionLayout5, phoneOptionLayout6, phoneOptionLayout7, phoneOptionLayout8;
    public String selectedText;


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_createringtone);

        // Allow file:// URIs to be passed to other apps
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The interstitial gets its unit id and its callback adapter before its first request is
        // passed in.
        interstitialAd = new t3.i_2(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        interstitialAd.a(new RingtoneCallbackAdapter(CreateRingtone.this));

        interstitialAd.a(new t3.d_2.a_2().a());

        nativeAdContainer = findViewById(R.id.native_ad_container);

        String unitId;
        unitId = getString(R.string.small_native_admob);
        v_2.a(this, "context cannot be null");
        // Each later step adds to this builder inside its own try. A RemoteException is logged and
        // setup continues, so one failed step does not stop the others.
        sg2 adLoaderBuilder = kg2.j.b.a(this, unitId, new ra());
        CreateRingtoneAdListener listener = new CreateRingtoneAdListener(this);

        try {
            adLoaderBuilder.a(new v4_2(listener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to add google native ad listener", e);
        }


        o_2 videoOptions = new o_2.a_2().a();

        v3.c_2.a_2 nativeOptionsBuilder = new v3.c_2.a_2();
        nativeOptionsBuilder.e = videoOptions;
        v3.c_2 nativeAdOptions = nativeOptionsBuilder.a();


        try {
            adLoaderBuilder.a(new b2_2(nativeAdOptions));
        } catch (RemoteException e2) {
            r4.j_2.d("Failed to specify native ad options", e2);
        }

        EmptyCreateRingtoneCallback ringtoneCallback = new EmptyCreateRingtoneCallback(this);

        try {
            adLoaderBuilder.a(new lf2(ringtoneCallback));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to set AdListener.", e);
        }

        // Stays null if building throws, and then no request is made.
        t3.c_2 adLoader = null;

        try {
            adLoader = new t3.c_2(this, adLoaderBuilder.B0());
        } catch (RemoteException e) {
            r4.j_2.c("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.a(new t3.d_2.a_2().a());
        }

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        albumButton = findViewById(R.id.icAlbum);
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateRingtone.this, MyCreationActivity.class);

                startActivity(intent);
            }
        });


        // The engine starts up asynchronously and reports through onInit, so the play and save
        // buttons can be pressed before it is ready.
        creationTime = System.currentTimeMillis();
        textToSpeech = new TextToSpeech(this, this);
        enableState = 1;
        customLayout = findViewById(R.id.lnr_custom);
        saveButton = findViewById(R.id.btn_save);

        playButton = findViewById(R.id.btn_play);
        nameEdit = findViewById(R.id.edit_txt);
        prefixButton = findViewById(R.id.btn_prefix);
        prefixButton.setOnClickListener(new OpenPrefixListener());
        prefixTextView = findViewById(R.id.txt_refix);
        // These defaults match options in the two dialogs, so until the user changes them the
        // phrase is Hey, the name, then the full phone message.
        prefixTextView.setText("Hey");
        phoneTextView = findViewById(R.id.txt_phone);
        phoneTextView.setText("Your Phone is ringing , please answer the phone ");
        setButton = findViewById(R.id.btn_set);
        setButton.setOnClickListener(new OpenPhoneTextListener());
        // enableButton is declared as an ImageView, so this cast only checks the view's actual
        // type.
        enableButton = (ImageButton) findViewById(R.id.btn_enable);
        enableButton.setOnClickListener(new EnableToggleListener());
        volumeText = findViewById(R.id.textViewVolume);
        volumeSeekBar = findViewById(R.id.seekBarVolume);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Music stream volume (0..its maximum) as a percentage
        float volumePercent = ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // For example, level 7 of a maximum of 15 gives 46.67, shown as 46% and set as progress
        // 46.
        volumeText.setText(((int) volumePercent) + "%");
        volumeSeekBar.setProgress((int) volumePercent);
        // Attached after setProgress, so the initial progress does not reach onProgressChanged and
        // write back to the stream volume.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeChangeListener(audioManager));
        saveButton.setOnClickListener(new SaveListener());
        playButton.setOnClickListener(new PlayListener());


    }

    // Fills a native ad view with either the media view or a single image, then each text field.
    // Icon, price and store become GONE when their value is null, so they take no space. Stars and
    // advertiser become INVISIBLE, so they keep their space. setNativeAd is called only after
    // every view is registered and filled.
    public final void populateNativeAd(v3.j_2 nativeAd, UnifiedNativeAdView adView) {
        n_2 videoController = nativeAd.h();
        videoController.a(new n_2.a_2() {
            @Override
            public void a() {
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When videoController.a() is true, the media view is used and the image view hidden.
        // Otherwise the drawable of the first entry in list b is shown, which needs the cast to
        // k4_2 to hold and that list to be non-empty; if not, it throws.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((k4_2) nativeAd).b.get(0).b);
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
        // The same cast is repeated here to read c for the icon. A null c hides the icon view.
        k4_2 nativeAdImpl = (k4_2) nativeAd;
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

        adView.setNativeAd(nativeAd);
    }

    // The status is not read, and nothing in this activity waits for or checks engine readiness.
    @Override
    public void onInit(int status) {
    }


    // Builds a MediaStore row flagged as a ringtone, not as a notification, alarm or music. The
    // title is the file name without its extension, so NameRingtone/ann12345_namering.mp3 gives
    // ann12345_namering. A file name with no dot makes substring throw outside the try, since
    // lastIndexOf returns -1; the task's paths always end in .mp3.
    public void saveToMediaStore(String path) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        int extensionIndex = fileName.lastIndexOf(".");
        Boolean falseValue = Boolean.valueOf(false);
        String title = fileName.substring(0, extensionIndex);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", path);
        contentValues.put("title", title);
        contentValues.put("_size", Long.valueOf(new File(path).length()));
        contentValues.put("mime_type", "audio/mp3");
        contentValues.put("artist", getResources().getString(R.string.app_name));
        contentValues.put("is_ringtone", Boolean.valueOf(true));
        contentValues.put("is_notification", falseValue);
        contentValues.put("is_alarm", falseValue);
        contentValues.put("is_music", falseValue);
        try {
            // Any existing row with the same _data is deleted before the insert, so saving the
            // same path twice leaves one row. A failure in either call is logged and swallowed.
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(path);
            Log.e("", "=====Enter ====" + contentUriForPath);
            getContentResolver().delete(contentUriForPath, "_data=?", new String[]{path});
            Uri insert = getApplicationContext().getContentResolver().insert(contentUriForPath, contentValues);
            Log.e("", "File &&&&& uri " + insert);
        } catch (Exception e) {
            Log.e("", "Error" + e.getMessage());
        }
    }

    // A network that is still connecting counts as available. No active network gives false.
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    // Removes the file and, only when the file existed, its MediaStore row. The delete result is
    // ignored and any exception is logged, so the caller carries on either way.
    public final void deleteExisting(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                try {
                    Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(path);
                    Log.e("", "=====Enter ====" + contentUriForPath);
                    // Matches rows by _data, the same column saveToMediaStore fills with the path.
                    getContentResolver().delete(contentUriForPath, "_data=?", new String[]{path});
                } catch (Exception e) {
                    Log.e("", "=====Error ====" + e.toString());
                }
            }
        } catch (Exception e2) {
            Log.e("", "=====Error ====" + e2.toString());
        }
    }

    public final void scanFile(String path) {
        Log.e("", "android Version File" + Build.VERSION.SDK_INT);
        Uri fromFile = Uri.fromFile(new File(path));
        Log.e("", "android uri :::" + fromFile);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fromFile));
    }

    // Stops any speech and shuts the engine down. The static field still refers to the shut-down
    // engine afterwards.
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Stops any preview that is playing, then shows the prefix list, whose rows write the chosen
    // word into prefixTextView.
    public class OpenPrefixListener implements View.OnClickListener {

        public OpenPrefixListener() {
        }

        @Override
        public void onClick(View v) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            Dialog dialog = new PrefixDialog(CreateRingtone.this);
            dialog.show();
            dialog.setCancelable(true);
        }
    }

    // Toggling changes only visibility and the checkbox drawable. The phrase building in
    // PlayListener and the task never reads enableState.
    public class EnableToggleListener implements View.OnClickListener {
        public EnableToggleListener() {
        }

        @Override
        public void onClick(View v) {
            // enableState 1 means the custom layout is shown, 2 means hidden. Any other value
            // makes the click do nothing.
            if (enableState == 1) {
                customLayout.setVisibility(View.GONE);
                enableButton.setBackgroundResource(R.drawable.checkbox_unfill);
                enableState = 2;
            } else if (enableState == 2) {
                customLayout.setVisibility(View.VISIBLE);
                enableButton.setBackgroundResource(R.drawable.checkbox_fill);
                enableState = 1;
            }
        }
    }

    // Stops any preview that is playing, then shows the phone-message list, whose rows write the
    // chosen sentence into phoneTextView.
    public class OpenPhoneTextListener implements View.OnClickListener {
        public OpenPhoneTextListener() {
        }

        @Override
        public void onClick(View v) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            Dialog dialog = new PhoneTextDialog(CreateRingtone.this);
            dialog.show();
            dialog.setCancelable(true);
        }
    }

    public class SaveListener implements View.OnClickListener {
        public SaveListener() {
        }

        @Override
        public void onClick(View v) {
            if (CreateRingtone.textToSpeech != null) {

                CreateRingtone.textToSpeech.stop();
            }
            // A name made only of spaces is rejected by trim, but an accepted name is used
            // untrimmed in both the phrase and the file name.
            if (nameEdit.getText().toString().trim().isEmpty()) {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            // Cleared here, before doInBackground appends the new phrase, because the builder
            // still holds the last preview or save.
            CreateRingtone.this.ringtoneText.setLength(0);
            new CreateRingtoneTask().execute(new Void[0]);
        }
    }

    public class PlayListener implements View.OnClickListener {
        public PlayListener() {
        }

        @Override
        public void onClick(final View v) {
            // Cleared before validation, so a rejected press also empties the phrase.
            ringtoneText.setLength(0);
            if (nameEdit.getText().toString().trim().isEmpty()) {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            if (prefixTextView.getText().toString().equalsIgnoreCase("None")) {

            } else {
                ringtoneText.append(prefixTextView.getText().toString());
            }
            ringtoneText.append(nameEdit.getText().toString());

            if (phoneTextView.getText().toString().equalsIgnoreCase("None")) {

            } else {
                ringtoneText.append(phoneTextView.getText().toString());
            }
            if (textToSpeech != null) {
                // QUEUE_FLUSH drops whatever the engine is speaking and speaks this phrase
                // instead.
                textToSpeech.speak(ringtoneText.toString(), TextToSpeech.QUEUE_FLUSH, null);
            } else {
                Log.e("", "===Not Present Speech");
            }
        }
    }

    public class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
        public final AudioManager audioManager;

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public VolumeChangeListener(AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps 0..100 progress back onto 0..the stream maximum and truncates, e.g. 50 of 15
            // gives 7.5, set as 7; 100 gives the maximum.
            float scaledProgress = ((float) progress) * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            Log.d("Volume", scaledProgress + "'1");
            float volume = scaledProgress / 100.0f;
            Log.d("Volume", volume + "'2");
            volumeText.setText(progress + "%");
            // Lets the hardware volume keys adjust the music stream while this activity is in
            // front, the same stream the seek bar sets.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
        }
    }

    // Each row sets prefixTextView to a fixed word and dismisses. Picking None makes both phrase
    // builders leave the prefix out.
    public class PrefixDialog extends Dialog {
        public PrefixDialog(Context context) {
            super(context);
            // FEATURE_NO_TITLE must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.prefix_text);

            prefixLayoutNone = findViewById(R.id.none);
            prefixLayoutHey = findViewById(R.id.hey);
            prefixLayoutHi = findViewById(R.id.hi);
            prefixLayoutMister = findViewById(R.id.mister);
            prefixLayoutMiss = findViewById(R.id.miss);
            prefixLayoutDoctor = findViewById(R.id.doctor);
            prefixLayoutDear = findViewById(R.id.dear);
            prefixLayoutExcuseMe = findViewById(R.id.excuseme);
            prefixLayoutOfficer = findViewById(R.id.officer);
            prefixLayoutDetective = findViewById(R.id.detective);
            prefixLayoutCornel = findViewById(R.id.cornel);
            prefixLayoutChief = findViewById(R.id.chief);

            prefixLayoutNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("None");
                    selectedText = "None";
                    dismiss();

                }
            });


            prefixLayoutHey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Hey");
                    selectedText = "Hey";
                    dismiss();

                }
            });
            prefixLayoutHi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Hi");
                    selectedText = "Hi";
                    dismiss();


                }
            });
            prefixLayoutMister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefixTextView.setText("Mister");
                    selectedText = "Mister";
                    dismiss();


                }
            });
            prefixLayoutMiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Miss");
                    selectedText = "Miss";
                    dismiss();


                }
            });
            prefixLayoutDoctor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Doctor");
                    selectedText = "Doctor";
                    dismiss();


                }
            });
            prefixLayoutDear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Dear");
                    selectedText = "Dear";
                    dismiss();


                }
            });
            prefixLayoutExcuseMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Excuse me");
                    selectedText = "Excuse me";
                    dismiss();


                }
            });
            prefixLayoutOfficer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Officer");
                    selectedText = "Officer";
                    dismiss();


                }
            });
            prefixLayoutDetective.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Detective");
                    selectedText = "Detective";
                    dismiss();


                }
            });
            prefixLayoutCornel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Cornel");
                    selectedText = "Cornel";
                    dismiss();


                }
            });
            prefixLayoutChief.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    prefixTextView.setText("Chief");
                    selectedText = "Chief";
                    dismiss();


                }
            });


        }
    }

    // Works like PrefixDialog but for the phone message. Each of the nine rows, lnr_0 to lnr_8,
    // gets one Option listener that writes a fixed sentence into phoneTextView and dismisses.
    public class PhoneTextDialog extends Dialog {
        public PhoneTextDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.file_text);
            phoneOptionLayout0 = findViewById(R.id.lnr_0);
            phoneOptionLayout1 = findViewById(R.id.lnr_1);
            phoneOptionLayout2 = findViewById(R.id.lnr_2);
            phoneOptionLayout3 = findViewById(R.id.lnr_3);
            phoneOptionLayout4 = findViewById(R.id.lnr_4);
            phoneOptionLayout5 = findViewById(R.id.lnr_5);
            phoneOptionLayout6 = findViewById(R.id.lnr_6);
            phoneOptionLayout7 = findViewById(R.id.lnr_7);
            phoneOptionLayout8 = findViewById(R.id.lnr_8);
            phoneOptionLayout0.setOnClickListener(new OptionNone());
            phoneOptionLayout1.setOnClickListener(new OptionYourPhoneRingingFull());
            phoneOptionLayout2.setOnClickListener(new OptionAnswerPhone());
            phoneOptionLayout3.setOnClickListener(new OptionPhoneRinging());
            phoneOptionLayout4.setOnClickListener(new OptionPickUp());
            phoneOptionLayout5.setOnClickListener(new OptionSomeoneCalling());
            phoneOptionLayout6.setOnClickListener(new OptionReceiveCall());
            phoneOptionLayout7.setOnClickListener(new OptionCheckCall());
            phoneOptionLayout8.setOnClickListener(new OptionTakeALook());
        }

        /**
         * None is the value the phrase builders compare against, so choosing it drops the phone
         * text from the phrase.
         */
        public class OptionNone implements View.OnClickListener {
            public OptionNone() {
            }

            public void onClick(View v) {
                phoneTextView.setText("None");
                selectedText = "None";
                dismiss();
            }
        }

        public class OptionYourPhoneRingingFull implements View.OnClickListener {
            public OptionYourPhoneRingingFull() {
            }

            public void onClick(View v) {
                // The same sentence onCreate sets as the default phone text.
                phoneTextView.setText("Your Phone is ringing , please answer the phone ");
                selectedText = "Your Phone is ringing , please answer the phone ";
                dismiss();
            }
        }

        public class OptionAnswerPhone implements View.OnClickListener {
            public OptionAnswerPhone() {
            }

            public void onClick(View v) {
                phoneTextView.setText("please answer the phone ");
                selectedText = "please answer the phone ";
                dismiss();
            }
        }

        public class OptionPhoneRinging implements View.OnClickListener {
            public OptionPhoneRinging() {
            }

            public void onClick(View v) {
                phoneTextView.setText("your phone is ringing");
                selectedText = "your phone is ringing";
                dismiss();
            }
        }

        public class OptionPickUp implements View.OnClickListener {
            public OptionPickUp() {
            }

            public void onClick(View v) {
                phoneTextView.setText("Please pick up call");
                selectedText = "Please pick up call";
                dismiss();
            }
        }

        public class OptionSomeoneCalling implements View.OnClickListener {
            public OptionSomeoneCalling() {
            }

            public void onClick(View v) {
                phoneTextView.setText("Someone is calling you, take your phone");
                selectedText = "Someone is calling you, take your phone";
                dismiss();
            }
        }

        public class OptionReceiveCall implements View.OnClickListener {
            public OptionReceiveCall() {
            }

            public void onClick(View v) {
                phoneTextView.setText("Please receive your call");
                selectedText = "Please receive your call";
                dismiss();
            }
        }

        public class OptionCheckCall implements View.OnClickListener {
            public OptionCheckCall() {
            }

            public void onClick(View v) {
                phoneTextView.setText("Please check your phone, Call is receiving");
                selectedText = "Please check your phone, Call is receiving";
                dismiss();
            }
        }

        public class OptionTakeALook implements View.OnClickListener {
            public OptionTakeALook() {
            }

            public void onClick(View v) {
                phoneTextView.setText("Your phone is ringing please take a look");
                selectedText = "Your phone is ringing please take a look";
                dismiss();
            }
        }
    }
}
