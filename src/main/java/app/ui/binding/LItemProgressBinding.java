/*
 * Binds the l_item_progress layout, a FrameLayout root holding one ProgressBar with id dialog.
 * inflate builds the view tree and always ends in bind, which looks up the bar and wraps both
 * views. The two-argument inflate simply passes attachToParent as false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for l_item_progress.xml. The loading row at the foot of a paged list.
 */
public final class LItemProgressBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar dialog;

    private LItemProgressBinding(
            @NonNull FrameLayout rootView,
            @NonNull ProgressBar dialog) {
        this.rootView = rootView;
        this.dialog = dialog;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LItemProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LItemProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated FrameLayout itself rather than
        // parent, so bind receives the layout's own root. Attaching is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.l_item_progress, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LItemProgressBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.dialog;
            ProgressBar dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a FrameLayout, even when
            // dialog was found.
            return new LItemProgressBinding((FrameLayout) rootView, dialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
