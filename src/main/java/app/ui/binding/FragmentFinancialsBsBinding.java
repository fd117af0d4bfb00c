/*
 * Binds fragment_financials_bs: two CardViews, two Spinners, an info row, a list and a no-data
 * include. inflate builds the layout under an optional parent and passes its root to bind. bind
 * looks up all seven children by id, wraps the include in a NoDataExistBinding and returns a
 * binding only when every view exists. A missing view stops bind with a NullPointerException
 * naming its id, and callers reach the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_financials_bs.xml.
 */
public final class FragmentFinancialsBsBinding {

    /**
     * Exposed only through getRoot; bind fills it by casting the inflated root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvRatio;

    @NonNull
    public final CardView idCvYearDuration;

    /**
     * Holds the nested binding built from the included view with id idNoDataExist, not the view
     * itself.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFinancialsBS;

    @NonNull
    public final LinearLayout idllInfo;

    @NonNull
    public final Spinner spnRatio;

    /**
     * spnRatio and spnYearDuration share a type, as do the two CardViews, so only the
     * constructor's argument order keeps each pair apart.
     */
    @NonNull
    public final Spinner spnYearDuration;

    /**
     * Private, so instances only come from bind after all seven lookups succeed.
     */
    private FragmentFinancialsBsBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvRatio,
            @NonNull CardView idCvYearDuration,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFinancialsBS,
            @NonNull LinearLayout idllInfo,
            @NonNull Spinner spnRatio,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvRatio = idCvRatio;
        this.idCvYearDuration = idCvYearDuration;
        this.idNoDataExist = idNoDataExist;
        this.idRvFinancialsBS = idRvFinancialsBS;
        this.idllInfo = idllInfo;
        this.spnRatio = spnRatio;
        this.spnYearDuration = spnYearDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinancialsBsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so inflate returns the layout root for bind; the parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.fragment_financials_bs, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinancialsBsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idCvRatio;
            CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
            if (idCvRatio == null) {
                break missingId;
            }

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
            // The include is bound as soon as it is found, so NoDataExistBinding.bind runs before
            // the list, the info row and the spinners are looked up.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFinancialsBS;
            RecyclerView idRvFinancialsBS = ViewBindings.findChildViewById(rootView, id);
            if (idRvFinancialsBS == null) {
                break missingId;
            }

            id = R.id.idllInfo;
            LinearLayout idllInfo = ViewBindings.findChildViewById(rootView, id);
            if (idllInfo == null) {
                break missingId;
            }

            id = R.id.spnRatio;
            Spinner spnRatio = ViewBindings.findChildViewById(rootView, id);
            if (spnRatio == null) {
                break missingId;
            }

            id = R.id.spnYearDuration;
            Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
            if (spnYearDuration == null) {
                break missingId;
            }

            // Arguments follow the constructor order, with each same-typed pair in ratio-then-year
            // order; swapping them would still compile.
            return new FragmentFinancialsBsBinding((LinearLayout) rootView, idCvRatio, idCvYearDuration, binding_idNoDataExist, idRvFinancialsBS, idllInfo, spnRatio, spnYearDuration);
        }
        // id holds the id of the lookup that returned null; for example, if only the spnRatio view
        // is absent, the message names spnRatio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
