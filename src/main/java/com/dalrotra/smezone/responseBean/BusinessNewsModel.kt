/*
 * Holds one news item read by Gson, whose ad_ keys map onto plainer names; the internal fields
 * start as empty strings, so absent keys read as "" rather than null.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BusinessNewsModel : Serializable {

    @Expose
    @SerializedName("ad_title")
    internal var title = ""
    @Expose
    @SerializedName("ad_description")
    internal var details = ""
    @Expose
    @SerializedName("ad_author")
    internal var source = ""
    @Expose
    @SerializedName("time")
    internal var postedAgo = ""
    @Expose
    @SerializedName("ad_link")
    internal var readMoreLink = ""
    @Expose
    @SerializedName("mediaimage")
    internal var image = ""
}
