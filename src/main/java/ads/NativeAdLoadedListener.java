package ads;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.Player;

import nativead.NativeAd;

/**
 * Shows a loaded native ad in Player's ad container while the device is online; otherwise the
 * ad is dropped.
 */
public class NativeAdLoadedListener implements NativeAd.NativeAdListener {
    public final Player player;

    public NativeAdLoadedListener(Player player) {
        this.player = player;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (player.isOnline()) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) player.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            player.adContainer.setVisibility(View.VISIBLE);
            player.populateNativeAd(nativeAd, adView);
            // Clearing first keeps at most one ad view in the container.
            player.adContainer.removeAllViews();
            player.adContainer.addView(adView);
        }
    }
}
