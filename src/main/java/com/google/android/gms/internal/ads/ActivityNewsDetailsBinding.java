/*
 * Keeps the views of a news details screen in public final fields so the activity reaches each one
 * without repeated lookups. The constructor only stores what it is given, and header is a nested
 * HeaderBinding rather than a plain view, so its own views are reached through it.
 */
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
public final class ActivityNewsDetailsBinding {

    /** root */
    @NonNull
    public final RelativeLayout root;

    /** adContainerView */
    @NonNull
    public final FrameLayout adContainerView;

    /** header */
    @NonNull
    public final HeaderBinding header;

    /** idBtnReadMore */
    @NonNull
    public final MaterialButton idBtnReadMore;

    /** idLLData */
    @NonNull
    public final LinearLayout idLLData;

    /** idLLPhotos */
    @NonNull
    public final LinearLayout idLLPhotos;

    /** idTvAuthor */
    @NonNull
    public final TextView idTvAuthor;

    /** idTvDesc */
    @NonNull
    public final TextView idTvDesc;

    /** idTvTitle */
    @NonNull
    public final TextView idTvTitle;

    /** ivNews */
    @NonNull
    public final ImageView ivNews;

    public ActivityNewsDetailsBinding(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout adContainerView,
            @NonNull HeaderBinding header,
            @NonNull MaterialButton idBtnReadMore,
            @NonNull LinearLayout idLLData,
            @NonNull LinearLayout idLLPhotos,
            @NonNull TextView idTvAuthor,
            @NonNull TextView idTvDesc,
            @NonNull TextView idTvTitle,
            @NonNull ImageView ivNews) {
        // Each field is assigned exactly once and is final, so pointing the binding at a different
        // view means building a new binding.
        this.root = root;
        this.adContainerView = adContainerView;
        this.header = header;
        this.idBtnReadMore = idBtnReadMore;
        this.idLLData = idLLData;
        this.idLLPhotos = idLLPhotos;
        this.idTvAuthor = idTvAuthor;
        this.idTvDesc = idTvDesc;
        this.idTvTitle = idTvTitle;
        this.ivNews = ivNews;
    }
}
