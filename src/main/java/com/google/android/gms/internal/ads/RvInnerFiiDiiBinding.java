/*
 * Holds the views of one list item: a date, three sections named One, Two and Three each with a
 * title, a value, a percent and a percent value, their three row layouts, a share value layout, a
 * nested RecyclerView and a nested no-data binding. The constructor stores every argument in a
 * final field and checks nothing, so a null only shows up when that field is used.
 */
package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoDataExistBinding;

/**
 * ViewBinding for rv_inner_fii_dii.xml; FiiDiiAdapter looks the views up and passes them in.
 */
public final class RvInnerFiiDiiBinding {

    /** root */
    @NonNull
    public final LinearLayout root;

    /** idNoDataExist */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    /** idRvFiiDii */
    @NonNull
    public final RecyclerView idRvFiiDii;

    /** idTvDate */
    @NonNull
    public final TextView idTvDate;

    /** idTvOnePercent */
    @NonNull
    public final TextView idTvOnePercent;

    /** idTvOnePercentValue */
    @NonNull
    public final TextView idTvOnePercentValue;

    /** idTvOneTitle */
    @NonNull
    public final TextView idTvOneTitle;

    /** idTvOneValue */
    @NonNull
    public final TextView idTvOneValue;

    /** idTvThreePercent */
    @NonNull
    public final TextView idTvThreePercent;

    /** idTvThreePercentValue */
    @NonNull
    public final TextView idTvThreePercentValue;

    /** idTvThreeTitle */
    @NonNull
    public final TextView idTvThreeTitle;

    /** idTvThreeValue */
    @NonNull
    public final TextView idTvThreeValue;

    /** idTvTwoPercent */
    @NonNull
    public final TextView idTvTwoPercent;

    /** idTvTwoPercentValue */
    @NonNull
    public final TextView idTvTwoPercentValue;

    /** idTvTwoTitle */
    @NonNull
    public final TextView idTvTwoTitle;

    /** idTvTwoValue */
    @NonNull
    public final TextView idTvTwoValue;

    /** idllShareValue */
    @NonNull
    public final LinearLayout idllShareValue;

    /** idllViewOne */
    @NonNull
    public final LinearLayout idllViewOne;

    /** idllViewThree */
    @NonNull
    public final LinearLayout idllViewThree;

    /** idllViewTwo */
    @NonNull
    public final LinearLayout idllViewTwo;

    /**
     * Parameters follow the field order, where Three comes before Two; thirteen of them are
     * TextViews and five are LinearLayouts, so passing them in One, Two, Three order still
     * compiles but wires the Two fields to the Three views.
     */
    public RvInnerFiiDiiBinding(
            @NonNull LinearLayout root,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFiiDii,
            @NonNull TextView idTvDate,
            @NonNull TextView idTvOnePercent,
            @NonNull TextView idTvOnePercentValue,
            @NonNull TextView idTvOneTitle,
            @NonNull TextView idTvOneValue,
            @NonNull TextView idTvThreePercent,
            @NonNull TextView idTvThreePercentValue,
            @NonNull TextView idTvThreeTitle,
            @NonNull TextView idTvThreeValue,
            @NonNull TextView idTvTwoPercent,
            @NonNull TextView idTvTwoPercentValue,
            @NonNull TextView idTvTwoTitle,
            @NonNull TextView idTvTwoValue,
            @NonNull LinearLayout idllShareValue,
            @NonNull LinearLayout idllViewOne,
            @NonNull LinearLayout idllViewThree,
            @NonNull LinearLayout idllViewTwo) {
        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvFiiDii = idRvFiiDii;
        this.idTvDate = idTvDate;
        // Example: idTvOneTitle, idTvOneValue, idTvOnePercent and idTvOnePercentValue are the four
        // views of section One, and sections Two and Three have the same four.
        this.idTvOnePercent = idTvOnePercent;
        this.idTvOnePercentValue = idTvOnePercentValue;
        this.idTvOneTitle = idTvOneTitle;
        this.idTvOneValue = idTvOneValue;
        this.idTvThreePercent = idTvThreePercent;
        this.idTvThreePercentValue = idTvThreePercentValue;
        this.idTvThreeTitle = idTvThreeTitle;
        this.idTvThreeValue = idTvThreeValue;
        this.idTvTwoPercent = idTvTwoPercent;
        this.idTvTwoPercentValue = idTvTwoPercentValue;
        this.idTvTwoTitle = idTvTwoTitle;
        this.idTvTwoValue = idTvTwoValue;
        // idllViewOne, idllViewThree and idllViewTwo are the section row layouts, again stored
        // with Three before Two.
        this.idllShareValue = idllShareValue;
        this.idllViewOne = idllViewOne;
        this.idllViewThree = idllViewThree;
        this.idllViewTwo = idllViewTwo;
    }
}
