/*
 * Maps one news item from JSON into six String fields through Gson, with plain accessors. No date,
 * URL or image value is parsed or checked here.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnStockNewsModel implements Serializable {
    /**
     * The publication value stays text in whatever format the JSON uses, so callers that sort or
     * format it must parse it themselves.
     */
    @SerializedName("Pubdate")
    @Expose
    private String Pubdate;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("SourceImage")
    @Expose
    private String SourceImage;
    /**
     * SourceUrl and Link are read from two distinct keys and never fall back to one another.
     */
    @SerializedName("SourceUrl")
    @Expose
    private String SourceUrl;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Link")
    @Expose
    private String Link;


    public final String getLink() {
        return Link;
    }

    public final String getPubdate() {
        return Pubdate;
    }

    public final String getSource() {
        return Source;
    }

    /**
     * Returns the SourceImage text, or null if the key was absent.
     */
    public final String getSourceImage() {
        return SourceImage;
    }

    public final String getSourceUrl() {
        return SourceUrl;
    }

    public final String getTitle() {
        return Title;
    }

    public final void setLink(String link) {
        this.Link = link;
    }

    public final void setPubdate(String pubdate) {
        this.Pubdate = pubdate;
    }

    public final void setSource(String source) {
        this.Source = source;
    }

    public final void setSourceImage(String sourceImage) {
        this.SourceImage = sourceImage;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.SourceUrl = sourceUrl;
    }

    public final void setTitle(String title) {
        this.Title = title;
    }
}
