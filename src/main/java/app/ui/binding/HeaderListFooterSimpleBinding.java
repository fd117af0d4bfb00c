package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import error.ServerErrorBinding;

/**
 * ViewBinding for a layout with a header, list, and footer.
 */
public final class HeaderListFooterSimpleBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final ServerErrorBinding includedFooter;

    /**
     * Stores the nested header binding, the list and the nested footer binding as passed, without
     * null checks.
     */
    public HeaderListFooterSimpleBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final ServerErrorBinding includedFooter) {

        this.headerBar = headerBar;
        this.list = list;
        this.includedFooter = includedFooter;
    }
}
