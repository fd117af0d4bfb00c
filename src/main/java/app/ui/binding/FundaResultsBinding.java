/*
 * Binds the fragment_funda_results layout to typed fields: two cards, three spinners, two text
 * views, two LinearLayout rows, a list and the nested no-data block. bind, called on an already
 * inflated tree, is the only way to obtain an instance. It walks the eleven required ids in order
 * and wraps the include when it is found. The private constructor runs only after every view
 * resolved, so all fields are non-null. Otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_funda_results.xml.
 */
public final class FundaResultsBinding {

    /**
     * Returned by getRoot; comes from an unchecked cast in bind, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvDuration;

    @NonNull
    public final CardView idCvYearDuration;

    /**
     * Nested binding for the included no-data layout rather than a raw view.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFundaRatio;

    /**
     * idTvResultType and idTvTime are both TextViews, so only their constructor position decides
     * which field gets which view.
     */
    @NonNull
    public final TextView idTvResultType;

    @NonNull
    public final TextView idTvTime;

    @NonNull
    public final LinearLayout idllInfo;

    /**
     * A second LinearLayout child, distinct from idllInfo; the two share a type and are kept apart
     * by argument order alone.
     */
    @NonNull
    public final LinearLayout idllResultDataView;

    @NonNull
    public final Spinner spnDuration;

    @NonNull
    public final Spinner spnTime;

    @NonNull
    public final Spinner spnYearDuration;

    private FundaResultsBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvDuration,
            @NonNull CardView idCvYearDuration,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFundaRatio,
            @NonNull TextView idTvResultType,
            @NonNull TextView idTvTime,
            @NonNull LinearLayout idllInfo,
            @NonNull LinearLayout idllResultDataView,
            @NonNull Spinner spnDuration,
            @NonNull Spinner spnTime,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvDuration = idCvDuration;
        this.idCvYearDuration = idCvYearDuration;
        this.idNoDataExist = idNoDataExist;
        this.idRvFundaRatio = idRvFundaRatio;
        this.idTvResultType = idTvResultType;
        this.idTvTime = idTvTime;
        this.idllInfo = idllInfo;
        this.idllResultDataView = idllResultDataView;
        this.spnDuration = spnDuration;
        this.spnTime = spnTime;
        this.spnYearDuration = spnYearDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundaResultsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Setting id before every lookup means a break carries the missing id out. For example, if
        // everything through idllResultDataView exists but spnDuration is absent, eight lookups
        // succeed, id becomes R.id.spnDuration, and spnTime and spnYearDuration are skipped.
        missingId: {
            id = R.id.idCvDuration;
            CardView idCvDuration = ViewBindings.findChildViewById(rootView, id);
            if (idCvDuration == null) {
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
            // Built immediately, so errors inside the included layout show up before
            // idRvFundaRatio is checked.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFundaRatio;
            RecyclerView idRvFundaRatio = ViewBindings.findChildViewById(rootView, id);
            if (idRvFundaRatio == null) {
                break missingId;
            }

            id = R.id.idTvResultType;
            TextView idTvResultType = ViewBindings.findChildViewById(rootView, id);
            if (idTvResultType == null) {
                break missingId;
            }

            id = R.id.idTvTime;
            TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
            if (idTvTime == null) {
                break missingId;
            }

            id = R.id.idllInfo;
            LinearLayout idllInfo = ViewBindings.findChildViewById(rootView, id);
            if (idllInfo == null) {
                break missingId;
            }

            id = R.id.idllResultDataView;
            LinearLayout idllResultDataView = ViewBindings.findChildViewById(rootView, id);
            if (idllResultDataView == null) {
                break missingId;
            }

            id = R.id.spnDuration;
            Spinner spnDuration = ViewBindings.findChildViewById(rootView, id);
            if (spnDuration == null) {
                break missingId;
            }

            id = R.id.spnTime;
            Spinner spnTime = ViewBindings.findChildViewById(rootView, id);
            if (spnTime == null) {
                break missingId;
            }

            id = R.id.spnYearDuration;
            Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
            if (spnYearDuration == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The constructor order must be kept
            // for the same-typed pairs and the three Spinners, since swapping them would still
            // compile.
            return new FundaResultsBinding((LinearLayout) rootView, idCvDuration, idCvYearDuration, binding_idNoDataExist, idRvFundaRatio, idTvResultType, idTvTime, idllInfo, idllResultDataView, spnDuration, spnTime, spnYearDuration);
        }
        // Runs only after a break; getResourceName gives the package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
