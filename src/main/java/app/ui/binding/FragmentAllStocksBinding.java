/*
 * Binds fragment_all_stocks, whose two RecyclerViews have the ids idRvDuration and idRvNewsData.
 * inflate builds the layout under an optional parent and passes its root to bind. bind finds both
 * lists by id and throws a NullPointerException with the missing id's resource name when either is
 * absent.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two RecyclerViews supplied by the caller. The constructor does no lookup or null check.
 */
public final class FragmentAllStocksBinding {

    /**
     * Set from the rootView argument; bind fills it by casting the inflated root to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView idRvDuration;
    @NonNull
    public final RecyclerView idRvNewsData;

    public FragmentAllStocksBinding(@NonNull LinearLayout rootView,
                            @NonNull RecyclerView idRvDuration,
                            @NonNull RecyclerView idRvNewsData) {
        this.root = rootView;
        this.idRvDuration = idRvDuration;
        this.idRvNewsData = idRvNewsData;
    }

    @NonNull
    public static FragmentAllStocksBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so inflate returns the layout's own root for bind; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.fragment_all_stocks, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllStocksBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idRvDuration;
            RecyclerView idRvDuration = ViewBindings.findChildViewById(rootView, id);
            if (idRvDuration == null) {
                break missingId;
            }

            id = R.id.idRvNewsData;
            RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
            if (idRvNewsData == null) {
                break missingId;
            }

            return new FragmentAllStocksBinding((LinearLayout) rootView, idRvDuration, idRvNewsData);
        }
        // id still holds the id of the list whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
