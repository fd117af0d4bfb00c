/*
 * Maps the fragment_funda_ratio layout onto typed fields for three spinners with their cards, a
 * list, an info row and the nested no-data block. Callers either inflate through inflate, which
 * delegates to bind, or call bind on a tree they already have. bind checks the nine required
 * children in declaration order and creates the object only when all of them exist. Otherwise it
 * reports the first absent id in a NullPointerException. The constructor is private, so every
 * instance comes out of bind with all fields non-null.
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
 * ViewBinding for fragment_funda_ratio.xml.
 */
public final class FragmentFundaRatioBinding {

    /**
     * Exposed through getRoot; bind requires the root passed to it to be a LinearLayout and casts
     * it without checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvRatio;

    @NonNull
    public final CardView idCvRatioCat;

    @NonNull
    public final CardView idCvYearDuration;

    /**
     * A nested binding for the included no-data layout; its own child views are resolved by
     * NoDataExistBinding.bind.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFundaRatio;

    @NonNull
    public final LinearLayout idllInfo;

    @NonNull
    public final Spinner spnRatio;

    @NonNull
    public final Spinner spnRatioCat;

    @NonNull
    public final Spinner spnYearDuration;

    private FragmentFundaRatioBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvRatio,
            @NonNull CardView idCvRatioCat,
            @NonNull CardView idCvYearDuration,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFundaRatio,
            @NonNull LinearLayout idllInfo,
            @NonNull Spinner spnRatio,
            @NonNull Spinner spnRatioCat,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvRatio = idCvRatio;
        this.idCvRatioCat = idCvRatioCat;
        this.idCvYearDuration = idCvYearDuration;
        this.idNoDataExist = idNoDataExist;
        this.idRvFundaRatio = idRvFundaRatio;
        this.idllInfo = idllInfo;
        this.spnRatio = spnRatio;
        this.spnRatioCat = spnRatioCat;
        this.spnYearDuration = spnYearDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFundaRatioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only for layout params and never attaches the view itself;
        // the explicit addView below does that when asked. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_funda_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any caller-supplied view.
        return bind(root);
    }

    @NonNull
    public static FragmentFundaRatioBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Setting id before each findChildViewById lets the code after this block know which
        // lookup failed. With a layout that has idCvRatio but lacks idCvRatioCat, the second step
        // breaks with id equal to R.id.idCvRatioCat, and the later seven ids are never searched.
        missingId: {
            id = R.id.idCvRatio;
            CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
            if (idCvRatio == null) {
                break missingId;
            }

            id = R.id.idCvRatioCat;
            CardView idCvRatioCat = ViewBindings.findChildViewById(rootView, id);
            if (idCvRatioCat == null) {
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
            // Built immediately after its view is found, so an exception from the nested bind
            // comes before idRvFundaRatio is checked.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFundaRatio;
            RecyclerView idRvFundaRatio = ViewBindings.findChildViewById(rootView, id);
            if (idRvFundaRatio == null) {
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

            id = R.id.spnRatioCat;
            Spinner spnRatioCat = ViewBindings.findChildViewById(rootView, id);
            if (spnRatioCat == null) {
                break missingId;
            }

            id = R.id.spnYearDuration;
            Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
            if (spnYearDuration == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the three Spinner arguments share a type,
            // so swapping them would still compile but bind the wrong views.
            return new FragmentFundaRatioBinding((LinearLayout) rootView, idCvRatio, idCvRatioCat, idCvYearDuration, binding_idNoDataExist, idRvFundaRatio, idllInfo, spnRatio, spnRatioCat, spnYearDuration);
        }
        // Reached only by a break; getResourceName gives the package:type/entry name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
