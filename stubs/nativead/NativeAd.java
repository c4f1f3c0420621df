// Stand-in: the ad SDK's native ad (v3.j_2) under the app's name, with its native-ad-loaded listener.
package nativead;

import v3.j_2;

public abstract class NativeAd extends j_2 {
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
