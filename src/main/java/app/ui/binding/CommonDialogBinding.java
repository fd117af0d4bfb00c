/*
 * Gives typed access to the common_dialog layout's message, title and two action TextViews.
 * inflate builds the layout under an optional parent and passes its root to bind. bind finds the
 * four TextViews by id and returns a binding only when all of them exist; otherwise it throws a
 * NullPointerException with the missing id's resource name. The root stays private and is read
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for common_dialog.xml.
 */
public final class CommonDialogBinding {

    /**
     * Exposed only through getRoot; bind casts the inflated root to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create a binding, which means all four views were found
     * before construction.
     */
    private CommonDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvMessage,
            @NonNull TextView tvNegative,
            @NonNull TextView tvPositive,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the layout root, not the parent, comes back and can be
        // passed to bind.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        // A null parent together with attachToParent true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CommonDialogBinding((LinearLayout) rootView, tvMessage, tvNegative, tvPositive, tvTitle);
        }
        // id is the last one assigned, that is, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
