/*
 * Gives typed access to the views of the activity_feedback layout: an ad frame, a submit button, a
 * text input and an included header. Both inflate methods inflate that layout and pass its root to
 * bind. bind finds each child by id and wraps the header in a HeaderBinding. It returns a binding
 * only when all four views exist; otherwise it throws a NullPointerException with the resource
 * name of the missing id.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;


/**
 * ViewBinding for a layout with a header, input field and button.
 */
public final class ActivityFeedbackBinding {

    /**
     * Taken from the view passed to bind and cast to RelativeLayout, so a layout whose top view
     * has another type fails with a ClassCastException.
     */
    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    public final MaterialButton btnSubmit;

    /**
     * Filled from the view with id etFeedback, so the field name and the layout id differ.
     */
    public final EditText input;

    public final HeaderBinding header;

    /**
     * Stores the button, input field and included header as passed. The constructor performs no
     * lookup, so none of them is checked for null.
     */
    public ActivityFeedbackBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final MaterialButton btnSubmit,
            final EditText input,
            final HeaderBinding header) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.btnSubmit = btnSubmit;
        this.input = input;
        this.header = header;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so inflate returns the layout's own root rather than the parent, which
        // is the view bind needs; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.adContainerView;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is handed to HeaderBinding.bind, and the resulting binding, not the raw
            // view, goes into the header field.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            return new ActivityFeedbackBinding((RelativeLayout) rootView, adContainerView, btnSubmit, etFeedback, binding_header);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
