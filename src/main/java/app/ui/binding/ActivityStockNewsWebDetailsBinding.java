/*
 * Gives typed access to the activity_stock_news_web_details layout: an ad frame, an included
 * header, a frame and a WebView. The inflate methods inflate this layout and pass its root to
 * bind. bind finds each child by id, binds the header through HeaderBinding and returns a binding
 * only if every lookup succeeds. If a lookup fails, it throws a NullPointerException that carries
 * the resource name of that id.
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
public final class ActivityStockNewsWebDetailsBinding {

    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    /**
     * Holds the binding built from the view with id header; the field name differs from the id.
     */
    public final HeaderBinding includedBar;

    /**
     * Filled from the view with id idFlWeb.
     */
    public final FrameLayout content;

    public final WebView webView;

    /**
     * Both FrameLayout parameters have the same type, so swapping container and content compiles
     * silently. The WebView is kept without configuration.
     */
    public ActivityStockNewsWebDetailsBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final HeaderBinding includedBar,
            final FrameLayout content,
            final WebView webView) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.includedBar = includedBar;
        this.content = content;
        this.webView = webView;
    }

    @NonNull
    public static ActivityStockNewsWebDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockNewsWebDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so inflate returns the layout root itself for bind, and the parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.activity_stock_news_web_details, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockNewsWebDetailsBinding bind(@NonNull View rootView) {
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
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.idFlWeb;
            FrameLayout idFlWeb = ViewBindings.findChildViewById(rootView, id);
            if (idFlWeb == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every lookup has passed, so a wrong
            // root type shows up as a ClassCastException rather than as a missing id.
            return new ActivityStockNewsWebDetailsBinding((RelativeLayout) rootView, adContainerView, binding_header, idFlWeb, webView);
        }
        // id still holds the id assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
