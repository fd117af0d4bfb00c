package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with a header, frames and a WebView.
 */
public final class WebPageBinding {

    public final FrameLayout container;

    public final HeaderBinding includedBar;

    public final FrameLayout content;

    public final WebView webView;

    /**
     * Both FrameLayout parameters have the same type, so swapping container and content compiles
     * silently. The WebView is kept without configuration.
     */
    public WebPageBinding(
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
