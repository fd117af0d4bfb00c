/*
 * Gathers a LinearLayout root, a nested header binding, a TabLayout and a ViewPager2 into one
 * holder. It is built directly through its public constructor and does no view lookup of its own.
 * Callers pass views they already have, and headerBinding and header then refer to the same
 * object.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public final class FragmentTabPagerBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final HeaderBinding headerBinding;

    /** The same binding as headerBinding, under its include id. */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    // variant is not used
    public FragmentTabPagerBinding(@NonNull LinearLayout rootView,
                            @NonNull HeaderBinding headerBinding,
                            @NonNull TabLayout tabLayout,
                            @NonNull ViewPager2 viewPager,
                            int variant) {
        // Every argument is stored as given; the @NonNull marks are annotations only and nothing
        // here checks them at run time.
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.header = headerBinding;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Gives back the same LinearLayout the constructor was given.
     */
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

}
