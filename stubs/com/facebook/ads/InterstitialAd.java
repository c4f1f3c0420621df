// Stand-in for Facebook Audience Network's interstitial ad: no ad to serve, so it is never loaded
// and never shown.
package com.facebook.ads;

public class InterstitialAd {
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
