package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for layout_header.xml. The header bar that screens include as "header".
 */
public final class HeaderBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /** The same view as backLayout, under the name other callers use. */
    @NonNull
    public final LinearLayout backButton;

    /** The same view as backLayout, under the name other callers use. */
    @NonNull
    public final LinearLayout ivBack;

    /** The same view as ivIcon, under the name other callers use. */
    @NonNull
    public final ImageView icon;

    /** The same view as ivIcon, under the name other callers use. */
    @NonNull
    public final ImageView ivAction;

    /** The same view as ivIcon, under the name other callers use. */
    @NonNull
    public final ImageView searchIcon;

    /** The same view as tvTitle, under the name other callers use. */
    @NonNull
    public final TextView headerTitle;

    /** The same view as tvTitle, under the name other callers use. */
    @NonNull
    public final TextView idTvTitle;

    /** The same view as tvTitle, under the name other callers use. */
    @NonNull
    public final TextView title;

    /** The same view as tvTitle, under the name other callers use. */
    @NonNull
    public final TextView titleText;

    private HeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout backLayout,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.backButton = backLayout;
        this.ivBack = backLayout;
        this.icon = ivIcon;
        this.ivAction = ivIcon;
        this.searchIcon = ivIcon;
        this.headerTitle = tvTitle;
        this.idTvTitle = tvTitle;
        this.title = tvTitle;
        this.titleText = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.backLayout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HeaderBinding((LinearLayout) rootView, backLayout, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
