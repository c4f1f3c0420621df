// Stand-in: the same ad SDK listener (adlistener.AdListenerBase) under another app name, whose
// load failure is onAdFailed.
package app.adlistener;

public abstract class AdListenerBase extends adlistener.AdListenerBase {
    public void onAdFailed(int errorCode) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        onAdFailed(errorCode);
    }
}
