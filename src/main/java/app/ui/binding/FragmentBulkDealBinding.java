/*
 * Binds fragment_bulk_deal: a no-data include and a list. bind is the only factory. It finds both
 * views by id, wraps the include in a NoDataExistBinding and returns a binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing id. The caller inflates the
 * layout itself and passes its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_bulk_deal.xml.
 */
public final class FragmentBulkDealBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvBulkDeal;

    /**
     * Private, so every instance has passed both lookups in bind.
     */
    private FragmentBulkDealBinding(
            @NonNull LinearLayout rootView,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvBulkDeal) {
        this.rootView = rootView;
        this.idNoDataExist = idNoDataExist;
        this.idRvBulkDeal = idRvBulkDeal;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBulkDealBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Bound right after its view is found, before the list lookup.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvBulkDeal;
            RecyclerView idRvBulkDeal = ViewBindings.findChildViewById(rootView, id);
            if (idRvBulkDeal == null) {
                break missingId;
            }

            // The cast requires the fragment's top view to be a LinearLayout.
            return new FragmentBulkDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBulkDeal);
        }
        // id holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
