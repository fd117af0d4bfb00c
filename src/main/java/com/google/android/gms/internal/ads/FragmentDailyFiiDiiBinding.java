/*
 * Holds the root and RecyclerView of a list screen together with two nested bindings for the
 * no-data and server-error views, all fixed once the constructor runs.
 */
package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoDataExistBinding;
import app.ui.binding.ServerErrorBinding;

/**
 * ViewBinding for fragment_daily_fii_dii.xml; FiiDiiFragment looks the views up and passes them in.
 */
public final class FragmentDailyFiiDiiBinding {

    /** root */
    @NonNull
    public final LinearLayout root;

    /** idNoDataExist */
    @NonNull
    public final NoDataExistBinding idNoDataExist;

    /** idRvFiiDii */
    @NonNull
    public final RecyclerView idRvFiiDii;

    /** serverErrorView */
    @NonNull
    public final ServerErrorBinding serverErrorView;

    /**
     * Nothing is checked here, so a null argument is only noticed when its field is used;
     * idNoDataExist and serverErrorView are binding objects, not views.
     */
    public FragmentDailyFiiDiiBinding(
            @NonNull LinearLayout root,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvFiiDii,
            @NonNull ServerErrorBinding serverErrorView) {
        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvFiiDii = idRvFiiDii;
        this.serverErrorView = serverErrorView;
    }
}
