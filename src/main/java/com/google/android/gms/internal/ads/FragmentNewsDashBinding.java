/*
 * Holds a header binding, a TabLayout and a ViewPager2 in final fields set once by the
 * constructor; nothing here links the tabs to the pager pages.
 */
package com.google.android.gms.internal.ads;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.HeaderBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for fragment_news_dash.xml; NewsDashFragment looks the views up and passes them in.
 */
public final class FragmentNewsDashBinding {

    /** root */
    @NonNull
    public final RelativeLayout root;

    /** header */
    @NonNull
    public final HeaderBinding header;

    /** tabLayout */
    @NonNull
    public final TabLayout tabLayout;

    /** viewPager */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentNewsDashBinding(
            @NonNull RelativeLayout root,
            @NonNull HeaderBinding header,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
