/*
 * Wraps a Gson-parsed ratio response: a success flag plus two lists of OnFundaRatioDataModel rows,
 * each row holding ratios and the amounts next to them as nullable strings. The data list stays
 * null when its key is absent, while displayData starts as an empty mutable list. Every property
 * has a default, so Kotlin gives both classes a no-argument constructor that Gson uses, and both
 * are Serializable so a parsed response, rows included, can be written with Java serialization.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One ratio set per year. data and DisplayData carry the same list; the screens read one or the other.
 */
class OnFundaRatioModel : Serializable {
    /**
     * A primitive Boolean with false as its default, so a response without a success key reads as
     * false rather than failing to parse.
     */
    @Expose
    @SerializedName("success")
    var success: Boolean = false

    /**
     * Declared as a read-only List whose elements may be null; a null entry in the JSON array
     * becomes a null row, so readers need to check each element.
     */
    @Expose
    @SerializedName("data")
    var data: List<OnFundaRatioDataModel?>? = null

    /**
     * Unlike data, this list is mutable and starts empty, so callers can add to or clear it in
     * place and never meet null when the key is absent.
     */
    @Expose
    @SerializedName("DisplayData")
    var displayData: MutableList<OnFundaRatioDataModel?> = ArrayList()

    /**
     * Nested without inner, so it holds no outer reference and Gson can build it alone; it
     * implements Serializable because the outer lists hold its instances.
     */
    class OnFundaRatioDataModel : Serializable {
        // Every JSON key here starts with a capital letter while the property does not, so
        // removing an @SerializedName would make Gson look for the property name and leave that
        // field null.
        @Expose
        @SerializedName("AsOf")
        var asOf: String? = null

        @Expose
        @SerializedName("DateTime")
        var dateTime: String? = null

        // Roe, RoeProfit and RoeWorth are three independent strings; nothing here derives Roe from
        // the other two or checks that they agree, and the same holds for Roce with Pbit and
        // RoceCapitalEmployed.
        @Expose
        @SerializedName("Roe")
        var roe: String? = null

        @Expose
        @SerializedName("RoeProfit")
        var roeProfit: String? = null

        @Expose
        @SerializedName("RoeWorth")
        var roeWorth: String? = null

        @Expose
        @SerializedName("Roce")
        var roce: String? = null

        @Expose
        @SerializedName("Pbit")
        var pbit: String? = null

        @Expose
        @SerializedName("RoceCapitalEmployed")
        var roceCapitalEmployed: String? = null

        // Roa and RoaTotalAssests are likewise stored side by side with no link between them.
        @Expose
        @SerializedName("Roa")
        var roa: String? = null

        @Expose
        @SerializedName("RoaTotalAssests")
        var roaTotalAssests: String? = null

        // From here on each value is also a nullable string, so numbers arrive in whatever text
        // form the response uses, and any parsing, rounding or percent sign is left to the reader.
        @Expose
        @SerializedName("AssetTOR")
        var assetTOR: String? = null

        @Expose
        @SerializedName("BookValuePerShare")
        var bookValuePerShare: String? = null

        @Expose
        @SerializedName("CfPerShare")
        var cfPerShare: String? = null

        @Expose
        @SerializedName("CurrentAssetsNf")
        var currentAssetsNf: String? = null

        @Expose
        @SerializedName("CurrentLiabilities")
        var currentLiabilities: String? = null

        @Expose
        @SerializedName("CurrentRatio")
        var currentRatio: String? = null

        @Expose
        @SerializedName("DaysOfInventory")
        var daysOfInventory: String? = null

        @Expose
        @SerializedName("DaysOfReceivables")
        var daysOfReceivables: String? = null

        // Gson matches keys case-sensitively, so this field is filled only from a key written
        // DaysOfpayables with its lower-case p.
        @Expose
        @SerializedName("DaysOfpayables")
        var daysOfpayables: String? = null

        @Expose
        @SerializedName("DebtorsTOR")
        var debtorsTOR: String? = null

        @Expose
        @SerializedName("DividendPOR")
        var dividendPOR: String? = null

        @Expose
        @SerializedName("Dps")
        var dps: String? = null

        @Expose
        @SerializedName("EarningPerShare")
        var earningPerShare: String? = null

        @Expose
        @SerializedName("Ebit")
        var ebit: String? = null

        @Expose
        @SerializedName("Ebitda")
        var ebitda: String? = null

        @Expose
        @SerializedName("EffectiveTax")
        var effectiveTax: String? = null

        @Expose
        @SerializedName("EnterpriseValue")
        var enterpriseValue: String? = null

        @Expose
        @SerializedName("Eps")
        var eps: String? = null

        @Expose
        @SerializedName("EpsGrowth")
        var epsGrowth: String? = null

        @Expose
        @SerializedName("EvEbidtaRatio")
        var evEbidtaRatio: String? = null

        @Expose
        @SerializedName("EvEbitRatio")
        var evEbitRatio: String? = null

        @Expose
        @SerializedName("FcfShare")
        var fcfShare: String? = null

        @Expose
        @SerializedName("Interest")
        var interest: String? = null

        @Expose
        @SerializedName("InterestCover")
        var interestCover: String? = null

        @Expose
        @SerializedName("Inventory")
        var inventory: String? = null

        @Expose
        @SerializedName("InventoryTOR")
        var inventoryTOR: String? = null

        // The property starts with a lower-case m while the key is MCapSales; only the annotation
        // links the two.
        @Expose
        @SerializedName("MCapSales")
        var mCapSales: String? = null

        @Expose
        @SerializedName("NetSales")
        var netSales: String? = null

        @Expose
        @SerializedName("NetSalesGrowth")
        var netSalesGrowth: String? = null

        @Expose
        @SerializedName("PatGrowth")
        var patGrowth: String? = null

        @Expose
        @SerializedName("PatMargin")
        var patMargin: String? = null

        @Expose
        @SerializedName("Pbidt")
        var pbidt: String? = null

        @Expose
        @SerializedName("PbidtGrowth")
        var pbidtGrowth: String? = null

        @Expose
        @SerializedName("PbidtMargin")
        var pbidtMargin: String? = null

        @Expose
        @SerializedName("PbitMargin")
        var pbitMargin: String? = null

        @Expose
        @SerializedName("Pbt")
        var pbt: String? = null

        @Expose
        @SerializedName("PriceBookRatio")
        var priceBookRatio: String? = null

        @Expose
        @SerializedName("PriceCashFlowRatio")
        var priceCashFlowRatio: String? = null

        @Expose
        @SerializedName("PriceToEarningRatio")
        var priceToEarningRatio: String? = null

        @Expose
        @SerializedName("QuickRatio")
        var quickRatio: String? = null

        @Expose
        @SerializedName("ScfRatio")
        var scfRatio: String? = null

        @Expose
        @SerializedName("Tax")
        var tax: String? = null

        @Expose
        @SerializedName("TotalDebt")
        var totalDebt: String? = null

        @Expose
        @SerializedName("TotalDebtAssets")
        var totalDebtAssets: String? = null

        @Expose
        @SerializedName("TotalDebtEquityRatio")
        var totalDebtEquityRatio: String? = null

        @Expose
        @SerializedName("TotalSales")
        var totalSales: String? = null

        @Expose
        @SerializedName("TradeReceivables")
        var tradeReceivables: String? = null

        // Same pattern as mCapSales: the annotation maps the key WCapDays onto this lower-case
        // property.
        @Expose
        @SerializedName("WCapDays")
        var wCapDays: String? = null
    }
}
