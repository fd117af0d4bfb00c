/*
 * Holds one corporate-action item as Gson reads it. ID, Purpose, RecordDate and ExDate are all
 * nullable Strings, so the dates are kept as text rather than parsed values, and an absent key
 * leaves null.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnCorpActionNewsModel : Serializable {
    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("Purpose")
    var purpose: String? = null

    @Expose
    @SerializedName("RecordDate")
    var recordDate: String? = null

    @Expose
    @SerializedName("ExDate")
    var exDate: String? = null
}
