/*
 * Holds typed references to the views of the fragment_more layout, so callers don't look them up
 * by id. The static bind method checks the required ids in a fixed order inside a labelled block
 * and leaves the block at the first id with no matching child. If every view is found, it passes
 * them all to the private constructor. Otherwise it turns the last id it tried into its resource
 * name and throws. The included header is wrapped in its own HeaderBinding before the other
 * lookups run.
 */
package app.stocks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_more.xml.
 */
public final class MoreBinding {

    /**
     * This field is private and is handed out through getRoot. bind casts the view it is given to
     * LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included header layout; its inner views are reached through this object
     * rather than through this class.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final LinearLayout idAllowNoti;

    /**
     * Declared as a plain View, so whatever view type carries this id is accepted.
     */
    @NonNull
    public final View idViewNoti;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llDisclaimer;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llLatestNAV;

    @NonNull
    public final LinearLayout llTopPerforming;

    @NonNull
    public final TextView tvVersion;

    /**
     * The constructor is private, so bind is the only way to create this class. Because bind
     * checks each lookup for null first, no field is ever null.
     */
    private MoreBinding(
            @NonNull LinearLayout rootView,
            @NonNull HeaderBinding header,
            @NonNull LinearLayout idAllowNoti,
            @NonNull View idViewNoti,
            @NonNull LinearLayout llAbout,
            @NonNull LinearLayout llDisclaimer,
            @NonNull LinearLayout llFeedback,
            @NonNull LinearLayout llLatestNAV,
            @NonNull LinearLayout llTopPerforming,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.header = header;
        this.idAllowNoti = idAllowNoti;
        this.idViewNoti = idViewNoti;
        this.llAbout = llAbout;
        this.llDisclaimer = llDisclaimer;
        this.llFeedback = llFeedback;
        this.llLatestNAV = llLatestNAV;
        this.llTopPerforming = llTopPerforming;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each break jumps past the return to the code after this block, and id still holds the id
        // that failed.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // This runs before the later lookups, so a failure inside HeaderBinding.bind comes up
            // before any later id is checked.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.idAllowNoti;
            LinearLayout idAllowNoti = ViewBindings.findChildViewById(rootView, id);
            if (idAllowNoti == null) {
                break missingId;
            }

            id = R.id.idViewNoti;
            View idViewNoti = ViewBindings.findChildViewById(rootView, id);
            if (idViewNoti == null) {
                break missingId;
            }

            id = R.id.llAbout;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.llDisclaimer;
            LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (llDisclaimer == null) {
                break missingId;
            }

            id = R.id.llFeedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.llLatestNAV;
            LinearLayout llLatestNAV = ViewBindings.findChildViewById(rootView, id);
            if (llLatestNAV == null) {
                break missingId;
            }

            id = R.id.llTopPerforming;
            LinearLayout llTopPerforming = ViewBindings.findChildViewById(rootView, id);
            if (llTopPerforming == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // If the root view is not a LinearLayout, this cast throws ClassCastException.
            return new MoreBinding((LinearLayout) rootView, binding_header, idAllowNoti, idViewNoti, llAbout, llDisclaimer, llFeedback, llLatestNAV, llTopPerforming, tvVersion);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
