package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with a header, frames and a WebView.
 */
public final class WebPanelBinding {

    public final FrameLayout container;

    public final HeaderBinding includedBar;

    public final FrameLayout content;

    public final WebView webView;

    /**
     * Stores the header binding, two frames and a WebView as passed. container and content are
     * interchangeable by type, so their order matters.
     */
    public WebPanelBinding(
            final RelativeLayout root,
            final FrameLayout container,
            final HeaderBinding includedBar,
            final FrameLayout content,
            final WebView webView) {

        this.container = container;
        this.includedBar = includedBar;
        this.content = content;
        this.webView = webView;
    }
}
