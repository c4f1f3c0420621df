/*
 * Shows a loaded native ad on the CreateRingtone screen when the activity reports network access.
 * It inflates the small-button ad layout and lets the activity fill it.
 */
package app.ringtone;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.CreateRingtone;

import nativead.NativeAd;

public class CreateRingtoneAdListener implements NativeAd.NativeAdListener {
    public final CreateRingtone activity;

    public CreateRingtoneAdListener(CreateRingtone activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isNetworkAvailable()) {
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_smallbtn, null);
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            activity.populateNativeAd(nativeAd, unifiedNativeAdView);
            // Clearing the container just before adding keeps a single ad view in it when several
            // ads load.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(unifiedNativeAdView);
        }
    }
}
