/*
 * Holds final, typed references to the views of rv_funda_ratio_parent: a tvTitle and a tvValue
 * TextView, an ivPlusMinus ImageView and the rlRatioParent RelativeLayout. getRoot returns the
 * outer LinearLayout. The public constructor stores whatever the caller passes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_funda_ratio_parent.xml.
 */
public final class RatioParentBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlusMinus;

    @NonNull
    public final RelativeLayout rlRatioParent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * tvTitle and tvValue are both TextViews, so the compiler will not catch them passed in
     * swapped order.
     */
    public RatioParentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPlusMinus,
            @NonNull RelativeLayout rlRatioParent,
            @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivPlusMinus = ivPlusMinus;
        this.rlRatioParent = rlRatioParent;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
