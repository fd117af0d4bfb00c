/*
 * Holds one growth row parsed by Gson: Year, Ratio and GrowthField, four GrowthData values keyed
 * 1Y, 3Y, 5Y and 10Y, and three description texts.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, which gives Kotlin a no-argument constructor for Gson to call;
 * any key missing from the response stays null.
 */
class OnFundaGrowthModel : Serializable {
    @Expose
    @SerializedName("Year")
    var year: String? = null

    @Expose
    @SerializedName("Ratio")
    var ratio: String? = null

    @Expose
    @SerializedName("GrowthField")
    var growthField: String? = null

    /**
     * The four periods are separate keys, so a row can carry some and not others; each value stays
     * as text.
     */
    @Expose
    @SerializedName("GrowthData1Y")
    var growthData1Y: String? = null

    @Expose
    @SerializedName("GrowthData3Y")
    var growthData3Y: String? = null

    @Expose
    @SerializedName("GrowthData5Y")
    var growthData5Y: String? = null

    @Expose
    @SerializedName("GrowthData10Y")
    var growthData10Y: String? = null

    @Expose
    @SerializedName("DataDescription1")
    var dataDescription1: String? = null

    @Expose
    @SerializedName("DataDescription2")
    var dataDescription2: String? = null

    @Expose
    @SerializedName("Description")
    var description: String? = null
}
