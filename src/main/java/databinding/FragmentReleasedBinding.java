/*
 * Wraps the views of the fragment_released layout in typed fields. inflate inflates the layout
 * without attaching it, adds it to the parent itself when asked, and hands the root to bind. bind
 * looks up each required child by id, wraps the header and serverErrorView includes in their own
 * bindings, and builds the instance, or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import app.ui.binding.ServerErrorBinding;
import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_released.xml.
 */
public final class FragmentReleasedBinding {

    /**
     * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout to fill
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included header view, built with HeaderBinding.bind on the child found by id
     * header.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final RecyclerView idRvNewsData;

    @NonNull
    public final TextView idTvHoH;

    /**
     * Filled from the TextView with id idTvSelectedPeriod.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView idTvYoy;

    /**
     * Binding of the included error view, built by ServerErrorBinding.bind.
     */
    @NonNull
    public final ServerErrorBinding serverErrorView;

    private FragmentReleasedBinding(
            @NonNull LinearLayout rootView,
            @NonNull HeaderBinding header,
            @NonNull RecyclerView idRvNewsData,
            @NonNull TextView idTvHoH,
            @NonNull TextView secondText,
            @NonNull TextView idTvYoy,
            @NonNull ServerErrorBinding serverErrorView) {
        this.rootView = rootView;
        this.header = header;
        this.idRvNewsData = idRvNewsData;
        this.idTvHoH = idTvHoH;
        this.secondText = secondText;
        this.idTvYoy = idTvYoy;
        this.serverErrorView = serverErrorView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReleasedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attaching off, inflate returns the layout's own root rather than parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.fragment_released, parent, false);
        // Attaching is done here by hand, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReleasedBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id that
        // failed, so the code after the block can name it.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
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

            id = R.id.serverErrorView;
            View serverErrorView = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorView == null) {
                break missingId;
            }
            ServerErrorBinding binding_serverErrorView = ServerErrorBinding.bind(serverErrorView);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentReleasedBinding((LinearLayout) rootView, binding_header, idRvNewsData, idTvHoH, idTvSelectedPeriod, idTvYoy, binding_serverErrorView);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
