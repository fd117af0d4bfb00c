/*
 * Binds the activity_details_tab layout. inflate builds the view tree, optionally adds it to a
 * parent, and calls bind. bind finds the ad container, the included header, the TabLayout and the
 * ViewPager2 in that order, and wraps the header view in a HeaderBinding. The first missing id
 * ends the labelled block and is reported in a NullPointerException.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * ViewBinding for a layout with a header, tabs and content pager.
 */
public final class TabPagerBinding {

    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    public final HeaderBinding header;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final HeaderBinding header,
            final TabLayout tabLayout,
            final ViewPager2 viewPager) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only lends layout parameters; attaching, if asked, is done
        // by hand next.
        View root = inflater.inflate(R.layout.activity_details_tab, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a missing child leaves it already in parent.
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.adContainerView;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // HeaderBinding.bind is reached only with a non-null header view, after the null check
            // above.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; rootView must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new TabPagerBinding((RelativeLayout) rootView, adContainerView, binding_header, tabLayout, viewPager);
        }
        // id holds the last id tried. For example, if tabLayout is missing, the ad container and
        // header were found, viewPager was not tried, and the message ends in :id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
