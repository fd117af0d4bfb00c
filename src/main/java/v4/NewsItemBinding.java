/*
 * Wraps the news_item row: a LinearLayout root holding a CardView and three TextViews. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind finds cardView,
 * tvDate, tvDescription and tvSecurity by id in that order and builds the binding, or throws
 * NullPointerException naming the first missing id.
 */
package v4;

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
 * ViewBinding for news_item.xml.
 */
public final class NewsItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSecurity;

    private NewsItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull TextView tvDate,
            @NonNull TextView tvDescription,
            @NonNull TextView tvSecurity) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvSecurity = tvSecurity;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Same as passing false: the row comes back unattached, for the caller to place.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the row's own root, which bind
        // needs. When attachToParent is true, the row is added here and parent must not be null.
        View root = inflater.inflate(R.layout.news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSecurity;
            TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurity == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other type throws ClassCastException at this cast.
            return new NewsItemBinding((LinearLayout) rootView, cardView, tvDate, tvDescription, tvSecurity);
        }
        // Reached only by a break; for example, a row with cardView and tvDate but no
        // tvDescription reports tvDescription's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
