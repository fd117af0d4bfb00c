package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for a layout with two RecyclerViews.
 */
public final class DualListBinding {

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /** The same view as firstList, under its layout id. */
    public final RecyclerView idRvDuration;

    /**
     * Both lists are stored exactly as passed. Nothing here inflates a layout or checks either
     * list for null.
     */
    public DualListBinding(
            final LinearLayout root,
            final RecyclerView firstList,
            final RecyclerView secondList) {

        this.firstList = firstList;
        this.secondList = secondList;
        this.idRvDuration = firstList;
    }
}
