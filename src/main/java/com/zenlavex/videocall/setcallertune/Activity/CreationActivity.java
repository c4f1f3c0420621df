/*
 * Lists the tunes downloaded into the hidden .SetCallerTune folder and lets the user preview them
 * or set them as tones. onCreate starts CreationLoadTask, which scans the folder in the background
 * and then gives the items to TuneAdapter with a RingtonePreviewListener. Row actions lead to
 * setFileAsTone, or to a contact pick that onActivityResult completes using fileName. The static
 * mediaPlayer is shared with the preview listener and is released through stopPlayback when the
 * screen pauses or is destroyed.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adlistener.AdListenerBase;

import app.nativead.LoadedNativeAd;
import app.ringtone.ui.CreationAdListener;
import app.ringtone.ui.CreationNativeAdListener;
import app.ringtone.ui.RingtonePreviewListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;

import d7.TuneAdapter;

import f.l_2;
import f7.RingtoneItem;

import java.io.File;
import java.util.ArrayList;

import nativead.NativeAd;

import t3.d_2;
import t3.o_2;

import v3.c_2;

import w4.b2_2;
import w4.kg2;
import w4.lf2;
import w4.ra;
import w4.sg2;
import w4.v4_2;

import y0.v_2;

/**
 * Lists the tunes downloaded into the hidden ".SetCallerTune" folder. A tune can be previewed
 * through one shared MediaPlayer and set as ringtone, notification tone, alarm or contact ringtone.
 */
public class CreationActivity extends l_2 {
    public FrameLayout nativeAdContainer;
    /**
     * CreationLoadTask fills this on the worker thread and the adapter reads it only after
     * onPostExecute; the positions passed to setFileAsTone index into it.
     */
    public ArrayList<RingtoneItem> items = new ArrayList<>();
    /**
     * Path of the tune whose set dialog was opened last; the contact pick reads it.
     */
    public String fileName;
    /**
     * Static, so RingtonePreviewListener and every instance of this screen share one player.
     */
    public static MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The back arrow reuses onBackPressed, which only finishes this screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // CreationNativeAdListener receives the loaded ad and CreationAdListener the other ad
        // events, since loadNativeAd hands each to the builder.
        loadNativeAd(this, new CreationNativeAdListener(this), new CreationAdListener(this));
        // The task appends to items without clearing them, so it has to run only once per screen
        // instance or rows repeat.
        new CreationLoadTask().execute();
    }

    /**
     * Loads the small native ad the way the sibling screens do, reporting to the given listeners.
     */
    public static void loadNativeAd(Activity activity, NativeAd.NativeAdListener loadedListener, AdListenerBase adListener) {
        // The ad unit id comes from resources, so every screen that calls this requests the same
        // small native unit.
        String ad_unit_id = activity.getString(R.string.small_native_admob);
        v_2.a(activity, "context cannot be null");
        sg2 builder = kg2.j.b.a(activity, ad_unit_id, new ra());
        // Each builder step has its own try, so a failure in one step is logged and the later
        // steps still run.
        try {
            builder.a(new v4_2(loadedListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to add google native ad listener", e);
        }
        o_2 videoOptions = new o_2.a_2().a();
        c_2.a_2 adOptions = new c_2.a_2();
        adOptions.e = videoOptions;
        try {
            builder.a(new b2_2(adOptions.a()));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to specify native ad options", e);
        }
        try {
            builder.a(new lf2(adListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to set AdListener.", e);
        }
        t3.c_2 adLoader;
        try {
            adLoader = new t3.c_2(activity, builder.B0());
        } catch (RemoteException e) {
            r4.j_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new d_2.a_2().a());
    }

    /**
     * Fills the native ad layout as the favourites screen does.
     */
    public static void populateNativeAdView(LoadedNativeAd nativeAd, UnifiedNativeAdView adView) {
        FavouriteActivity.populateAdView(nativeAd, adView);
    }

    /**
     * Registers the local file at position in MediaStore with the given flags (replacing any row
     * for the same path) and makes it the default: code 1 ringtone, 2 notification, else alarm.
     */
    public void setFileAsTone(int position, boolean isRing, boolean isNoti, boolean isAlarm, int code) {
        // Items on this screen hold absolute local paths, so the url field is used here as a file
        // path.
        File file = new File(items.get(position).url);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRing);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNoti);
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // The content URI is chosen from the path, so a file on external storage goes to the
        // external audio table.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Because the old row is deleted first, setting the same file twice leaves one MediaStore
        // row for it, not two.
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        Uri newUri = getContentResolver().insert(uri, values);
        // Any code other than 1 or 2 takes the alarm branch; for example, code 3 sets the alarm
        // tone.
        if (code == 1) {
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(this, "Set Ringtone Successfully", Toast.LENGTH_SHORT).show();
        } else if (code == 2) {
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            Toast.makeText(this, "Set Notification Tone Successfully", Toast.LENGTH_SHORT).show();
        } else {
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            Toast.makeText(this, "Set Alarm Tone Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the contact picked under request code 2015: registers fileName in MediaStore as a
     * ringtone and stores the new URI as that contact's CUSTOM_RINGTONE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 2015 && resultCode == Activity.RESULT_OK) {
            String number = null;
            // Only the first row of the picked contact is read, for its Phone.NUMBER column.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor.moveToFirst()) {
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                Log.e("conta", number);
            }
            cursor.close();
            if (fileName != null) {
                File file = new File(fileName);
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // As in setFileAsTone, the existing MediaStore row for this path is removed before
                // a new one is inserted.
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                // PhoneLookup matches the number to a contact, and its _ID and LOOKUP_KEY build a
                // lookup URI that still resolves if the contact's row id changes.
                Cursor phones = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number), new String[]{ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        Uri lookupUri = ContactsContract.Contacts.getLookupUri(phones.getLong(0), phones.getString(1));
                        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                        values.put(MediaStore.MediaColumns.TITLE, file.getName());
                        // Only IS_RINGTONE is set here, unlike the three tone flags that
                        // setFileAsTone writes.
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        Uri newUri = resolver.insert(uri, values);
                        // The contact is updated only when the insert returned a URI; otherwise no
                        // toast appears.
                        if (newUri != null) {
                            values = new ContentValues();
                            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());
                            // CUSTOM_RINGTONE stores the URI as a string on the contact row,
                            // replacing the default ringtone for calls from that contact.
                            resolver.update(lookupUri, values, null, null);
                            Toast.makeText(this, "Set Contact Tone Successfully", Toast.LENGTH_LONG).show();
                        }
                    }
                    phones.close();
                }
            } else {
                Toast.makeText(this, "File does not exist", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppExitHelper.handleBackPress(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a preview when the screen leaves the foreground; a player that exists but is
        // paused is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because mediaPlayer is static, this also stops a preview that another instance of the
        // screen started.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
        }
    }

    /**
     * Connected and still connecting both count as available; no active network gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Stops the shared player if it is playing, releases and clears it; does nothing when there is
     * none.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            // stop is called only while the player is playing; release then frees it in any state,
            // and nulling it makes the later null checks see no player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reads the files of ".SetCallerTune" off the main thread, then binds them to the list.
     */
    public class CreationLoadTask extends AsyncTask<Void, Void, Void> {
        public CreationActivity activity = CreationActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty.
            File[] files = new File(Environment.getExternalStorageDirectory(), ".SetCallerTune").listFiles();
            if (files != null) {
                // The rows follow listFiles order, which is not sorted.
                for (File file : files) {
                    RingtoneItem item = new RingtoneItem();
                    item.url = file.getAbsolutePath();
                    item.name = file.getName();
                    // Appended off the main thread; nothing reads items until onPostExecute runs.
                    activity.items.add(item);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the scan, so the adapter gets the finished list.
            RecyclerView list = activity.findViewById(R.id.creationList);
            list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // The preview listener is built from this task rather than from the activity.
            list.setAdapter(new TuneAdapter(activity, activity.items, new RingtonePreviewListener(this)));
        }
    }
}
