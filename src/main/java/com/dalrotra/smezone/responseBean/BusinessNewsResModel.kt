/*
 * Holds a news count and the items under mynews; an absent list stays an empty ArrayList.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BusinessNewsResModel : Serializable {

    @Expose
    @SerializedName("news_count")
    internal var newsCount: Int = 0

    @Expose
    @SerializedName("mynews")
    internal var myNewsList: List<BusinessNewsModel> = ArrayList()

}
