/*
 * One row read by Gson from FIIDIIData, nesting its ChildData rows.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FiiDiiDataModel : Serializable {

    @Expose
    @SerializedName("Name")
    var name: String ?= null

    @Expose
    @SerializedName("ShortName")
    var shortName: String ?= null

    @Expose
    @SerializedName("Value")
    var value: String ?= null

    @Expose
    @SerializedName("ChildData")
    var childData: List<ChildDataModel> = ArrayList()

    var type : Int = 0

    var isExpanded: Boolean = false


}
