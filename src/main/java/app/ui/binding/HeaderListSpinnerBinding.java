package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with a card, a header, a list and a spinner.
 */
public final class HeaderListSpinnerBinding {

    public final LinearLayout root;

    public final CardView idCvRatio;

    public final HeaderBarBinding idNoDataExist;

    public final RecyclerView list;

    /** The same view as list, under its layout id. */
    public final RecyclerView idRvMfHoldings;

    public final Spinner spnRatio;

    /**
     * All four views are stored as passed. headerBar is a nested binding, so its own root is
     * reached through headerBar.root.
     */
    public HeaderListSpinnerBinding(
            final LinearLayout root,
            final CardView idCvRatio,
            final HeaderBarBinding idNoDataExist,
            final RecyclerView list,
            final Spinner spnRatio) {

        this.root = root;
        this.idCvRatio = idCvRatio;
        this.idNoDataExist = idNoDataExist;
        this.list = list;
        this.idRvMfHoldings = list;
        this.spnRatio = spnRatio;
    }
}
