package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import error.ServerErrorBinding;

/**
 * ViewBinding for a layout with a header, list, and footer.
 */
public final class HeaderListFooterBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final ServerErrorBinding includedFooter;

    /**
     * headerBar and includedFooter are nested bindings of included layouts. Their own views are
     * reached through them.
     */
    public HeaderListFooterBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final ServerErrorBinding includedFooter,
            final int variant) {

        this.headerBar = headerBar;
        this.list = list;
        this.includedFooter = includedFooter;
    }
}
