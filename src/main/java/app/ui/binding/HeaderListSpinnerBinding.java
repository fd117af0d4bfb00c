package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a card, a header, a list and a spinner.
 */
public final class HeaderListSpinnerBinding {

    public final CardView card;

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final Spinner spinner;

    /**
     * All four views are stored as passed. headerBar is a nested binding, so its own root is
     * reached through headerBar.root.
     */
    public HeaderListSpinnerBinding(
            final LinearLayout root,
            final CardView card,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final Spinner spinner) {

        this.card = card;
        this.headerBar = headerBar;
        this.list = list;
        this.spinner = spinner;
    }
}
