/*
 * Holds a Gson-parsed response with a success flag, false when absent, and a data object whose
 * ratios list of strings stays null unless the response carries it.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnFundaRatioTypeModel : Serializable {
    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("data")
    var data: OnFundaRatioTypeDataModel? = null

    /**
     * Nested without inner so Gson can create it alone; Serializable so the outer object can be
     * written with it.
     */
    class OnFundaRatioTypeDataModel : Serializable {
        @Expose
        @SerializedName("ratios")
        var ratios: List<String>? = null
    }
}
