/*
 * Shows the songs from SongList in a list with a native ad above it, previews them through one
 * shared MediaPlayer, and lets each song be set as ringtone, notification or alarm tone, assigned
 * to a contact, or saved to a hidden folder. onCreate requests the ad, reads the song list and
 * wires a TuneAdapter whose two callbacks drive playback and a bottom action dialog. Setting a
 * tone downloads into SetCallerTune and registers a MediaStore row, while the download button
 * saves into .SetCallerTune. The contact flow then needs the file already in that hidden folder,
 * found by the selectedName picked in the dialog. The player is stopped on pause, on destroy and
 * before each new preview.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.FavouriteAdListener;
import app.ringtone.ui.FavouriteNativeAdListener;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;

import d7.TuneAdapter;

import f.l_2;

import i7.LoadingHelper;

import k7.PreviewCallback;
import helper.SongList;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import t3.d_2;
import t3.o_2;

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

public class FavouriteActivity extends l_2 {
    /**
     * Holds the latest tone-setting download; each setAsRingtone call replaces it with a new task.
     */
    public AsyncTask<Void, Void, Void> downloadTask;
    public FrameLayout adContainer;
    public ImageView back;
    public TuneAdapter favouriteAdapter;
    public RecyclerView favouriteList;
    public LinearLayoutManager layoutManager;
    /**
     * Source of every song; the adapter, playback and all dialog actions look up entries by
     * adapter position in its getSongs() list.
     */
    public SongList localSongList;
    public LinearLayout noData;
    /**
     * Static, so it is shared by every instance of this activity; onCreate creates it, each play
     * click replaces it, and stopPlayer sets it to null.
     */
    public static MediaPlayer player;
    /**
     * Set by onSetClick; the download button passes it to downloadToFolder as the download source.
     */
    public String selectedUrl;
    /**
     * Set by onSetClick; onActivityResult uses it as the file name inside .SetCallerTune when it
     * assigns a contact ringtone.
     */
    public String selectedName;

    /**
     * Fills a native ad view from a loaded ad: each asset view is looked up by id, registered with
     * the ad view and filled, optional assets are hidden when null, and setNativeAd comes last. It
     * casts nativeAd to k4_2 to reach the image list and the icon, so it needs an ad of that type.
     */
    public static void populateAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        t3.n_2 videoController = nativeAd.h();
        // The registered callback has an empty a(), so nothing follows from it.
        videoController.a(new t3.n_2.a_2() {
            @Override
            public void a() {
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When videoController.a() is true, the media view is registered and the image hidden.
        // Otherwise the first image of the ad is shown instead.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Reads element 0 of b, so this branch needs at least one entry in that list.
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
        // The icon comes from the k4_2 field c; when it is null the icon view is removed from the
        // layout.
        k4_2 loadedAd = (k4_2) nativeAd;
        if (loadedAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store use GONE, so when absent they collapse and take no space.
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

        // Rating and advertiser use INVISIBLE instead, so they keep their space when absent,
        // unlike price and store.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view has been assigned and filled, so the ad is bound with all of
        // them in place.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // Back goes to AppExitHelper instead of the default handling, and the back image in the
        // layout routes here too.
        AppExitHelper.handleBackPress(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        back = findViewById(R.id.back);
        favouriteList = findViewById(R.id.favouriteList);
        noData = findViewById(R.id.empty_data);
        adContainer = findViewById(R.id.native_ad_container);
        String ad_unit_id = getString(R.string.small_native_admob);
        v_2.a(this, "context cannot be null");
        // The builder for the native ad unit gets a native ad listener, ad options and an ad
        // listener in turn. Each step that throws RemoteException is caught with its own message,
        // so the later steps still run.
        sg2 builder = kg2.j.b.a(this, ad_unit_id, new ra());
        FavouriteNativeAdListener favouriteNativeAdListener = new FavouriteNativeAdListener(this);
        try {
            builder.a(new v4_2(favouriteNativeAdListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to add google native ad listener", e);
        }

        o_2 nativeAdOptions = new o_2.a_2().a();
        c_2.a_2 nativeAdOptionsBuilder = new c_2.a_2();
        nativeAdOptionsBuilder.e = nativeAdOptions;
        try {
            builder.a(new b2_2(nativeAdOptionsBuilder.a()));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to specify native ad options", e);
        }
        FavouriteAdListener favouriteAdListener = new FavouriteAdListener(this);
        try {
            builder.a(new lf2(favouriteAdListener));
        } catch (RemoteException e) {
            r4.j_2.d("Failed to set AdListener.", e);
        }
        t3.c_2 adLoader;
        try {
            // If building the loader throws, adLoader stays null and no ad is requested; the rest
            // of the screen is set up either way.
            adLoader = new t3.c_2(this, builder.B0());
        } catch (RemoteException e) {
            r4.j_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }
        // A fresh player so the static field is non-null before any preview; the first play click
        // releases it through stopPlayer and builds another.
        player = new MediaPlayer();
        localSongList = new SongList(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The empty-state choice is made once here; nothing in this class changes these two views
        // again.
        if (localSongList.getSongs().size() == 0) {
            noData.setVisibility(View.VISIBLE);
            favouriteList.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            favouriteList.setVisibility(View.VISIBLE);

        }

        // The adapter and this activity share the same getSongs() list, so positions passed to the
        // callbacks index it directly.
        favouriteAdapter = new TuneAdapter(this, localSongList.getSongs(), new PreviewCallback() {
            @Override
            public void onPlayClick(int position, int playState, ImageView playButton) {
                // The loading dialog is shown first and each path below dismisses it: at once on a
                // pause request, in onPrepared when playback starts, or in the catch when setting
                // the source fails.
                LoadingHelper.showLoading(FavouriteActivity.this);

                // A playState of -1 is a pause request. Any other value starts the song at position
                // from the beginning.
                if (playState == -1) {
                    LoadingHelper.loadingDialog.dismiss();
                    if (player != null && player.isPlaying()) {
                        player.pause();
                        favouriteAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Releases the old player before a new one is built, so only one preview
                    // plays; e.g. a click on song 3 while song 1 plays stops song 1, then prepares
                    // song 3.
                    stopPlayer();
                    try {
                        player = new MediaPlayer();
                        player.setDataSource(localSongList.getSongs().get(position).url);
                        // Preparation runs asynchronously so a network URL does not block the UI
                        // thread; start waits for onPrepared.
                        player.prepareAsync();
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                player.start();
                                LoadingHelper.loadingDialog.dismiss();
                                // Every row is refreshed once the player has started, after it was
                                // paused, and again on the pause path above.
                                favouriteAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        LoadingHelper.loadingDialog.dismiss();
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onSetClick(int pos) {
                // Kept in fields because the download button and onActivityResult read them
                // after this dialog has closed.
                selectedUrl = localSongList.getSongs().get(pos).url;
                selectedName = localSongList.getSongs().get(pos).name;
                // Bottom-anchored dialog that stays open on outside touches; each of its five
                // buttons dismisses it.
                final Dialog dialog = new Dialog(FavouriteActivity.this, R.style.DialogSlideAnim);
                dialog.setContentView(R.layout.dialog_set);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
                dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                dialog.setCanceledOnTouchOutside(false);

                ImageView setRingtone = dialog.findViewById(R.id.rings);
                ImageView setNoti = dialog.findViewById(R.id.notis);
                ImageView setAlarm = dialog.findViewById(R.id.alarms);
                ImageView setContact = dialog.findViewById(R.id.contacts);
                ImageView setDownload = dialog.findViewById(R.id.download);

                setRingtone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Flags and toneType go together: ringtone is (true, false, false, 1),
                        // notification (false, true, false, 2), alarm (false, false, true, 3).
                        setAsRingtone(pos, true, false, false, 1);
                        dialog.dismiss();
                    }
                });

                setNoti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setAsRingtone(pos, false, true, false, 2);
                        dialog.dismiss();
                    }
                });
                setAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setAsRingtone(pos, false, false, true, 3);
                        dialog.dismiss();
                    }
                });
                setContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Picks from phone rows, so the returned URI points at a row with a
                        // Phone.NUMBER column, which onActivityResult reads; the result arrives
                        // under RESULT_PICK_CONTACT.
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(contactPickerIntent, RESULT_PICK_CONTACT);

                    }
                });

                setDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                        // Same hidden-folder path that downloadToFolder writes into and
                        // onActivityResult reads from.
                        String destPath = new File(String.valueOf(Environment.getExternalStorageDirectory())).getAbsolutePath();
                        String destFolder = "/.SetCallerTune/";
                        String destName = localSongList.getSongs().get(pos).name;

                        File songFile = new File(destPath + destFolder + destName);

                        // A file already there is not fetched again; only a missing one is
                        // downloaded.
                        if (songFile.isFile()) {

                            Toast.makeText(FavouriteActivity.this, "Already Downloaded !", Toast.LENGTH_SHORT).show();

                        } else {
                            // Passes selectedUrl, which onSetClick set from the same pos, and the
                            // song name as the file name.
                            downloadToFolder(selectedUrl, localSongList.getSongs().get(pos).name);
                        }

                    }
                });

                dialog.show();

            }
        });
        favouriteList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        favouriteList.setLayoutManager(layoutManager);
        favouriteList.setAdapter(favouriteAdapter);


    }


    /**
     * Downloads the song into /SetCallerTune/, replacing any file of the same name. It then
     * registers the file in MediaStore with the given flags and makes it the default tone chosen
     * by toneType.
     */
    public void setAsRingtone(final int pos, final boolean isRing, final boolean isNoti, final boolean isAlarm, final int toneType) {

        // Uses the visible SetCallerTune folder, separate from the hidden .SetCallerTune used by
        // the download button and the contact flow.
        final String destPath = new File(String.valueOf(Environment.getExternalStorageDirectory())).getAbsolutePath();
        String destFolder = "/SetCallerTune/";
        String destName = localSongList.getSongs().get(pos).name;

        File sdcard = new File(destPath + destFolder);

        if (!sdcard.exists()) {
            sdcard.mkdirs();
        }

        // The song name is used as the file name as it stands, with no extension added.
        final File mediaFile = new File(sdcard, destName);

        // delete existing mediafile
        if (mediaFile.exists()) {
            mediaFile.delete();
        }

        // Folder creation and deletion run on the calling thread; only the network copy runs in
        // the background, and onPostExecute returns to the UI thread to write MediaStore and show
        // toasts.
        downloadTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... paramVarArgs) {

                // Both streams are closed by try-with-resources whether the copy ends normally or
                // fails.
                try (DataInputStream dis = new DataInputStream(new URL(localSongList.getSongs().get(pos).url).openStream());
                     FileOutputStream fos = new FileOutputStream(mediaFile)) {
                    int length;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at end of stream, which ends the loop; each chunk of up to
                    // 1024 bytes is written as soon as it is read.
                    while ((length = dis.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }

                } catch (MalformedURLException mue) {
                    Log.e("SYNC getUpdate", "malformed url error", mue);
                    // A failed copy deletes the partial file, so the existence check in
                    // onPostExecute is the single signal of success.
                    mediaFile.delete();
                } catch (IOException ioe) {
                    Log.e("SYNC getUpdate", "io error", ioe);
                    mediaFile.delete();
                } catch (SecurityException se) {
                    Log.e("SYNC getUpdate", "security error", se);
                    mediaFile.delete();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // A missing file means the background copy failed, so no MediaStore row is written
                // and no default is changed.
                if (!mediaFile.exists()) {
                    Toast.makeText(FavouriteActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the media scanner to index the new file.
                FavouriteActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mediaFile)));

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, mediaFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, mediaFile.getName());
                // The size is the downloaded file's; the duration is a fixed value, the same for
                // every song, not read from the file.
                values.put(MediaStore.MediaColumns.SIZE, mediaFile.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                values.put(MediaStore.Audio.Media.DURATION, 230);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, isRing);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNoti);
                values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                Uri.parse("current song file path");

                Log.i("TAG", "the absolute path of the file is :" + mediaFile.getAbsolutePath());
                // getContentUriForPath gives the external audio table for paths on external
                // storage, otherwise the internal one.
                Uri newUri = MediaStore.Audio.Media.getContentUriForPath(mediaFile.getAbsolutePath());
                // Removing any row with this path first keeps one row per file, e.g. when the same
                // song is set as a tone twice.
                getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{mediaFile.getAbsolutePath()});

                Uri ringtoneUri = getContentResolver().insert(newUri, values);
                System.out.println("uri==" + newUri);
                Log.i("TAG", "the ringtone uri is :" + ringtoneUri);


                // toneType picks the default to change: 1 is ringtone, 2 is notification, and any
                // other value is alarm.
                if (toneType == 1) {
                    RingtoneManager.setActualDefaultRingtoneUri(FavouriteActivity.this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                    Toast.makeText(FavouriteActivity.this, "Set Ringtone Successfully", Toast.LENGTH_SHORT).show();
                } else if (toneType == 2) {
                    RingtoneManager.setActualDefaultRingtoneUri(FavouriteActivity.this, RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                    Toast.makeText(FavouriteActivity.this, "Set Notification Tone Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(FavouriteActivity.this, RingtoneManager.TYPE_ALARM, ringtoneUri);
                    Toast.makeText(FavouriteActivity.this, "Set Alarm Tone Successfully", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(result);
            }

        };

        downloadTask.execute();

    }


    /**
     * Downloads into the hidden folder, overwriting any file of that name. When the download
     * succeeds it opens CreationActivity and finishes this activity; when it fails it says so.
     */
    public void downloadToFolder(final String urlDownload, final String fileName) {
        final String destPath = new File(String.valueOf(Environment.getExternalStorageDirectory())).getAbsolutePath();
        String destFolder = "/.SetCallerTune/";

        File sdcard = new File(destPath + destFolder);

        if (!sdcard.exists()) {
            sdcard.mkdirs();
        }

        // The file name is used as given, with no extension added.
        final File mediaFile = new File(sdcard, fileName);

        // delete existing mediafile
        if (mediaFile.exists()) {
            mediaFile.delete();
        }


        new AsyncTask<Void, Void, Void>() {
            // Created with the task, so it belongs to this download; onPreExecute shows it on the
            // UI thread before the copy starts.
            ProgressDialog progressDialog = new ProgressDialog(FavouriteActivity.this);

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

            @Override
            protected Void doInBackground(Void... paramVarArgs) {

                // Same copy loop as setAsRingtone, reading from the given URL instead of the song
                // list.
                try (DataInputStream dis = new DataInputStream(new URL(urlDownload).openStream());
                     FileOutputStream fos = new FileOutputStream(mediaFile)) {
                    int length;
                    byte[] buffer = new byte[1024];
                    while ((length = dis.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }

                } catch (MalformedURLException mue) {
                    Log.e("SYNC getUpdate", "malformed url error", mue);
                    // Partial file removed on failure, so onPostExecute reports the failure.
                    mediaFile.delete();
                } catch (IOException ioe) {
                    Log.e("SYNC getUpdate", "io error", ioe);
                    mediaFile.delete();
                } catch (SecurityException se) {
                    Log.e("SYNC getUpdate", "security error", se);
                    mediaFile.delete();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Dismissed before the check, so the dialog closes on success and failure alike.
                progressDialog.dismiss();
                if (!mediaFile.exists()) {
                    Toast.makeText(FavouriteActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the screen is replaced by CreationActivity; this activity finishes,
                // so back from there does not return here.
                startActivity(new Intent(FavouriteActivity.this, CreationActivity.class));
                finish();

            }
        }.execute();

    }

    /**
     * Request code shared by the picker launch and the switch below; any value works while both
     * use this field.
     */
    private final int RESULT_PICK_CONTACT = 2015;

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        String phoneNo = null;

        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case (RESULT_PICK_CONTACT):
                    // Only the first row is read; if there is none, phoneNo stays null.
                    Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);

                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        phoneNo = cursor.getString(columnIndex);
                        Log.e("conta", phoneNo);
                    }

                    cursor.close();
                    ContentValues values = new ContentValues();

                    ContentResolver resolver = getContentResolver();
                    String destPath = String.valueOf(Environment
                            .getExternalStorageDirectory());

                    // The song's file as the download button saves it.
                    String destFolderName = ".SetCallerTune";
                    String destName = selectedName;
                    // Built from selectedName, so it finds a file only if that song was saved
                    // earlier by the download button.
                    File fsourceFile = new File(destPath + "/" + destFolderName + "/" + destName);
                    if (fsourceFile.exists()) {
                        Uri mUri = MediaStore.Audio.Media.getContentUriForPath(fsourceFile.getAbsolutePath());
                        // The old row for this path is deleted before the lookup, so if no contact
                        // matches the number the path is left with no row.
                        resolver.delete(mUri, MediaStore.MediaColumns.DATA + "=?", new String[]{fsourceFile.getAbsolutePath()});
                        String phone_number = phoneNo;
                        String lookUpKey = null;
                        Long contactId = null;

                        // PhoneLookup matches the picked number against all contacts; only the
                        // first match is used.
                        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                phone_number);
                        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY};
                        Cursor cur = this.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);

                        if (cur != null && cur.moveToFirst()) {
                            cur.moveToFirst();
                            // Indices follow the projection order: 0 is _ID, 1 is LOOKUP_KEY.
                            lookUpKey = cur.getString(1);
                            contactId = cur.getLong(0);
                            // A lookup URI keeps pointing at the contact even if its row id
                            // changes.
                            Uri contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookUpKey);
                            values.put(MediaStore.MediaColumns.DATA, fsourceFile.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.TITLE, fsourceFile.getName());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                            // When insert returns null the contact is left unchanged and no toast
                            // is shown.
                            Uri newUri = resolver.insert(MediaStore.Audio.Media.getContentUriForPath(fsourceFile
                                    .getAbsolutePath()), values);

                            if (newUri != null) {
                                String uriString = newUri.toString();
                                values = new ContentValues();
                                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uriString);
                                Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, uriString);
                                // updated is the number of contact rows changed, e.g. 1 when the
                                // ringtone is set, and the toast shows it.
                                int updated = resolver.update(contactUri, values, null, null);

                                Toast.makeText(this, "Updated : " + updated, Toast.LENGTH_LONG).show();
                            }
                        }
                        // The cursor is closed whether or not a contact was found.
                        if (cur != null) {
                            cur.close();
                        }
                    } else {
                        Toast.makeText(this, "File does not exist", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released at destroy whatever its state; a pause stops it only if it is
        // playing at that moment.
        stopPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopPlayer nulls the static field, so after resuming, the next play click builds a new
        // player.
        if (this.player != null && this.player.isPlaying()) {
            stopPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns true only when there is an active network that is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        boolean isOn;
        // getActiveNetworkInfo returns null when no network is active; the first test covers that
        // case.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            isOn = false;
        } else {
            isOn = true;
        }
        return isOn;
    }

    /**
     * Stops the player if it is playing and releases it, then clears the field so later null
     * checks skip it. Calling this again does nothing.
     */
    public void stopPlayer() {
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            // release works in any state, so a paused or still-preparing player is freed too.
            this.player.release();
            this.player = null;
        }
    }


}
