/*
 * Holds a period entry read by Gson; DateEnd and DateEndName map to two nullable Strings that stay
 * null when their key is absent.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnCompanyDirectorYearModel : Serializable {
    @Expose
    @SerializedName("DateEnd")
    var dateEnd: String? = null

    @Expose
    @SerializedName("DateEndName")
    var dateEndName: String? = null
}
