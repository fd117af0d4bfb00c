/*
 * Inflates a results-list row and binds it. inflate reads the rv_results layout, looks up
 * seventeen child views by id, and keeps the card and seven TextViews in public final fields. The
 * lookups run in a fixed order, and the first one that returns null ends the block, so the
 * exception names that id and no later id is checked. The public constructor stores whatever views
 * it is given, so a caller building a row by hand must pass them in field order.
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

/**
 * Row binding for rv_results. It checks the same ids as ReleasedBinding but keeps fewer. smeCard
 * holds the view found as cvSME.
 */
public final class RvResultsBinding {
    /**
     * Public, so callers may read the root directly; getRoot returns the same object.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView smeCard;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView ebidta;
    @NonNull
    public final TextView marketCap;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView netProfit;
    @NonNull
    public final TextView sales;
    @NonNull
    public final TextView statement;

    public RvResultsBinding(@NonNull LinearLayout rootView, @NonNull CardView smeCard,
                           @NonNull TextView date, @NonNull TextView ebidta,
                           @NonNull TextView marketCap, @NonNull TextView name,
                           @NonNull TextView netProfit, @NonNull TextView sales,
                           @NonNull TextView statement) {
        this.rootView = rootView;
        this.smeCard = smeCard;
        this.date = date;
        this.ebidta = ebidta;
        this.marketCap = marketCap;
        this.name = name;
        this.netProfit = netProfit;
        this.sales = sales;
        this.statement = statement;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached, so the RecyclerView adds the row. The root must be a LinearLayout.
     * Every looked-up id is required, whether kept or not, and the first null one is reported.
     */
    public static RvResultsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is passed even though attachToRoot is false, so the layout params written in the
        // XML for the top view are built for that parent's type.
        View root = inflater.inflate(R.layout.rv_results, parent, false);
        int id;
        // Here id is set only on the failing branch, just before the break, so on every path that
        // reaches the throw it holds the id of the view that was not found.
        missingId:
        {
            CardView cvSME = ViewBindings.findChildViewById(root, R.id.cvSME);
            if (cvSME == null) {
                id = R.id.cvSME;
                break missingId;
            }
            LinearLayout idLLTime = ViewBindings.findChildViewById(root, R.id.idLLTime);
            if (idLLTime == null) {
                id = R.id.idLLTime;
                break missingId;
            }
            TextView idTvDate = ViewBindings.findChildViewById(root, R.id.idTvDate);
            if (idTvDate == null) {
                id = R.id.idTvDate;
                break missingId;
            }
            TextView idTvEbidta = ViewBindings.findChildViewById(root, R.id.idTvEbidta);
            if (idTvEbidta == null) {
                id = R.id.idTvEbidta;
                break missingId;
            }
            // idTvEbidtaValue, idTvNetProfitValue and idTvSaleValue are required here but not
            // passed to the constructor. The layout must still contain all three.
            TextView idTvEbidtaValue = ViewBindings.findChildViewById(root, R.id.idTvEbidtaValue);
            if (idTvEbidtaValue == null) {
                id = R.id.idTvEbidtaValue;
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
            TextView idTvNetProfit = ViewBindings.findChildViewById(root, R.id.idTvNetProfit);
            if (idTvNetProfit == null) {
                id = R.id.idTvNetProfit;
                break missingId;
            }
            TextView idTvNetProfitValue = ViewBindings.findChildViewById(root, R.id.idTvNetProfitValue);
            if (idTvNetProfitValue == null) {
                id = R.id.idTvNetProfitValue;
                break missingId;
            }
            TextView idTvRate = ViewBindings.findChildViewById(root, R.id.idTvRate);
            if (idTvRate == null) {
                id = R.id.idTvRate;
                break missingId;
            }
            TextView idTvRateArrow = ViewBindings.findChildViewById(root, R.id.idTvRateArrow);
            if (idTvRateArrow == null) {
                id = R.id.idTvRateArrow;
                break missingId;
            }
            TextView idTvSaleValue = ViewBindings.findChildViewById(root, R.id.idTvSaleValue);
            if (idTvSaleValue == null) {
                id = R.id.idTvSaleValue;
                break missingId;
            }
            TextView idTvSales = ViewBindings.findChildViewById(root, R.id.idTvSales);
            if (idTvSales == null) {
                id = R.id.idTvSales;
                break missingId;
            }
            TextView idTvStatement = ViewBindings.findChildViewById(root, R.id.idTvStatement);
            if (idTvStatement == null) {
                id = R.id.idTvStatement;
                break missingId;
            }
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
            // The last lookup is written the other way round: a found ivTime returns the binding,
            // and a null one falls through to set id.
            if (ivTime != null) {
                // Seven of these arguments are TextViews, so only the order ties each to its
                // field. A swap compiles but binds the wrong view.
                return new RvResultsBinding((LinearLayout) root,
                                            cvSME, idTvDate, idTvEbidta, idTvMarketCap, idTvName,
                                            idTvNetProfit, idTvSales, idTvStatement);
                                            }
            // Reached only when ivTime is null; leaving the block's end continues at the throw,
            // just as a break would.
            id = R.id.ivTime;
        }
        // For example, a layout without idTvStatement passes the first thirteen lookups, sets id
        // to R.id.idTvStatement, and throws with that resource's full name without checking
        // idllDateState, idllRate or ivTime.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                            }

}
