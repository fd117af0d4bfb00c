/*
 * Wraps a screener detail response: status, message, name and signalName strings plus a
 * "getDetails" array of ScreenerDetailsModel, which the init block starts as an empty list.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScreenerDetailsResModel {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("signalName")
    var signalName: String? = null

    @Expose
    @SerializedName("getDetails")
    var detailsList:List<ScreenerDetailsModel>
    init {
        detailsList = ArrayList()
    }
}
