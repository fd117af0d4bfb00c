/*
 * Holds references for a screen with an included header, a RecyclerView, three TextViews and an
 * included server-error footer. The constructor stores them as given and has no inflate or lookup
 * step, so whoever builds it must find the views first.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for a layout with a header, list and three texts.
 */
public final class SummaryListBinding {

    /**
     * A nested binding for the included header, so the header's views are reached through
     * includedBar.
     */
    public final HeaderBinding includedBar;

    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Also a nested binding; the footer's own views are reached through it.
     */
    public final ServerErrorBinding includedFooter;

    public SummaryListBinding(
            final LinearLayout root,
            final HeaderBinding includedBar,
            final RecyclerView list,
            final TextView firstText,
            final TextView secondText,
            final TextView thirdText,
            final ServerErrorBinding includedFooter) {

        this.includedBar = includedBar;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.includedFooter = includedFooter;
    }
}
