package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoDataExistBinding;

/**
 * ViewBinding for rv_inner_fii_dii.xml; FiiDiiAdapter looks the views up and passes them in.
 */
public final class hi0 {

    /** root */
    @NonNull
    public final LinearLayout a;

    /** idNoDataExist */
    @NonNull
    public final NoDataExistBinding b;

    /** idRvFiiDii */
    @NonNull
    public final RecyclerView c;

    /** idTvDate */
    @NonNull
    public final TextView d;

    /** idTvOnePercent */
    @NonNull
    public final TextView e;

    /** idTvOnePercentValue */
    @NonNull
    public final TextView f;

    /** idTvOneTitle */
    @NonNull
    public final TextView g;

    /** idTvOneValue */
    @NonNull
    public final TextView h;

    /** idTvThreePercent */
    @NonNull
    public final TextView i;

    /** idTvThreePercentValue */
    @NonNull
    public final TextView j;

    /** idTvThreeTitle */
    @NonNull
    public final TextView k;

    /** idTvThreeValue */
    @NonNull
    public final TextView l;

    /** idTvTwoPercent */
    @NonNull
    public final TextView m;

    /** idTvTwoPercentValue */
    @NonNull
    public final TextView n;

    /** idTvTwoTitle */
    @NonNull
    public final TextView o;

    /** idTvTwoValue */
    @NonNull
    public final TextView p;

    /** idllShareValue */
    @NonNull
    public final LinearLayout q;

    /** idllViewOne */
    @NonNull
    public final LinearLayout r;

    /** idllViewThree */
    @NonNull
    public final LinearLayout s;

    /** idllViewTwo */
    @NonNull
    public final LinearLayout t;

    public hi0(
            @NonNull LinearLayout a,
            @NonNull NoDataExistBinding b,
            @NonNull RecyclerView c,
            @NonNull TextView d,
            @NonNull TextView e,
            @NonNull TextView f,
            @NonNull TextView g,
            @NonNull TextView h,
            @NonNull TextView i,
            @NonNull TextView j,
            @NonNull TextView k,
            @NonNull TextView l,
            @NonNull TextView m,
            @NonNull TextView n,
            @NonNull TextView o,
            @NonNull TextView p,
            @NonNull LinearLayout q,
            @NonNull LinearLayout r,
            @NonNull LinearLayout s,
            @NonNull LinearLayout t) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
