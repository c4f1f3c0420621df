package c7;

import r4.j_2;

/**
 * Runs after the "Loading Ads...." wait: closes that dialog, then shows the interstitial if one
 * has loaded.
 */
public class AdLoadTimeoutTask implements Runnable {
    @Override
    public void run() {
        if (j_2.f != null && j_2.f.isShowing()) {
            j_2.f.dismiss();
        }
        if (j_2.d != null && j_2.d.isAdLoaded()) {
            j_2.d.show();
        }
    }
}
