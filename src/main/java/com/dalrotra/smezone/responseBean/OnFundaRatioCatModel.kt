/*
 * Holds one ID and Name pair parsed by Gson, both nullable strings left null when their key is
 * missing.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnFundaRatioCatModel : Serializable {
    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("Name")
    var name: String? = null
}
