/*
 * Maps a security and its exchange listings from JSON; the outer object gives ID, name and type,
 * and the "Listings" array is parsed into OnSecurityModel elements.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnSecurityInfoModel : Serializable {
    @Expose
    @SerializedName("ID")
    var ID: String? = null

    @Expose
    @SerializedName("Name")
    var name: String? = null

    @Expose
    @SerializedName("Type")
    var type: String? = null

    /**
     * Each element is a full listing that carries its own ID and ListingID.
     */
    @Expose
    @SerializedName("Listings")
    var listings: List<OnSecurityModel>

    /**
     * Guarantees an empty, non-null listings list when the response omits "Listings".
     */
    init {
        listings = ArrayList()
    }

    /**
     * All fields are nullable Strings, including the date, so callers parse or compare them as
     * text.
     */
    class OnSecurityModel : Serializable {
        @Expose
        @SerializedName("ID")
        var ID: String? = null

        @Expose
        @SerializedName("Date")
        var date: String? = null

        @Expose
        @SerializedName("ExchangeName")
        var exchangeName: String? = null
        @Expose
        @SerializedName("ListingID")
        var listingID: String? = null
        @Expose
        @SerializedName("ListingSymbol")
        var listingSymbol: String? = null
    }
}
