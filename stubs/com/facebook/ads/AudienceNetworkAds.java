// Stand-in for Facebook Audience Network's SDK entry point: initialising needs no work here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
