/*
 * On native ad load, fills the creation screen's container: inflates the small-button ad layout,
 * lets the activity bind the ad into it, and swaps it in as the container's only child.
 */
package app.ringtone.ui;

import android.view.View;

import app.nativead.LoadedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.Activity.CreationActivity;
import com.zenlavex.videocall.setcallertune.R;

public class CreationNativeAdListener implements LoadedNativeAd.OnLoadedListener {
    public final CreationActivity activity;

    public CreationNativeAdListener(CreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public void populateNativeAd(LoadedNativeAd nativeAd) {
        // When offline, the loaded ad is dropped and the container's visibility is left as it was.
        if (activity.isNetworkAvailable()) {
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_smallbtn, null);
            activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
            // Cleared first so repeated loads don't stack ads.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(unifiedNativeAdView);
        }
    }
}
