/*
 * Asks CreateRingtone to load another interstitial ad each time one is closed; opened and
 * left-application events are ignored.
 */
package app.ringtone;

import com.zenlavex.videocall.setcallertune.mynameringtone.activity.CreateRingtone;

import adlistener.AdListenerBase;

public class RingtoneCallbackAdapter extends AdListenerBase {

    public final CreateRingtone ringtone;

    public RingtoneCallbackAdapter(CreateRingtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public void onAdClosed() {
        CreateRingtone.loadInterstitialAd(ringtone);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
