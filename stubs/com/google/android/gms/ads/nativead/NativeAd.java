package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for Google Mobile Ads (see com.google.android.gms.ads.NoFill): a native ad's assets. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract String getBody();

    public abstract MediaContent getMediaContent();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract void destroy();

    /**
     * The SDK's image also gives a URI and scale; here only the drawable.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
