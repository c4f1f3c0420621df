package com.zenlavex.videocall.setcallertune.mynameringtone.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.nativead.LoadedNativeAd;
import app.ringtone.EmptyMyCreationCallback;
import app.ringtone.MyCreationAdListener;
import app.ringtone.MyCreationAdapter;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.Activity.AppExitHelper;
import com.zenlavex.videocall.setcallertune.Activity.CreationActivity;
import com.zenlavex.videocall.setcallertune.R;

import f.l_2;

import java.io.File;
import java.util.ArrayList;

import nativead.NativeAd;

/**
 * Lists the spoken ringtones saved in "NameRingtone" on external storage. Each row can be played,
 * shared, deleted or set as default ringtone or message tone through MyCreationAdapter.
 */
public class MyCreationActivity extends l_2 {
    /**
     * Paths of the files in NameRingtone; the same list the adapter shows and deletes from.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * Text sent with a shared file: shareText + " Created By : " + creatorName.
     */
    public static String shareText, creatorName;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareText = getString(R.string.app_name);
        creatorName = "https://play.google.com/store/apps/details?id=" + getPackageName();
        CreationActivity.loadNativeAd(this, new MyCreationAdListener(this), new EmptyMyCreationCallback(this));

        creationPaths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), "NameRingtone").listFiles();
        if (files != null) {
            for (File file : files) {
                creationPaths.add(file.getAbsolutePath());
            }
        }
        ListView list = findViewById(R.id.creationList);
        list.setAdapter(new MyCreationAdapter(creationPaths, this));
    }

    @Override
    public void onBackPressed() {
        AppExitHelper.handleBackPress(this);
    }

    public boolean canShowNativeAd() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Fills the native ad layout the way the downloads screen does; the SDK's ads are
     * LoadedNativeAds.
     */
    public final void populateNativeAdView(NativeAd nativeAd, UnifiedNativeAdView adView) {
        CreationActivity.populateNativeAdView((LoadedNativeAd) nativeAd, adView);
    }
}
