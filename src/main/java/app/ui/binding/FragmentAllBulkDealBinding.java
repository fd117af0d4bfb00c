/*
 * Binds fragment_all_bulk_deal: a no-data include, a list and a server-error include. bind finds
 * each view by id, wraps the two included views in a NoDataExistBinding and a ServerErrorBinding,
 * and returns a binding only when all three exist. A missing id ends bind with a
 * NullPointerException naming it. There is no inflate method, so the caller must inflate the
 * layout and pass its root to bind.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for fragment_all_bulk_deal.xml.
 */
public final class FragmentAllBulkDealBinding {

    public final LinearLayout root;

    /**
     * Holds the nested binding of the included no-data view, not the view itself.
     */
    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView idRvBulkDeal;

    /**
     * Filled from ServerErrorBinding.bind on the view with id serverErrorView.
     */
    public final ServerErrorBinding serverErrorView;

    /**
     * Stores the nested header binding, the list and the nested footer binding as passed, without
     * null checks.
     */
    public FragmentAllBulkDealBinding(
            final LinearLayout root,
            final NoDataExistBinding idNoDataExist,
            final RecyclerView idRvBulkDeal,
            final ServerErrorBinding serverErrorView) {

        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvBulkDeal = idRvBulkDeal;
        this.serverErrorView = serverErrorView;
    }

    @NonNull
    public static FragmentAllBulkDealBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // The no-data binding is built before the list is looked up, so anything thrown by
            // NoDataExistBinding.bind comes before a missing-list error.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvBulkDeal;
            RecyclerView idRvBulkDeal = ViewBindings.findChildViewById(rootView, id);
            if (idRvBulkDeal == null) {
                break missingId;
            }

            id = R.id.serverErrorView;
            View serverErrorView = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorView == null) {
                break missingId;
            }
            ServerErrorBinding binding_serverErrorView = ServerErrorBinding.bind(serverErrorView);

            // The cast requires the fragment's top view to be a LinearLayout.
            return new FragmentAllBulkDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBulkDeal, binding_serverErrorView);
        }
        // id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
