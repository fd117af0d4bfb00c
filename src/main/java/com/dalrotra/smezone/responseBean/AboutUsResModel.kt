/*
 * Wraps the about-us response: the success flag is kept as a String, and data fills aboutUsList.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.SerializedName

class AboutUsResModel {

    @SerializedName("success")
    var status: String ?= null

    @SerializedName("msg")
    var message: String ?= null

    @SerializedName("base_url")
    var url: String ?= null

    @SerializedName("data")
    var aboutUsList: List<AboutUsModel> = ArrayList()


}
