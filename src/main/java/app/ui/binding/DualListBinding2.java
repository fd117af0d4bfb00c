package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two RecyclerViews supplied by the caller. The constructor does no lookup or null check.
 */
public final class DualListBinding2 {
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    public DualListBinding2(@NonNull LinearLayout rootView,
                            @NonNull RecyclerView firstList,
                            @NonNull RecyclerView secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

}
