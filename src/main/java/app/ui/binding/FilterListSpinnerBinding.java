package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a CardView, a header, a list and a spinner.
 */
public final class FilterListSpinnerBinding {

    public final CardView card;

    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final Spinner spinner;

    /**
     * The views are stored unchecked. headerBar is itself a binding, so its views are reached
     * through headerBar rather than directly.
     */
    public FilterListSpinnerBinding(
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
