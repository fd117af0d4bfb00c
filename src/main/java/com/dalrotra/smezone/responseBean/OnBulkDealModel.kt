/*
 * Holds one bulk-deal record as Gson reads it from JSON, with each @SerializedName giving the key
 * for its property. Every value, quantity and price included, is kept as a nullable String, and a
 * key absent from the JSON leaves its property null.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnBulkDealModel : Serializable {
    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("ClientName")
    var clientName: String? = null

    @Expose
    @SerializedName("Quantity")
    var quantity: String? = null

    @Expose
    @SerializedName("Price")
    var price: String? = null

    @Expose
    @SerializedName("BuySellName")
    var buySellName: String? = null

    @Expose
    @SerializedName("Date")
    var date: String? = null

    @Expose
    @SerializedName("ExchangeName")
    var exchangeName: String? = null

    @Expose
    @SerializedName("DealTypeName")
    var dealTypeName: String? = null
}
