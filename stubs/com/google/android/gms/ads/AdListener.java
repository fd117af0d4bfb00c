package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see NoFill): a banner's load listener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
