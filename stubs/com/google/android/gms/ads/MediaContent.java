package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see NoFill): a native ad's media. */
public interface MediaContent {
}
