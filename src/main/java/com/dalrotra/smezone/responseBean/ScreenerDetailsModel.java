/*
 * Maps one detail row with lower-case and snake_case JSON keys into four String fields via Gson.
 * Values are passed through accessors unchanged, or null if absent.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScreenerDetailsModel implements Serializable {

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The key stock_id is bound to the camelCase field stockId only by this annotation, so
     * removing it would make Gson look for a key stockId.
     */
    @SerializedName("stock_id")
    @Expose
    private String stockId;
    @SerializedName("date")
    @Expose
    private String date;


    /**
     * Returns the date text exactly as received. No format is enforced.
     */
    public final String getDate() {
        return date;

    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getStockId() {
        return stockId;
    }

    public final void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
