/*
 * Shows a loaded native ad on the creations screen only when the activity's canShowNativeAd check
 * passes. It inflates the small ad layout and lets the activity populate it.
 */
package app.ringtone;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import nativead.NativeAd;

public class MyCreationAdListener implements NativeAd.NativeAdListener {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.canShowNativeAd()) {
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
            // Removing old children first means a later ad replaces the earlier one instead of
            // stacking beneath it.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(unifiedNativeAdView);
        }
    }
}
