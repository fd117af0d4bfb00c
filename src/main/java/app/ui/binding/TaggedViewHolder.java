package app.ui.binding;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * ViewBinding holding a root layout, an object, a view and a view group.
 */
public final class TaggedViewHolder {

    public final LinearLayout root;

    public final Object payload;

    public final View contentView;

    public final ViewGroup container;

    /** The same object as payload; in the tab layouts it is the header binding. */
    public final Object headerView;

    /**
     * payload is typed Object, so readers must cast it themselves. A wrong cast fails only at that
     * read.
     */
    public TaggedViewHolder(
            final LinearLayout root,
            final Object payload,
            final View contentView,
            final ViewGroup container,
            final int variant) {

        this.root = root;
        this.payload = payload;
        this.contentView = contentView;
        this.container = container;
        this.headerView = payload;
    }

    /**
     * Binds the tab layouts (fragment_all_deals_tab.xml): payload = header binding,
     * contentView = tabLayout, container = viewPager.
     */
    @NonNull
    public static TaggedViewHolder bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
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

            return new TaggedViewHolder((LinearLayout) rootView, binding_header, tabLayout, viewPager, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
