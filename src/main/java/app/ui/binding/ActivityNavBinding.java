/*
 * Gives typed access to the activity_nav layout: an ad frame, an included header, a frame and a
 * WebView. Both inflate methods inflate the layout and hand its root to bind. bind looks up each
 * child by id, wraps the header in a HeaderBinding and builds the binding only when all four are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the missing id.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


/**
 * ViewBinding for a layout with a header, frames and a WebView.
 */
public final class ActivityNavBinding {

    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    public final HeaderBinding header;

    /**
     * Filled from the view with id idFlWeb, so the field name and the layout id differ.
     */
    public final FrameLayout content;

    public final WebView idNavWebView;

    /**
     * container and content are both FrameLayouts, so swapped arguments still compile. The WebView
     * is stored as passed, with no setup.
     */
    public ActivityNavBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final HeaderBinding header,
            final FrameLayout content,
            final WebView idNavWebView) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.header = header;
        this.content = content;
        this.idNavWebView = idNavWebView;
    }

    @NonNull
    public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so inflate returns the layout's own root rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.adContainerView;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header binding is built before idFlWeb and idNavWebView are looked up, so
            // anything thrown by HeaderBinding.bind comes before those checks.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.idFlWeb;
            FrameLayout idFlWeb = ViewBindings.findChildViewById(rootView, id);
            if (idFlWeb == null) {
                break missingId;
            }

            id = R.id.idNavWebView;
            WebView idNavWebView = ViewBindings.findChildViewById(rootView, id);
            if (idNavWebView == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a RelativeLayout; otherwise a
            // ClassCastException is thrown even though all lookups succeeded.
            return new ActivityNavBinding((RelativeLayout) rootView, adContainerView, binding_header, idFlWeb, idNavWebView);
        }
        // id holds the id whose lookup failed, because each step assigns id before it looks up the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
