/*
 * Wraps the inflated results screen. bind looks up the header, the news RecyclerView and three
 * TextViews under a LinearLayout root and passes them to the private constructor, so bind is the
 * only way to get an instance. The header view is wrapped in its own HeaderBinding. idTvPeriod is
 * filled from the same argument as idTvSelectedPeriod. When a view is not found, bind throws a
 * NullPointerException that names that view's id instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_results.xml.
 */
public final class ResultsBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final RecyclerView idRvNewsData;

    @NonNull
    public final TextView idTvHoH;

    @NonNull
    public final TextView idTvSelectedPeriod;

    @NonNull
    public final TextView idTvYoy;

    /** The same view as idTvSelectedPeriod, under the name other callers use. */
    @NonNull
    public final TextView idTvPeriod;

    private ResultsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HeaderBinding header,
            @NonNull RecyclerView idRvNewsData,
            @NonNull TextView idTvHoH,
            @NonNull TextView idTvSelectedPeriod,
            @NonNull TextView idTvYoy) {
        this.rootView = rootView;
        this.header = header;
        this.idRvNewsData = idRvNewsData;
        this.idTvHoH = idTvHoH;
        this.idTvSelectedPeriod = idTvSelectedPeriod;
        this.idTvYoy = idTvYoy;
        this.idTvPeriod = idTvSelectedPeriod;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // A break from this labeled block skips the return and goes straight to the throw, with id
        // still holding the id whose lookup failed; for example, a layout without idTvHoH leaves
        // id = R.id.idTvHoH.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, so HeaderBinding.bind runs even when a
            // later lookup fails.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.idRvNewsData;
            RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
            if (idRvNewsData == null) {
                break missingId;
            }

            id = R.id.idTvHoH;
            TextView idTvHoH = ViewBindings.findChildViewById(rootView, id);
            if (idTvHoH == null) {
                break missingId;
            }

            id = R.id.idTvSelectedPeriod;
            TextView idTvSelectedPeriod = ViewBindings.findChildViewById(rootView, id);
            if (idTvSelectedPeriod == null) {
                break missingId;
            }

            id = R.id.idTvYoy;
            TextView idTvYoy = ViewBindings.findChildViewById(rootView, id);
            if (idTvYoy == null) {
                break missingId;
            }

            // This cast is reached only after every child has been found, and it throws
            // ClassCastException when the root is not a LinearLayout.
            return new ResultsBinding((LinearLayout) rootView, binding_header, idRvNewsData, idTvHoH, idTvSelectedPeriod, idTvYoy);
        }
        // getResourceName gives the full package:id/entry name, so the message names the view
        // rather than a bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
