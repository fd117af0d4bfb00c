package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoDataExistBinding;

/**
 * ViewBinding for fragment_block_deal.xml; the stock screen's DalneZoFragment looks the views up and passes them in.
 */
public final class FragmentBlockDealBinding {

    /** root */
    @NonNull
    public final LinearLayout root;

    /** idNoDataExist */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    /** idRvDalneZo */
    @NonNull
    public final RecyclerView idRvDalneZo;

    public FragmentBlockDealBinding(
            @NonNull LinearLayout root,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvDalneZo) {
        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvDalneZo = idRvDalneZo;
    }
}
