/*
 * Holds the root and two RecyclerViews of a list screen as final fields set once by the
 * constructor.
 */
package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_home_gainer_stocks.xml; HomeGainerStocksFragment looks the lists up and passes them in.
 */
public final class FragmentHomeGainerStocksBinding {

    /** root */
    @NonNull
    public final LinearLayout root;

    /** idRvDuration */
    @NonNull
    public final RecyclerView idRvDuration;

    /** idRvNewsData */
    @NonNull
    public final RecyclerView idRvNewsData;

    /**
     * Both lists share the RecyclerView type, so passing them in swapped order compiles and code
     * using idRvDuration then acts on the other list.
     */
    public FragmentHomeGainerStocksBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView idRvDuration,
            @NonNull RecyclerView idRvNewsData) {
        this.root = root;
        this.idRvDuration = idRvDuration;
        this.idRvNewsData = idRvNewsData;
    }
}
