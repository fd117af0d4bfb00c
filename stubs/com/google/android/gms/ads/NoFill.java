package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (not rebuilt; the app's own ad code runs against it): every load
 * answers "no fill" on the main thread and nothing is ever shown.
 */
public final class NoFill {
    private NoFill() {
    }

    static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the failure to the main thread, as the SDK reports load results there. */
    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** Lets the stand-in's load calls in other packages report "no fill". */
    public static void failLoad(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }
}
