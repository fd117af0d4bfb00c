/*
 * Wraps a screener response with status, message and two date strings, plus two ScreenerModel
 * arrays read from "getDetails" and "getServiceDetails".
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScreenerResModel {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("curDate")
    var curDate: String? = null

    @Expose
    @SerializedName("updatedDate")
    var updatedDate: String? = null

    @Expose
    @SerializedName("getDetails")
    var detailsList:List<ScreenerModel>
    @Expose
    @SerializedName("getServiceDetails")
    var serviceDetailsList:List<ScreenerModel>
    /**
     * Both lists start empty here, so either key may be missing from the JSON without leaving a
     * property unset.
     */
    init {
        detailsList = ArrayList()
        serviceDetailsList = ArrayList()
    }
}
