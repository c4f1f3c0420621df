// Stand-in: the ad SDK's ad listener under the app's name; every event does nothing unless overridden.
package adlistener;

public abstract class AdListenerBase {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
