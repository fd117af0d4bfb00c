/*
 * Mirrors a nested portfolio response for Gson. The "finance" object holds a "result" list, each
 * entry holds "portfolios", and each portfolio holds an optional background image and a list of
 * positions, each with its own lots. Reading a lot's quantity therefore means walking finance,
 * data, portfolios, positions and lots in that order. Among these types only finance,
 * backgroundImage and imageModel are declared nullable, so those three need null checks. Each
 * nested class is Serializable, so the whole tree can be written with Java serialization.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MasterResModel : Serializable {
    /**
     * Stays null when the response has no "finance" key, because Gson leaves the initializer's
     * value in place.
     */
    @SerializedName("finance")
    @Expose
    internal var finance: MasterModel? = null

    class MasterModel : Serializable {
        @SerializedName("result")
        @Expose
        internal var data: MutableList<PortFolioModel> = mutableListOf()
    }

    class PortFolioModel : Serializable {
        @SerializedName("portfolios")
        @Expose
        internal var portfolios: MutableList<MasterDataModel> = mutableListOf()

    }

    class MasterDataModel : Serializable {
        @SerializedName("backgroundImage")
        @Expose
        internal var backgroundImage: ImageDataModel? = null

        /**
         * These two keep numeric types, so a daily gain of 1.25 can be used directly, while the
         * String fields here need parsing first.
         */
        @SerializedName("dailyPercentGain")
        @Expose
        internal var dailyPercentGain: Double = 0.0

        @SerializedName("symbolCount")
        @Expose
        internal var symbolCount: Int = 0

        @SerializedName("userId")
        @Expose
        internal var userId: String = ""

        @SerializedName("pfId")
        @Expose
        internal var pfId: String = ""

        @SerializedName("name")
        @Expose
        internal var name: String = ""

        @SerializedName("description")
        @Expose
        internal var description: String = ""

        @SerializedName("shortDescription")
        @Expose
        internal var shortDescription: String = ""

        @SerializedName("originalImageURL")
        @Expose
        internal var originalImageURL: String = ""

        @SerializedName("creationDate")
        @Expose
        internal var creationDate: String = ""

        @SerializedName("lastUpdated")
        @Expose
        internal var lastUpdated: String = ""
        @SerializedName("positions")
        @Expose
        internal var positions: MutableList<PositionDataModel> = mutableListOf()
    }

    class ImageDataModel : Serializable {
        /**
         * The JSON key is the whole literal "ios:size=square_large", colon and equals sign
         * included, and Gson matches it exactly.
         */
        @SerializedName("ios:size=square_large")
        @Expose
        internal var imageModel: ImageModel? = null

        class ImageModel : Serializable {
            @SerializedName("url")
            @Expose
            internal var url: String = ""

            @SerializedName("width")
            @Expose
            internal var width: String = ""

            @SerializedName("height")
            @Expose
            internal var height: String = ""
        }
    }

    class PositionDataModel : Serializable {
        @SerializedName("symbol")
        @Expose
        internal var symbol: String = ""

        @SerializedName("lots")
        @Expose
        internal var lots: MutableList<LotsModel> = mutableListOf()

        class LotsModel : Serializable {
            @SerializedName("quantity")
            @Expose
            internal var quantity: String = ""

            // Filled from "purchasePrice"; the Kotlin name differs from the key.
            @SerializedName("purchasePrice")
            @Expose
            internal var price: String = ""

            @SerializedName("tradeDate")
            @Expose
            internal var tradeDate: String = ""
        }
    }
}
