/*
 * Gson-mapped listing row for one stock with its name, exchange, sector, market cap, price and
 * change, plus identifiers. All values are strings and null when a key is absent. The keys "C" and
 * "CZG" are the same ones ClosePriceModel maps to value and valuePercent; here they are named
 * price and rate.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnAllStocksModel implements Serializable {

    /**
     * Gson reads this key as a String, so the JSON value must be a string or a scalar; an object
     * or array here makes parsing fail instead of being kept as text.
     */
    @Expose
    @SerializedName("ClosePriceJson")
    private String closePriceJson;

    @Expose
    @SerializedName("Exchange")
    private String exchange;

    @Expose
    @SerializedName("MCAP")
    private String marketCap;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * The key "C" is stored as price, as text, so it needs parsing before any comparison or sort
     * by amount.
     */
    @Expose
    @SerializedName("C")
    private String price;

    @Expose
    @SerializedName("CZG")
    private String rate;

    @Expose
    @SerializedName("SectorName")
    private String sectorName;

    /**
     * SecurityID and Slug are both kept as text, and nothing here checks that they are present or
     * unique.
     */
    @Expose
    @SerializedName("SecurityID")
    private String securityID;

    @Expose
    @SerializedName("Slug")
    private String slug;

    public final String getClosePriceJson() {
        return this.closePriceJson;
    }

    public final String getExchange() {
        return this.exchange;
    }

    public final String getMarketCap() {
        return this.marketCap;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getRate() {
        return this.rate;
    }

    public final String getSectorName() {
        return this.sectorName;
    }

    public final String getSecurityID() {
        return this.securityID;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setClosePriceJson(String str) {
        this.closePriceJson = str;
    }

    public final void setExchange(String str) {
        this.exchange = str;
    }

    public final void setMarketCap(String str) {
        this.marketCap = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setRate(String str) {
        this.rate = str;
    }

    public final void setSectorName(String str) {
        this.sectorName = str;
    }

    public final void setSecurityID(String str) {
        this.securityID = str;
    }

    public final void setSlug(String str) {
        this.slug = str;
    }
}
