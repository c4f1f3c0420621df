/*
 * Runs once when the process starts, before any activity: it initializes the Audience Network and
 * Mobile Ads SDKs, the latter with an empty completion listener, and then installs a StrictMode VM
 * policy.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.app.Application;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;

import w4.ti2;

import y3.b_2;
import y3.c_2;

public class MyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        c_2 initializationListener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        };
        //Initialize Mobile Ads
        ti2.b().a(this, null, initializationListener);

        // A builder with no detect calls yields a policy with nothing enabled, which replaces any
        // VM policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }
}
