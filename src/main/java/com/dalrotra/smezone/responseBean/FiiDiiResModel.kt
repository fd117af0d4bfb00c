/*
 * Holds one dated response whose FIIDIIData and ClosePrice arrays fill two lists, each empty when
 * its key is absent.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FiiDiiResModel : Serializable {

    @Expose
    @SerializedName("Date")
    var date: String ?= null

    @Expose
    @SerializedName("FIIDIIData")
    var fiiDiiDataList: List<FiiDiiDataModel> = ArrayList()

    @Expose
    @SerializedName("ClosePrice")
    var closePriceList: List<ClosePriceModel> = ArrayList()

}
