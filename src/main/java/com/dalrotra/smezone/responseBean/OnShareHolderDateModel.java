/*
 * Holds a DateEnd text value and a DateEndName text value read by Gson, each returned unchanged or
 * null when the key is missing.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnShareHolderDateModel implements Serializable {
    @SerializedName("DateEnd")
    @Expose
    private String DateEnd;
    @SerializedName("DateEndName")
    @Expose
    private String DateEndName;

    public final String getDateEnd() {
        return DateEnd;
    }

    public final String getDateEndName() {
        return DateEndName;
    }

    public final void setDateEnd(String dateEnd) {
        this.DateEnd = dateEnd;
    }

    public final void setDateEndName(String dateEndName) {
        this.DateEndName = dateEndName;
    }
}
