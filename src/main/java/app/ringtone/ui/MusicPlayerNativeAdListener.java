/*
 * On native ad load, shows the music player's card and ad container, inflates the small-button ad
 * layout, lets the activity bind the ad into it, and swaps it in as the container's only child.
 */
package app.ringtone.ui;

import android.view.View;

import app.nativead.LoadedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;
import com.zenlavex.videocall.setcallertune.R;

public class MusicPlayerNativeAdListener implements LoadedNativeAd.OnLoadedListener {
    public final MusicPlayerActivity activity;

    public MusicPlayerNativeAdListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public void populateNativeAd(LoadedNativeAd nativeAd) {
        // When offline, the loaded ad is dropped and both the card and container keep their
        // current visibility.
        if (activity.isNetworkAvailable()) {
            activity.card.setVisibility(View.VISIBLE);
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_smallbtn, null);
            activity.populateNativeAd(nativeAd, unifiedNativeAdView);
            // Cleared first so repeated loads don't stack ads.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(unifiedNativeAdView);
        }
    }
}
