/*
 * Gson-mapped close-price entry for one symbol. The short JSON keys "C", "CZ" and "CZG" map to
 * value, valueGain and valuePercent. Renaming a Java field is harmless, but changing a
 * @SerializedName string breaks the mapping. All values stay strings, so callers parse numbers
 * themselves and must handle null when a key is absent.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ClosePriceModel implements java.io.Serializable {

    @Expose
    @SerializedName("Symbol")
    private String symbol;

    @Expose
    @SerializedName("C")
    private String value;

    @Expose
    @SerializedName("CZ")
    private String valueGain;

    @Expose
    @SerializedName("CZG")
    private String valuePercent;

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getValueGain() {
        return this.valueGain;
    }

    public final String getValuePercent() {
        return this.valuePercent;
    }

    public final void setSymbol(String str) {
        this.symbol = str;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    public final void setValueGain(String str) {
        this.valueGain = str;
    }

    public final void setValuePercent(String str) {
        this.valuePercent = str;
    }
}
