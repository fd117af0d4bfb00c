/*
 * Hot-stocks response read by Gson: the status, message and name fields are nullable Strings,
 * while getDetails and sectorData fill two lists that stay empty when absent.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotStocksResModel {

    @Expose
    @SerializedName("userStatus")
    var userStatus: String ?= null

    @Expose
    @SerializedName("message")
    var message: String ?= null

    @Expose
    @SerializedName("status")
    var status: String ?= null

    @Expose
    @SerializedName("signalName")
    var signalName: String ?= null

    @Expose
    @SerializedName("name")
    var name: String ?= null

    /**
     * Filled from the key getDetails, not from a key named detailsList.
     */
    @Expose
    @SerializedName("getDetails")
    var detailsList: List<HotStocksDetailsModel> = ArrayList()

    @Expose
    @SerializedName("sectorData")
    var sectorData: List<HotStocksSectorModel> = ArrayList()

}
