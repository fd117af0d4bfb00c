/*
 * Maps one news item from JSON: its ID, date and description as strings, plus a
 * "NewsitemSecurities" array linking the item to securities by ID, slug and name.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnNewsModel : Serializable {
    @Expose
    @SerializedName("NewsitemSecurities")
    var newsItemSecurities: List<OnNewsItemSecuritiesModel>

    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("Date")
    var date: String? = null

    @Expose
    @SerializedName("Description")
    var description: String? = null

    /**
     * Runs in the no-arg constructor, so an item with no "NewsitemSecurities" key yields an empty
     * list.
     */
    init {
        newsItemSecurities = ArrayList()
    }

    class OnNewsItemSecuritiesModel : Serializable {
        @Expose
        @SerializedName("SecurityID")
        var securityID: String? = null

        @Expose
        @SerializedName("SecuritySlug")
        var securitySlug: String? = null

        @Expose
        @SerializedName("SecurityName")
        var securityName: String? = null
    }
}
