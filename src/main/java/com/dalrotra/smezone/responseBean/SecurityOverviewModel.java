/*
 * Maps one overview record into twenty-one String fields through Gson, with a getter and setter
 * per field and no conversion. Several field or accessor names differ from their JSON keys. For
 * example, the key MCAP fills the field MCap, AboutCompanyText is read through getAboutCompany,
 * and TTMYearEnd through getTtmpeYearEnd. A caller must follow the @SerializedName values when
 * matching accessors to the response. Numbers stay in their literal JSON text and absent keys stay
 * null.
 */
package com.dalrotra.smezone.responseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Final, with final accessors, so subclasses cannot alter how values are exposed.
 */
public final class SecurityOverviewModel implements Serializable {
    /**
     * The upper-case key MCAP feeds the mixed-case field MCap. The annotation alone decides the
     * key, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("MCAP")
    @Expose
    private String MCap;
    @SerializedName("BookNavPerShare")
    @Expose
    private String BookNavPerShare;
    /**
     * EVDateEnd is separate from EV, and the two are not checked against each other.
     */
    @SerializedName("EVDateEnd")
    @Expose
    private String EVDateEnd;
    @SerializedName("Industry")
    @Expose
    private String Industry;
    @SerializedName("IndustrySlug")
    @Expose
    private String IndustrySlug;
    @SerializedName("MCAPCategory")
    @Expose
    private String MCAPCategory;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("PEGRatio")
    @Expose
    private String PEGRatio;
    @SerializedName("Sector")
    @Expose
    private String Sector;
    @SerializedName("SectorSlug")
    @Expose
    private String SectorSlug;
    @SerializedName("SecuritySlug")
    @Expose
    private String SecuritySlug;
    /**
     * Slug and SecuritySlug come from two distinct keys. Either one may be null on its own.
     */
    @SerializedName("Slug")
    @Expose
    private String Slug;
    /**
     * TTMPE and TTMYearEnd are independent text values, and getTtmpe and getTtmpeYearEnd return
     * them as received.
     */
    @SerializedName("TTMPE")
    @Expose
    private String TTMPE;
    @SerializedName("TTMYearEnd")
    @Expose
    private String TTMYearEnd;
    @SerializedName("Yield")
    @Expose
    private String Yield;
    /**
     * The longest text the model holds, returned by getAboutCompany with no trimming or length
     * limit.
     */
    @SerializedName("AboutCompanyText")
    @Expose
    private String AboutCompanyText;
    @SerializedName("EV")
    @Expose
    private String EV;
    /**
     * ID, IndustryID and SectorID are kept as text, so leading zeros or non-numeric ids survive
     * unchanged.
     */
    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("IndustryID")
    @Expose
    private String IndustryID;
    @SerializedName("SectorID")
    @Expose
    private String SectorID;
    @SerializedName("YearEnd")
    @Expose
    private String YearEnd;


    /**
     * Returns AboutCompanyText, whose accessor name drops the Text suffix of the key.
     */
    public final String getAboutCompany() {
        return AboutCompanyText;
    }

    public final String getBookNavPerShare() {
        return BookNavPerShare;
    }

    public final String getEv() {
        return EV;
    }

    public final String getEvDateEnd() {
        return EVDateEnd;
    }

    public final String getId() {
        return ID;
    }

    public final String getIndustry() {
        return Industry;
    }

    public final String getIndustryID() {
        return IndustryID;
    }

    public final String getIndustrySlug() {
        return IndustrySlug;
    }

    public final String getMCAPCategory() {
        return MCAPCategory;
    }

    public final String getMCap() {
        return MCap;
    }

    public final String getName() {
        return Name;
    }

    public final String getPegRatio() {
        return PEGRatio;
    }

    public final String getSector() {
        return Sector;
    }

    public final String getSectorID() {
        return SectorID;
    }

    public final String getSectorSlug() {
        return SectorSlug;
    }

    public final String getSecuritySlug() {
        return SecuritySlug;
    }

    public final String getSlug() {
        return Slug;
    }

    public final String getTtmpe() {
        return TTMPE;
    }

    /**
     * Returns the field mapped from the key TTMYearEnd.
     */
    public final String getTtmpeYearEnd() {
        return TTMYearEnd;
    }

    public final String getYearEnd() {
        return YearEnd;
    }

    public final String getYield() {
        return Yield;
    }

    /**
     * Setters replace the field with the given value, null included, and perform no parsing.
     */
    public final void setAboutCompany(String aboutCompany) {
        this.AboutCompanyText = aboutCompany;
    }

    public final void setBookNavPerShare(String bookNavPerShare) {
        this.BookNavPerShare = bookNavPerShare;
    }

    public final void setEv(String ev) {
        this.EV = ev;
    }

    public final void setEvDateEnd(String evDateEnd) {
        this.EVDateEnd = evDateEnd;
    }

    public final void setId(String id) {
        this.ID = id;
    }

    public final void setIndustry(String industry) {
        this.Industry = industry;
    }

    public final void setIndustryID(String industryID) {
        this.IndustryID = industryID;
    }

    public final void setIndustrySlug(String industrySlug) {
        this.IndustrySlug = industrySlug;
    }

    public final void setMCAPCategory(String mCAPCategory) {
        this.MCAPCategory = mCAPCategory;
    }

    public final void setMCap(String mCap) {
        this.MCap = mCap;
    }

    public final void setName(String name) {
        this.Name = name;
    }

    public final void setPegRatio(String pegRatio) {
        this.PEGRatio = pegRatio;
    }

    public final void setSector(String sector) {
        this.Sector = sector;
    }

    public final void setSectorID(String sectorID) {
        this.SectorID = sectorID;
    }

    public final void setSectorSlug(String sectorSlug) {
        this.SectorSlug = sectorSlug;
    }

    public final void setSecuritySlug(String securitySlug) {
        this.SecuritySlug = securitySlug;
    }

    public final void setSlug(String slug) {
        this.Slug = slug;
    }

    public final void setTtmpe(String ttmpe) {
        this.TTMPE = ttmpe;
    }

    public final void setTtmpeYearEnd(String ttmpeYearEnd) {
        this.TTMYearEnd = ttmpeYearEnd;
    }

    public final void setYearEnd(String yearEnd) {
        this.YearEnd = yearEnd;
    }

    /**
     * Stores the Yield text as given, so a value "1.8" is kept as "1.8".
     */
    public final void setYield(String yield) {
        this.Yield = yield;
    }
}
