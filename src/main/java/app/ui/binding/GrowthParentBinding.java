/*
 * Holds final, typed references to the views of the rv_funda_growth_parent layout: a tvTitle, the
 * four TextViews tvOneYear, tvThreeYear, tvFiveYear and tvTenYear, the ivPlusMinus image and the
 * rlGrowthParent container. getRoot hands back the outer LinearLayout. The public constructor
 * stores whatever views the caller has already found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_funda_growth_parent.xml.
 */
public final class GrowthParentBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlusMinus;

    @NonNull
    public final LinearLayout rlGrowthParent;

    @NonNull
    public final TextView tvFiveYear;

    @NonNull
    public final TextView tvOneYear;

    @NonNull
    public final TextView tvTenYear;

    @NonNull
    public final TextView tvThreeYear;

    @NonNull
    public final TextView tvTitle;

    /**
     * rootView is the second parameter here, not the first. There are two LinearLayouts and four
     * TextViews side by side, so the compiler accepts swapped arguments, and callers must match
     * each view to its parameter by name.
     */
    public GrowthParentBinding(
            @NonNull ImageView ivPlusMinus,
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout rlGrowthParent,
            @NonNull TextView tvFiveYear,
            @NonNull TextView tvOneYear,
            @NonNull TextView tvTenYear,
            @NonNull TextView tvThreeYear,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPlusMinus = ivPlusMinus;
        this.rlGrowthParent = rlGrowthParent;
        this.tvFiveYear = tvFiveYear;
        this.tvOneYear = tvOneYear;
        this.tvTenYear = tvTenYear;
        this.tvThreeYear = tvThreeYear;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
