package ads;

import com.zenlavex.videocall.setcallertune.mynameringtone.Player;

import adlistener.AdListenerBase;

/**
 * Player's native ad events: a failed load is ignored, with no retry and no UI change.
 */
public class NativeAdEventListener extends AdListenerBase {
    public NativeAdEventListener(Player player) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
