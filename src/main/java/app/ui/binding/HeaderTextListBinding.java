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
 * ViewBinding for a layout with a header, list, and text views.
 */
public final class HeaderTextListBinding {

    public final LinearLayout root;

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * firstText and secondText share a type, so the argument order alone decides which field gets
     * which view.
     */
    public HeaderTextListBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final TextView firstText,
            final TextView secondText) {

        this.root = root;
        this.headerBar = headerBar;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static HeaderTextListBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            HeaderBarBinding binding_idNoDataExist = HeaderBarBinding.bind(idNoDataExist);

            id = R.id.idRvNewsData;
            RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
            if (idRvNewsData == null) {
                break missingId;
            }

            id = R.id.idTvDate;
            TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
            if (idTvDate == null) {
                break missingId;
            }

            id = R.id.idTvRelevance;
            TextView idTvRelevance = ViewBindings.findChildViewById(rootView, id);
            if (idTvRelevance == null) {
                break missingId;
            }

            return new HeaderTextListBinding((LinearLayout) rootView, binding_idNoDataExist, idRvNewsData, idTvDate, idTvRelevance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
