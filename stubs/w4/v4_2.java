// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener (never called: no ad to serve).
package w4;

import nativead.NativeAd;

public class v4_2 {
    public final NativeAd.NativeAdListener a;

    public v4_2(NativeAd.NativeAdListener listener) {
        this.a = listener;
    }
}
