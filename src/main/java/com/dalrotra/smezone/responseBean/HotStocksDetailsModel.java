/*
 * Gson-mapped detail record for one stock. It combines price fields (c, l, cp, vo), fundamental
 * ratios, growth figures and display values such as background and color. Every field is a String,
 * so numbers stay as text and any key missing from the JSON leaves its field null. Gson skips JSON
 * keys it does not know, so a typo in an annotation string silently leaves a field null rather
 * than raising an error.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HotStocksDetailsModel implements Serializable {

    /**
     * Taken as given from the JSON; nothing here checks its format.
     */
    @Expose
    @SerializedName("background")
    private String background;

    /**
     * Maps the lowercase key "c", and the accessors keep the bare name as getC and setC.
     */
    @Expose
    @SerializedName("c")
    private String c;

    /**
     * The key "cp" is renamed to changePer and held as text.
     */
    @Expose
    @SerializedName("cp")
    private String changePer;

    /**
     * Like background, stored exactly as received with no validation.
     */
    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("DebttoEquity")
    private String debttoEquity;

    /**
     * The key "DELIV_PER" is upper snake case, unlike the camel-case keys around it; Gson matches
     * key names case-sensitively, so the annotation string must match exactly.
     */
    @Expose
    @SerializedName("DELIV_PER")
    private String delPer;

    @Expose
    @SerializedName("EBITDAMargin")
    private String ebitdaMargin;

    @Expose
    @SerializedName("5YHistoricalEPSGrowth")
    private String fiveYearHistoricalEPSGrowth;

    @Expose
    @SerializedName("5YHistoricalRevenueGrowth")
    private String fiveYearHistoricalRevenueGrowth;

    @Expose
    @SerializedName("fundamentalRanking")
    private String fundamentalRanking;

    @Expose
    @SerializedName("fundamentalValue")
    private String fundamentalValue;

    /**
     * The key "l" maps to ltp. Because matching is case-sensitive, this lowercase "l" is a
     * different key from the "L" used in GraphResModel.
     */
    @Expose
    @SerializedName("l")
    private String ltp;

    @Expose
    @SerializedName("NetProfitMargin")
    private String netProfitMargin;

    /**
     * Also keyed with a leading digit ("1Y..."), so the annotation string must stay exactly as
     * written.
     */
    @Expose
    @SerializedName("1YForwardRevenueGrowth")
    private String oneYearForwardRevenueGrowth;

    @Expose
    @SerializedName("1YHistoricalEPSGrowth")
    private String oneYearHistoricalEPSGrowth;

    /**
     * "ReturnonAssets", "ROCE" and "ReturnonEquity" map to the short names roa, roce and roe.
     */
    @Expose
    @SerializedName("ReturnonAssets")
    private String roa;

    @Expose
    @SerializedName("ROCE")
    private String roce;

    @Expose
    @SerializedName("ReturnonEquity")
    private String roe;

    /**
     * Keeps the JSON spelling in both the field and the accessor names (getStock_id), unlike the
     * camel-case fields around it.
     */
    @Expose
    @SerializedName("stock_id")
    private String stock_id;

    @Expose
    @SerializedName("symbol")
    private String symbol;

    /**
     * The key "vo" is renamed to volume and held as text.
     */
    @Expose
    @SerializedName("vo")
    private String volume;

    public final String getBackground() {
        return this.background;
    }

    public final String getC() {
        return this.c;
    }

    public final String getChangePer() {
        return this.changePer;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDebttoEquity() {
        return this.debttoEquity;
    }

    public final String getDelPer() {
        return this.delPer;
    }

    public final String getEbitdaMargin() {
        return this.ebitdaMargin;
    }

    public final String getFiveYearHistoricalEPSGrowth() {
        return this.fiveYearHistoricalEPSGrowth;
    }

    public final String getFiveYearHistoricalRevenueGrowth() {
        return this.fiveYearHistoricalRevenueGrowth;
    }

    public final String getFundamentalRanking() {
        return this.fundamentalRanking;
    }

    public final String getFundamentalValue() {
        return this.fundamentalValue;
    }

    public final String getLtp() {
        return this.ltp;
    }

    public final String getNetProfitMargin() {
        return this.netProfitMargin;
    }

    public final String getOneYearForwardRevenueGrowth() {
        return this.oneYearForwardRevenueGrowth;
    }

    public final String getOneYearHistoricalEPSGrowth() {
        return this.oneYearHistoricalEPSGrowth;
    }

    public final String getRoa() {
        return this.roa;
    }

    public final String getRoce() {
        return this.roce;
    }

    public final String getRoe() {
        return this.roe;
    }

    public final String getStock_id() {
        return this.stock_id;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setBackground(String str) {
        this.background = str;
    }

    public final void setC(String str) {
        this.c = str;
    }

    public final void setChangePer(String str) {
        this.changePer = str;
    }

    public final void setColor(String str) {
        this.color = str;
    }

    public final void setDebttoEquity(String str) {
        this.debttoEquity = str;
    }

    public final void setDelPer(String str) {
        this.delPer = str;
    }

    public final void setEbitdaMargin(String str) {
        this.ebitdaMargin = str;
    }

    public final void setFiveYearHistoricalEPSGrowth(String str) {
        this.fiveYearHistoricalEPSGrowth = str;
    }

    public final void setFiveYearHistoricalRevenueGrowth(String str) {
        this.fiveYearHistoricalRevenueGrowth = str;
    }

    public final void setFundamentalRanking(String str) {
        this.fundamentalRanking = str;
    }

    public final void setFundamentalValue(String str) {
        this.fundamentalValue = str;
    }

    public final void setLtp(String str) {
        this.ltp = str;
    }

    public final void setNetProfitMargin(String str) {
        this.netProfitMargin = str;
    }

    public final void setOneYearForwardRevenueGrowth(String str) {
        this.oneYearForwardRevenueGrowth = str;
    }

    public final void setOneYearHistoricalEPSGrowth(String str) {
        this.oneYearHistoricalEPSGrowth = str;
    }

    public final void setRoa(String str) {
        this.roa = str;
    }

    public final void setRoce(String str) {
        this.roce = str;
    }

    public final void setRoe(String str) {
        this.roe = str;
    }

    public final void setStock_id(String str) {
        this.stock_id = str;
    }

    public final void setSymbol(String str) {
        this.symbol = str;
    }

    public final void setVolume(String str) {
        this.volume = str;
    }
}
