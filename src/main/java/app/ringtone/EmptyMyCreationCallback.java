/*
 * Ad listener for MyCreationActivity that ignores load failures and keeps no reference to the
 * activity passed in.
 */
package app.ringtone;

import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import adlistener.AdListenerBase;

public class EmptyMyCreationCallback extends AdListenerBase {
    public EmptyMyCreationCallback(MyCreationActivity activity) {
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
