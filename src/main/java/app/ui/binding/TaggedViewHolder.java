package app.ui.binding;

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
    }
}
