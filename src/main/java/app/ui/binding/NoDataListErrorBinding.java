package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for a layout with a no-data view, a list and a server error view.
 */
public final class NoDataListErrorBinding {

    public final NoDataExistBinding noDataView;

    public final RecyclerView list;

    public final ServerErrorBinding serverError;

    /** The same views under the ids of fragment_all_block_deal. */
    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView idRvDalneZo;

    public final ServerErrorBinding serverErrorView;

    /**
     * noDataView and serverError are nested bindings of included layouts. Their own views are
     * reached through them.
     */
    public NoDataListErrorBinding(
            final LinearLayout root,
            final NoDataExistBinding noDataView,
            final RecyclerView list,
            final ServerErrorBinding serverError,
            final int variant) {

        this.noDataView = noDataView;
        this.list = list;
        this.serverError = serverError;
        this.idNoDataExist = noDataView;
        this.idRvDalneZo = list;
        this.serverErrorView = serverError;
    }

    /**
     * fragment_all_block_deal's form, which leaves out the variant.
     */
    public NoDataListErrorBinding(
            final LinearLayout root,
            final NoDataExistBinding noDataView,
            final RecyclerView list,
            final ServerErrorBinding serverError) {
        this(root, noDataView, list, serverError, 0);
    }
}
