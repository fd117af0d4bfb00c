/*
 * Binds the fragment_funda_growth_pattern layout to typed fields: one card, three spinners, two
 * text views, an info row, a list and the nested no-data block. Callers supply an already inflated
 * tree to bind, the only way to obtain an instance here. bind resolves the nine children in
 * declaration order and wraps the no-data include as soon as it appears. It calls the private
 * constructor only when everything is present and otherwise throws a NullPointerException with the
 * first missing id.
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
 * ViewBinding for fragment_funda_growth_pattern.xml.
 */
public final class FundaGrowthBinding {

    /**
     * Returned by getRoot; bind casts the supplied root to LinearLayout without a check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvRatio;

    /**
     * Nested binding for the included no-data layout, reached through its own fields.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFundaGrowth;

    /**
     * Both this and idTvTitle are TextViews, so only their position in the constructor call keeps
     * them apart.
     */
    @NonNull
    public final TextView idTvTime;

    @NonNull
    public final TextView idTvTitle;

    @NonNull
    public final LinearLayout idllInfo;

    @NonNull
    public final Spinner spnRatio;

    @NonNull
    public final Spinner spnRatioCat;

    @NonNull
    public final Spinner spnYearDuration;

    private FundaGrowthBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvRatio,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFundaGrowth,
            @NonNull TextView idTvTime,
            @NonNull TextView idTvTitle,
            @NonNull LinearLayout idllInfo,
            @NonNull Spinner spnRatio,
            @NonNull Spinner spnRatioCat,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvRatio = idCvRatio;
        this.idNoDataExist = idNoDataExist;
        this.idRvFundaGrowth = idRvFundaGrowth;
        this.idTvTime = idTvTime;
        this.idTvTitle = idTvTitle;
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
    public static FundaGrowthBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // id is written before each lookup so the error names the view that failed. Example: if
        // every view up to idllInfo exists but spnRatio does not, six lookups pass, id becomes
        // R.id.spnRatio, and spnRatioCat and spnYearDuration are never searched.
        missingId: {
            id = R.id.idCvRatio;
            CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
            if (idCvRatio == null) {
                break missingId;
            }

            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Wrapped at once; an exception from the nested bind surfaces before idRvFundaGrowth
            // is looked up.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFundaGrowth;
            RecyclerView idRvFundaGrowth = ViewBindings.findChildViewById(rootView, id);
            if (idRvFundaGrowth == null) {
                break missingId;
            }

            id = R.id.idTvTime;
            TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
            if (idTvTime == null) {
                break missingId;
            }

            id = R.id.idTvTitle;
            TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTvTitle == null) {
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

            // Only reachable with all nine lookups successful. Same-typed arguments, such as the
            // two TextViews and the three Spinners, must stay in constructor order.
            return new FundaGrowthBinding((LinearLayout) rootView, idCvRatio, binding_idNoDataExist, idRvFundaGrowth, idTvTime, idTvTitle, idllInfo, spnRatio, spnRatioCat, spnYearDuration);
        }
        // Reached only by a break; the resource name replaces the raw integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
