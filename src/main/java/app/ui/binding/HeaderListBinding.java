package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a header and list.
 */
public final class HeaderListBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    /**
     * Keeps the nested header binding and the list as passed. No view lookup happens here.
     */
    public HeaderListBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list) {

        this.headerBar = headerBar;
        this.list = list;
    }
}
