/*
 * Holds typed references to the search_item layout: its LinearLayout root, a CardView and a
 * TextView. inflate builds the view tree and hands it to bind, which finds both children by id and
 * creates the binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for search_item.xml.
 */
public final class SearchItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView tvName;

    private SearchItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvName = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the view is added afterwards, so
        // bind always receives the inflated view itself, and parent must then be non-null.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so calling bind on a view of another type throws
            // ClassCastException.
            return new SearchItemBinding((LinearLayout) rootView, cardView, tvName);
        }
        // id still holds the lookup that failed, e.g. R.id.tvName when the card was found but the
        // text view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
