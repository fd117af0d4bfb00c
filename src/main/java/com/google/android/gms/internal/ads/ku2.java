package com.google.android.gms.internal.ads;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.HeaderBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for fragment_news_dash.xml; NewsDashFragment looks the views up and passes them in.
 */
public final class ku2 {

    /** root */
    @NonNull
    public final RelativeLayout a;

    /** header */
    @NonNull
    public final HeaderBinding b;

    /** tabLayout */
    @NonNull
    public final TabLayout c;

    /** viewPager */
    @NonNull
    public final ViewPager2 d;

    public ku2(
            @NonNull RelativeLayout a,
            @NonNull HeaderBinding b,
            @NonNull TabLayout c,
            @NonNull ViewPager2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
