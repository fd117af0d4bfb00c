/*
 * Binds the fragment_insider layout, which holds a list and two included blocks, one under
 * idNoDataExist and one under serverErrorView. The two-argument inflate defaults to not attaching,
 * and both inflate forms end in bind. bind looks up the three children in order and wraps each
 * include in its own binding as it is found. It calls the private constructor only once all three
 * were resolved and otherwise throws a NullPointerException naming the first absent id.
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
 * ViewBinding for fragment_insider.xml.
 */
public final class FragmentInsiderBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included no-data layout, not a plain view.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvInsider;

    /**
     * Nested binding for the view found under serverErrorView.
     */
    @NonNull
    public final ServerErrorBinding serverErrorView;

    private FragmentInsiderBinding(
            @NonNull LinearLayout rootView,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvInsider,
            @NonNull ServerErrorBinding serverErrorView) {
        this.rootView = rootView;
        this.idNoDataExist = idNoDataExist;
        this.idRvInsider = idRvInsider;
        this.serverErrorView = serverErrorView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsiderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Same as calling the three-argument form with attachToParent false, so the caller stays
        // in charge of adding the view.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentInsiderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to build layout params; attaching is left to the addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_insider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsiderBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each step assigns id before searching, so a break carries the missing id out. Example:
        // with idNoDataExist and idRvInsider present but serverErrorView absent, id is
        // R.id.serverErrorView after the break.
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Wrapped right away, so a problem inside the included layout is reported before
            // idRvInsider is searched.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvInsider;
            RecyclerView idRvInsider = ViewBindings.findChildViewById(rootView, id);
            if (idRvInsider == null) {
                break missingId;
            }

            id = R.id.serverErrorView;
            View serverErrorView = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorView == null) {
                break missingId;
            }
            // Same pattern as the no-data include: the raw view is found first, then wrapped in
            // its own binding.
            ServerErrorBinding binding_serverErrorView = ServerErrorBinding.bind(serverErrorView);

            return new FragmentInsiderBinding((LinearLayout) rootView, binding_idNoDataExist, idRvInsider, binding_serverErrorView);
        }
        // Runs only after a break; the numeric id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
