package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_mf_holding.xml.
 */
public final class FragmentMfHoldingBinding {

    public final LinearLayout root;

    public final CardView idCvRatio;

    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView list;

    /** The same view as list, under its layout id. */
    public final RecyclerView idRvMfHoldings;

    public final Spinner spnRatio;

    /**
     * All four views are stored as passed. idNoDataExist is a nested binding, so its own root is
     * reached through idNoDataExist.root.
     */
    public FragmentMfHoldingBinding(
            final LinearLayout root,
            final CardView idCvRatio,
            final NoDataExistBinding idNoDataExist,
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
