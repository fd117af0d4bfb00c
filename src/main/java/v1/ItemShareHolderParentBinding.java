/*
 * Wraps the rv_share_holder_parent row: a LinearLayout root with an icon, a RelativeLayout and a
 * title. bind finds the three children by id in a fixed order and builds the binding, or throws
 * NullPointerException naming the first missing id. The constructor also stores the icon a second
 * time, in arrow.
 */
package v1;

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
 * ViewBinding for rv_share_holder_parent.xml.
 */
public final class ItemShareHolderParentBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the ImageView with id idIvPlusMinus.
     */
    @NonNull
    public final ImageView plusMinusIcon;

    /**
     * Filled from the RelativeLayout with id idRlRatioParent.
     */
    @NonNull
    public final RelativeLayout ratioParent;

    /**
     * Filled from the TextView with id idTvTitle.
     */
    @NonNull
    public final TextView titleText;

    /** The same view as plusMinusIcon, under the name other callers use. */
    @NonNull
    public final ImageView arrow;

    private ItemShareHolderParentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView plusMinusIcon,
            @NonNull RelativeLayout ratioParent,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.plusMinusIcon = plusMinusIcon;
        this.ratioParent = ratioParent;
        this.titleText = titleText;
        this.arrow = plusMinusIcon;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareHolderParentBinding bind(@NonNull View rootView) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemShareHolderParentBinding((LinearLayout) rootView, idIvPlusMinus, idRlRatioParent, idTvTitle);
        }
        // Reached only by a break, with id holding the lookup that failed; for example, a row
        // whose icon is found but not idRlRatioParent reports idRlRatioParent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
