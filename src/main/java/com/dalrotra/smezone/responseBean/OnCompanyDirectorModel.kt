package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * name is a val so that readers can smart-cast it after a null check; Gson fills it by reflection.
 */
class OnCompanyDirectorModel : Serializable {
    @Expose
    @SerializedName("Name")
    val name: String? = null

    @Expose
    @SerializedName("Designation")
    var designation: String? = null
}
