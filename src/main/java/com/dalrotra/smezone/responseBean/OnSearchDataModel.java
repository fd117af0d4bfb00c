/*
 * Maps one search hit with four String keys via Gson, and leaves unset keys null.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnSearchDataModel implements Serializable {
    @SerializedName("ID")
    @Expose
    private String ID;
    /**
     * Kept as text, so a JSON true would arrive as "true" and a 1 as "1".
     */
    @SerializedName("IsMyStock")
    @Expose
    private String IsMyStock;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Slug")
    @Expose
    private String Slug;


    public final String getID() {
        return ID;
    }

    public final String getName() {
        return Name;
    }

    public final String getSlug() {
        return Slug;
    }

    /**
     * Returns the raw String rather than a boolean, so callers compare its text themselves.
     */
    public final String isMyStock() {
        return IsMyStock;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final void setMyStock(String isMyStock) {
        this.IsMyStock = isMyStock;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final void setSlug(String slug) {
        this.Slug = slug;
    }
}
