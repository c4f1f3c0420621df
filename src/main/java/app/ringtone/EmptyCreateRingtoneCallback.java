/*
 * Ad listener for CreateRingtone that ignores load failures and keeps no reference to the activity
 * it receives.
 */
package app.ringtone;

import com.zenlavex.videocall.setcallertune.mynameringtone.activity.CreateRingtone;

import adlistener.AdListenerBase;

public class EmptyCreateRingtoneCallback extends AdListenerBase {
    public EmptyCreateRingtoneCallback(CreateRingtone ringtone) {
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
