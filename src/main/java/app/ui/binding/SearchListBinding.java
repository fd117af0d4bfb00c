/*
 * Binds the activity_search layout. inflate builds the view tree, optionally attaches it, and
 * passes it to bind. bind finds cancelLayout, the included no-data view, the list and the search
 * input, and wraps the included view in its own NoDataExistBinding. The labelled block stops at
 * the first missing id, and the shared id variable then names it in a NullPointerException. list
 * and idRvSearch are two fields for the same RecyclerView.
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

import com.dalrotra.smezone.utils.SearchEditText;

/**
 * ViewBinding for a layout with a no-data view, a list and a search input.
 */
public final class SearchListBinding {

    public final LinearLayout root;

    public final LinearLayout cancelLayout;
    /**
     * A nested binding, so the no-data layout itself is reached through idNoDataExist.root.
     */
    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView list;

    /** The same view as list, under its layout id. */
    public final RecyclerView idRvSearch;

    /**
     * Filled from the view with id searchEditText.
     */
    public final SearchEditText searchInput;

    /**
     * Takes two LinearLayouts: the root and the cancelLayout inside it. Argument order therefore
     * decides which layout root refers to.
     */
    public SearchListBinding(
            final LinearLayout root,
            final LinearLayout cancelLayout,
            final NoDataExistBinding idNoDataExist,
            final RecyclerView list,
            final SearchEditText searchInput) {

        this.root = root;
        this.cancelLayout = cancelLayout;
        this.idNoDataExist = idNoDataExist;
        this.list = list;
        this.idRvSearch = list;
        this.searchInput = searchInput;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only lends layout parameters; attaching, if asked, is done
        // by hand next.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a failed lookup leaves it already in parent.
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // break missingId skips the return and lands on the throw after the block, with id naming
        // the lookup that failed.
        missingId: {
            id = R.id.cancelLayout;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Wrapped only after the null check, so NoDataExistBinding.bind always gets a non-null
            // view. That bind casts the view to LinearLayout, so an included layout with another
            // top view fails here with ClassCastException.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvSearch;
            RecyclerView idRvSearch = ViewBindings.findChildViewById(rootView, id);
            if (idRvSearch == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            SearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; cancelLayout goes second, so the root
            // cast and cancelLayout fill the two LinearLayout slots in that order.
            return new SearchListBinding((LinearLayout) rootView, cancelLayout, binding_idNoDataExist, idRvSearch, searchEditText);
        }
        // id still holds the value set just before the failing lookup. For example, if only
        // idRvSearch is missing, the message ends in :id/idRvSearch. The String shares the label's
        // name, which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
