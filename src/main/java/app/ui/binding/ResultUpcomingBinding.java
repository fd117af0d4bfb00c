/*
 * Inflates the rv_result_upcoming layout and wraps its root LinearLayout with the ltp, market cap,
 * name and rate text views. inflate checks ten children in order. The card, time row, rate arrow,
 * both inner rows and the time image must exist but are not kept. The labeled block captures the
 * first missing id, which is reported as a NullPointerException with that resource's name. Only a
 * complete set of lookups reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.dalrotra.smezone.R;

public final class ResultUpcomingBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView ltp;
    @NonNull
    public final TextView marketCap;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rate;

    /**
     * The arguments are positional TextViews, so their order must match ltp, marketCap, name,
     * rate; a swap compiles but binds the wrong views.
     */
    public ResultUpcomingBinding(@NonNull LinearLayout rootView, @NonNull TextView ltp,
                                 @NonNull TextView marketCap, @NonNull TextView name,
                                 @NonNull TextView rate) {
        this.rootView = rootView;
        this.ltp = ltp;
        this.marketCap = marketCap;
        this.name = name;
        this.rate = rate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters because attachToRoot is false; the caller
     * attaches the root.
     */
    public static ResultUpcomingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_result_upcoming, parent, false);
        int id;
        missingId:
        {
            CardView cvBusinessNews = ViewBindings.findChildViewById(root, R.id.cvBusinessNews);
            if (cvBusinessNews == null) {
                id = R.id.cvBusinessNews;
                break missingId;
            }
            LinearLayout idLLTime = ViewBindings.findChildViewById(root, R.id.idLLTime);
            if (idLLTime == null) {
                id = R.id.idLLTime;
                break missingId;
            }
            TextView idTvLtp = ViewBindings.findChildViewById(root, R.id.idTvLtp);
            if (idTvLtp == null) {
                id = R.id.idTvLtp;
                break missingId;
            }
            TextView idTvMarketCap = ViewBindings.findChildViewById(root, R.id.idTvMarketCap);
            if (idTvMarketCap == null) {
                id = R.id.idTvMarketCap;
                break missingId;
            }
            TextView idTvName = ViewBindings.findChildViewById(root, R.id.idTvName);
            if (idTvName == null) {
                id = R.id.idTvName;
                break missingId;
            }
            TextView idTvRate = ViewBindings.findChildViewById(root, R.id.idTvRate);
            if (idTvRate == null) {
                id = R.id.idTvRate;
                break missingId;
            }
            // The arrow text is required but not stored, so nothing here can change it after
            // inflation.
            TextView idTvRateArrow = ViewBindings.findChildViewById(root, R.id.idTvRateArrow);
            if (idTvRateArrow == null) {
                id = R.id.idTvRateArrow;
                break missingId;
            }
            // Both inner rows must exist; a missing one stops inflation even though neither is
            // stored.
            LinearLayout idllDateState = ViewBindings.findChildViewById(root, R.id.idllDateState);
            if (idllDateState == null) {
                id = R.id.idllDateState;
                break missingId;
            }
            LinearLayout idllRate = ViewBindings.findChildViewById(root, R.id.idllRate);
            if (idllRate == null) {
                id = R.id.idllRate;
                break missingId;
            }
            ImageView ivTime = ViewBindings.findChildViewById(root, R.id.ivTime);
            // A null ivTime falls through and marks it missing; a non-null one means all ten
            // checks passed.
            if (ivTime != null) {
                return new ResultUpcomingBinding((LinearLayout) root,
                                                  idTvLtp, idTvMarketCap, idTvName, idTvRate);
                                                  }
            id = R.id.ivTime;
        }
        // For example, if idTvLtp and idTvName were both absent, the break at idTvLtp comes first,
        // so only idTvLtp is named.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                  }

}
