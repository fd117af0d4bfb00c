/*
 * Maps a shareholder category and its holders; each OnShareHolderModel row gives a holder's name,
 * share count and percentage as Strings, linked to a security by ID, slug and name.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnShareHolderDataModel : Serializable {
    @Expose
    @SerializedName("CategoryID")
    var categoryID: String? = null

    @Expose
    @SerializedName("CategoryName")
    var categoryName: String? = null

    @Expose
    @SerializedName("ShareHolders")
    var shareHolderList: List<OnShareHolderModel>

    var isExpanded: Boolean = false

    var type: Int = 0

    init {
        shareHolderList = ArrayList()
    }

    class OnShareHolderModel : Serializable {
        @Expose
        @SerializedName("ID")
        var ID: String? = null

        @Expose
        @SerializedName("SecurityID")
        var securityID: String? = null

        @Expose
        @SerializedName("SecurityName")
        var securityName: String? = null

        @Expose
        @SerializedName("SecuritySlug")
        var securitySlug: String? = null

        @Expose
        @SerializedName("ClientID")
        var clientID: String? = null

        @Expose
        @SerializedName("Name")
        var name: String? = null

        @Expose
        @SerializedName("NumberOfShares")
        var numberOfShares: String? = null

        @Expose
        @SerializedName("Percentage")
        var percentage: String? = null

        /**
         * Kept as a String, so a caller testing for a total row compares text rather than a
         * boolean.
         */
        @Expose
        @SerializedName("IsTotal")
        var isTotal: String? = null

    }
}
