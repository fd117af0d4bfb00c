/*
 * Wraps a response listing ratio categories: Gson sets success and the data list, and each element
 * takes its category from the "category" key.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnFinancialRatioCatModel : Serializable {
    /**
     * Stays false when the response has no success key.
     */
    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("data")
    var data: List<OnFinancialRatioCatDataModel?>? = null

    class OnFinancialRatioCatDataModel : Serializable {
        @Expose
        @SerializedName("category")
        var category: String? = null
    }
}
