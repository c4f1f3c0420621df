/*
 * Fetches a remote JSON setting of tune categories, shows the category names in a horizontal list
 * and the first category's tune URLs in a vertical list, and lets the user preview, download or
 * apply a tune. onCreate sets up the banner, the fetch settings and the in-app defaults from an
 * XML resource, then calls fetchRemoteConfig if a network is present. The fetch task's success
 * listener starts LoadCategoriesTask, which fills tunes and categories off the main thread and
 * then binds both adapters on it. Taps on tune rows reach the PreviewCallback built in
 * setupTuneList, which plays a preview through the shared static mediaPlayer or opens a bottom
 * sheet whose buttons call setAsRingtone or downloadTune. onPause and onDestroy release the player
 * through stopPlayback, and onActivityResult turns a picked contact into a custom ringtone
 * assignment.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.setcallertune.R;

import app.ringtone.ui.CallerTuneClickListener;

import c7.AdLoadTimeoutTask;

import d7.TuneAdapter;

import f.k_2;
import f.l_2;

import f7.CategoryItem;
import f7.RingtoneItem;

import g5.e0_2;

import i6.g_2;
import i6.o_2;

import i7.LoadingHelper;

import k7.PreviewCallback;

import r4.j_2;

import t3.d_2;
import t3.e_2;
import t3.f_2;

import w5.c_2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("WrongConstant")
public class CallerTuneActivity extends l_2 {

    public RecyclerView categoryList;
    public ImageView backButton;
    public TuneAdapter tuneAdapter;
    public ProgressDialog progressDialog;
    public CategoryAdapter categoryAdapter;
    /**
     * Filled only from the first category's ct_url array. Positions reported by tuneAdapter index
     * into this list, so play, set and download all read tunes.get(position).
     */
    public ArrayList<RingtoneItem> tunes;
    /**
     * Holds one entry per element of the callretune array, with only index 0 marked selected.
     * CategoryAdapter shares this same list object.
     */
    public ArrayList<CategoryItem> categories;
    /**
     * Set by onSetClick to the URL of the tune whose sheet was opened. The download button passes
     * it to downloadTune, and onActivityResult uses it as a file path.
     */
    public String selectedTuneUrl;
    /**
     * Static, so all instances share one player. stopPlayback releases it and sets it to null, so
     * each caller checks for null before use.
     */
    public static MediaPlayer mediaPlayer;
    public g_2 remoteConfig;
    /**
     * JSON text of the set_caller_tune_jio parameter. fetchRemoteConfig and its success listener
     * write it, and LoadCategoriesTask parses it.
     */
    public String tuneConfigJson;
    public f_2 adView;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        AppExitHelper.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_tune);

        // The static field j_2.e is given this activity, and the loading dialog below is built
        // with it as its context.
        j_2.e = this;
        try {
            // The "Loading Ads" dialog appears only when j_2.d is non-null and isAdLoaded returns
            // true. It can't be cancelled by the user, so AdLoadTimeoutTask, posted 3000 ms later,
            // is the only step here that follows it.
            if (j_2.d != null && j_2.d.isAdLoaded()) {
                try {
                    j_2.f = new ProgressDialog(j_2.e);
                    j_2.f.setMessage("Loading Ads....");
                    j_2.f.setCanceledOnTouchOutside(false);
                    j_2.f.setCancelable(false);
                    j_2.f.show();


                    // onCreate runs on the main thread, so this Handler posts to the main looper
                    // and the task runs there after 3 seconds.
                    new Handler().postDelayed(new AdLoadTimeoutTask(), 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The banner view is created in code, given the unit id from string resources and added to
        // ad_view_container before its size and request are set.
        adContainer=findViewById(R.id.ad_view_container);
        adView = new f_2(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);

        d_2.a_2 adRequestBuilder = new d_2.a_2();
        adRequestBuilder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
        d_2 adRequest = adRequestBuilder.a();

        // The banner width is the screen width converted from pixels to density-independent units.
        // For example, 1080 px at density 2.625 gives 411.43, and the int cast truncates it to
        // 411.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int)(widthPixels / density);
        e_2 adSize = e_2.a(this, adWidth);
        adView.setAdSize(adSize);
        // The request is passed only after the size is set on the view.
        adView.a(adRequest);
        remoteConfig = c_2.c().a(o_2.class).a();
        i6.l_2.b_2 settingsBuilder = new i6.l_2.b_2();
        settingsBuilder.a = true;
        settingsBuilder.c = 3600L;
        i6.l_2 remoteConfigSettings = new i6.l_2(settingsBuilder, null);
        g_2 config = remoteConfig;
        j_2.a(config.c, new i6.f_2(config, remoteConfigSettings));

        // in-app defaults are read from the <entry><key/><value/></entry> pairs of R.xml.remote_config
        Context configContext = config.a;
        // Keys map to the last value read, because HashMap.put overwrites. A later entry with the
        // same key replaces an earlier one.
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config);
                int eventType = parser.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // currentTag records the element whose text is being read. It is cleared at each
                // end tag, so text that follows a closing tag is ignored.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // At each closing entry tag the pair is stored only if both key and value
                        // were seen. Both are then reset so that a missing tag can't take its text
                        // from the previous entry. For example, an entry holding only a key logs a
                        // warning and adds nothing.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            key = parser.getText();
                        } else if (currentTag.equals("value")) {
                            value = parser.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            j6.f_2.b_2 containerBuilder = j6.f_2.a();
            containerBuilder.a(defaults);
            j6.f_2 defaultsContainer = containerBuilder.a();
            config.f.a(defaultsContainer).a(i6.a_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            j_2.b(null);
        }

        // Each preview later releases this player through stopPlayback and creates a new one.
        mediaPlayer = new MediaPlayer();

        backButton = findViewById(R.id.back);
        // tuneList is a field declared further down in the class. Declaration order doesn't matter
        // for use inside methods.
        tuneList = findViewById(R.id.tuneList);
        categoryList = findViewById(R.id.rv_categorylist);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both lists exist before any fetch, so LoadCategoriesTask and both adapters get a
        // non-null list even when loading fails.
        tunes = new ArrayList<>();
        categories = new ArrayList<>();

        // With a network, a progress dialog that can't be cancelled covers the screen until
        // LoadCategoriesTask's onPostExecute or the failure listener dismisses it. Without a
        // network, only an alert appears and nothing is fetched.
        if (isNetworkAvailable()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            fetchRemoteConfig();

        } else {

            k_2 dialog=new k_2.a_2(this).a();
            dialog.setTitle("Alert");
            dialog.d.a("No Internet Connection");
            // OK only dismisses the alert. No retry is scheduled, so both lists stay empty on this
            // screen.
            dialog.d.a(android.app.AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, null,null);
            dialog.show();
        }

    }

    public RecyclerView tuneList;

    /**
     * Starts an asynchronous fetch of the remote settings and attaches success and failure
     * listeners to the resulting task. It then reads the set_caller_tune_jio value that is already
     * available, without waiting.
     */
    public void fetchRemoteConfig() {
        g_2 config = remoteConfig;
        j6.k_2 fetchHandler = config.g;
        // The stored key minimum_fetch_interval_in_seconds supplies the interval, and the constant
        // j6.k_2.j is used when that key is absent.
        long minimumInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", j6.k_2.j);
        // developer mode ignores the minimum fetch interval
        long fetchInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumInterval;
        // The fetch with fetchInterval is chained after fetchHandler.f's previous task, and two
        // more continuations follow it. task is the last step, so its listeners see the outcome of
        // the whole chain.
        g5.h_2 task = fetchHandler.f.b()
                .b(fetchHandler.c, previous -> j6.k_2.a(fetchHandler, fetchInterval, previous))
                .a(i6.e_2.a)
                .a(config.c, new i6.c_2(config));
        task.a(this, new g5.c_2<Boolean>() {
            @Override
            public void a(g5.h_2<Boolean> completedTask) {
                // Only a successful task runs LoadCategoriesTask. An unsuccessful one just shows
                // the "Fetch failed" toast.
                if (completedTask.d()) {
                    Log.d("sdglkjhw9i", ""+completedTask.d());
                    // The fetch is activated now; its value replaces the one read below.
                    String fetchedValue = j6.l_2.a(remoteConfig.h.a, "set_caller_tune_jio");
                    if (fetchedValue != null) tuneConfigJson = fetchedValue;
                    new LoadCategoriesTask().execute();
                } else {

                    Toast.makeText(CallerTuneActivity.this, "Fetch failed", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // The failure listener dismisses the loading dialog and shows the exception's text. It is
        // registered through a cast of task to e0_2, with g5.j_2.a as the first argument.
        g5.d_2 failureListener = new g5.d_2() {
            @Override
            public void a(Exception e) {
                progressDialog.dismiss();
                Toast.makeText(CallerTuneActivity.this, "" + e, Toast.LENGTH_SHORT).show();
            }
        };
        ((e0_2) task).a(g5.j_2.a, failureListener);

        // The lookup tries getHandler.a first and then getHandler.b. If neither holds the key, it
        // logs a warning and uses an empty string.
        j6.l_2 getHandler = remoteConfig.h;
        String configValue = j6.l_2.a(getHandler.a, "set_caller_tune_jio");
        if (configValue == null) {
            configValue = j6.l_2.a(getHandler.b, "set_caller_tune_jio");
            if (configValue == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                        "set_caller_tune_jio"));
                configValue = "";
            }
        }
        // This lookup runs right after the listeners are attached, before the fetch completes;
        // the completion listener reads the activated value again before LoadCategoriesTask runs.
        tuneConfigJson = configValue;
    }

    /**
     * Parses tuneConfigJson on a background thread into categories and tunes. On the main thread
     * it then dismisses the progress dialog and binds the lists.
     */
    public class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The expected shape is an object whose callretune array holds objects with a name
                // string, plus a ct_url array of URL strings in the first one. A missing key or
                // wrong type throws JSONException and goes to the catch below.
                JSONObject jsonObject = new JSONObject(tuneConfigJson);
                JSONArray productsArray = jsonObject.getJSONArray("callretune");
                for (int i = 0; i < productsArray.length(); i++) {

                    JSONObject product = productsArray.getJSONObject(i);


                    CategoryItem category = new CategoryItem();

                    category.categoryName = product.getString("name");

                    // Only the first category starts selected, which matches the tunes loaded just
                    // below from that same category.
                    if (i == 0)
                        category.categoryState = true;
                    else
                        category.categoryState = false;

                    // Tunes come only from index 0, and the ct_url arrays of the other categories
                    // are not read here.
                    if (i == 0) {
                        JSONArray array=product.getJSONArray("ct_url");
                        for (int j = 0; j < array.length(); j++) {
                            RingtoneItem tune=new RingtoneItem();
                            String  songUrl=array.getString(j);
                            // The display name is the text after the last slash, so x/y/song.mp3
                            // gives song.mp3. A string with no slash is kept whole, because
                            // lastIndexOf returns -1 and substring(0) is used.
                            String fileName = songUrl.substring(songUrl.lastIndexOf('/')+1);
                            tune.url = songUrl;
                            tune.name = fileName;
                            tunes.add(tune);
                        }
                    }
                    categories.add(category);
                }
            } catch (JSONException e) {

                // Items parsed before the error are dropped, so the next fetch doesn't add them twice.
                categories.clear();
                tunes.clear();
                progressDialog.dismiss();
                fetchRemoteConfig();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The tune adapter is built only when at least one category was parsed. The category
            // adapter is set either way and shows no rows for an empty list.
            if (!categories.isEmpty()) {
                setupTuneList();
            }

            categoryAdapter = new CategoryAdapter(CallerTuneActivity.this, categories);
            categoryList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(CallerTuneActivity.this);
            // The category strip scrolls sideways, and the tune list set up in setupTuneList
            // scrolls vertically.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            categoryList.setLayoutManager(layoutManager);
            categoryList.setAdapter(categoryAdapter);
        }
    }

    /**
     * Builds the TuneAdapter over tunes with a callback for play and pause and for the set sheet,
     * then attaches it to tuneList.
     */
    public void setupTuneList() {

        tuneAdapter = new TuneAdapter(CallerTuneActivity.this, tunes, new PreviewCallback() {

            @Override
            public void onPlayClick(int position, int playState, ImageView playButton) {
                // The loading dialog is shown before the branch. The pause branch dismisses it at
                // once, and the play branch dismisses it in one of three places.
                LoadingHelper.showLoading(CallerTuneActivity.this);
                // A value of -1 pauses the current tune, and any other value starts
                // tunes[position].
                if (playState == -1) {

                    LoadingHelper.loadingDialog.dismiss();
                    // Pausing keeps the player and its position. notifyDataSetChanged lets the
                    // rows redraw their play state.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();

                        tuneAdapter.notifyDataSetChanged();

                    }


                } else {
                    // The previous player is stopped and released before a new one is made, so
                    // only one preview plays at a time.
                    stopPlayback();
                    try {
                        mediaPlayer = new MediaPlayer();
                        // A URL string as data source streams from the network, and prepareAsync
                        // returns without waiting for the stream.
                        mediaPlayer.setDataSource(tunes.get(position).url);
                        mediaPlayer.prepareAsync();
                        // Playback starts, and loading is dismissed, when asynchronous
                        // preparation finishes; an error dismisses loading too.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                                LoadingHelper.loadingDialog.dismiss();
                                tuneAdapter.notifyDataSetChanged();
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                LoadingHelper.loadingDialog.dismiss();
                                // Returning false marks the error as not handled, so MediaPlayer
                                // goes on to call its completion listener. None is set on this
                                // player.
                                return false;
                            }
                        });
                    } catch (Exception e) {
                        LoadingHelper.loadingDialog.dismiss();
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onSetClick(int position) {
                selectedTuneUrl = tunes.get(position).url;
                // The sheet uses the dialog_set layout, sits at the bottom of the screen with a
                // slide animation, and stays open when the user taps outside it.
                final Dialog dialog = new Dialog(CallerTuneActivity.this, R.style.DialogSlideAnim);
                dialog.setContentView(R.layout.dialog_set);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
                dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

                dialog.setCanceledOnTouchOutside(false);
                final ImageView rings = dialog.findViewById(R.id.rings);
                final ImageView noti = dialog.findViewById(R.id.notis);
                final ImageView alarm = dialog.findViewById(R.id.alarms);
                final ImageView download = dialog.findViewById(R.id.download);

                // Each sound button passes its RingtoneManager type to setAsRingtone and closes
                // the sheet, while the download runs on in the background.
                rings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setAsRingtone(position, RingtoneManager.TYPE_RINGTONE);

                        dialog.dismiss();
                    }
                });
                noti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setAsRingtone(position, RingtoneManager.TYPE_NOTIFICATION);

                        dialog.dismiss();
                    }
                });
                alarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setAsRingtone(position, RingtoneManager.TYPE_ALARM);


                        dialog.dismiss();
                    }
                });
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The check looks in the hidden .SetCallerTune folder, the same one
                        // downloadTune writes to, so an existing file skips the download.
                        // setAsRingtone writes to a separate SetCallerTune folder.
                        dialog.dismiss();
                        String root = new File(String.valueOf(Environment.getExternalStorageDirectory())).getAbsolutePath();
                        String path = root + "/.SetCallerTune" + "/" + tunes.get(position).name;
                        File file = new File(path);
                        if (file.isFile()) {

                            Toast.makeText(CallerTuneActivity.this, "Already Downloaded !", Toast.LENGTH_SHORT).show();
                        } else {
                            downloadTune(selectedTuneUrl, tunes.get(position).name);
                        }

                    }
                });
                dialog.show();
            }

        });
        tuneList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tuneList.setLayoutManager(layoutManager);
        tuneList.setAdapter(tuneAdapter);
    }

    /**
     * Downloads tunes[position] to SetCallerTune and registers it in MediaStore. It then makes it
     * the default sound for type, one of RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or
     * TYPE_ALARM. A failed download sets nothing.
     */
    public final void setAsRingtone(final int position, int type) {
        // The folder is created if missing, and an old file of the same name is deleted first.
        // Whether target exists after the copy then reflects only this download.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SetCallerTune/");
        if (!path.exists()) {
            path.mkdirs();
        }

        String filename = tunes.get(position).name;
        final File target = new File(path, filename);

        if (target.exists()) {
            target.delete();
        }

        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... voids) {
                try {
                    URL url = new URL(tunes.get(position).url);

                    // Copies in 1024-byte chunks. read with a non-empty buffer returns at least
                    // one byte or -1, so the loop ends at end of stream.
                    byte[] buffer = new byte[1024];
                    int length;

                    // try-with-resources closes both streams even when the copy throws.
                    try (DataInputStream dis = new DataInputStream(url.openStream());
                         FileOutputStream fos = new FileOutputStream(target)) {
                        while ((length = dis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                    }
                } catch (MalformedURLException mu) {
                    Log.e("SYNC getUpdate", "malformed url error", mu);
                    target.delete();
                } catch (IOException io) {
                    Log.e("SYNC getUpdate", "io error", io);
                    target.delete();
                } catch (SecurityException se) {
                    Log.e("SYNC getUpdate", "security error", se);
                    target.delete();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!target.exists()) {
                    Toast.makeText(CallerTuneActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // code to change ringtone


                CallerTuneActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));

                ContentValues content = new ContentValues();
                content.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
                content.put(MediaStore.MediaColumns.TITLE, target.getName());
                content.put(MediaStore.MediaColumns.SIZE, 215454);
                content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                content.put(MediaStore.Audio.Media.DURATION, 230);
                // The row marks the file for ringtone, notification, alarm and music whatever type
                // was chosen. type only decides which default is set below.
                content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                content.put(MediaStore.Audio.Media.IS_ALARM, true);
                content.put(MediaStore.Audio.Media.IS_MUSIC, true);

                Uri uri = MediaStore.Audio.Media.getContentUriForPath(target.getAbsolutePath());
                // Any existing row for the same path is removed before the insert, so applying the
                // same tune again doesn't leave two rows for one file.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{target.getAbsolutePath()});

                Uri newUri = getContentResolver().insert(uri, content);
                // The inserted row's URI becomes the system default sound for the chosen type.
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), type, newUri);
                Toast.makeText(CallerTuneActivity.this, "Set Successfully.", Toast.LENGTH_LONG).show();

                super.onPostExecute(result);
            }
        }.execute();


    }

    /**
     * Binds the category strip. Each row shows the name, with an icon and text color picked by
     * categoryState, and a tap on the icon goes to CallerTuneClickListener with this adapter and
     * the row position.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public Context context;
        public ArrayList<CategoryItem> categories;

        /**
         * Keeps the caller's list by reference, so changes to it show after a notify.
         */
        public CategoryAdapter(CallerTuneActivity tuneActivity, ArrayList<CategoryItem> categories) {
            this.categories = categories;
            this.context = tuneActivity;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

            holder.categoryName.setText(this.categories.get(position).categoryName);
            // A selected category gets cat_select and the category color, and the others get
            // cat_unselect and category_name.
            if (this.categories.get(position).categoryState) {
                holder.categoryIcon.setImageDrawable(CallerTuneActivity.this.getDrawable(R.mipmap.cat_select));
                holder.categoryName.setTextColor(CallerTuneActivity.this.getResources().getColor(R.color.category));
            } else {
                holder.categoryIcon.setImageDrawable(CallerTuneActivity.this.getDrawable(R.mipmap.cat_unselect));
                holder.categoryName.setTextColor(CallerTuneActivity.this.getResources().getColor(R.color.category_name));
            }
            // A new listener is created on each bind and carries the position being bound.
            holder.categoryIcon.setOnClickListener(new CallerTuneClickListener(this,position));
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView categoryIcon;
            public TextView categoryName;

            /**
             * Both views are looked up once per holder, so binding only sets their contents.
             */
            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                this.categoryName = itemView.findViewById(R.id.tvCategoryName);
                this.categoryIcon = itemView.findViewById(R.id.ivSelectCate);
            }
        }
    }


    /**
     * Stops the shared player if it is playing, releases and clears it. After this, mediaPlayer is
     * null until a new preview creates one.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            // isPlaying is checked before stop, and release runs whether the player was playing or
            // not.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Downloads downloadUrl into .SetCallerTune/songName behind a spinner dialog. On success it
     * then opens CreationActivity and finishes this screen.
     */
    public void downloadTune(String downloadUrl, String songName) {
        // The hidden .SetCallerTune folder is made if missing, and an old file of the same name is
        // removed first. target existing after the copy therefore means success.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File path = new File(root + "/.SetCallerTune/");
        if (!path.exists()) {
            path.mkdirs();
        }

        final File target = new File(path, songName);

        if (target.exists()) {
            target.delete();
        }

        new AsyncTask<Void, Void, Void>() {
            // The dialog is built with the task on the calling thread and shown in onPreExecute
            // before the copy begins.
            ProgressDialog dialog = new ProgressDialog(CallerTuneActivity.this);

            @Override
            protected void onPreExecute() {
                dialog.setCancelable(false);
                dialog.setTitle("Downloading...");
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                super.onPreExecute();
            }

            protected Void doInBackground(Void... voids) {
                try {
                    URL url = new URL(downloadUrl);

                    byte[] buffer = new byte[1024];
                    int length;

                    try (DataInputStream dis = new DataInputStream(url.openStream());
                         FileOutputStream fos = new FileOutputStream(target)) {
                        while ((length = dis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                    }
                } catch (MalformedURLException mu) {
                    // Each caught failure deletes the partial file, which onPostExecute reads as a
                    // failed download.
                    Log.e("SYNC getUpdate", "malformed url error", mu);
                    target.delete();
                } catch (IOException io) {
                    Log.e("SYNC getUpdate", "io error", io);
                    target.delete();
                } catch (SecurityException se) {
                    Log.e("SYNC getUpdate", "security error", se);
                    target.delete();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                // The dialog is dismissed on both outcomes. On success, CreationActivity is
                // started and this screen is finished.
                dialog.dismiss();
                if (!target.exists()) {
                    Toast.makeText(CallerTuneActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(CallerTuneActivity.this, CreationActivity.class));
                finish();
                super.onPostExecute(result);
            }
        }.execute();

    }


    /**
     * The request code that onActivityResult compares against for a contact pick.
     */
    public static final int RESULT_PICK_CONTACT = 2015;

    /**
     * For a successful contact pick, reads the number from the first row, looks up the matching
     * contact and, if selectedTuneUrl names an existing file, adds that file as a ringtone media
     * row and stores its URI as the contact's custom ringtone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == RESULT_PICK_CONTACT) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Get the URI that points to the selected contact
                Uri contactUri = data.getData();

                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                String number = null;
                // With no row, number stays null.
                if (cursor.moveToFirst()) {

                    // The number comes from the Phone.NUMBER column of the first row of the picked
                    // contact's data.
                    int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    number = cursor.getString(columnIndex);
                    Log.e("conta", number);


                }

                cursor.close();


                ContentValues values = new ContentValues();
                ContentResolver resolver = this.getContentResolver();

                // The stored tune string is used as a file path, and the whole update runs only
                // when that path names an existing file.
                File tuneFile = new File(selectedTuneUrl);

                if (tuneFile.exists()) {

                    // Any media row for this path is deleted first, so the insert below doesn't
                    // add a second row for the same file.
                    resolver.delete(MediaStore.Audio.Media.getContentUriForPath(tuneFile.getAbsolutePath()), MediaStore.MediaColumns.DATA + "=?", new String[]{tuneFile.getAbsolutePath()});

                    // PhoneLookup by number returns the contact id and lookup key. Together they
                    // build a lookup URI that still finds the contact if its row id changes.
                    Cursor phoneLookupCursor = CallerTuneActivity.this.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number), new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null);

                    if (phoneLookupCursor != null && phoneLookupCursor.moveToFirst()) {

                        phoneLookupCursor.moveToFirst();
                        long id = phoneLookupCursor.getLong(0);
                        String lookup = phoneLookupCursor.getString(1);

                        Uri lookupUri = ContactsContract.Contacts.getLookupUri(id, lookup);

                        values.put(MediaStore.MediaColumns.DATA, tuneFile.getAbsolutePath());
                        values.put(MediaStore.MediaColumns.TITLE, tuneFile.getName());

                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                        Uri newUri = resolver.insert(MediaStore.Audio.Media.getContentUriForPath(tuneFile.getAbsolutePath()), values);

                        if (newUri != null) {

                            String ringtonepath = newUri.toString();
                            // The same ContentValues, now also carrying CUSTOM_RINGTONE, is used
                            // for the contact update, and the toast shows how many rows changed.
                            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtonepath);
                            Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, ringtonepath);

                            long updated = resolver.update(lookupUri, values, null, null);

                            Toast.makeText(CallerTuneActivity.this, "Updated : " + updated, Toast.LENGTH_LONG).show();


                        }
                        phoneLookupCursor.close();
                    }

                } else {
                    Toast.makeText(this, "File does not exist", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting. It does not check
     * whether any server can be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) CallerTuneActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
