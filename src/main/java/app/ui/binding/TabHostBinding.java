/*
 * Holds the root RelativeLayout, the included header binding, a TabLayout and a ViewPager2 exactly
 * as passed to the constructor. It has no inflate or bind method, so the caller must find these
 * views.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * ViewBinding for a layout with a header, tabs and content pager.
 */
public final class TabHostBinding {

    public final RelativeLayout root;

    public final HeaderBinding includedBar;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    public TabHostBinding(
            final RelativeLayout root,
            final HeaderBinding includedBar,
            final TabLayout tabs,
            final ViewPager2 pager) {

        this.root = root;
        this.includedBar = includedBar;
        this.tabs = tabs;
        this.pager = pager;
    }
}
