package com.google.android.gms.internal.measurement;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_news_data.xml; NewsFragment looks the list up and passes it in.
 */
public final class FragmentNewsDataBinding {

    /** root */
    @NonNull
    public final LinearLayout root;

    /** idRvNewsData */
    @NonNull
    public final RecyclerView idRvNewsData;

    public FragmentNewsDataBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView idRvNewsData) {
        this.root = root;
        this.idRvNewsData = idRvNewsData;
    }
}
