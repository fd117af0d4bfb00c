package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with a header, frames and a WebView.
 */
public final class WebContentBinding {

    public final FrameLayout container;

    public final HeaderBinding includedBar;

    public final FrameLayout content;

    public final WebView webView;

    /**
     * container and content are both FrameLayouts, so swapped arguments still compile. The WebView
     * is stored as passed, with no setup.
     */
    public WebContentBinding(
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
