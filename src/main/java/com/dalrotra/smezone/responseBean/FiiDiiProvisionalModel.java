/*
 * Gson-mapped row of "DateText", "NetValue", "NiftyC" and "NiftyCZG". Every field is a String, so
 * numeric values are kept as their text and a missing key leaves null; callers must parse and
 * null-check before doing any arithmetic.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FiiDiiProvisionalModel implements Serializable {

    /**
     * Kept as the raw text of the key; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("DateText")
    private String dateText;

    @Expose
    @SerializedName("NetValue")
    private String netValue;

    @Expose
    @SerializedName("NiftyC")
    private String niftyC;

    @Expose
    @SerializedName("NiftyCZG")
    private String niftyCZG;

    public final String getDateText() {
        return this.dateText;
    }

    public final String getNetValue() {
        return this.netValue;
    }

    public final String getNiftyC() {
        return this.niftyC;
    }

    public final String getNiftyCZG() {
        return this.niftyCZG;
    }

    public final void setDateText(String str) {
        this.dateText = str;
    }

    public final void setNetValue(String str) {
        this.netValue = str;
    }

    public final void setNiftyC(String str) {
        this.niftyC = str;
    }

    public final void setNiftyCZG(String str) {
        this.niftyCZG = str;
    }
}
