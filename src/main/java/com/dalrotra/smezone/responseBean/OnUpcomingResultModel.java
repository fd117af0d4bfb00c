/*
 * Maps one entry from JSON into eight String fields via Gson, with getters and setters that pass
 * values through untouched. Numeric keys such as ChangePercent, LTP and MCap keep their literal
 * JSON text, so a value -1.25 is stored as "-1.25". Missing keys leave nulls.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OnUpcomingResultModel implements Serializable {
    @SerializedName("SecurityName")
    @Expose
    private String SecurityName;
    @SerializedName("SecuritySlug")
    @Expose
    private String SecuritySlug;
    @SerializedName("ChangePercent")
    @Expose
    private String ChangePercent;
    /**
     * The field is named Date after its key and is a String. No date class is imported, so the
     * name clashes with no type.
     */
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("LTP")
    @Expose
    private String LTP;
    @SerializedName("MCap")
    @Expose
    private String MCap;
    @SerializedName("SecurityID")
    @Expose
    private String SecurityID;
    /**
     * Whatever text this key carries is stored as is. Nothing in this class parses it further, and
     * a JSON object or array here would make Gson reject the record.
     */
    @SerializedName("C1WJson")
    @Expose
    private String C1WJson;


    public final String getC1WJson() {
        return C1WJson;
    }

    public final String getChangePercent() {
        return ChangePercent;
    }

    public final String getDate() {
        return Date;
    }

    /**
     * Returns the value of the key LTP, and getMarketCap returns MCap.
     */
    public final String getLtp() {
        return LTP;
    }

    public final String getMarketCap() {
        return MCap;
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

    public final void setC1WJson(String c1wJson) {
        this.C1WJson = c1wJson;
    }

    public final void setChangePercent(String changePercent) {
        this.ChangePercent = changePercent;
    }

    public final void setDate(String date) {
        this.Date = date;
    }

    public final void setLtp(String ltp) {
        this.LTP = ltp;
    }

    public final void setMarketCap(String marketCap) {
        this.MCap = marketCap;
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
}
