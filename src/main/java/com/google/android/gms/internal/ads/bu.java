package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoDataExistBinding;

/**
 * ViewBinding for fragment_block_deal.xml; the stock screen's DalneZoFragment looks the views up and passes them in.
 */
public final class bu {

    /** root */
    @NonNull
    public final LinearLayout q;

    /** idNoDataExist */
    @NonNull
    public final NoDataExistBinding r;

    /** idRvDalneZo */
    @NonNull
    public final RecyclerView s;

    public bu(
            @NonNull LinearLayout q,
            @NonNull NoDataExistBinding r,
            @NonNull RecyclerView s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
