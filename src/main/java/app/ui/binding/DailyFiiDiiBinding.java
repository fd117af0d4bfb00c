/*
 * Binds the views of a row layout: an expand icon, a ratio container, and title and value
 * TextViews. bind is the only entry point. It finds each child by id and returns a binding only
 * when all four exist; otherwise it throws a NullPointerException with the missing id's resource
 * name. The icon is exposed under two field names that point at one ImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_daily_fii_dii_parent.xml.
 */
public final class DailyFiiDiiBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id idIvPlusMinus; the other fields likewise drop the id prefix of
     * their layout ids.
     */
    @NonNull
    public final ImageView ivPlusMinus;

    @NonNull
    public final RelativeLayout rlRatioParent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /** The same view as ivPlusMinus, under the name other callers use. */
    @NonNull
    public final ImageView expandIcon;

    /**
     * Private, so every instance comes from bind with all four views present.
     */
    private DailyFiiDiiBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPlusMinus,
            @NonNull RelativeLayout rlRatioParent,
            @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivPlusMinus = ivPlusMinus;
        this.rlRatioParent = rlRatioParent;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        // Both fields hold the same ImageView, so a change made through either name affects the
        // one view.
        this.expandIcon = ivPlusMinus;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyFiiDiiBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idIvPlusMinus;
            ImageView idIvPlusMinus = ViewBindings.findChildViewById(rootView, id);
            if (idIvPlusMinus == null) {
                break missingId;
            }

            id = R.id.idRlRatioParent;
            RelativeLayout idRlRatioParent = ViewBindings.findChildViewById(rootView, id);
            if (idRlRatioParent == null) {
                break missingId;
            }

            id = R.id.idTvTitle;
            TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTvTitle == null) {
                break missingId;
            }

            id = R.id.idTvValue;
            TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
            if (idTvValue == null) {
                break missingId;
            }

            // The cast requires the row's top view to be a LinearLayout.
            return new DailyFiiDiiBinding((LinearLayout) rootView, idIvPlusMinus, idRlRatioParent, idTvTitle, idTvValue);
        }
        // id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
