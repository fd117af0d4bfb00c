/*
 * Binds a panel holding an included no-data view, a list, five text toggles and an included
 * server-error view. bind looks up eight ids in order, wraps the two included views in their own
 * bindings, and stops at the first missing id with a NullPointerException naming it. The
 * constructor stores each view once under a positional name. Four of the texts are stored again
 * under their layout ids, so idTvDaily and firstText, for example, are the same TextView.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for a layout with a no-data view, a list and five texts.
 */
public final class SummaryPanelBinding {

    public final LinearLayout root;

    /**
     * A nested binding, so the no-data layout is reached through idNoDataExist.root.
     */
    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView idRvFiiDii;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Filled from idTvMonthly by bind. Unlike the other four texts, it has no second field under
     * its layout id.
     */
    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * A nested binding for the view with id serverErrorView; its own views are reached through it.
     */
    public final ServerErrorBinding serverErrorView;

    /** The same toggles as firstText, secondText, thirdText and fifthText, under their layout ids. */
    public final TextView idTvDaily;

    public final TextView idTvDii;

    public final TextView idTvFii;

    public final TextView idTvYearly;

    public SummaryPanelBinding(
            final LinearLayout root,
            final NoDataExistBinding idNoDataExist,
            final RecyclerView idRvFiiDii,
            final TextView firstText,
            final TextView secondText,
            final TextView thirdText,
            final TextView fourthText,
            final TextView fifthText,
            final ServerErrorBinding serverErrorView) {

        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvFiiDii = idRvFiiDii;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.serverErrorView = serverErrorView;
        // Aliases only, with no lookups: each layout-id field points to the same object as its
        // positional field, so setting text through either one is the same change.
        this.idTvDaily = firstText;
        this.idTvDii = secondText;
        this.idTvFii = thirdText;
        this.idTvYearly = fifthText;
    }

    @NonNull
    public static SummaryPanelBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // break missingId skips the return and lands on the throw after the block, with id naming
        // the lookup that failed.
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Wrapped only after the null check, so NoDataExistBinding.bind always gets a non-null
            // view; that bind casts it to LinearLayout.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvFiiDii;
            RecyclerView idRvFiiDii = ViewBindings.findChildViewById(rootView, id);
            if (idRvFiiDii == null) {
                break missingId;
            }

            id = R.id.idTvDaily;
            TextView idTvDaily = ViewBindings.findChildViewById(rootView, id);
            if (idTvDaily == null) {
                break missingId;
            }

            id = R.id.idTvDii;
            TextView idTvDii = ViewBindings.findChildViewById(rootView, id);
            if (idTvDii == null) {
                break missingId;
            }

            id = R.id.idTvFii;
            TextView idTvFii = ViewBindings.findChildViewById(rootView, id);
            if (idTvFii == null) {
                break missingId;
            }

            id = R.id.idTvMonthly;
            TextView idTvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (idTvMonthly == null) {
                break missingId;
            }

            id = R.id.idTvYearly;
            TextView idTvYearly = ViewBindings.findChildViewById(rootView, id);
            if (idTvYearly == null) {
                break missingId;
            }

            id = R.id.serverErrorView;
            View serverErrorView = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorView == null) {
                break missingId;
            }
            // Like the no-data view, the server-error view is found as a plain View and only then
            // wrapped in its own binding.
            ServerErrorBinding binding_serverErrorView = ServerErrorBinding.bind(serverErrorView);

            // The argument order maps idTvDaily, idTvDii, idTvFii, idTvMonthly and idTvYearly to
            // firstText through fifthText. Swapping two of them still compiles, since all five are
            // TextView.
            return new SummaryPanelBinding((LinearLayout) rootView, binding_idNoDataExist, idRvFiiDii, idTvDaily, idTvDii, idTvFii, idTvMonthly, idTvYearly, binding_serverErrorView);
        }
        // For example, if only idTvFii is missing, id was last set to R.id.idTvFii and the message
        // ends in :id/idTvFii. The ids before it were found, and the ones after it were not tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
