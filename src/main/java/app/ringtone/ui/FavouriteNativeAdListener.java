/*
 * On native ad load, fills the favourites screen's container: inflates the small ad layout, binds
 * the ad through the static FavouriteActivity.populateAdView, and swaps the view in as the
 * container's only child.
 */
package app.ringtone.ui;

import android.view.View;

import app.nativead.LoadedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.Activity.FavouriteActivity;
import com.zenlavex.videocall.setcallertune.R;

public class FavouriteNativeAdListener implements LoadedNativeAd.OnLoadedListener {
    public final FavouriteActivity activity;

    public FavouriteNativeAdListener(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    @Override
    public void populateNativeAd(LoadedNativeAd nativeAd) {

        // When offline, the loaded ad is dropped and the container's visibility is left as it was.
        if (activity.isNetworkAvailable()) {
            activity.adContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            FavouriteActivity.populateAdView(nativeAd, unifiedNativeAdView);
            // Cleared first so repeated loads don't stack ads.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(unifiedNativeAdView);
        }


    }

}
