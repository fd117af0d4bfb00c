/*
 * Binds an already inflated item view: it finds the name and value text views below the given root
 * and wraps them, with the root cast to LinearLayout, in a holder. If either lookup returns null,
 * the labeled block exits with id still set to that lookup, and the method throws
 * NullPointerException naming the resource.
 */
package app.ui.binding;

import android.widget.TextView;
import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RvDailyFiiDiiChildBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Nullable, and set to null by bind.
     */
    @Nullable
    public final Object tag;
    @NonNull
    public final TextView leftView;
    @NonNull
    public final TextView rightView;

    // variant is not used
    public RvDailyFiiDiiChildBinding(@NonNull LinearLayout rootView, @Nullable Object tag,
                            @NonNull TextView leftView, @NonNull TextView rightView, int variant) {
        this.rootView = rootView;
        this.tag = tag;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds rv_daily_fii_dii_child.xml: the name on the left, the value on the right; no tag.
     */
    @NonNull
    public static RvDailyFiiDiiChildBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it already names the view that
            // was not found.
            id = R.id.idTvName;
            TextView idTvName = ViewBindings.findChildViewById(rootView, id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.idTvValue;
            TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
            if (idTvValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout; tag is passed
            // as null and variant as 0.
            return new RvDailyFiiDiiChildBinding((LinearLayout) rootView, null, idTvName, idTvValue, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
