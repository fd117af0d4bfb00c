/*
 * Binds a fragment_financials root to its header, tab strip and pager by id lookups, and throws as
 * soon as one is absent. bind must get the LinearLayout root itself, and getRoot hands that same
 * view back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotra.smezone.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for fragment_financials.xml.
 */
public final class FragmentFinancialsBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final app.ui.binding.HeaderBinding header;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentFinancialsBinding(
            @NonNull LinearLayout rootView,
            @NonNull app.ui.binding.HeaderBinding header,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinancialsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // The labelled block lets each failed lookup jump out while id still holds the failing id:
        // a layout without R.id.tabLayout leaves id = R.id.tabLayout, and the error names that
        // resource.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // HeaderBinding.bind runs its own lookups on the found view and can throw in turn.
            app.ui.binding.HeaderBinding binding_header = app.ui.binding.HeaderBinding.bind(header);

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

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentFinancialsBinding((LinearLayout) rootView, binding_header, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource's full name, as given by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
