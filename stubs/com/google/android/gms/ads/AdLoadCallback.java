package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see NoFill): the result callback of a full-screen ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
