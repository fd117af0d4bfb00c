package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for a layout with a header, list, and footer.
 */
public final class HeaderListFooterBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final ServerErrorBinding includedFooter;

    /** The same views under the ids of fragment_all_block_deal. */
    public final HeaderBarBinding idNoDataExist;

    public final RecyclerView idRvDalneZo;

    public final ServerErrorBinding serverErrorView;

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
        this.idNoDataExist = headerBar;
        this.idRvDalneZo = list;
        this.serverErrorView = includedFooter;
    }

    /**
     * fragment_all_block_deal's form, which leaves out the variant.
     */
    public HeaderListFooterBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final ServerErrorBinding includedFooter) {
        this(root, headerBar, list, includedFooter, 0);
    }
}
