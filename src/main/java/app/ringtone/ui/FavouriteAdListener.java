/*
 * Ad listener whose constructor keeps no reference to its activity and whose onAdFailed ignores
 * the error code.
 */
package app.ringtone.ui;

import app.adlistener.AdListenerBase;

import com.zenlavex.videocall.setcallertune.Activity.FavouriteActivity;

public class FavouriteAdListener extends AdListenerBase {
    public FavouriteAdListener(FavouriteActivity favouriteActivity) {
    }

    @Override
    public void onAdFailed(int errorCode) {
    }
}
