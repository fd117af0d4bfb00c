/*
 * Holds one row parsed by Gson: a Name, then NoOfShare and MarketValue, each with a matching ZG
 * key, all kept as nullable strings that stay null when the key is absent.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnMfHoldingDataModel : Serializable {
    @Expose
    @SerializedName("Name")
    var name: String? = null

    @Expose
    @SerializedName("NoOfShare")
    var noOfShare: String? = null

    @Expose
    @SerializedName("SharesZG")
    var sharesZG: String? = null

    @Expose
    @SerializedName("MarketValue")
    var marketValue: String? = null

    @Expose
    @SerializedName("MarketValueZG")
    var marketValueZG: String? = null
}
