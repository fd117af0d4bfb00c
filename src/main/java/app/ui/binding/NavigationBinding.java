package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderBinding;

/**
 * ViewBinding for a layout with frames, a header, a panel, a list and text views.
 */
public final class NavigationBinding {

    public final FrameLayout container;

    public final HeaderBinding includedBar;

    public final LinearLayout panel;

    public final FrameLayout frame;

    public final RecyclerView list;

    public final AppCompatTextView titleText;

    public final TextView subtitleText;

    public final TextView emptyText;

    public final AppCompatTextView footerText;

    /**
     * Takes views that are already located. No lookup or null check happens here, so callers must
     * pass the views found in the inflated layout. includedBar is a nested HeaderBinding, not a
     * plain view.
     */
    public NavigationBinding(
            final RelativeLayout root,
            final FrameLayout container,
            final HeaderBinding includedBar,
            final LinearLayout panel,
            final FrameLayout frame,
            final RecyclerView list,
            final AppCompatTextView titleText,
            final TextView subtitleText,
            final TextView emptyText,
            final AppCompatTextView footerText) {

        this.container = container;
        this.includedBar = includedBar;
        this.panel = panel;
        this.frame = frame;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }
}
