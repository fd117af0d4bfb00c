/*
 * Holds one tip record as Gson reads it from a JSON object: each property is filled from the key
 * named in its @SerializedName, and a key missing from the JSON leaves that property at its
 * empty-string default. The record mixes stock fields (name, symbol, period, prices, target, stop
 * loss, status) with fields about a user and watchlists, and every value, numeric ones included,
 * is kept as text.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LiveTipsModel : Serializable {


    @SerializedName("stock_name")
    @Expose
    internal var stockName: String = ""

    @SerializedName("period")
    @Expose
    internal var period = ""

    @SerializedName("current_price")
    @Expose
    internal var currentPrice = ""

    @SerializedName("target")
    @Expose
    internal var target = ""

    /**
     * The JSON key is "loss", not the property name, so the property can be renamed only if this
     * annotation keeps the key.
     */
    @SerializedName("loss")
    @Expose
    internal var stopLoss = ""

    @SerializedName("posting_time")
    @Expose
    internal var postedAgo = ""


    @SerializedName("last_updated")
    @Expose
    internal var lastUpdated: String = ""


    @SerializedName("watchlist")
    @Expose
    internal var watchlist: String = ""



    @SerializedName("user_name")
    @Expose
    internal var userName: String = ""


    @SerializedName("user_email")
    @Expose
    internal var userEmail: String = ""


    @SerializedName("user_mobile")
    @Expose
    internal var userMobile: String = ""


    @SerializedName("type")
    @Expose
    internal var type: String = ""


    @SerializedName("stock_symbol")
    @Expose
    internal var stockSymbol: String = ""

    @SerializedName("mkt_price")
    @Expose
    internal var mktPrice: String = ""

    @SerializedName("tstatus")
    @Expose
    internal var tStatus: String = ""

    @SerializedName("tip_id")
    @Expose
    internal var tipId: String = ""

    @SerializedName("analyst_watchlist")
    @Expose
    internal var analystWatchlist: String = ""

    @SerializedName("stock_watchlist")
    @Expose
    internal var stockWatchlist: String = ""

    @SerializedName("company_nse_bse")
    @Expose
    internal var companyNseBse: String = ""

    @SerializedName("current_price_nse_bse")
    @Expose
    internal var currentPriceNseBse: String = ""

    @SerializedName("price_change")
    @Expose
    internal var priceChange: String = ""

    @SerializedName("percent_change")
    @Expose
    internal var percentChange: String = ""

    @SerializedName("user_id")
    @Expose
    internal var userId: String = ""

    @SerializedName("user_login_date")
    @Expose
    internal var userLoginDate: String = ""

    @SerializedName("user_creation_date")
    @Expose
    internal var userCreationDate: String = ""

    @SerializedName("user_picture")
    @Expose
    internal var userPicture: String = ""

}
