/*
 * Holds final, typed references to the views of fragment_share_holding_pattern: a Spinner and its
 * CardView, a RecyclerView, a time TextView, an info LinearLayout and a nested binding for the
 * included no-data layout. The single public constructor stores whatever the caller passes, and
 * getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_share_holding_pattern.xml.
 */
public final class HoldingPatternBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvYearDuration;

    /**
     * This is a nested binding rather than a view. The included layout's LinearLayout is reached
     * through idNoDataExist.getRoot() or idNoDataExist.idllNoDataExist, which NoDataExistBinding
     * sets to the same object.
     */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvFundaRatio;

    @NonNull
    public final TextView idTvTime;

    @NonNull
    public final LinearLayout idllInfo;

    @NonNull
    public final Spinner spnYearDuration;

    public HoldingPatternBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvYearDuration,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFundaRatio,
            @NonNull TextView idTvTime,
            @NonNull LinearLayout idllInfo,
            @NonNull Spinner spnYearDuration) {
        this.rootView = rootView;
        this.idCvYearDuration = idCvYearDuration;
        this.idNoDataExist = idNoDataExist;
        this.idRvFundaRatio = idRvFundaRatio;
        this.idTvTime = idTvTime;
        this.idllInfo = idllInfo;
        this.spnYearDuration = spnYearDuration;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
