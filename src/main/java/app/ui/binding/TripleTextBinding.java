/*
 * Binds an already inflated view that holds three text views, found below the root by id, and
 * wraps them with the root cast to LinearLayout. Lookups stop at the first id that returns null,
 * and that id's resource name goes into a NullPointerException.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TripleTextBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Holds the view found under idTvHolding.
     */
    @NonNull
    public final TextView firstText;
    /**
     * Holds the view found under idTvName.
     */
    @NonNull
    public final TextView secondText;
    /**
     * Holds the view found under idTvPercent.
     */
    @NonNull
    public final TextView thirdText;

    public TripleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                             @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            // Setting id before each lookup means the value after a break already names the
            // missing view.
            id = R.id.idTvHolding;
            TextView idTvHolding = ViewBindings.findChildViewById(rootView, id);
            if (idTvHolding == null) {
                break missingId;
            }

            id = R.id.idTvName;
            TextView idTvName = ViewBindings.findChildViewById(rootView, id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.idTvPercent;
            TextView idTvPercent = ViewBindings.findChildViewById(rootView, id);
            if (idTvPercent == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new TripleTextBinding((LinearLayout) rootView, idTvHolding, idTvName, idTvPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
