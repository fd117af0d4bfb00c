package com.google.android.gms.internal.measurement;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_news_data.xml; NewsFragment looks the list up and passes it in.
 */
public final class r6_2 {

    /** root */
    @NonNull
    public final LinearLayout a;

    /** idRvNewsData */
    @NonNull
    public final RecyclerView b;

    public r6_2(
            @NonNull LinearLayout a,
            @NonNull RecyclerView b) {
        this.a = a;
        this.b = b;
    }
}
