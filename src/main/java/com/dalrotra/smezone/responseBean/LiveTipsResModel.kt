/*
 * Wraps one tip-list response: three text fields alongside the "reads" array, which Gson turns
 * into LiveTipsModel items; an absent array leaves the empty list.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LiveTipsResModel : Serializable {
    @SerializedName("tips_n")
    @Expose
    internal var tipsN: String = ""

    @SerializedName("analyst_notification")
    @Expose
    internal var analystNotification: String = ""

    @SerializedName("status_n")
    @Expose
    internal var statusN: String = ""



    @SerializedName("reads")
    @Expose
    internal var liveTipsList: MutableList<LiveTipsModel> = mutableListOf()



}
