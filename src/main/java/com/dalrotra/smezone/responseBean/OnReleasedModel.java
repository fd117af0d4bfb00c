/*
 * Holds one record from a JSON response as seventeen String fields that Gson fills by reflection,
 * matching each key named in @SerializedName to the field below it. The getters and setters only
 * read and write those fields, with no conversion or checks. Gson keeps JSON numbers as their
 * literal text, so a value 12.5 under EBITDA is stored as "12.5", while a JSON object or array
 * under any key makes parsing fail. Any key absent from the JSON leaves its field null.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson creates instances through the implicit no-argument constructor, so every field starts null.
 * Java serialization writes all seventeen fields, and the serial version is computed from the
 * class shape, so adding or renaming fields changes it.
 */
public final class OnReleasedModel implements Serializable {
    @SerializedName("EBITDA")
    @Expose
    private String EBITDA;
    @SerializedName("MCap")
    @Expose
    private String MCap;
    @SerializedName("Profit")
    @Expose
    private String Profit;
    @SerializedName("SALES")
    @Expose
    private String SALES;
    @SerializedName("ID")
    @Expose
    private String ID;
    /**
     * Reached through getDate and setDate. Gson binds fields, not methods, so renaming accessors
     * never changes which key is read.
     */
    @SerializedName("DateEnd")
    @Expose
    private String DateEnd;
    /**
     * The QRZG and ARZG keys for EBITDA, Profit and SALES are separate text fields, and nothing
     * here derives one from another or from the base figure.
     */
    @SerializedName("EBITDAQRZG")
    @Expose
    private String EBITDAQRZG;
    @SerializedName("EBITDAARZG")
    @Expose
    private String EBITDAARZG;
    @SerializedName("SecuritySlug")
    @Expose
    private String SecuritySlug;
    @SerializedName("SecurityName")
    @Expose
    private String SecurityName;
    @SerializedName("SecurityID")
    @Expose
    private String SecurityID;
    @SerializedName("StatementType")
    @Expose
    private String StatementType;
    @SerializedName("StatementName")
    @Expose
    private String StatementName;
    @SerializedName("ProfitQRZG")
    @Expose
    private String ProfitQRZG;
    @SerializedName("ProfitARZG")
    @Expose
    private String ProfitARZG;
    @SerializedName("SALESQRZG")
    @Expose
    private String SALESQRZG;
    @SerializedName("SALESARZG")
    @Expose
    private String SALESARZG;


    public final String getDate() {
        return DateEnd;
    }

    public final String getEbitda() {
        return EBITDA;
    }

    public final String getEbitdaARZG() {
        return EBITDAARZG;
    }

    public final String getEbitdaQRZG() {
        return EBITDAQRZG;
    }

    public final String getId() {
        return ID;
    }

    /**
     * Returns the text read from the key MCap.
     */
    public final String getMarketCap() {
        return MCap;
    }

    public final String getProfit() {
        return Profit;
    }

    public final String getProfitARZG() {
        return ProfitARZG;
    }

    public final String getProfitQRZG() {
        return ProfitQRZG;
    }

    public final String getSales() {
        return SALES;
    }

    public final String getSalesARZG() {
        return SALESARZG;
    }

    public final String getSalesQRZG() {
        return SALESQRZG;
    }

    public final String getSecurityID() {
        return SecurityID;
    }

    public final String getSecurityName() {
        return SecurityName;
    }

    public final String getSecuritySlug() {
        return SecuritySlug;
    }

    public final String getStatementName() {
        return StatementName;
    }

    public final String getStatementType() {
        return StatementType;
    }

    /**
     * Each setter stores its argument as given, null or empty text included.
     */
    public final void setDate(String date) {
        this.DateEnd = date;
    }

    public final void setEbitda(String ebitda) {
        this.EBITDA = ebitda;
    }

    public final void setEbitdaARZG(String ebitdaARZG) {
        this.EBITDAARZG = ebitdaARZG;
    }

    public final void setEbitdaQRZG(String ebitdaQRZG) {
        this.EBITDAQRZG = ebitdaQRZG;
    }

    public final void setId(String id) {
        this.ID = id;
    }

    public final void setMarketCap(String marketCap) {
        this.MCap = marketCap;
    }

    public final void setProfit(String profit) {
        this.Profit = profit;
    }

    public final void setProfitARZG(String profitARZG) {
        this.ProfitARZG = profitARZG;
    }

    public final void setProfitQRZG(String profitQRZG) {
        this.ProfitQRZG = profitQRZG;
    }

    public final void setSales(String sales) {
        this.SALES = sales;
    }

    public final void setSalesARZG(String salesARZG) {
        this.SALESARZG = salesARZG;
    }

    public final void setSalesQRZG(String salesQRZG) {
        this.SALESQRZG = salesQRZG;
    }

    public final void setSecurityID(String securityID) {
        this.SecurityID = securityID;
    }

    public final void setSecurityName(String securityName) {
        this.SecurityName = securityName;
    }

    public final void setSecuritySlug(String securitySlug) {
        this.SecuritySlug = securitySlug;
    }

    public final void setStatementName(String statementName) {
        this.StatementName = statementName;
    }

    public final void setStatementType(String statementType) {
        this.StatementType = statementType;
    }
}
