package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.HeaderBinding;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for activity_news_details.xml; BusinessNewsDetailsActivity looks the views up and passes them in.
 */
public final class gi0 {

    /** root */
    @NonNull
    public final RelativeLayout a;

    /** adContainerView */
    @NonNull
    public final FrameLayout b;

    /** header */
    @NonNull
    public final HeaderBinding c;

    /** idBtnReadMore */
    @NonNull
    public final MaterialButton d;

    /** idLLData */
    @NonNull
    public final LinearLayout e;

    /** idLLPhotos */
    @NonNull
    public final LinearLayout f;

    /** idTvAuthor */
    @NonNull
    public final TextView g;

    /** idTvDesc */
    @NonNull
    public final TextView h;

    /** idTvTitle */
    @NonNull
    public final TextView i;

    /** ivNews */
    @NonNull
    public final ImageView j;

    public gi0(
            @NonNull RelativeLayout a,
            @NonNull FrameLayout b,
            @NonNull HeaderBinding c,
            @NonNull MaterialButton d,
            @NonNull LinearLayout e,
            @NonNull LinearLayout f,
            @NonNull TextView g,
            @NonNull TextView h,
            @NonNull TextView i,
            @NonNull ImageView j) {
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
    }
}
