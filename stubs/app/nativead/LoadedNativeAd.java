// Stand-in: the ad SDK's native ad (v3.j_2) under another app name; its listener is the same
// native-ad-loaded listener, taking the ad as populateNativeAd.
package app.nativead;

import nativead.NativeAd;

public abstract class LoadedNativeAd extends NativeAd {
    public interface OnLoadedListener extends NativeAd.NativeAdListener {
        void populateNativeAd(LoadedNativeAd nativeAd);

        @Override
        default void onNativeAdLoaded(NativeAd nativeAd) {
            populateNativeAd((LoadedNativeAd) nativeAd);
        }
    }
}
