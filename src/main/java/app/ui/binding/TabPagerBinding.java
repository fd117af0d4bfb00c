package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with a header, tabs and content pager.
 */
public final class TabPagerBinding {

    public final FrameLayout container;

    public final HeaderBinding includedBar;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    /**
     * Holds the tab strip and ViewPager2 side by side. Nothing in this class links the tabs to the
     * pages.
     */
    public TabPagerBinding(
            final RelativeLayout root,
            final FrameLayout container,
            final HeaderBinding includedBar,
            final TabLayout tabs,
            final ViewPager2 pager) {

        this.container = container;
        this.includedBar = includedBar;
        this.tabs = tabs;
        this.pager = pager;
    }
}
