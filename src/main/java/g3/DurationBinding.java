/*
 * Wraps the rv_duration row's root LinearLayout and its tvDuration TextView. bind looks up
 * tvDuration under the given root and builds the binding, or throws NullPointerException naming
 * that id when the child is missing. The root must be a LinearLayout for the cast to succeed.
 */
package g3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_duration.xml.
 */
public final class DurationBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDuration;

    private DurationBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DurationBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new DurationBinding((LinearLayout) rootView, tvDuration);
        }
        // Reached only through the break, when tvDuration was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
