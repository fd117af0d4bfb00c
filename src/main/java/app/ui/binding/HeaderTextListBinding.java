package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a header, list, and text views.
 */
public final class HeaderTextListBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * firstText and secondText share a type, so the argument order alone decides which field gets
     * which view.
     */
    public HeaderTextListBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final TextView firstText,
            final TextView secondText) {

        this.headerBar = headerBar;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
