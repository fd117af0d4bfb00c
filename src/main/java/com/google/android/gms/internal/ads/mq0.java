package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * ViewBinding shared by two layouts, told apart by variant: 1 is fragment_share_holding_tab.xml
 * (header binding, tabLayout, viewPager), 2 is rv_share_holding_bod.xml
 * (cvBusinessNews, idTvName, idTvValue). Each field is named after the ids it binds in the two
 * layouts. The callers look the views up, pass them in and cast the fields back.
 */
public final class mq0 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Object headerOrCvBusinessNews;

    @NonNull
    public final View tabLayoutOrIdTvName;

    @NonNull
    public final View viewPagerOrIdTvValue;

    public final int variant;

    public mq0(
            @NonNull LinearLayout rootView,
            @NonNull Object headerOrCvBusinessNews,
            @NonNull View tabLayoutOrIdTvName,
            @NonNull View viewPagerOrIdTvValue,
            int variant) {
        this.rootView = rootView;
        this.headerOrCvBusinessNews = headerOrCvBusinessNews;
        this.tabLayoutOrIdTvName = tabLayoutOrIdTvName;
        this.viewPagerOrIdTvValue = viewPagerOrIdTvValue;
        this.variant = variant;
    }

    /** The root view of either layout. */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
