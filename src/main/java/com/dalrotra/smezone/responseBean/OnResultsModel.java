/*
 * Carries one result row from JSON as fifteen String fields that Gson fills from the keys named in
 * @SerializedName, with plain getters and setters over them. Numbers arrive as their literal text
 * and missing keys stay null, so callers must parse and null-check before arithmetic or display.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Final, with final accessors, so the key-to-field mapping lives only in these annotations.
 */
public final class OnResultsModel implements Serializable {
    @SerializedName("SectorName")
    @Expose
    private String SectorName;
    /**
     * Read through getDate and written through setDate, not through accessors named after DateEnd.
     */
    @SerializedName("DateEnd")
    @Expose
    private String DateEnd;
    @SerializedName("EBITDA")
    @Expose
    private String EBITDA;
    /**
     * Each ZG key is a separate text field beside its base figure, and no value is computed here.
     */
    @SerializedName("EBITDAZG")
    @Expose
    private String EBITDAZG;
    /**
     * The key is spelled MCAP here but MCap in OnReleasedModel. Gson matching is case-sensitive,
     * so each class must keep the spelling its own response uses.
     */
    @SerializedName("MCAP")
    @Expose
    private String MCAP;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("NetProfit")
    @Expose
    private String NetProfit;
    @SerializedName("NetProfitZG")
    @Expose
    private String NetProfitZG;
    @SerializedName("NetSales")
    @Expose
    private String NetSales;
    @SerializedName("NetSalesZG")
    @Expose
    private String NetSalesZG;
    @SerializedName("ResultType")
    @Expose
    private String ResultType;
    @SerializedName("SecurityID")
    @Expose
    private String SecurityID;
    @SerializedName("Slug")
    @Expose
    private String Slug;
    @SerializedName("StatementName")
    @Expose
    private String StatementName;
    @SerializedName("StatementType")
    @Expose
    private String StatementType;

    public final String getDate() {
        return DateEnd;
    }

    public final String getEbitda() {
        return EBITDA;
    }

    /**
     * The accessor is spelled getEbitdazg, while the field and key use EBITDAZG.
     */
    public final String getEbitdazg() {
        return EBITDAZG;
    }

    public final String getMarketCap() {
        return MCAP;
    }

    public final String getName() {
        return Name;
    }

    public final String getNetProfit() {
        return NetProfit;
    }

    public final String getNetProfitZG() {
        return NetProfitZG;
    }

    public final String getNetSales() {
        return NetSales;
    }

    public final String getNetSalesZG() {
        return NetSalesZG;
    }

    public final String getResultType() {
        return ResultType;
    }

    public final String getSectorName() {
        return SectorName;
    }

    public final String getSecurityID() {
        return SecurityID;
    }

    public final String getSlug() {
        return Slug;
    }

    public final String getStatementName() {
        return StatementName;
    }

    public final String getStatementType() {
        return StatementType;
    }

    /**
     * Setters write the field directly, and only the object returned by Gson or built by a caller
     * is affected.
     */
    public final void setDate(String date) {
        this.DateEnd = date;
    }

    public final void setEbitda(String ebitda) {
        this.EBITDA = ebitda;
    }

    public final void setEbitdazg(String ebitdazg) {
        this.EBITDAZG = ebitdazg;
    }

    public final void setMarketCap(String marketCap) {
        this.MCAP = marketCap;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final void setNetProfit(String netProfit) {
        this.NetProfit = netProfit;
    }

    public final void setNetProfitZG(String netProfitZG) {
        this.NetProfitZG = netProfitZG;
    }

    public final void setNetSales(String netSales) {
        this.NetSales = netSales;
    }

    public final void setNetSalesZG(String netSalesZG) {
        this.NetSalesZG = netSalesZG;
    }

    public final void setResultType(String resultType) {
        this.ResultType = resultType;
    }

    public final void setSectorName(String sectorName) {
        this.SectorName = sectorName;
    }

    public final void setSecurityID(String securityID) {
        this.SecurityID = securityID;
    }

    public final void setSlug(String slug) {
        this.Slug = slug;
    }

    public final void setStatementName(String statementName) {
        this.StatementName = statementName;
    }

    public final void setStatementType(String statementType) {
        this.StatementType = statementType;
    }
}
