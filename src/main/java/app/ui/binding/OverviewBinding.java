/*
 * Binds the fragment_overview layout: inflate builds the view tree, bind finds thirty child views
 * by id under a ScrollView root, and the private constructor stores them in final fields. bind is
 * the only path to an instance. It either returns a binding with every view present or throws, so
 * a caller never sees a null field. getRoot returns the ScrollView for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.chartview.LineChartView;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_overview.xml (the Overview tab of the stock detail screen).
 */
public final class OverviewBinding {

    /**
     * Set from the view handed to bind after a cast, so it is the very object getRoot returns.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The thirty public fields are declared, passed and looked up in the same order, the character
     * order of their id names. In that order idTvWeek sorts ahead of idllNseBseView because
     * upper-case T comes before lower-case l.
     */
    @NonNull
    public final TextView bookNavPerShare;

    @NonNull
    public final TextView dividendYield;

    @NonNull
    public final TextView enterpriseValue;

    @NonNull
    public final CardView idCvAbout;

    @NonNull
    public final CardView idCvOverView;

    @NonNull
    public final CardView idCvReturns;

    /**
     * Only found here; nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView idRvReturns;

    @NonNull
    public final TextView idTvAbout;

    @NonNull
    public final TextView idTvBSE;

    @NonNull
    public final TextView idTvExchangeName;

    /**
     * Fields from here to idTvWeek follow name order, so idTvFiveYear comes before idTvOneDay.
     */
    @NonNull
    public final TextView idTvFiveYear;

    @NonNull
    public final TextView idTvNSE;

    @NonNull
    public final TextView idTvOneDay;

    @NonNull
    public final TextView idTvOneMonth;

    @NonNull
    public final TextView idTvOneYear;

    @NonNull
    public final TextView idTvSixMonth;

    @NonNull
    public final TextView idTvTenYear;

    @NonNull
    public final TextView idTvThreeMonth;

    @NonNull
    public final TextView idTvTwoYear;

    @NonNull
    public final TextView idTvWeek;

    @NonNull
    public final LinearLayout idllNseBseView;

    @NonNull
    public final TextView industry;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final TextView marketCap;

    @NonNull
    public final TextView marketCapCategory;

    @NonNull
    public final TextView nseText;

    @NonNull
    public final TextView pegRatio;

    @NonNull
    public final TextView sector;

    @NonNull
    public final TextView ttmPe;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so only bind creates instances. Twenty-four of the thirty views are TextViews, so
     * the compiler accepts swapped arguments. Adding a view means a field, a parameter, an
     * assignment, a lookup and an argument in bind's call, all at the same position.
     */
    private OverviewBinding(@NonNull ScrollView rootView,
            @NonNull TextView bookNavPerShare,
            @NonNull TextView dividendYield,
            @NonNull TextView enterpriseValue,
            @NonNull CardView idCvAbout,
            @NonNull CardView idCvOverView,
            @NonNull CardView idCvReturns,
            @NonNull RecyclerView idRvReturns,
            @NonNull TextView idTvAbout,
            @NonNull TextView idTvBSE,
            @NonNull TextView idTvExchangeName,
            @NonNull TextView idTvFiveYear,
            @NonNull TextView idTvNSE,
            @NonNull TextView idTvOneDay,
            @NonNull TextView idTvOneMonth,
            @NonNull TextView idTvOneYear,
            @NonNull TextView idTvSixMonth,
            @NonNull TextView idTvTenYear,
            @NonNull TextView idTvThreeMonth,
            @NonNull TextView idTvTwoYear,
            @NonNull TextView idTvWeek,
            @NonNull LinearLayout idllNseBseView,
            @NonNull TextView industry,
            @NonNull LineChartView lineChart,
            @NonNull TextView marketCap,
            @NonNull TextView marketCapCategory,
            @NonNull TextView nseText,
            @NonNull TextView pegRatio,
            @NonNull TextView sector,
            @NonNull TextView ttmPe,
            @NonNull TextView tvPrice) {
        // These are plain stores with no checks; the @NonNull marks are not enforced at runtime.
        // The guarantee comes from bind refusing any null lookup.
        this.rootView = rootView;
        this.bookNavPerShare = bookNavPerShare;
        this.dividendYield = dividendYield;
        this.enterpriseValue = enterpriseValue;
        this.idCvAbout = idCvAbout;
        this.idCvOverView = idCvOverView;
        this.idCvReturns = idCvReturns;
        this.idRvReturns = idRvReturns;
        this.idTvAbout = idTvAbout;
        this.idTvBSE = idTvBSE;
        this.idTvExchangeName = idTvExchangeName;
        this.idTvFiveYear = idTvFiveYear;
        this.idTvNSE = idTvNSE;
        this.idTvOneDay = idTvOneDay;
        this.idTvOneMonth = idTvOneMonth;
        this.idTvOneYear = idTvOneYear;
        this.idTvSixMonth = idTvSixMonth;
        this.idTvTenYear = idTvTenYear;
        this.idTvThreeMonth = idTvThreeMonth;
        this.idTvTwoYear = idTvTwoYear;
        this.idTvWeek = idTvWeek;
        this.idllNseBseView = idllNseBseView;
        this.industry = industry;
        this.lineChart = lineChart;
        this.marketCap = marketCap;
        this.marketCapCategory = marketCapCategory;
        this.nseText = nseText;
        this.pegRatio = pegRatio;
        this.sector = sector;
        this.ttmPe = ttmPe;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static OverviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ScrollView itself, which bind needs
        // as its root, rather than parent. Any attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a view is missing, it throws with the layout already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but only a ScrollView whose descendants carry all thirty ids yields a
     * binding. Anything else throws NullPointerException for a missing id or ClassCastException
     * for a wrong type.
     */
    @NonNull
    public static OverviewBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each lookup writes id first and breaks out of this labelled block on null, so after the
        // block id names the first absent view. For example, with both idTvBSE and tvPrice absent,
        // the message names idTvBSE and later ids are never searched. The label and the local
        // String share a name, which Java allows since labels live apart from variables.
        missingId: {
            // findChildViewById searches within rootView's children, never rootView itself, and
            // returns null for every id when rootView is not a ViewGroup. Such a view therefore
            // reports bookNavPerShare as missing.
            id = R.id.bookNavPerShare;
            TextView bookNavPerShare = ViewBindings.findChildViewById(rootView, id);
            if (bookNavPerShare == null) {
                break missingId;
            }

            id = R.id.dividendYield;
            TextView dividendYield = ViewBindings.findChildViewById(rootView, id);
            if (dividendYield == null) {
                break missingId;
            }

            id = R.id.enterpriseValue;
            TextView enterpriseValue = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseValue == null) {
                break missingId;
            }

            id = R.id.idCvAbout;
            CardView idCvAbout = ViewBindings.findChildViewById(rootView, id);
            if (idCvAbout == null) {
                break missingId;
            }

            id = R.id.idCvOverView;
            CardView idCvOverView = ViewBindings.findChildViewById(rootView, id);
            if (idCvOverView == null) {
                break missingId;
            }

            id = R.id.idCvReturns;
            CardView idCvReturns = ViewBindings.findChildViewById(rootView, id);
            if (idCvReturns == null) {
                break missingId;
            }

            // If two descendants share an id, the one under the earliest child of rootView is
            // returned, since children are searched in index order.
            id = R.id.idRvReturns;
            RecyclerView idRvReturns = ViewBindings.findChildViewById(rootView, id);
            if (idRvReturns == null) {
                break missingId;
            }

            id = R.id.idTvAbout;
            TextView idTvAbout = ViewBindings.findChildViewById(rootView, id);
            if (idTvAbout == null) {
                break missingId;
            }

            id = R.id.idTvBSE;
            TextView idTvBSE = ViewBindings.findChildViewById(rootView, id);
            if (idTvBSE == null) {
                break missingId;
            }

            id = R.id.idTvExchangeName;
            TextView idTvExchangeName = ViewBindings.findChildViewById(rootView, id);
            if (idTvExchangeName == null) {
                break missingId;
            }

            id = R.id.idTvFiveYear;
            TextView idTvFiveYear = ViewBindings.findChildViewById(rootView, id);
            if (idTvFiveYear == null) {
                break missingId;
            }

            id = R.id.idTvNSE;
            TextView idTvNSE = ViewBindings.findChildViewById(rootView, id);
            if (idTvNSE == null) {
                break missingId;
            }

            id = R.id.idTvOneDay;
            TextView idTvOneDay = ViewBindings.findChildViewById(rootView, id);
            if (idTvOneDay == null) {
                break missingId;
            }

            id = R.id.idTvOneMonth;
            TextView idTvOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (idTvOneMonth == null) {
                break missingId;
            }

            id = R.id.idTvOneYear;
            TextView idTvOneYear = ViewBindings.findChildViewById(rootView, id);
            if (idTvOneYear == null) {
                break missingId;
            }

            id = R.id.idTvSixMonth;
            TextView idTvSixMonth = ViewBindings.findChildViewById(rootView, id);
            if (idTvSixMonth == null) {
                break missingId;
            }

            id = R.id.idTvTenYear;
            TextView idTvTenYear = ViewBindings.findChildViewById(rootView, id);
            if (idTvTenYear == null) {
                break missingId;
            }

            id = R.id.idTvThreeMonth;
            TextView idTvThreeMonth = ViewBindings.findChildViewById(rootView, id);
            if (idTvThreeMonth == null) {
                break missingId;
            }

            id = R.id.idTvTwoYear;
            TextView idTvTwoYear = ViewBindings.findChildViewById(rootView, id);
            if (idTvTwoYear == null) {
                break missingId;
            }

            id = R.id.idTvWeek;
            TextView idTvWeek = ViewBindings.findChildViewById(rootView, id);
            if (idTvWeek == null) {
                break missingId;
            }

            id = R.id.idllNseBseView;
            LinearLayout idllNseBseView = ViewBindings.findChildViewById(rootView, id);
            if (idllNseBseView == null) {
                break missingId;
            }

            id = R.id.industry;
            TextView industry = ViewBindings.findChildViewById(rootView, id);
            if (industry == null) {
                break missingId;
            }

            id = R.id.lineChart;
            // The generic result is cast to LineChartView at this assignment. A view with this id
            // of any other class makes bind throw ClassCastException here instead of reporting a
            // missing id.
            LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.marketCap;
            TextView marketCap = ViewBindings.findChildViewById(rootView, id);
            if (marketCap == null) {
                break missingId;
            }

            id = R.id.marketCapCategory;
            TextView marketCapCategory = ViewBindings.findChildViewById(rootView, id);
            if (marketCapCategory == null) {
                break missingId;
            }

            id = R.id.nseText;
            TextView nseText = ViewBindings.findChildViewById(rootView, id);
            if (nseText == null) {
                break missingId;
            }

            id = R.id.pegRatio;
            TextView pegRatio = ViewBindings.findChildViewById(rootView, id);
            if (pegRatio == null) {
                break missingId;
            }

            id = R.id.sector;
            TextView sector = ViewBindings.findChildViewById(rootView, id);
            if (sector == null) {
                break missingId;
            }

            id = R.id.ttmPe;
            TextView ttmPe = ViewBindings.findChildViewById(rootView, id);
            if (ttmPe == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The ScrollView cast comes only after all thirty lookups succeed. A root of another
            // type that holds every id therefore throws ClassCastException here, not the
            // missing-id error.
            return new OverviewBinding((ScrollView) rootView,
                    bookNavPerShare,
                    dividendYield,
                    enterpriseValue,
                    idCvAbout,
                    idCvOverView,
                    idCvReturns,
                    idRvReturns,
                    idTvAbout,
                    idTvBSE,
                    idTvExchangeName,
                    idTvFiveYear,
                    idTvNSE,
                    idTvOneDay,
                    idTvOneMonth,
                    idTvOneYear,
                    idTvSixMonth,
                    idTvTenYear,
                    idTvThreeMonth,
                    idTvTwoYear,
                    idTvWeek,
                    idllNseBseView,
                    industry,
                    lineChart,
                    marketCap,
                    marketCapCategory,
                    nseText,
                    pegRatio,
                    sector,
                    ttmPe,
                    tvPrice);
        }
        // getResourceName gives the package:type/entry form of the id for the message. It throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
