/*
 * Holds typed references to the views of the fragment_financials_cf layout, so callers reach its
 * two spinners and their cards, the list, the info row and the nested no-data block without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind resolves each required
 * child by id, in a fixed order, and calls the private constructor only after all seven were
 * found. An instance therefore never holds a partial set of views, and a missing child stops bind
 * with a NullPointerException that names its id.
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
 * ViewBinding for fragment_financials_cf.xml.
 */
public final class FragmentFinancialsCfBinding {

    /**
     * The layout's outermost view, kept private and exposed through getRoot; bind casts the passed
     * root to LinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvRatio;

    @NonNull
    public final CardView idCvYearDuration;

    /**
     * A binding for the included no-data layout rather than a plain view, so that layout's own
     * children are reached through this object.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFinancialsCf;

    @NonNull
    public final LinearLayout idllInfo;

    @NonNull
    public final Spinner spnRatio;

    @NonNull
    public final Spinner spnYearDuration;

    private FragmentFinancialsCfBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvRatio,
            @NonNull CardView idCvYearDuration,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFinancialsCf,
            @NonNull LinearLayout idllInfo,
            @NonNull Spinner spnRatio,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvRatio = idCvRatio;
        this.idCvYearDuration = idCvYearDuration;
        this.idNoDataExist = idNoDataExist;
        this.idRvFinancialsCf = idRvFinancialsCf;
        this.idllInfo = idllInfo;
        this.spnRatio = spnRatio;
        this.spnYearDuration = spnYearDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinancialsCfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater size layout params from
        // parent without adding the view; the add happens just below, so the tree is attached at
        // most once. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_financials_cf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinancialsCfBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the id that was
        // not found. For example, if idCvRatio and idCvYearDuration resolve but idNoDataExist does
        // not, id equals R.id.idNoDataExist when control reaches the message below.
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
            // The nested binding is built as soon as its view is found, so any exception from
            // NoDataExistBinding.bind surfaces before the later ids are checked.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFinancialsCf;
            RecyclerView idRvFinancialsCf = ViewBindings.findChildViewById(rootView, id);
            if (idRvFinancialsCf == null) {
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

            // Reached only when every lookup above returned a view, which is what lets all
            // constructor parameters be non-null.
            return new FragmentFinancialsCfBinding((LinearLayout) rootView, idCvRatio, idCvYearDuration, binding_idNoDataExist, idRvFinancialsCf, idllInfo, spnRatio, spnYearDuration);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
