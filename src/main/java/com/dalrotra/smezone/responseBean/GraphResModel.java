/*
 * One price bar that Gson maps from the single-letter keys "O", "H", "L", "C" plus "Dt" and "TQ"
 * into open, high, low, close, date and tradeQuantity. Values arrive as strings, so chart code has
 * to convert them and handle null for missing keys. Unlike ClosePriceModel, this class is not
 * Serializable.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GraphResModel {

    @Expose
    @SerializedName("C")
    private String close;

    /**
     * The date stays the raw "Dt" text; no date format is parsed or checked here.
     */
    @Expose
    @SerializedName("Dt")
    private String date;

    @Expose
    @SerializedName("H")
    private String high;

    @Expose
    @SerializedName("L")
    private String low;

    @Expose
    @SerializedName("O")
    private String open;

    @Expose
    @SerializedName("TQ")
    private String tradeQuantity;

    public final String getClose() {
        return this.close;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getHigh() {
        return this.high;
    }

    public final String getLow() {
        return this.low;
    }

    public final String getOpen() {
        return this.open;
    }

    public final String getTradeQuantity() {
        return this.tradeQuantity;
    }

    public final void setClose(String str) {
        this.close = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setHigh(String str) {
        this.high = str;
    }

    public final void setLow(String str) {
        this.low = str;
    }

    public final void setOpen(String str) {
        this.open = str;
    }

    public final void setTradeQuantity(String str) {
        this.tradeQuantity = str;
    }
}
