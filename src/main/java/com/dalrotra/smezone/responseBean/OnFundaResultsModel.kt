/*
 * Describes one Gson-parsed response of financial results: the outer object holds a "DisplayData"
 * array, and each element becomes an OnFundaResultsDataModel carrying one period's figures. Every
 * figure is kept as a nullable String exactly as the JSON supplies it, so any numeric parsing or
 * formatting happens in the code that reads these objects. Both classes implement Serializable, so
 * a whole parsed result, list included, can be written with Java serialization.
 */
package com.dalrotra.smezone.responseBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnFundaResultsModel:Serializable {
    @Expose
    @SerializedName("DisplayData")
    var displayData: List<OnFundaResultsDataModel>

    /**
     * The no-arg constructor runs this block, so a response without "DisplayData" leaves an empty
     * list rather than an uninitialised property.
     */
    init {
        displayData = ArrayList()
    }

    /**
     * Each instance is one period, identified by dateType and dateTime; any field whose key is
     * absent from that element stays null.
     */
    class OnFundaResultsDataModel:Serializable{
        @Expose
        @SerializedName("DateEndTypeName")
        var dateType: String? = null

        @Expose
        @SerializedName("DateEndName")
        var dateTime: String? = null

        @Expose
        @SerializedName("Adj_eps_abs")
        var adjEps: String? = null

        @Expose
        @SerializedName("Adj_eps_abs_Growth")
        var adjEpsGrowth: String? = null

        @Expose
        @SerializedName("Consolidated_net_profit")
        var consoNetProfit: String? = null

        @Expose
        @SerializedName("NET_PROFIT_Growth")
        var consoNetProfitGrowth: String? = null

        @Expose
        @SerializedName("NET_PROFIT_Margin_Revised")
        var consoNetProfitMargin: String? = null

        @Expose
        @SerializedName("DEPRECIATION")
        var depreciation: String? = null

        @Expose
        @SerializedName("EBITDA")
        var ebitda: String? = null

        @Expose
        @SerializedName("EBITDA_Growth")
        var ebitdaGrowth: String? = null

        @Expose
        @SerializedName("EBITDA_Margin")
        var ebitdaMargin: String? = null

        @Expose
        @SerializedName("EI")
        var ei: String? = null

        @Expose
        @SerializedName("Exception_Items")
        var exceptionItems: String? = null

        @Expose
        @SerializedName("EXPENDITURE")
        var expenditure: String? = null

        @Expose
        @SerializedName("INTEREST")
        var interest: String? = null

        @Expose
        @SerializedName("Minority_interest")
        var minorityInterest: String? = null

        @Expose
        @SerializedName("Misc_expd_woff")
        var miscExpdWoff: String? = null

        @Expose
        @SerializedName("NET_PROFIT")
        var netProfit: String? = null

        @Expose
        @SerializedName("NET_SALES")
        var netSales: String? = null

        @Expose
        @SerializedName("NET_SALES_Growth")
        var netSalesGrowth: String? = null

        @Expose
        @SerializedName("OTHER_INCOME")
        var otherIncome: String? = null

        @Expose
        @SerializedName("Other_related_items")
        var otherRelatedItems: String? = null

        @Expose
        @SerializedName("PAT")
        var pat: String? = null

        @Expose
        @SerializedName("PAT_Growth")
        var patGrowth: String? = null

        @Expose
        @SerializedName("PAT_Margin")
        var patMargin: String? = null

        @Expose
        @SerializedName("PBT")
        var pbt: String? = null

        @Expose
        @SerializedName("PPI")
        var ppi: String? = null

        /**
         * Read from the "PAC" key even though the property name differs from it.
         */
        @Expose
        @SerializedName("PAC")
        var provContingencies: String? = null

        @Expose
        @SerializedName("Shares_Associate")
        var sharesAssociate: String? = null

        @Expose
        @SerializedName("TAX")
        var tax: String? = null
    }
}
