// Stand-in for the ad SDK's native ad view: a FrameLayout usable in layouts that keeps the asset
// views registered on it and the native ad set on it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import v3.j_2;

public class UnifiedNativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View imageView, headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    public j_2 nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { mediaView = view; }
    public void setImageView(View view) { imageView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setPriceView(View view) { priceView = view; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public void setStoreView(View view) { storeView = view; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    /**
     * Only keeps the ad; the SDK's view also registers it with the asset views for click and
     * impression tracking.
     */
    public void setNativeAd(j_2 ad) { nativeAd = ad; }

    public View getHeadlineView() { return headlineView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }
    public View getIconView() { return iconView; }
    public View getPriceView() { return priceView; }
    public View getStarRatingView() { return starRatingView; }
    public View getStoreView() { return storeView; }
    public View getAdvertiserView() { return advertiserView; }
}
