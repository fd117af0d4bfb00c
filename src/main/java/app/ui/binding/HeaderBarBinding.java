package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewBinding for a header bar whose root is a LinearLayout.
 */
public final class HeaderBarBinding {

    public final LinearLayout root;

    public HeaderBarBinding(final LinearLayout root) {
        this.root = root;
    }

    /**
     * Throws ClassCastException if view is not a LinearLayout. No child views are looked up.
     */
    public static HeaderBarBinding bind(final View view) {
        return new HeaderBarBinding((LinearLayout) view);
    }
}
