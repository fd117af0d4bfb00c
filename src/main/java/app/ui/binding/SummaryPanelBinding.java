package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import error.ServerErrorBinding;

/**
 * ViewBinding for a layout with a header, list and five texts.
 */
public final class SummaryPanelBinding {

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final ServerErrorBinding includedFooter;

    /**
     * The five TextViews share one type, so only argument order maps them to firstText through
     * fifthText. A swap compiles silently.
     */
    public SummaryPanelBinding(
            final LinearLayout root,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final TextView firstText,
            final TextView secondText,
            final TextView thirdText,
            final TextView fourthText,
            final TextView fifthText,
            final ServerErrorBinding includedFooter) {

        this.headerBar = headerBar;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.includedFooter = includedFooter;
    }
}
