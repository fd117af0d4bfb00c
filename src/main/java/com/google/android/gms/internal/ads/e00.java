package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_home_gainer_stocks.xml; HomeGainerStocksFragment looks the lists up and passes them in.
 */
public final class e00 {

    /** root */
    @NonNull
    public final LinearLayout a;

    /** idRvDuration */
    @NonNull
    public final RecyclerView b;

    /** idRvNewsData */
    @NonNull
    public final RecyclerView c;

    /** The same view as b, under the name other callers use. */
    @NonNull
    public final RecyclerView idRvDuration;

    public e00(
            @NonNull LinearLayout a,
            @NonNull RecyclerView b,
            @NonNull RecyclerView c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.idRvDuration = b;
    }
}
