/*
 * Holds a DisplayDate and an InvestmentDate parsed by Gson as two separate nullable strings;
 * nothing here converts one into the other.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnMfHoldingDateModel : Serializable {
    @Expose
    @SerializedName("DisplayDate")
    var displayDate: String? = null

    @Expose
    @SerializedName("InvestmentDate")
    var investmentDate: String? = null
}
