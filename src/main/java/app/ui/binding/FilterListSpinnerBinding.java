package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a CardView, a no-data view, a list and a spinner.
 */
public final class FilterListSpinnerBinding {

    public final LinearLayout root;

    public final CardView card;

    public final NoDataExistBinding noDataView;

    public final RecyclerView list;

    public final Spinner spinner;

    /**
     * The views are stored unchecked. noDataView is itself a binding, so its views are reached
     * through noDataView rather than directly.
     */
    public FilterListSpinnerBinding(
            final LinearLayout root,
            final CardView card,
            final NoDataExistBinding noDataView,
            final RecyclerView list,
            final Spinner spinner) {

        this.root = root;
        this.card = card;
        this.noDataView = noDataView;
        this.list = list;
        this.spinner = spinner;
    }

    @NonNull
    public static FilterListSpinnerBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idCvYearDuration;
            CardView idCvYearDuration = ViewBindings.findChildViewById(rootView, id);
            if (idCvYearDuration == null) {
                break missingId;
            }

            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvBod;
            RecyclerView idRvBod = ViewBindings.findChildViewById(rootView, id);
            if (idRvBod == null) {
                break missingId;
            }

            id = R.id.spnYearDuration;
            Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
            if (spnYearDuration == null) {
                break missingId;
            }

            return new FilterListSpinnerBinding((LinearLayout) rootView, idCvYearDuration, binding_idNoDataExist, idRvBod, spnYearDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
