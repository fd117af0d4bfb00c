package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see NoFill): what a shown full-screen ad reports. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
