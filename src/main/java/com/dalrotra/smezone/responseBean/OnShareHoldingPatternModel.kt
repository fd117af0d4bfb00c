/*
 * Maps a shareholding-pattern response whose "DisplayData" array holds one OnSHPatternModel per
 * period, keyed by dateEnd, with each holder-group figure kept as a nullable String.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnShareHoldingPatternModel:Serializable {
    @Expose
    @SerializedName("DisplayData")
    var displayData: List<OnSHPatternModel>
    /**
     * The no-arg constructor sets an empty list so a missing "DisplayData" key never leaves the
     * property uninitialised.
     */
    init {
        displayData = ArrayList()
    }

    class OnSHPatternModel:Serializable{
        @Expose
        @SerializedName("DateEndName")
        var dateEnd: String? = null

    /**
     * Despite the indentation, this and every following property sit inside OnSHPatternModel,
     * since both classes close only at the final double brace.
     */
    @Expose
    @SerializedName("pshFtotalpromoter")
    var pshFtotalpromoter: String? = null

    @Expose
    @SerializedName("tpADR")
    var tpADR: String? = null

    @Expose
    @SerializedName("tpCustodianDRs")
    var tpCustodianDRs: String? = null

    @Expose
    @SerializedName("tpFSubtotal")
    var tpFSubtotal: String? = null

    @Expose
    @SerializedName("tpFtotalpromoter")
    var tpFtotalpromoter: String? = null

    @Expose
    @SerializedName("tpGDR")
    var tpGDR: String? = null

    @Expose
    @SerializedName("tpINDSubtotal")
    var tpINDSubtotal: String? = null

    @Expose
    @SerializedName("tpNINSubtotal")
    var tpNINSubtotal: String? = null

    @Expose
    @SerializedName("tpTotalpublic")
    var tpTotalpublic: String? = null

    @Expose
    @SerializedName("FII_FPI")
    var fiiFpi: String? = null

    @Expose
    @SerializedName("DII")
    var dii: String? = null
}}
