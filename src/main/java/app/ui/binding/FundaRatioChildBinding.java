/*
 * Inflates the rv_funda_ratio_child layout and wraps its root LinearLayout plus the title and
 * value text views in a holder with final fields. The static inflate method looks up each required
 * child in a fixed order. A labeled block records the id of the first one missing, and on leaving
 * the block the method throws NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.dalrotra.smezone.R;

public final class FundaRatioChildBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView childTitle;
    @NonNull
    public final TextView childValue;

    public FundaRatioChildBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView childTitle,
                                  @NonNull TextView childValue) {
        this.rootView = rootView;
        this.childTitle = childTitle;
        this.childValue = childValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters; attachToRoot is false, so attaching the returned
     * root is the caller's job.
     */
    public static FundaRatioChildBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_funda_ratio_child, parent, false);
        int id;
        missingId:
        {
            // The RelativeLayout is checked for presence only and is not kept; its absence alone
            // aborts inflation.
            RelativeLayout idRlChildView = ViewBindings.findChildViewById(root, R.id.idRlChildView);
            if (idRlChildView == null) {
                id = R.id.idRlChildView;
                break missingId;
            }
            TextView idTvChildTitle = ViewBindings.findChildViewById(root, R.id.idTvChildTitle);
            if (idTvChildTitle == null) {
                id = R.id.idTvChildTitle;
                break missingId;
            }
            TextView idTvChildValue = ViewBindings.findChildViewById(root, R.id.idTvChildValue);
            if (idTvChildValue != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new FundaRatioChildBinding((LinearLayout) root,
                                                  idTvChildTitle, idTvChildValue);
                                                  }
            id = R.id.idTvChildValue;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                  }

}
