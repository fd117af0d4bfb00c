/*
 * Holds one row parsed by Gson with ten nullable string properties, from ID and Trader through to
 * ProcessDate.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * QuantityBuy and QuantitySell are separate keys, so a row can carry either or both; dates and
 * percentages stay as text, and any missing key leaves null.
 */
class OnInsiderModel : Serializable {
    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("Trader")
    var trader: String? = null

    @Expose
    @SerializedName("QuantityType")
    var quantityType: String? = null

    @Expose
    @SerializedName("QuantityBuy")
    var quantityBuy: String? = null

    @Expose
    @SerializedName("QuantitySell")
    var quantitySell: String? = null

    @Expose
    @SerializedName("TransactionToDate")
    var transactionToDate: String? = null

    @Expose
    @SerializedName("TransactionType")
    var transactionType: String? = null

    @Expose
    @SerializedName("HoldingBuySell")
    var holdingBuySell: String? = null

    @Expose
    @SerializedName("HoldingPercent")
    var holdingPercent: String? = null

    @Expose
    @SerializedName("ProcessDate")
    var processDate: String? = null
}
