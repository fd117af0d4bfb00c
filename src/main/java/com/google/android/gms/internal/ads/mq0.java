package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * ViewBinding shared by two layouts, told apart by variant: 1 is fragment_share_holding_tab.xml
 * (c = header binding, d = tabLayout, e = viewPager), 2 is rv_share_holding_bod.xml
 * (c = cvBusinessNews, d = idTvName, e = idTvValue). The callers look the views up, pass them in
 * and cast c, d and e back.
 */
public final class mq0 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Object c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    public final int variant;

    public mq0(
            @NonNull LinearLayout rootView,
            @NonNull Object c,
            @NonNull View d,
            @NonNull View e,
            int variant) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.variant = variant;
    }

    /** The root view of either layout. */
    @NonNull
    public LinearLayout a() {
        return rootView;
    }
}
